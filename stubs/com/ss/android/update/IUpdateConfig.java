// Stand-in for the app-update service's config source (com.ss.android.update.IUpdateConfig), which
// the app implements.
package com.ss.android.update;

public interface IUpdateConfig {
    i getUpdateConfig();
}
