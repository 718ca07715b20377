/*
 * Drives the reading column view: a category menu RecyclerView, a course list RecyclerView, a list
 * loading view and two lazily built placeholders, one over the frame view and one over root_view.
 * onCreateView reads the views from the binding, creates both adapters and attaches their layout
 * managers. Methods that touch listRecyclerView, menuAdapter, menuRecyclerView or loadingView
 * expect it to have run. refreshItems, applyFilter and setMenuExpanded return quietly while their
 * adapter is still null. Placeholder refresh buttons forward taps to the ReadingItemViewListener
 * given in setCallback.
 */
package com.ss.android.learning.containers.readingitem.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.components.layoutmanager.SmoothScrollToMidLayoutManager;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.readingitem.adapter.ReadingColumnListAdapter;
import com.ss.android.learning.containers.readingitem.adapter.ReadingColumnMenuAdapter;
import com.ss.android.learning.containers.readingitem.model.CategoryItem;
import com.ss.android.learning.databinding.PresenterReadingDetailColumnBinding;
import com.ss.android.learning.helpers.RecyclerViewHelper;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;

import java.util.List;

public class ReadingColumnPresenter extends BaseBindingMvpView<PresenterReadingDetailColumnBinding> {
    /**
     * Redirect holder for the PatchProxy check that opens each guarded method. When support is
     * reported, the method's body is replaced by accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect27;

    /**
     * Course list, created in onCreateView with a plain vertical LinearLayoutManager.
     */
    private RecyclerView listRecyclerView;
    private ReadingColumnListAdapter listAdapter;
    /**
     * Category menu list. Its SmoothScrollToMidLayoutManager handles the smooth scroll started by
     * scrollMenuToSelected.
     */
    private RecyclerView menuRecyclerView;
    private ReadingColumnMenuAdapter menuAdapter;
    /**
     * Built on the first getFramePlaceholder call inside the view with id frame, then reused.
     */
    private PlaceholderView framePlaceholder;
    /**
     * Built on the first getRootPlaceholder call inside the view with id root_view, then reused.
     */
    private PlaceholderView rootPlaceholder;
    /**
     * The binding's listLoadingView, set in onCreateView. It is separate from the screen-level
     * loading view.
     */
    private LoadingView loadingView;
    /**
     * Receives refresh-button taps from both placeholders; set through setCallback.
     */
    private ReadingItemViewListener callback;

    /**
     * May stay null. onCreateView only forwards it to the adapter when it is non-null.
     */
    private ImpressionPresenter impressionTracker;

    /**
     * Owner-side retry hooks, one called by each placeholder's button.
     */
    public interface ReadingItemViewListener {
        void retryFrame();
        void retryRoot();
    }

    /**
     * Null until onCreateView has created the adapter.
     */
    public ReadingColumnListAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Null until onCreateView has created the adapter.
     */
    public ReadingColumnMenuAdapter getMenuAdapter() {
        return menuAdapter;
    }

    public void setCallback(ReadingItemViewListener callback) {
        this.callback = callback;
    }

