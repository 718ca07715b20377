/*
 * Loads the top-level course categories and pushes them into a CourseCategoryView. One
 * CourseCategoryDataManager is looked up when the class loads and shared by every instance.
 * attachView must run before loadCategories, which otherwise returns early. The loading flag
 * blocks overlapping requests until the success or error consumer clears it. On success the entity
 * is stored and its list handed to the view. On error the presenter chooses between a full-screen
 * placeholder and a toast, depending on whether a non-empty list is already stored. The
 * subscription is registered with disposables from the base class.
 */
package com.ss.android.learning.containers.labelcategory.presenters;

import androidx.annotation.NonNull;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.mvp.SimpleFragmentDelegate;
import com.ss.android.learning.containers.labelcategory.views.CourseCategoryView;
import com.ss.android.learning.models.category.CourseCategoryDataManager;
import com.ss.android.learning.models.category.models.CourseCategoryEntity;
import com.ss.android.learning.models.category.models.CourseCategoryItem;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CourseCategoryPresenter extends SimpleFragmentDelegate{

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved once in the static block. A null result makes every loadCategories call a no-op.
     */
    private static CourseCategoryDataManager categoryDataManager;
    private CourseCategoryView view;
    /**
     * The last successful result. showError uses it to tell a failure with nothing to show apart
     * from a failure after categories were loaded.
     */
    private CourseCategoryEntity categoryEntity;
    /**
     * Set when a request starts and cleared in both consumers. Repeated retry taps while a request
     * is pending are therefore ignored.
     */
    private boolean loading;

    static {
        categoryDataManager = ServiceManager.getService(CourseCategoryDataManager.class);
    }

    public CourseCategoryPresenter() {
        this.loading =false;
    }

    public static CourseCategoryPresenter create () {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 3653, new Class[0], CourseCategoryPresenter.class)) {
            return (CourseCategoryPresenter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 3653, new Class[0], CourseCategoryPresenter.class);
        }
        return new CourseCategoryPresenter();
    }

    public void attachView(CourseCategoryView view) {
        this.view = view;
    }

    public void loadCategories() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3654, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3654, new Class[0], void.class);
            return;
        }

        // Each of these checks drops the call silently. A call made while loading is true does not
        // queue a second request.
        if (categoryDataManager == null || view == null || loading) {
            return;
        }
        loading = true;
        CourseCategoryDataManager categoryDataManager = this.categoryDataManager;

        RxSubscribeUtil.subscribeTrackedWithErrorHandler(categoryDataManager.getTopLevelCategory(), new Consumer<CourseCategoryEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(CourseCategoryEntity courseCategoryEntity) throws Exception {
                handleCategories(courseCategoryEntity);
            }

            public void handleCategories(CourseCategoryEntity categoryEntity) throws Exception{
                if (PatchProxy.isSupport(new Object[]{categoryEntity}, this, changeQuickRedirect, false, 3657, new Class[]{CourseCategoryEntity.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{categoryEntity}, this, changeQuickRedirect, false, 3657, new Class[]{CourseCategoryEntity.class}, void.class);
                    return;
                }
                // Cleared before the null check, so a null entity still lets the next
                // loadCategories run. A null entity leaves the stored categoryEntity and the view
                // unchanged.
                loading = false;
                if (categoryEntity == null) {
                    return;
                }
                CourseCategoryPresenter.this.categoryEntity = categoryEntity;
                showCategories(categoryEntity);
            }

        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception{
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 3658, new Class[]{Throwable.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 3658, new Class[]{Throwable.class}, void.class);
                    return;
                }
                // Clearing the flag first lets the placeholder's retry button start a new request.
                loading = false;
                showError(throwable);
            }
        }, disposables);
    }

    private void showCategories(@NonNull CourseCategoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 3655, new Class[]{CourseCategoryEntity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 3655, new Class[]{CourseCategoryEntity.class}, void.class);
            return;
        }
        if (view == null || entity == null) {
            return;
        }
        List<CourseCategoryItem> list = entity.getCategoryList();
        // The list goes to the adapter before the empty check, so an empty result still replaces
        // the adapter's items.
        view.setCategories(list);
        // The view's showLoading calls hide() on its loading view, so the spinner is dismissed
        // once data arrives.
        view.showLoading();
        // Example: zero items shows the empty-state placeholder, while three items hide any
        // placeholder left over from an earlier error.
        if (list.isEmpty()) {
            view.showEmptyState();
        } else {
            view.hidePlaceholder();
        }
    }

    private void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 3656, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 3656, new Class[]{Throwable.class}, void.class);
            return;
        }
        // A missing, null or zero-length stored list means there is nothing usable to display, so
        // the whole screen switches to a placeholder. Otherwise the earlier categories stay and
        // only a toast appears. Example: a first load that fails with NetworkError shows the
        // network placeholder, but a failure after five items were loaded shows a toast.
        if (categoryEntity == null || categoryEntity.getCategoryList() == null || categoryEntity.getCategoryList().size() == 0) {
            // Only NetworkError counts as a network problem; any other Throwable is shown as a
            // server error.
            if (throwable instanceof NetworkError) {
                view.showNetworkError();
            } else {
                view.showServerError();
            }
        } else {
            ErrorToastUtils.showErrorToast(LearningApplication.initVersionAndChannel().getAppContext(), throwable);
        }
    }
}
