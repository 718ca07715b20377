/*
 * Has two separate roles: a process-wide BehaviorSubject that holds the latest audio list for any
 * subscriber, and per-instance fetching of related recommendations from the base domain.
 * updateAudioList pushes a list into the subject, and getAudioListSubject exposes it.
 * getRecommendations builds an IAudioRecommend call and turns it into an Observable through
 * Request.requestData.
 */
package com.ss.android.learning.models.audio;

import com.bytedance.retrofit2.Call;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.audio.apis.IAudioRecommend;
import com.ss.android.learning.models.audio.models.AudioRecommend;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public final class AudioDataManager {
    /**
     * Read once when the class initializes, so later changes to the configured base URL do not
     * affect this manager.
     */
    public static final String HOST = DomainConfig.getBaseUrl();
    /**
     * Replays the most recent list to each new subscriber; being static, it is shared by every
     * instance and caller.
     */
    private static BehaviorSubject<List<CourseItemInfoEntity>> audioListSubject = BehaviorSubject.create();

    public static void updateAudioList(List<CourseItemInfoEntity> values) {
        if (PatchProxy.isSupport(new Object[]{values}, null, changeQuickRedirect, true, 7585, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{values}, null, changeQuickRedirect, true, 7585, new Class[]{List.class}, Void.TYPE);
        } else {
            // Emits the list as-is to current subscribers and keeps it for later ones; an RxJava 2
            // subject rejects a null value with a NullPointerException.
            audioListSubject.onNext(values);
        }
    }

    public static BehaviorSubject<List<CourseItemInfoEntity>> getAudioListSubject() {
        // Returns the subject itself, so callers can also emit into it, not only subscribe.
        return audioListSubject;
    }

    public IAudioRecommend getApis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7586, new Class[0], IAudioRecommend.class)) {
            return (IAudioRecommend)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7586, new Class[0], IAudioRecommend.class);
        } else {
            // Builds a new service proxy on each call from the client for HOST.
            return Request.instance().getClient(HOST).create(IAudioRecommend.class);
        }
    }

    public Observable<AudioRecommend> getRecommendations(int elementType, String elementId, String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(elementType), elementId, gdExtJson}, this, changeQuickRedirect, false, 7587, new Class[]{Integer.TYPE, String.class, String.class}, Observable.class)) {
            return (Observable)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(elementType), elementId, gdExtJson}, this, changeQuickRedirect, false, 7587, new Class[]{Integer.TYPE, String.class, String.class}, Observable.class);
        } else {
            Call<BaseResponse<AudioRecommend>> call = getApis().getRecommendations(elementType, elementId, gdExtJson);
            // requestData turns the call for a BaseResponse wrapper into an Observable of the
            // AudioRecommend payload, matching the return type.
            return Request.instance().requestData(call);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
