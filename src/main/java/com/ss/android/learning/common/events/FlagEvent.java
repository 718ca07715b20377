/*
 * Carries a flag value plus visible and persistent options. The shorter constructors default both
 * options to true, so new FlagEvent(false) is the same as new FlagEvent(false, true, true).
 */
package com.ss.android.learning.common.events;

public class FlagEvent {
    /**
     * Boxed, so null can be carried as a third state besides true and false.
     */
    private Boolean enabled;
    private boolean visible;
    private boolean persistent;

    public FlagEvent(Boolean enabled) {
        this(enabled, true);
    }

    public FlagEvent(Boolean enabled, boolean visible) {
        this(enabled, visible, true);
    }

    public FlagEvent(Boolean enabled, boolean visible, boolean persistent) {
        this.enabled = enabled;
        this.visible = visible;
        this.persistent = persistent;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isPersistent() {
        return persistent;
    }
}
