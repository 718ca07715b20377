/*
 * Fetches audio recommendations for the audio detail screen and hands them to its fragment. The
 * fragment is attached with setView. loadRecommendations then starts one request at a time,
 * guarded by the requesting flag that both result callbacks clear. A non-null result goes through
 * showRecommendations to view.setRecommend.
 */
package com.ss.android.learning.containers.audio.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.mvp.AbstractLifecycleDelegate;
import com.ss.android.learning.containers.audio.views.AudioDetailFragment2;
import com.ss.android.learning.models.audio.AudioDataManager;
import com.ss.android.learning.models.audio.models.AudioRecommend;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.functions.Consumer;

public final class AudioRecommendPresenter extends AbstractLifecycleDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with the presenter rather than looked up, so each presenter has its own
     * AudioDataManager.
     */
    private final AudioDataManager dataManager = new AudioDataManager();
    /**
     * Null before setView or after setView(null); loadRecommendations and showRecommendations both
     * check it.
     */
    private AudioDetailFragment2 view;
    /**
     * True from the start of a request until either callback runs; calls made meanwhile are
     * dropped, not queued.
     */
    private boolean requesting = false;

    public AudioRecommendPresenter() {
    }

    public static AudioRecommendPresenter newInstance() {
        // Static entry, so the patch check passes no receiver and marks the call static.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2588, new Class[0], AudioRecommendPresenter.class) ? (AudioRecommendPresenter)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2588, new Class[0], AudioRecommendPresenter.class) : new AudioRecommendPresenter();
    }

    public void setView(AudioDetailFragment2 view) {
        this.view = view;
    }

    public void loadRecommendations(int categoryId, String audioKey, String source) {
        if (PatchProxy.isSupport(new Object[]{new Integer(categoryId), audioKey, source}, this, changeQuickRedirect, false, 2589, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(categoryId), audioKey, source}, this, changeQuickRedirect, false, 2589, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
        } else {
            // With no view the call does nothing and requesting stays false, so a call after
            // setView can still start.
            if (!this.requesting && this.view != null) {
                this.requesting = true;
                // The subscription goes to RxSubscribeUtil together with this.disposables,
                // inherited from AbstractLifecycleDelegate, so it is tracked with the delegate's
                // other subscriptions.
                RxSubscribeUtil.subscribeTrackedWithErrorHandler(this.dataManager.getRecommendations(categoryId, audioKey, source), new Consumer<AudioRecommend>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(AudioRecommend audioRecommend) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{audioRecommend}, this, changeQuickRedirect, false, 2591, new Class[]{AudioRecommend.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{audioRecommend}, this, changeQuickRedirect, false, 2591, new Class[]{AudioRecommend.class}, Void.TYPE);
                        } else {
                            // Cleared before the null check, so even an empty reply lets the next
                            // load start.
                            AudioRecommendPresenter.this.requesting = false;
                            if (audioRecommend != null) {
                                AudioRecommendPresenter.this.showRecommendations(audioRecommend);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 2592, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 2592, new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            // Failure also clears the flag; nothing is shown and the error is only
                            // printed.
                            AudioRecommendPresenter.this.requesting = false;
                            throwable.printStackTrace();
                        }
                    }
                }, this.disposables);
            }

        }
    }

    private void showRecommendations(AudioRecommend recommend) {
        if (PatchProxy.isSupport(new Object[]{recommend}, this, changeQuickRedirect, false, 2590, new Class[]{AudioRecommend.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recommend}, this, changeQuickRedirect, false, 2590, new Class[]{AudioRecommend.class}, Void.TYPE);
        } else if (recommend != null && this.view != null) {
            this.view.setRecommend(recommend);
        }

    }
}
