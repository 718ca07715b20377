/*
 * Base for the inner adapters of each card, adding impression reporting to
 * SimpleClickableRecyclerAdapter. A subclass binds a row and calls reportContentImpression. That
 * wraps the id and log extra in an ImpressionItem and passes it to reportImpression, which binds
 * the item to the row view through the manager of the shared ImpressionPresenter.
 * setImpressionHelper must be called first, or every report is dropped without notice.
 */
package com.ss.android.learning.containers.found.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;

public abstract class FoundBaseSubAdapter<T, VH extends SimpleViewHolder> extends SimpleClickableRecyclerAdapter<T, VH> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set only through setImpressionHelper and null until then.
     */
    private ImpressionPresenter impressionHelper;

    public FoundBaseSubAdapter(Context ctx) {
        super(ctx);
    }

    public void setImpressionHelper(ImpressionPresenter presenter) {
        this.impressionHelper = presenter;
    }

    public void reportImpression(RecyclerView.ViewHolder holder, ImpressionItem impressionItem) {
        if (PatchProxy.isSupport(new Object[]{holder, impressionItem}, this, quickRedirect, false, 3444, new Class[]{RecyclerView.ViewHolder.class, ImpressionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, impressionItem}, this, quickRedirect, false, 3444, new Class[]{RecyclerView.ViewHolder.class, ImpressionItem.class}, Void.TYPE);
            return;
        }
        View itemView = holder.itemView;
        if (itemView == null) {
            return;
        }
        // Only item views that support impressions are tracked
        if (!(itemView instanceof ImpressionItemView)) {
            return;
        }
        ImpressionItemView impressionItemView = (ImpressionItemView) itemView;
        // The manager does the binding. The presenter's own item is passed as the list-level item,
        // next to the row's item and view. If any of the three is missing, the report is skipped.
        if (impressionHelper == null || impressionHelper.getImpressionManager() == null || impressionHelper.getImpressionItem() == null) {
            return;
        }
        impressionHelper.getImpressionManager().bindImpression(impressionHelper.getImpressionItem(), impressionItem, impressionItemView);
    }

    public void reportContentImpression(RecyclerView.ViewHolder holder, String contentId, String logExtra) {
        if (PatchProxy.isSupport(new Object[]{holder, contentId, logExtra}, this, quickRedirect, false, 3445, new Class[]{RecyclerView.ViewHolder.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, contentId, logExtra}, this, quickRedirect, false, 3445, new Class[]{RecyclerView.ViewHolder.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // reportImpression checks this too; checking it here avoids building an ImpressionItem for
        // a holder without a view.
        if (holder.itemView == null) {
            return;
        }
        ImpressionItem impressionItem = new ImpressionItem(contentId, logExtra);
        reportImpression(holder, impressionItem);
    }
}
