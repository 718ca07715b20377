/*
 * Turns a list of JSON feed cells into typed RecyclerView rows and renders them. Subclasses supply
 * cell factories and view dockers, which the constructor indexes by view type before it configures
 * the diff callback. setJsonItems runs each cell through the factory whose key equals the cell's
 * cell_type, keeps the non-empty results and hands them to setItems. getItemViewType, getLayoutId,
 * createViewHolder and bindFeedView then look up the docker for the item's view type to get the
 * layout, the holder, the bind step and optional impression data. An ImpressionPresenter set
 * beforehand is given to each holder bound through a docker and is used to register impressions.
 */
package com.ss.android.learning.components.baseFeedList;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionItemView;
import com.bytedance.common.utility.Logger;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleDiffCallback;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.main.viewHolders.BaseFeedViewHolder;
import com.ss.android.learning.models.index.entities.IFeedViewEntity;
import com.ss.android.learning.utils.RxSubscribeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed 列表 Adapter
 * 注意:
 * 1. FeedViewItem.viewType 与 viewHolder 是 一一对应 的
 */
public abstract class BaseFeedListAdapter extends SimpleClickableRecyclerAdapter {
    /**
     * PatchProxy checks in this class consult this field; when isSupport reports a redirect, the
     * guarded method returns the dispatched result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    //view类型和viewholder,binding的映射
    private SparseArray<FeedViewDocker> viewDockers;
    /**
     * Keyed by each factory's getViewType(), but parseItem looks factories up by the cell_type
     * read from JSON, so the two values must agree. SparseArray.append replaces an earlier entry
     * with the same key, so with duplicate keys the last factory listed wins.
     */
    private SparseArray<FeedCellFactory> cellFactories;
    /**
     * May stay null; bindFeedView then skips handing it to holders, and reportImpression registers
     * nothing.
     */
    @Nullable
    private ImpressionPresenter impressionListener;

    /**
     * Order matters: both maps are filled before the diff callback is set up. createViewDockers
     * and createCellFactories run from this constructor, so subclass fields that the subclass
     * constructor assigns are not yet set when they run.
     */
    public BaseFeedListAdapter(Context context) {
        super(context);
        initViewDockers();
        initCellFactories();
        setupDiffCallback();
    }