    /**
     * Works before or after onCreateView. If the adapter already exists it gets the tracker now;
     * if not, the tracker is stored and onCreateView passes it on.
     */
    public void setImpressionTracker(ImpressionPresenter impressionTracker) {
        if (PatchProxy.isSupport(new Object[]{impressionTracker}, this, changeQuickRedirect27, false, 4346, new Class[]{ImpressionPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{impressionTracker}, this, changeQuickRedirect27, false, 4346, new Class[]{ImpressionPresenter.class}, Void.TYPE);
            return;
        }
        this.impressionTracker = impressionTracker;
        if (listAdapter != null) {
            listAdapter.setPresenterListener(impressionTracker);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.presenter_reading_detail_column;
    }

    @Override
    public void onCreateView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect27, false, 4347, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect27, false, 4347, new Class[0], Void.TYPE);
            return;
        }
        super.onCreateView();
        loadingView = getBinding().listLoadingView;
        menuRecyclerView = getBinding().menuList;
        listRecyclerView = getBinding().listView;
        listAdapter = new ReadingColumnListAdapter(getContext());
        if (impressionTracker != null) {
            listAdapter.setPresenterListener(impressionTracker);
        }
        menuAdapter = new ReadingColumnMenuAdapter(0);
        // The menu gets the mid-scrolling manager and the list a plain one, so
        // scrollMenuToSelected's smooth scroll goes through SmoothScrollToMidLayoutManager.
        menuRecyclerView.setLayoutManager(new SmoothScrollToMidLayoutManager(getContext()));
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        menuRecyclerView.setAdapter(menuAdapter);
        listRecyclerView.setAdapter(listAdapter);
        // RecyclerViewHelper is applied to the course list only; the menu list keeps its defaults.
        RecyclerViewHelper.disableItemAnimations(listRecyclerView);
        RecyclerViewHelper.bindFpsTrace(listRecyclerView, "reading_column");
    }

    /**
     * Listeners attach to the course list, not the menu, and require onCreateView to have set
     * listRecyclerView. addOnScrollListener keeps every listener until it is removed, so repeated
     * calls add up.
     */
    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect27, false, 4348, new Class[]{RecyclerView.OnScrollListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect27, false, 4348, new Class[]{RecyclerView.OnScrollListener.class}, Void.TYPE);
            return;
        }
        listRecyclerView.addOnScrollListener(listener);
    }

    /**
     * Ignored before onCreateView. The name is handed to the list adapter through setSourceName;
     * no list reload is started here.
     */
    public void applyFilter(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect27, false, 4349, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect27, false, 4349, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (listAdapter == null) return;
        listAdapter.setSourceName(name);
    }

    /**
     * Merges items into the adapter's current list. Example: the adapter holds 10 items and a page
     * of 5 arrives. With clear false, setItems gets 15 and the scroll position is kept. With clear
     * true, it gets 5 and the list jumps to position 0.
     */
    public void refreshItems(List<CourseInfoEntity> items, boolean clear) {
        if (PatchProxy.isSupport(new Object[]{items, clear ? (byte) 1 : (byte) 0}, this, changeQuickRedirect27, false, 4350, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items, clear ? (byte) 1 : (byte) 0}, this, changeQuickRedirect27, false, 4350, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (listAdapter == null) return;
        // The list from getSafeItems is cleared or appended to in place, then handed back through
        // setItems.
        List<CourseInfoEntity> allItems = listAdapter.getSafeItems();
        if (clear) {
            allItems.clear();
        }
        // items must not be null, because Collection.addAll throws NullPointerException for a null
        // collection.
        allItems.addAll(items);
        listAdapter.setItems(allItems);
        // Scrolling only on clear keeps the reader's place when a page is appended, while a
        // replaced list is shown from its first item.
        if (clear) {
            listRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Appends to the menu adapter's own list and redraws it whole. Nothing is cleared or
     * de-duplicated, so adding the same categories twice shows them twice. Needs menuAdapter from
     * onCreateView.
     */
    public void addMenuItems(List<CategoryItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect27, false, 4351, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect27, false, 4351, new Class[]{List.class}, Void.TYPE);
            return;
        }
        menuAdapter.getDataList().addAll(items);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Delegates to menuAdapter.selectItem, so the call goes through the adapter's select path
     * rather than a plain read. The int returned is whatever that method yields for the position.
     */
    public int getMenuItemType(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect27, false, 4352, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            // This variant returns a value, so a dispatched replacement's result is cast to int
            // and returned.
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect27, false, 4352, new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        return menuAdapter.selectItem(position);
    }

    /**
     * Smooth-scrolls the menu to the adapter's current selected position. Call it after the
     * selection has changed, such as after getMenuItemType.
     */
    public void scrollMenuToSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect27, false, 4353, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect27, false, 4353, new Class[0], Void.TYPE);
            return;
        }
        menuRecyclerView.smoothScrollToPosition(getMenuAdapter().getSelectedPosition());
    }

    /**
     * Maps the expanded state onto the menu adapter's selectable flag. Ignored before
     * onCreateView.
     */
    public void setMenuExpanded(boolean isExpanded) {
        if (PatchProxy.isSupport(new Object[]{isExpanded ? (byte) 1 : (byte) 0}, this, changeQuickRedirect27, false, 4354, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isExpanded ? (byte) 1 : (byte) 0}, this, changeQuickRedirect27, false, 4354, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (menuAdapter != null) {
            menuAdapter.setSelectable(isExpanded);
        }
    }

    /**
     * Builds the frame placeholder on the first call and returns the same instance afterwards. It
     * has the refresh button text, and taps go to callback, so setCallback must have run before
     * the button can be tapped.
     */
    public PlaceholderView getFramePlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect27, false, 4355, new Class[0], PlaceholderView.class)) {
            return (PlaceholderView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect27, false, 4355, new Class[0], PlaceholderView.class);
        }
        if (framePlaceholder == null) {
            // The view with id frame is cast to ViewGroup, so any other view type there throws
            // ClassCastException.
            framePlaceholder = new PlaceholderViewBuilder((ViewGroup) findViewById(R.id.frame))
                    .setEmptyImage()
                    .setButtonText(getResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        // The listener has its own redirect holder for the PatchProxy check in its
                        // onClick.
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4364, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4364, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            callback.retryRoot();
                        }
                    })
                    .build();
            framePlaceholder.setBackgroundColor(getResources().getColor(R.color.bg_base));
        }
        return framePlaceholder;
    }

    /**
     * Same lazy build as getFramePlaceholder, but hosted in root_view, and its button calls the
     * listener's other method.
     */
    public PlaceholderView getRootPlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect27, false, 4356, new Class[0], PlaceholderView.class)) {
            return (PlaceholderView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect27, false, 4356, new Class[0], PlaceholderView.class);
        }
        if (rootPlaceholder == null) {
            rootPlaceholder = new PlaceholderViewBuilder((ViewGroup) findViewById(R.id.root_view))
                    .setEmptyImage()
                    .setButtonText(getResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4365, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4365, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            callback.retryFrame();
                        }
                    })
                    .build();
            rootPlaceholder.setBackgroundColor(getResources().getColor(R.color.bg_base));
        }
        return rootPlaceholder;
    }

    /**
     * An empty list is shown in the frame placeholder with the empty image and message. The first
     * call also builds that placeholder through getFramePlaceholder.
     */
    public void showEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect27, false, 4357, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect27, false, 4357, new Class[0], Void.TYPE);
            return;
        }
        resetPlaceholders();
        PlaceholderView placeholder = getFramePlaceholder();
        if (placeholder != null) {
            placeholder.setImageResource(R.drawable.buy_empty)
                    .setTitle(getResources().getString(R.string.reading_column_empty))
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * A server error is shown in the root placeholder, not the frame one that showEmptyState uses.
     */
    public void showErrorState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect27, false, 4358, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect27, false, 4358, new Class[0], Void.TYPE);
            return;
        }
        resetPlaceholders();
        PlaceholderView placeholder = getRootPlaceholder();
        if (placeholder != null) {
            placeholder.setImageResource(R.drawable.server_error)
                    .setTitle(getResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    private void resetPlaceholders() {
    }

    /**
     * Goes through getFramePlaceholder, so it may build the placeholder just to hide it. GONE also
     * frees its layout space.
     */
    public void hideFramePlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect27, false, 4360, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect27, false, 4360, new Class[0], Void.TYPE);
            return;
        }
        PlaceholderView placeholder = getFramePlaceholder();
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
    }

    /**
     * Like hideFramePlaceholder, this may build the root placeholder only to hide it.
     */
    public void hideRootPlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect27, false, 4361, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect27, false, 4361, new Class[0], Void.TYPE);
            return;
        }
        PlaceholderView placeholder = getRootPlaceholder();
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
    }

    /**
     * Uses this view's listLoadingView, not the screen's own loading view, and needs onCreateView
     * to have run.
     */
    public void showListLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect27, false, 4362, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect27, false, 4362, new Class[0], Void.TYPE);
            return;
        }
        loadingView.show();
    }

    public void hideListLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect27, false, 4363, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect27, false, 4363, new Class[0], Void.TYPE);
            return;
        }
        loadingView.hide();
    }
}
