/*
 * Mutable event that carries one ActivateRewardListEntity. The constructor sets it, and the getter
 * and setter read or replace it; nothing stops it from being null.
 */
package com.ss.android.learning.models.account.events;

import com.ss.android.learning.models.account.entities.ActivateRewardListEntity;

public class ActivateRewardFetchedEvent {
    private ActivateRewardListEntity mActivateRewardData;

    public ActivateRewardFetchedEvent(ActivateRewardListEntity activateRewardData) {
        mActivateRewardData = activateRewardData;
    }

    public ActivateRewardListEntity getActivateRewardData() {
        return mActivateRewardData;
    }

    public void setActivateRewardData(ActivateRewardListEntity activateRewardData) {
        mActivateRewardData = activateRewardData;
    }
}
