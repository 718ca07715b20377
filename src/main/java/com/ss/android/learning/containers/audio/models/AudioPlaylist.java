/*
 * Deprecated playlist holding a raw list of audio entities and a current index, where -1 means
 * nothing is selected. hasPlayable is the only method that moves the index, from -1 to 0 once the
 * list is non-empty, so it must run before getCurrentEntity returns anything but null.
 */
package com.ss.android.learning.containers.audio.models;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.audio.IAudioEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表，记录音频列表和当前播放状态
 */
@Deprecated
public class AudioPlaylist {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int currentIndex = -1;
    /**
     * A raw List, typed as IAudioEntity only by its initial value; getCurrentEntity casts the
     * element it returns.
     */
    List entities = new ArrayList<IAudioEntity>();

    @NonNull
    public List getEntities() {
        if(PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, 2463, new Class[]{}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, 2463, new Class[]{}, List.class);
        }
        // Recreates the list if the package-visible field was set to null; hasPlayable and
        // getCurrentEntity read the field directly and have no such guard.
        if (entities == null) {
            entities = new ArrayList<IAudioEntity>();
        }
        return entities;
    }

    public boolean hasPlayable() {
        if(PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, 2469, new Class[]{}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, 2469, new Class[]{}, boolean.class);
        }
        if (entities.isEmpty()) {
            return false;
        }
        if (currentIndex == -1) {
            currentIndex = 0;
        }
        return true;
    }

    public IAudioEntity getCurrentEntity() {
        if(PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, 2470, new Class[]{}, IAudioEntity.class)) {
            return (IAudioEntity) PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, 2470, new Class[]{}, IAudioEntity.class);
        }
        // The index must stay below entities.size(); e.g. index 0 on a list emptied after
        // hasPlayable throws IndexOutOfBoundsException.
        if (currentIndex != -1) {
            return (IAudioEntity) entities.get(currentIndex);
        }
        return null;
    }
}
