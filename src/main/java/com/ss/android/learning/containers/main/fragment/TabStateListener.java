/*
 * Callback that tells a tab whether it is now selected.
 */
package com.ss.android.learning.containers.main.fragment;

public interface TabStateListener {
    void onTabStateChanged(boolean visibily);
}
