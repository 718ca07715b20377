package com.ss.android.learning.common.share.shareImpl.interfaces.sharelets;

/**
 * Listener of Action items
 */
public interface ActionListener {
    /**
     * Gets only Action values, never a ShareType, as the parameter type shows.
     */
    void onAction(IAction.Action action);
}
