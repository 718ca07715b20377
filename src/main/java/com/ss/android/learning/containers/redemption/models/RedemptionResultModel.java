/*
 * Observable fields the result dialog's layout binds to, filled by RedemptionResultDialog.show.
 * The constructor ties buttonVisible to resultType, so kinds 1 and 4 hide the button and kinds 2
 * and 3 show it.
 */
package com.ss.android.learning.containers.redemption.models;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RedemptionResultModel {

    /**
     * Written by the dialog from its closable argument.
     */
    public ObservableField<Boolean> closable = new ObservableField<>(false);
    public ObservableField<Integer> resultType = new ObservableField<>(0);
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<String> expireText = new ObservableField<>("");
    public ObservableField<String> imageUri = new ObservableField<>("");
    /**
     * Starts false and changes only through the callback below, which fires when resultType is set
     * to a different value.
     */
    public ObservableField<Boolean> buttonVisible = new ObservableField<>(false);

    public RedemptionResultModel() {
        resultType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (PatchProxy.isSupport(new Object[]{sender, new Integer(propertyId)}, this, changeRedirect, false, 4384, new Class[]{Observable.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{sender, new Integer(propertyId)}, this, changeRedirect, false, 4384, new Class[]{Observable.class, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // E.g. resultType 2 gives true, resultType 4 gives false.
                buttonVisible.set(resultType.get() != 1 && resultType.get() != 4);
            }
        });
    }
}
