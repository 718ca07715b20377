/*
 * A pop-up window that waits in the shared PopWindowControllerQueue until it may show: attach
 * enqueues it, ready stores its entity and asks the queue to choose, and the queue calls show,
 * which hands the entity to handleShow. cancel withdraws it; close ends it so the next window can
 * show.
 */
package com.ss.android.learning.common.popwindowmanager;

public abstract class PopWindow<T> {

    private T mEntity;
    private boolean mIsReady = false;

    private int mPriority;

    private PopWindowType mType;

    private PopWindowControllerQueue sPopWindowControllerQueue = PopWindowControllerQueue.getInstance();


    public PopWindow(PopWindowType popWindowType) {
        this.mType = popWindowType;
        mPriority = PopWindowPriority.getPriority(mType);
    }

    public abstract void handleShow(T entity);

    public void attach() {
        sPopWindowControllerQueue.enqueue(this);
    }

    /**
     * Only ready triggers selection, so calling it before attach leaves the window waiting for the
     * next queue change.
     */
    public void ready(T entity) {
        mIsReady = true;
        mEntity = entity;
        sPopWindowControllerQueue.handleItemsChange();
    }

    public void show() {
        handleShow(mEntity);
    }

    public void cancel() {
        mIsReady = false;
        sPopWindowControllerQueue.removeWindow(this);
        sPopWindowControllerQueue.handleItemsChange();
    }

    public void close() {
        sPopWindowControllerQueue.onWindowClose(this);
        mIsReady = false;
    }

    public int getPriority() {
        return mPriority;
    }

    public T getEntity() {
        return mEntity;
    }

    public boolean isReady() {
        return mIsReady;
    }
}
