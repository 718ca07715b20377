/*
 * Tracks an optional enabled flag and an int priority for a web page.
 */
package com.ss.android.learning.components.webview.state;

public class WebState {
    /**
     * Null means never set, which is distinct from true or false.
     */
    private Boolean enabled = null;

    /**
     * Starts at Integer.MAX_VALUE. The field is boxed but is never null, so unboxing in
     * getPriority can't throw.
     */
    private Integer priority = Integer.MAX_VALUE;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
