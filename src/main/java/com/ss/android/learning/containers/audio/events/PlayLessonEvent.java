/*
 * Event asking the player to move to another audio entity, pairing that entity with the direction
 * NEXT or LAST. The static factories wrap the public constructor, and each first lets a Robust
 * PatchProxy patch handle the call.
 */
package com.ss.android.learning.containers.audio.events;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.audio.IAudioEntity;

public class PlayLessonEvent {
    /**
     * Hook read by the PatchProxy guards below; when PatchProxy reports a patch for a method's id,
     * the patch's result is returned instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public enum PlayEvent {
        /** 要求播放下一个 */
        NEXT,
        /** 要求播放上一个 */
        LAST;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    private IAudioEntity entity;
    private PlayEvent event;

    public PlayLessonEvent(IAudioEntity entity, PlayEvent event) {
        this.entity = entity;
        this.event = event;
    }

    public IAudioEntity getEntity() {
        return entity;
    }

    public PlayEvent getEvent() {
        return event;
    }

    /**
     * Defaults the direction to NEXT, so the event asks for the following entry.
     */
    public static PlayLessonEvent ofEntity(IAudioEntity entity) {
        if(PatchProxy.isSupport(new Object[]{entity}, null,
                changeQuickRedirect, true, 2437, new Class[]{IAudioEntity.class}, PlayLessonEvent.class)) {
            return (PlayLessonEvent) PatchProxy.accessDispatch(new Object[]{entity}, null,
                    changeQuickRedirect, true, 2437, new Class[]{IAudioEntity.class}, PlayLessonEvent.class);
        }
        return new PlayLessonEvent(entity, PlayEvent.NEXT);
    }

    /**
     * Same as the constructor, but patchable.
     */
    public static PlayLessonEvent of(IAudioEntity entity, PlayEvent event) {
        if(PatchProxy.isSupport(new Object[]{entity, event}, null,
                changeQuickRedirect, true, 2438, new Class[]{IAudioEntity.class, PlayEvent.class}, PlayLessonEvent.class)) {
            return (PlayLessonEvent) PatchProxy.accessDispatch(new Object[]{entity, event}, null,
                    changeQuickRedirect, true, 2438, new Class[]{IAudioEntity.class, PlayEvent.class}, PlayLessonEvent.class);
        }
        return new PlayLessonEvent(entity, event);
    }
}
