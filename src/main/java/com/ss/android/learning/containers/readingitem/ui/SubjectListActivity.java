/*
 * Subject list screen: a two-column grid of SubjectItem cards with a title bar, a loading view and
 * one lazily built error placeholder. onCreateView finds the views by id, creates the
 * SubjectListAdapter and gives the grid a GridLayoutManager. addSubjects, showLoading, hideLoading
 * and setTitle use those fields, so they need onCreateView to have run. Pages are appended through
 * addSubjects, and a tap on the placeholder's refresh button goes to the RetryListener given in
 * setCallback.
 */
package com.ss.android.learning.containers.readingitem.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.containers.readingitem.adapter.SubjectListAdapter;
import com.ss.android.learning.containers.readingitem.model.SubjectItem;
import com.ss.android.learning.databinding.ActivitySubjectListBinding;

import java.util.List;

/**
 * 专题列表页
 */
public class SubjectListActivity extends BaseBindingFragment<ActivitySubjectListBinding> {
    /**
     * Redirect holder for this class's PatchProxy checks. Each guarded method dispatches to a
     * registered replacement and returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect28;

    private RecyclerView recyclerView;
    private SubjectListAdapter subjectAdapter;
    /**
     * Built on the first getFramePlaceholder call, then reused for error and hide calls.
     */
    private PlaceholderView placeholder;
    private LoadingView loadingView;
    /**
     * Set through setCallback and called when the placeholder's button is tapped.
     */
    private RetryListener callback;
    private TitleBar titleBar;

    /**
     * Owner hook run when the refresh button on the error placeholder is tapped.
     */
    public interface RetryListener {
        void onRetry();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_list;
    }

    @Override
    public void onCreateView() {
        // With a registered replacement, PatchProxy runs it instead and none of the views below
        // are looked up.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect28, false, 4366, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect28, false, 4366, new Class[0], Void.TYPE);
            return;
        }
        super.onCreateView();
        // Views are found by id rather than through binding fields. Each cast throws
        // ClassCastException if the layout holds a different view type.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        subjectAdapter = new SubjectListAdapter();
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setIsOverStatusBar(true);
        // Two spans, so subjects are laid out two per row and filled row by row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(subjectAdapter);
    }

    /**
     * Appends to the adapter's list and redraws every row, with no de-duplication. Example: with 4
     * subjects shown, adding a page of 6 gives 10 cards in 5 rows. Adding the same page again
     * gives 16.
     */
    public void addSubjects(List<SubjectItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect28, false, 4367, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect28, false, 4367, new Class[]{List.class}, Void.TYPE);
            return;
        }
        subjectAdapter.getDataList().addAll(items);
        subjectAdapter.notifyDataSetChanged();
    }

    /**
     * Null before onCreateView has assigned it.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setCallback(RetryListener listener) {
        callback = listener;
    }

    /**
     * Builds the placeholder over the frame view on the first call and returns the same instance
     * after that. Taps on its button go to callback.
     */
    public PlaceholderView getFramePlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect28, false, 4368, new Class[0], PlaceholderView.class)) {
            return (PlaceholderView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect28, false, 4368, new Class[0], PlaceholderView.class);
        }
        if (placeholder == null) {
            placeholder = new PlaceholderViewBuilder((ViewGroup) findViewById(R.id.frame))
                    .setEmptyImage()
                    .setButtonText(getResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4374, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4374, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            callback.onRetry();
                        }
                    })
                    .build();
            placeholder.setBackgroundColor(getResources().getColor(R.color.bg_base));
        }
        return placeholder;
    }

    /**
     * Reuses the single placeholder, building it first if needed, and shows it with the
     * server_error image and message.
     */
    public void showErrorState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect28, false, 4369, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect28, false, 4369, new Class[0], Void.TYPE);
            return;
        }
        PlaceholderView placeholder = getFramePlaceholder();
        if (placeholder != null) {
            placeholder.setImageResource(R.drawable.server_error)
                    .setTitle(getResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Goes through getFramePlaceholder, so it may build the placeholder only to hide it. GONE
     * frees its layout space.
     */
    public void hideFramePlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect28, false, 4370, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect28, false, 4370, new Class[0], Void.TYPE);
            return;
        }
        PlaceholderView placeholder = getFramePlaceholder();
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect28, false, 4371, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect28, false, 4371, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null title is ignored, so the title bar keeps what it showed before.
        if (title == null) {
            return;
        }
        titleBar.setTitle(title);
    }

    /**
     * Requires onCreateView to have set loadingView.
     */
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect28, false, 4372, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect28, false, 4372, new Class[0], Void.TYPE);
            return;
        }
        loadingView.show();
    }

    /**
     * Requires onCreateView to have set loadingView.
     */
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect28, false, 4373, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect28, false, 4373, new Class[0], Void.TYPE);
            return;
        }
        loadingView.hide();
    }
}
