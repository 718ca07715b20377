/*
 * Declares callbacks that take a PurchaseItemInfoEntity, most with its position: a plain click, a
 * positional click, a selectability query that returns a boolean, and a state-change notice.
 */
package com.ss.android.learning.containers.subscribe.callback;

import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;

public interface PurchaseItemCallback {
    void onItemClicked(PurchaseItemInfoEntity itemInfoEntity);

    void onItemPositionClicked(PurchaseItemInfoEntity itemInfoEntity, int position);

    boolean isItemSelectable(PurchaseItemInfoEntity itemInfoEntity, int position);

    void onItemStateChanged(PurchaseItemInfoEntity itemInfoEntity, int position);
}
