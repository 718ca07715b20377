/*
 * Loads the top learning list and broadcasts it to java.util.Observable observers, keeping the
 * last successful result in a static cache. getInstance builds the single instance with
 * double-checked locking on the volatile field. loadTopLearningList either replays the cache or
 * subscribes to CourseDataManager's request. On success it replaces the cache and notifies with
 * the list; on failure it notifies with null and leaves the cache as it was, so observers must
 * accept a null argument. The cache can also be read, replaced or cleared directly, which changes
 * what a later call with 0 replays.
 */
package com.ss.android.learning.containers.subscribe.viewModel;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.TopLearningListEntity;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.Observable;

public class TopLearningObservable extends Observable {
    public static ChangeQuickRedirect redirect;
    private static volatile TopLearningObservable instance;
    private static TopLearningListEntity cachedList;

    public static TopLearningObservable getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, 4736, new Class[0], TopLearningObservable.class)) {
            return (TopLearningObservable) PatchProxy.accessDispatch(new Object[0], null, redirect, true, 4736, new Class[0], TopLearningObservable.class);
        }
        if (instance == null) {
            synchronized (TopLearningObservable.class) {
                if (instance == null)
                    instance = new TopLearningObservable();
            }
        }
        return instance;
    }

    public void loadTopLearningList(int delay) {
        if (PatchProxy.isSupport(new Object[]{new Integer(delay)}, this, redirect, false, 4737, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(delay)}, this, redirect, false, 4737, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // 0 serves a non-empty cached list without a request
        if (delay == 0 && cachedList != null && cachedList.learningList.size() > 0) {
            // setChanged is needed because notifyObservers skips observers unless the changed mark
            // is set, and it clears the mark afterwards.
            setChanged();
            notifyObservers(cachedList);
            return;
        }
        // Reached when delay is non-zero or the cache is null or empty. delay is used only in the
        // test above, so loadTopLearningList(5) makes a request just as loadTopLearningList(0)
        // does after clearCache.
        ServiceManager.getService(CourseDataManager.class).getTopLearningList(JsonUtils.buildContextJson("100001", "top_learning_list_from_purchased"))
                .subscribe(new Consumer() {
                               public static ChangeQuickRedirect changeRedirect;

                               @Override
                               public void accept(Object o) throws Exception {
                                   // The raw Consumer receives an Object, so this cast expects the
                                   // request to emit TopLearningListEntity values.
                                   onSuccess((TopLearningListEntity) o);
                               }

                               public void onSuccess(TopLearningListEntity o) throws Exception {
                                   if (PatchProxy.isSupport(new Object[]{o}, this, changeRedirect, false, 4738, new Class[]{TopLearningListEntity.class}, Void.TYPE)) {
                                       PatchProxy.accessDispatch(new Object[]{o}, this, changeRedirect, false, 4738, new Class[]{TopLearningListEntity.class}, Void.TYPE);
                                       return;
                                   }
                                   // The cache is written before notifying, so an observer calling
                                   // getCachedList inside the callback already sees the new list.
                                   cachedList = o;
                                   setChanged();
                                   notifyObservers(cachedList);
                               }
                           },
                        new Consumer() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public void accept(Object o) throws Exception {
                                onError((Throwable) o);
                            }

                            public void onError(Throwable o) throws Exception {
                                if (PatchProxy.isSupport(new Object[]{o}, this, changeRedirect, false, 4739, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{o}, this, changeRedirect, false, 4739, new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                // Errors notify with null instead of a list. cachedList is not
                                // touched, so a later call with 0 can still replay the older
                                // non-empty result.
                                setChanged();
                                notifyObservers(null);
                            }
                        });
    }

    public TopLearningListEntity getCachedList() {
        return cachedList;
    }

    /**
     * Replaces the shared cache; the next loadTopLearningList(0) replays this list if it has
     * items.
     */
    public void setCachedList(TopLearningListEntity list) {
        cachedList = list;
    }

    public void clearCache() {
        cachedList = null;
    }

}