    /**
     * The returned list must be non-null, or the for-each loop throws. An empty list leaves every
     * view type without a docker, so getLayoutId falls back to R.layout.nothing and
     * createViewHolder logs an error.
     */
    private void initViewDockers() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 842, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 842, new Class[0], Void.TYPE);
            return;
        }
        viewDockers = new SparseArray();
        List<FeedViewDocker> dockers = createViewDockers();

        for (FeedViewDocker docker : dockers) {
            viewDockers.append(docker.getViewType(), docker);
        }
    }

    private void initCellFactories() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 843, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 843, new Class[0], Void.TYPE);
            return;
        }
        cellFactories = new SparseArray();
        List<FeedCellFactory> factories = createCellFactories();

        for (FeedCellFactory factory : factories) {
            cellFactories.append(factory.getViewType(), factory);
        }
    }

    public void setImpressionListener(ImpressionPresenter listener) {
        this.impressionListener = listener;
    }

    /**
     * Only items whose entity list is non-null and non-empty are kept, so cells with a missing or
     * unknown cell_type and cells with no content are dropped. Example: cells with cell_type 2, 99
     * (no factory) and 3 with an empty list leave zero items. A null argument leaves the current
     * items as they are. A null element makes the method return before setItems, so the whole
     * batch is not applied. A non-object element throws from getAsJsonObject.
     */
    public void setJsonItems(List<JsonElement> json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, patchRedirect, false, 844, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, patchRedirect, false, 844, new Class[]{List.class}, Void.TYPE);
            return;
        }

        if (json == null) {
            return;
        }
        List<FeedViewItem> items = new ArrayList<>();
        for (JsonElement ele : json) {
            if (ele == null) {
                return;
            }

            JsonObject jsonObject = ele.getAsJsonObject();
            FeedViewItem feedViewItem = parseItem(jsonObject);
            if (feedViewItem != null && feedViewItem.getEntity().getList() != null
                    && !feedViewItem.getEntity().getList().isEmpty()) {

                items.add(feedViewItem);
            }
        }
        Logger.d("BaseFeedListAdapter", "setJsonItems: " + items.size());
        setItems(items);
    }

    /**
     * The view type stored in the FeedViewItem is the key for the docker map. Every item must be a
     * FeedViewItem, or the cast throws.
     */
    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, 845, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, 845, new Class[]{Integer.TYPE}, Integer.TYPE);
        }

        FeedViewItem item = (FeedViewItem) getItem(position);
        return item.getViewType();
    }

    /**
     * Delegates to the docker for viewType. With no docker, it logs, reports an error and returns
     * a plain BaseFeedViewHolder, so a holder is still returned.
     */
    @Override
    public BaseFeedViewHolder createViewHolder(View itemView, int viewType) {
        if (PatchProxy.isSupport(new Object[]{itemView, new Integer(viewType)}, this, patchRedirect, false, 846, new Class[]{View.class, Integer.TYPE}, BaseFeedViewHolder.class)) {
            return (BaseFeedViewHolder) PatchProxy.accessDispatch(new Object[]{itemView, new Integer(viewType)}, this, patchRedirect, false, 846, new Class[]{View.class, Integer.TYPE}, BaseFeedViewHolder.class);
        }

        BaseFeedViewHolder viewHolder;
        FeedViewDocker viewDocker = getViewDocker(viewType);

        if (viewDocker != null) {
            viewHolder = viewDocker.createViewHolder(itemView);
        } else {
            Logger.w("BaseFeedListAdapter", "createViewHolder(): viewDocker is null");
            com.bytedance.article.common.errors.reporting.ErrorLogger.logError("BaseFeedListAdapter createViewHolder(): viewDocker is null");
            viewHolder = new BaseFeedViewHolder(itemView, viewType);
        }

        return viewHolder;
    }

    /**
     * This base-class hook narrows the holder to BaseFeedViewHolder. The cast holds for holders
     * created by createViewHolder above.
     */
    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder viewHolder, int position) {
        bindFeedView(binding, (BaseFeedViewHolder) viewHolder, position);
    }


    /**
     * Binds through the docker for the row's type, then attaches the impression presenter and
     * reports the impression. With no docker, it returns before any of these steps.
     */
    public void bindFeedView(ViewDataBinding binding, BaseFeedViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, viewHolder, new Integer(position)}, this, patchRedirect, false, 847, new Class[]{ViewDataBinding.class, BaseFeedViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, viewHolder, new Integer(position)}, this, patchRedirect, false, 847, new Class[]{ViewDataBinding.class, BaseFeedViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        FeedViewItem item = (FeedViewItem) getItem(position);
        FeedViewDocker viewDocker = getViewDocker(getItemViewType(position));
        if (viewDocker == null) {
            return;
        }
        viewDocker.bindView(binding, viewHolder, item, position);

        // The presenter is attached only after the docker's bindView, so on a holder's first bind
        // it is not yet present while bindView runs.
        if (impressionListener != null) {
            viewHolder.setImpressionPresenter(impressionListener);
        }

        //上报展示事件
        reportImpression(viewDocker, viewHolder, position);
    }

    /**
     * Returns true for every view type, including types that have no docker.
     */
    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }

    /**
     * Unknown view types fall back to R.layout.nothing, which pairs with the plain holder that
     * createViewHolder returns for them.
     */
    @Override
    public int getLayoutId(int viewType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, patchRedirect, false, 848, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, patchRedirect, false, 848, new Class[]{Integer.TYPE}, Integer.TYPE);
        }

        FeedViewDocker viewDocker = getViewDocker(viewType);
        if (viewDocker != null) {
            return viewDocker.getLayoutId();
        } else {
            return R.layout.nothing;
        }
    }

    /**
     * Returns null when cell_type is -1, which FeedJsonEntity leaves when it cannot read the
     * field, or when no factory is registered for that type. Otherwise it returns the factory's
     * result, which may itself be null.
     */
    @Nullable
    private FeedViewItem parseItem(JsonObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, patchRedirect, false, 849, new Class[]{JsonObject.class}, FeedViewItem.class)) {
            return (FeedViewItem) PatchProxy.accessDispatch(new Object[]{json}, this, patchRedirect, false, 849, new Class[]{JsonObject.class}, FeedViewItem.class);
        }

        FeedJsonEntity feedEntity = new FeedJsonEntity(json);
        FeedViewItem item = null;
        if (feedEntity.cellType == -1) {
            Logger.w("BaseFeedListAdapter", "can't get cell:" + json);
        } else {
            FeedCellFactory factory = cellFactories.get(feedEntity.cellType);
            if (factory == null) {
                Logger.w("BaseFeedListAdapter", "can't parse cell type:" + feedEntity.cellType);
            } else {
                item = factory.createItem(feedEntity);
            }
        }

        return item;
    }

    /**
     * Reports only when the docker builds impression data, the row view is an ImpressionItemView, and the presenter
     * has both a manager and an item.
     */
    private void reportImpression(FeedViewDocker viewDocker, BaseFeedViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewDocker, viewHolder, new Integer(position)}, this, patchRedirect, false, 850, new Class[]{FeedViewDocker.class, BaseFeedViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewDocker, viewHolder, new Integer(position)}, this, patchRedirect, false, 850, new Class[]{FeedViewDocker.class, BaseFeedViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // createImpression can return null; FeedBannerDocker always does, so banner rows stop
        // here.
        FeedViewItem viewItem = (FeedViewItem) getItem(position);
        com.bytedance.article.common.impression.ImpressionData impressionData = viewDocker.createImpression(viewItem.getEntity());

        if (impressionData == null) {
            return;
        }

        //上报展示事件
        View view = viewHolder.itemView;

        // Only row views that implement ImpressionItemView can be bound to the impression manager;
        // other rows are skipped without any log.
        if (view instanceof ImpressionItemView) {

            ImpressionItemView impressionItemView = (ImpressionItemView) view;

            if (impressionListener != null
                    && impressionListener.getImpressionManager() != null
                    && impressionListener.getImpressionItem() != null) {
                impressionListener.getImpressionManager().bindImpression(impressionListener.getImpressionItem(), impressionData, impressionItemView);
            }
        }
    }

    /**
     * Returns null for any view type that no docker declared; all three callers check for that.
     */
    private FeedViewDocker getViewDocker(int viewType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, patchRedirect, false, 851, new Class[]{Integer.TYPE}, FeedViewDocker.class)) {
            return (FeedViewDocker) PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, patchRedirect, false, 851, new Class[]{Integer.TYPE}, FeedViewDocker.class);
        }


        return viewDockers.get(viewType);
    }

    /**
     * Reuses the diff callback the base class already has, or installs a new one, then sets both
     * comparators on it.
     */
    private void setupDiffCallback() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 852, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 852, new Class[0], Void.TYPE);
            return;
        }
        SimpleDiffCallback callback = getDiffCallback();
        if (callback == null) {
            callback = new SimpleDiffCallback();
            setDiffCallback(callback);
        }

        // Two items count as the same when their view types match, whatever their entities;
        // differences between entities of one type are left to the contents comparator below.
        // Objects that are not FeedViewItems never match.
        callback.setItemsTheSameComparator(new RxSubscribeUtil.ThrowingBiFunction() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Boolean apply(Object o, Object o2) throws Exception {
                if (PatchProxy.isSupport(new Object[]{o, o2}, this, patchRedirect, false, 853, new Class[]{Object.class, Object.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{o, o2}, this, patchRedirect, false, 853, new Class[]{Object.class, Object.class}, Boolean.class);
                }

                if (o instanceof FeedViewItem && o2 instanceof FeedViewItem) {
                    FeedViewItem item1 = (FeedViewItem) o;
                    FeedViewItem item2 = (FeedViewItem) o2;
                    return item1.getViewType() == item2.getViewType();
                } else {
                    return false;
                }
            }
        });

        // Entities that are the same reference match at once. Otherwise the first entity's isSame
        // decides, so isSame must accept an entity of the other item.
        callback.setContentsTheSameComparator(new RxSubscribeUtil.ThrowingBiFunction() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Boolean apply(Object o, Object o2) throws Exception {
                if (PatchProxy.isSupport(new Object[]{o, o2}, this, patchRedirect, false, 854, new Class[]{Object.class, Object.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{o, o2}, this, patchRedirect, false, 854, new Class[]{Object.class, Object.class}, Boolean.class);
                }

                if (o instanceof FeedViewItem && o2 instanceof FeedViewItem) {
                    FeedViewItem item1 = (FeedViewItem) o;
                    FeedViewItem item2 = (FeedViewItem) o2;
                    IFeedViewEntity entity1 = item1.getEntity();
                    IFeedViewEntity entity2 = item2.getEntity();
                    if (entity1 == entity2) {
                        return true;
                    } else {
                        return entity1.isSame(entity2);
                    }
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Called once, from the constructor. Each docker's getViewType must be unique, and must equal
     * the view type of the items it binds.
     */
    public abstract List<FeedViewDocker> createViewDockers();

    /**
     * Called once, from the constructor. Each factory's getViewType must equal the JSON cell_type
     * it handles, because parseItem looks factories up by that value.
     */
    public abstract List<FeedCellFactory> createCellFactories();
}
