/*
 * Fetches one course's info through CourseDataManager and hands the resulting entity to a
 * caller-supplied function. The request is subscribed through RxSubscribeUtil with a success
 * consumer, an error consumer and this model's ResourceHolder. The result therefore arrives
 * through the callback rather than as a return value.
 */
package com.ss.android.learning.containers.audio.models;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class CourseInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to the subscription this model makes; protected, so subclasses can reach it.
     */
    protected ResourceHolder helper = new ResourceHolder();

    /**
     * Sends a course info request for courseId, courseType and enterFrom. The callback's Boolean
     * result is ignored, and with a null callback the response is fetched but discarded.
     */
    public void loadCourseInfo(String courseId, int courseType, String enterFrom, Function<CourseInfoEntity, Boolean> callback) {

        if (PatchProxy.isSupport(new Object[]{courseId, courseType, enterFrom, callback}, this,
                changeQuickRedirect, false, 2441, new Class[]{String.class, int.class, String.class,
                        Function.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{courseId, courseType, enterFrom, callback}, this,
                    changeQuickRedirect, false, 2441, new Class[]{String.class, int.class, String.class,
                            Function.class}, void.class);
            return;
        }
        CourseDataManager manager = ServiceManager.getService(CourseDataManager.class);
        // A fresh holder for each request, passed into getCourseInfo along with the query
        // arguments.
        ValueHolder<BaseResponse<CourseInfoEntity>> holder = new ValueHolder<>();

        RxSubscribeUtil.subscribeTrackedWithErrorHandler(manager
                .getCourseInfo(courseId, courseType, 0, 0, enterFrom, holder),
                new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object t) throws Exception {
                        // The emitted item is cast to CourseInfoEntity; because the Consumer is
                        // raw, an item of another type would fail here with ClassCastException.
                        handleResult((CourseInfoEntity) t);
                    }

                    // Carries its own PatchProxy guard, so a patch can replace the success
                    // handling separately from accept.
                    public void handleResult(CourseInfoEntity courseInfoEntity) throws Exception {
                      if(PatchProxy.isSupport(new Object[]{courseInfoEntity}, this, changeQuickRedirect, false,
                              2442, new Class[]{CourseInfoEntity.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{courseInfoEntity}, this, changeQuickRedirect, false,
                                2442, new Class[]{CourseInfoEntity.class}, void.class);
                        return;
                      }
                        if (null != callback) {
                            callback.apply(courseInfoEntity);
                        }
                    }

                }, new Consumer() {

                    // Error path: the throwable is cast and passed to handleError, which only
                    // tests whether it is a NetworkError and never calls the callback, so on
                    // failure the caller is not notified.
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        boolean networkError = throwable instanceof NetworkError;
                    }

                }, helper);
    }
}
