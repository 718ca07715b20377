/*
 * Wraps one play history entry for data binding and builds the text line shown for it from its
 * author name and content title.
 */
package com.ss.android.learning.containers.playHistory.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.PlayHistoryItemEntity;

public class PlayHistoryItemViewModel {
    public static ChangeQuickRedirect changeRedirect;
    public PlayHistoryItemEntity item;

    /**
     * Bindable slot for the item's position, starting at 0.
     */
    public ObservableField<Integer> position = new ObservableField<>(0);

    public PlayHistoryItemEntity getItem() {
        return item;
    }

    public void setItem(PlayHistoryItemEntity item) {
        this.item = item;
    }

    public String getDisplayTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4095, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4095, new Class[0], String.class);
        }
        // Example: author A and title B give "A B", only one of the two gives that one alone, and
        // a null item or both empty gives an empty string.
        if (item != null && (!(TextUtils.isEmpty(item.getAuthorName()) && TextUtils.isEmpty(item.getContentTitle())))){
            String title = TextUtils.isEmpty(item.getAuthorName()) ? item.getContentTitle()
                    : TextUtils.isEmpty(item.getContentTitle()) ? item.getAuthorName()
                    : item.getAuthorName() + " " + item.getContentTitle();
            return title;
        }
        return "";
    }
}
