/*
 * Base for feed sub-adapters that take their rows from a feed entity and register each bound row
 * for impression tracking. A caller sets an ImpressionPresenter with setImpressionHelper, then
 * calls bindFeedEntity, which stores the entity, replaces the adapter's items with its list and
 * keeps its gdExtJson for subclasses. On each bind, onBindView hands the row's root view and
 * position to reportImpression. reportImpression asks the subclass for that position's
 * ImpressionData and passes it, with the presenter's item, to the presenter's impression manager.
 */
package com.ss.android.learning.containers.main.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionData;
import com.bytedance.article.common.impression.ImpressionItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.models.index.entities.IFeedViewEntity;

/**
 * T is the row item type, E the feed entity whose getList supplies those rows, and VH the holder
 * type that onBindView receives.
 */
public abstract class BaseFeedSubAdapter<T, E extends IFeedViewEntity<T>, VH extends SimpleViewHolder> extends SimpleClickableRecyclerAdapter<T, VH> {
    /**
     * Hook for the Robust patch library: when a patch is installed for a method,
     * PatchProxy.isSupport returns true and accessDispatch runs the patch in place of the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否在绑定时上报曝光
     */
    protected boolean shouldBindView = true;

    /**
     * Set only by bindFeedEntity and null until then; subclasses such as FeedCommonCardAdapter
     * return no impression data while it is null.
     */
    @Nullable
    protected IFeedViewEntity feedEntity;
    /**
     * While this is null, reportImpression registers nothing.
     */
    @Nullable
    protected ImpressionPresenter impressionHelper;
    /**
     * Starts empty and is overwritten by bindFeedEntity with the entity's value; subclasses pass
     * it into routing and impression data.
     */
    protected String gdExtJson = "";

    public BaseFeedSubAdapter(Context context) {
        super(context);
    }

    public void setImpressionHelper(ImpressionPresenter impressionHelper) {
        this.impressionHelper = impressionHelper;
    }

    public void bindFeedEntity(E entity) {
        // Robust guard: a patched version of this method runs instead and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 3729, new Class[]{IFeedViewEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 3729, new Class[]{IFeedViewEntity.class}, Void.TYPE);
            return;
        }
        this.feedEntity = entity;
        // The entity must not be null, because its list is read straight away and becomes the
        // adapter's new rows.
        setItems(feedEntity.getList());
        gdExtJson = feedEntity.getGdExtJson();
    }

    @Override
    public void onBindView(ViewDataBinding binding, VH holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3730, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3730, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, int.class}, Void.TYPE);
            return;
        }
        // Skipped when shouldBindView is cleared or the row has no data binding, since the
        // binding's root view is the impression target.
        if (shouldBindView && binding != null) {
            reportImpression(binding.getRoot(), position);
        }
    }

    public void reportImpression(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 3731, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 3731, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The subclass decides first; a null result means this position has nothing to report.
        ImpressionData impressionData = getImpressionItem(position);
        if (impressionHelper != null && view instanceof ImpressionItemView && impressionData != null) {
            // The manager and the presenter's item are read again at each call, so a presenter
            // without them simply skips the row.
            if (impressionHelper.getImpressionManager() != null && impressionHelper.getImpressionItem() != null) {
                impressionHelper.getImpressionManager().bindImpression(impressionHelper.getImpressionItem(), impressionData, ((ImpressionItemView) view));
            }
        }
    }

    /**
     * Returns the impression payload for the row at position, or null to skip reporting it.
     */
    @Nullable
    abstract public ImpressionData getImpressionItem(int position);
}
