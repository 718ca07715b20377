package com.ss.android.learning.models.feedback.events;

import com.ss.android.learning.models.feedback.FeedbackDataManager;

/**
 * Posted whenever the newest feedback or what the user has read of it changes.
 */
public class FeedbackNewCountChangedEvent {
    private final FeedbackDataManager newValue;

    public FeedbackNewCountChangedEvent(FeedbackDataManager newValue) {
        this.newValue = newValue;
    }

    public FeedbackDataManager getNewValue() {
        return newValue;
    }
}
