/*
 * Wraps the remote course endpoints as RxJava Observables. Each public method builds an ICourseApi
 * proxy for the fixed HOST, hands the call to Request.instance(), and returns the resulting
 * stream. Most list and detail calls add a doOnNext step that copies one ext JSON string onto
 * every audio entity in the result through setAudioEntityExtJson. That string comes from the
 * response holder, from the entity itself, or from the caller. Methods taking a ValueHolder pass
 * it on to requestData, and getCourseInfo later reads from it. The class keeps no state apart from
 * its constants and HOST.
 */
package com.ss.android.learning.models.course;

import androidx.annotation.Nullable;

import com.bytedance.retrofit2.SsResponse;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.apis.ICourseApi;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemListInfoEntity;
import com.ss.android.learning.models.course.entities.DailyFreeListEntity;
import com.ss.android.learning.models.course.entities.PlayHistoryListEntity;
import com.ss.android.learning.models.course.entities.PurchaseListEntity;
import com.ss.android.learning.models.course.entities.TopLearningListEntity;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;
import com.ss.android.learning.models.setting.LocalSettingDataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class CourseDataManager {
    /**
     * Pairs of 0/1 integer flags; the getCourseInfo doc gives needFuture and onlyFree as 0 for no
     * and 1 for yes.
     */
    public static final int USER_ACCESS_YES = 1;
    public static final int USER_ACCESS_NO = 0;

    public static final int NOT_ONLY_FREE_YES = 1;
    public static final int NOT_ONLY_FREE_NO = 0;

    public static final int NEED_FUTURE_NO = 0;
    public static final int NEED_FUTURE_YES = 1;

    public static final String TYPE_DIGG = "digg";
    public static final String TYPE_UNDIGG = "undigg";
    public static final String TYPE_BURY = "bury";
    public static final String TYPE_UNBURY = "unbury";

    /**
     * Evaluated once when the class loads, so a later change to the base URL in DomainConfig is
     * not seen here.
     */
    public static final String HOST = DomainConfig.getBaseUrl();

    /**
     * Builds a fresh API proxy from the client for HOST on every call, and each request method
     * below calls it once per request.
     */
    public ICourseApi getCourseApi() {
        return Request.instance().getClient(HOST).create(ICourseApi.class);
    }

    /**
     * 获取课程详情
     * @param courseId 课程id
     * @param type 课程类型
     * @param needFuture 是否获取将来时间课程信息 0-否 1-是
     * @param onlyFree 是否只获取免费课程 0-否 1-是
     */
    public Observable<CourseInfoEntity> getCourseInfo(String courseId, Integer type,
            Integer needFuture, Integer onlyFree, String source, ValueHolder<BaseResponse<CourseInfoEntity>> holder) {
        return Request.instance().requestData(getCourseApi().getCourseInfo(courseId, type,
                needFuture, onlyFree, source), holder).doOnNext(new Consumer<CourseInfoEntity>() {
            @Override
            public void accept(CourseInfoEntity entity) throws Exception {
                // Reads the ext JSON from the envelope kept in holder rather than from the entity.
                // The holder must therefore be non-null and hold a value when each entity arrives,
                // or this step throws and the stream errors.
                setAudioEntityExtJson(entity.items, holder.getValue().getGdExtJson());
            }
        });
    }

    /**
     * 获取课程章节
     * @param courseId 课程id
     * @param type 课程类型
     */
    public Observable<CourseItemListInfoEntity> getCourseItemList(String courseId, Integer type, Long startTime, Long endTime,
                                            Integer position, Integer itemsPerPage, Integer onlyFree, String extJson) {
        // Unlike getCourseInfo, no holder is passed here, and the ext JSON stamped onto the items
        // comes from the caller's extJson argument.
        return Request.instance().requestData(getCourseApi().getCourseItemsList(courseId, type, startTime, endTime,
                position, itemsPerPage, onlyFree))
                .doOnNext(new Consumer<CourseItemListInfoEntity>() {
                    @Override
                    public void accept(CourseItemListInfoEntity entity) throws Exception {
                        setAudioEntityExtJson(entity.items, extJson);
                    }
                });
    }

    /**
     * 获取课程章节详情
     */
    public Observable<CourseItemInfoEntity> getCourseItemInfo(String courseId, String itemId,
                                                              ValueHolder<BaseResponse<CourseItemInfoEntity>> holder) {
        return Request.instance().requestData(getCourseApi().getCourseItemInfo(courseId, itemId), holder);
    }

    public Observable<DailyFreeListEntity> getDailyFreeList(Integer offset, Integer limit, Integer type, String source,
            ValueHolder<BaseResponse<DailyFreeListEntity>> holder) {
        return Request.instance().requestData(getCourseApi().getFreeList(
                offset, limit, type, source), holder).doOnNext(new Consumer<DailyFreeListEntity>() {
            @Override
            public void accept(DailyFreeListEntity entity) throws Exception {
                // Here the ext JSON comes from the entity's own extJson field instead of the
                // response envelope.
                setAudioEntityExtJson(entity.items, entity.extJson);
            }
        });
    }

    public Observable<DailyFreeListEntity> getDailyFreeContentList(String contentId, int pageSize,
            int pageNo, String extJson,
            ValueHolder<BaseResponse<DailyFreeListEntity>> holder) {
        return Request.instance().requestData(getCourseApi().getFreeContentItemList(
                contentId, pageSize, pageNo, extJson), holder).doOnNext(new Consumer<DailyFreeListEntity>() {
            @Override
            public void accept(DailyFreeListEntity entity) throws Exception {
                // If either items or contentInfo is missing, the entity passes through untouched,
                // so its items get neither the course info nor the ext JSON.
                if (entity.items == null || entity.contentInfo == null) {
                    return;
                }
                // Every item on the page is given the same contentInfo object.
                for (FeedFreeItemEntity item : entity.getItems()) {
                    item.setCourseInfo(entity.contentInfo);
                }
                setAudioEntityExtJson(entity.items, entity.extJson);
            }
        });
    }

    /**
     * 获取已购买的课程
     */
    public Observable<PurchaseListEntity> getPurchaseList(Integer order, Integer startTime, Integer endTime,
            Integer idc, Integer position) {
        return Request.instance().requestData(getCourseApi().getPurchaseList(
                order, startTime, endTime, idc, position));
    }

    public Observable<PurchaseListEntity> getPurchaseListV2(Long timeStamp, Integer from) {
        return Request.instance().requestData(getCourseApi().getPurchaseListV2(timeStamp, from)).doOnNext(
                new Consumer<PurchaseListEntity>() {
                    @Override
                    public void accept(PurchaseListEntity purchaseListEntity) throws Exception {
                        // The ext JSON is read through the entity's own getter, and a null item
                        // list is tolerated by setAudioEntityExtJson.
                        setAudioEntityExtJson(purchaseListEntity.getItems(), purchaseListEntity.getGdExtJson());
                    }
                });
    }

    public Observable<PlayHistoryListEntity> getPlayHistoryList(Integer page, Integer limit,
            ValueHolder<BaseResponse<PlayHistoryListEntity>> holder) {
        return Request.instance().requestData(getCourseApi().getPlayHistoryList(page, limit), holder);
    }

    public Observable<SsResponse<BaseResponse<Boolean>>> diggBury(String itemId, @Nullable String diggSource,
            String type) {
        // Uses callToObservable instead of requestData, so subscribers get the raw SsResponse
        // wrapping the BaseResponse and must check the outcome themselves.
        return Request.instance().callToObservable(getCourseApi().diggBury(itemId, diggSource, type));
    }

    public Observable<Boolean> vipBorrow(String itemId) {
        // Any emitted value becomes true and any error becomes false. Subscribers therefore see
        // success as a Boolean and never receive onError from this call.
        return Request.instance().requestData(getCourseApi().vipBorrow(itemId)).map(
                new Function<Object, Boolean>() {
                    @Override
                    public Boolean apply(Object o) throws Exception {
                        return true;
                    }
                }
        ).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                return Observable.just(false);
            }
        });
    }

    /**
     * 取消借阅
     */
    public Observable<Object> cancelBorrow(String itemId) {
        return Request.instance().requestData(getCourseApi().cancelBorrowV2(itemId));
    }

    public Observable<Object> purchaseCourse(String itemId, int order) {
        return Request.instance().requestData(getCourseApi().purchase(itemId, order));
    }

    public Observable<TopLearningListEntity> getTopLearningList(String source) {
        Long timeStamp = null;
        // Outside the local environment, or when no activation day count is stored, timeStamp
        // stays null and is passed to the API as null.
        if (LocalEnvHelper.isLocalEnv()) {
            LocalSettingDataManager settingDataManager =
                    ServiceLocator.getInstance().getService(LocalSettingDataManager.class);

            Integer dayCount = settingDataManager.getActivateDays();
            if (dayCount != null) {
                // Gives the epoch seconds shifted back by dayCount minus one days. With dayCount 3
                // the result is now minus 2 * 86400 = 172800 seconds, and with dayCount 1 it is
                // the current second.
                timeStamp = (System.currentTimeMillis() / 1000 - (dayCount - 1) * 24 * 3600);
            }
        }
        return Request.instance().requestData(getCourseApi().getTopLearningList(timeStamp, source));
    }

    public Observable<Object> clickPurchase(String itemId) {
        return Request.instance().requestData(getCourseApi().clickPurchase(itemId));
    }

    /**
     * Takes a raw List so any entity list can be passed. A null list is a no-op, and elements that
     * are not IAudioEntity are skipped. Every matching element receives the same string, including
     * null.
     */
    public static void setAudioEntityExtJson(List list, String extJosn) {
        if (list == null) return;
        for (Object item : list) {
            if (item instanceof IAudioEntity) {
                ((IAudioEntity) item).setGdExtJson(extJosn);
            }
        }
    }

}
