/*
 * Event carrying which guide dialog to open, fixed at construction; PERMISSION is the only kind
 * the enum defines.
 */
package com.ss.android.learning.containers.audio.events;

import com.meituan.robust.ChangeQuickRedirect;

public class GuideDialogOpenEvent {
    private Type type;

    public enum Type {
        PERMISSION;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
    
    public GuideDialogOpenEvent(Type type) {
        this.type = type;
    }
	
    public Type getType() {
		return type;
	}
}
