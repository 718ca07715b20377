/*
 * Drives the list on one e-book category page, mixing a sort header row with book cards. An
 * EBookPageEntity with isFilter set becomes view type 1 and uses the sort layout; any other
 * becomes type 2, a book card bound through a FeedCardItemViewModel. setItemsWithFilter puts a
 * header first, and the diff comparator treats any two headers as the same item. Tapping a sort
 * button stores the choice on the header entity and posts a SortFilterEvent. Tapping a card hands
 * the "//book" route with its content id to h, and each card bind reports an impression when a
 * listener is set.
 */
package com.ss.android.learning.containers.ebook.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.components.simpleSectionList.SimpleRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.main.models.FeedCardItemViewModel;
import com.ss.android.learning.databinding.ContainerMainBookCardItemBinding;
import com.ss.android.learning.databinding.EbookCategorySortLayoutBinding;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.ebook.events.SortFilterEvent;
import com.ss.android.learning.models.ebook.models.EBookPageEntity;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;

import java.util.List;

public final class EBookPageAdapter extends SimpleRecyclerAdapter<EBookPageEntity, SimpleViewHolder> {

    public static ChangeQuickRedirect redirect;

    /**
     * labelTitle, sortTitle and contentSource are read only inside click handlers, so setting them
     * after rows are bound still affects later clicks. extJson is read there and also each time a
     * card is bound.
     */
    private String extJson;
    private String labelTitle, sortTitle;
    private String contentSource;

    private final AccountDataManager accountManager = ServiceManager.getService(AccountDataManager.class);

    /**
     * Stays null until setImpressionListener is called; while null, reportImpression does nothing.
     */
    private ImpressionPresenter impressionListener;

    @Override
    public int getLayoutId(int viewType) {
        // Type 1 is the sort header; any other type, in practice 2 from getItemViewType, gets the
        // book card layout.
        return viewType == 1 ? R.layout.ebook_category_sort_layout : R.layout.container_main_book_card_item;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        // Every row uses data binding, which is why onBindView can cast the binding to the
        // generated class for its layout.
        return true;
    }

    public EBookPageAdapter(Context context) {
        super(context);
        // Sets the identity rule that mDiffCallback uses when comparing old and new items.
        mDiffCallback.setItemsTheSameComparator(new RxSubscribeUtil.ThrowingBiFunction() {

            public static ChangeQuickRedirect redirect;

            @Override
            public Object apply(Object first, Object second) throws Exception {
                // Returns the boxed Boolean from areItemsTheSame as the Object result.
                return areItemsTheSame(first, second);
            }

            public Boolean areItemsTheSame(Object first, Object second) throws Exception {
                if (PatchProxy.isSupport(new Object[]{first, second}, this, redirect, false, 3307, new Class[]{Object.class, Object.class}, Boolean.class)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{first, second}, this, redirect, false, 3307, new Class[]{Object.class, Object.class}, Boolean.class);
                }
                // Anything that is not an EBookPageEntity, null included, is never the same item.
                if (!(first instanceof EBookPageEntity) || !(second instanceof EBookPageEntity)) {
                    return false;
                }
                EBookPageEntity f = (EBookPageEntity) first;
                EBookPageEntity s = (EBookPageEntity) second;
                // Two header rows count as the same item whatever their sortType, so the header
                // keeps its identity across list updates.
                if (f.isFilter && s.isFilter) {
                    return true;
                }
                // Cards match on content id; TextUtils.equals treats two null ids as equal.
                return TextUtils.equals(f.getContentId(), s.getContentId());
            }
        });
    }

    @Override
    public SimpleViewHolder createViewHolder(View view, int viewType) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(viewType)}, this, redirect, false, 3299, new Class[]{View.class, int.class}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{view, new Integer(viewType)}, this, redirect, false, 3299, new Class[]{View.class, int.class}, SimpleViewHolder.class);
        }
        return new SimpleViewHolder(view, viewType);
    }

    @Override public void onBindView(ViewDataBinding viewBinding, SimpleViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewBinding, viewHolder, new Integer(position)}, this, redirect, false, 3300, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{viewBinding, viewHolder, new Integer(position)}, this, redirect, false, 3300, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, int.class}, void.class);
            return;
        }
        // Dispatches on the type from getItemViewType; a type other than 1 or 2 would be left
        // unbound.
        if (viewHolder.getItemViewType() == 2) {
            bindCardItem(viewHolder, viewBinding, position);
        } else if (viewHolder.getItemViewType() == 1) {
            bindSortItem(viewHolder, viewBinding, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, redirect, false, 3301, new Class[]{int.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, redirect, false, 3301, new Class[]{int.class}, int.class);
        }
        // The isFilter flag alone picks the row type: 1 for the sort header, 2 for a book card.
        return getItem(position).isFilter ? 1 : 2;
    }

    private void bindCardItem(SimpleViewHolder viewHolder, ViewDataBinding viewBinding, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, viewBinding, new Integer(position)}, this, redirect, false, 3302, new Class[]{SimpleViewHolder.class, ViewDataBinding.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, viewBinding, new Integer(position)}, this, redirect, false, 3302, new Class[]{SimpleViewHolder.class, ViewDataBinding.class, int.class}, void.class);
            return;
        }
        ContainerMainBookCardItemBinding binding = (ContainerMainBookCardItemBinding) viewBinding;
        EBookPageEntity entity = getItem(position);
        UserEntity user = accountManager.getCurrentUser();
        // A recycled holder keeps its view model, so one is created only the first time this
        // binding is used and is then rebound to the new entity.
        FeedCardItemViewModel itemViewModel = binding.getViewModel();
        if (null == itemViewModel) {
            itemViewModel = new FeedCardItemViewModel();
            binding.setViewModel(itemViewModel);
        }

        itemViewModel.bindEBookPage(entity);
        // The checked state depends on the current user, not the entity: true only when
        // getCurrentUser returns a user whose isVipValid is true.
        itemViewModel.setChecked(null != user && user.isVipValid());
        itemViewModel.bindTitle(binding.title);
        // A new listener is set on every bind. It captures this row's entity, while extJson,
        // labelTitle and sortTitle are read from the adapter at click time.
        binding.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;

            @Override public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, 3308, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, 3308, new Class[]{View.class}, void.class);
                    return;
                }
                // Passes the application context and the "//book" route to h. It then adds the
                // content id, extJson, label title and sort title under their keys and ends with
                // the closing a() call.
                h
                        .a(LearningApplication.initVersionAndChannel().getApplicationContext(), "//book")
                        .a("content_id", entity.getContentId())
                        .a("gd_ext_json", extJson)
                        .a("label_title", labelTitle)
                        .a("sorttype_title", sortTitle)
                        .a();
            }
        });

        // Runs on every card bind, so a recycled holder rebound to a card reports that card again.
        reportImpression(viewHolder, entity.getContentId(), extJson);
    }

    private void bindSortItem(SimpleViewHolder viewHolder, ViewDataBinding viewBinding, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, viewBinding, new Integer(position)}, this, redirect, false, 3303, new Class[]{SimpleViewHolder.class, ViewDataBinding.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, viewBinding, new Integer(position)}, this, redirect, false, 3303, new Class[]{SimpleViewHolder.class, ViewDataBinding.class, int.class}, void.class);
            return;
        }
        EbookCategorySortLayoutBinding binding = (EbookCategorySortLayoutBinding) viewBinding;
        // The click handler captures this entity, so a tap updates the header entity bound here.
        EBookPageEntity entity = getItem(position);
        binding.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect redirect;
            @Override public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, 3309, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, 3309, new Class[]{View.class}, void.class);
                    return;
                }
                if (v == null) return;
                int type = 1;
                // Maps the tapped view to a sort type: the sell button gives 2, the time button
                // gives 3, and any other id gives 1. The binding gets the same value so the header
                // shows the choice at once.
                switch (v.getId()) {
                    case R.id.sell_sort_button:
                        type = 2;
                        binding.setSortType(Integer.valueOf(2));
                        break;
                    case R.id.time_sort_button:
                        type = 3;
                        binding.setSortType(Integer.valueOf(3));
                        break;
                    default:
                        binding.setSortType(Integer.valueOf(1));
                }
                // Storing the choice on the entity lets the last line of bindSortItem restore it
                // when this header is bound again. For example, tapping the time button leaves
                // sortType at 3 and posts SortFilterEvent(3, contentSource).
                entity.sortType = type;
                SortFilterEvent event = new SortFilterEvent(entity.sortType, contentSource);
                // The event is posted even when the tapped type equals the current one.
                BusProvider.post(event);
            }
        });
        // Runs on every bind, so a reused header view shows this entity's sort type rather than
        // the one from its previous row.
        binding.setSortType(Integer.valueOf(entity.sortType));
    }


    /**
     * contentSource is carried by every SortFilterEvent the header posts.
     */
    public void setContentSource(String contentSource) {
        this.contentSource = contentSource;
    }

    public void setLabelTitle(String labelTitle){
        this.labelTitle = labelTitle;
    }

    public void setSortTitle(String sortTitle){
        this.sortTitle = sortTitle;
    }

    public void setExtJson(String extJson){
        this.extJson = extJson;
    }

    @Override public void setItems(List<EBookPageEntity> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, redirect, false, 3304, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, redirect, false, 3304, new Class[]{List.class}, void.class);
            return;
        }
        super.setItems(items);
    }

    public void setItemsWithFilter(int sortType, List<EBookPageEntity> items) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sortType), items}, this, redirect, false, 3305, new Class[]{int.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sortType), items}, this, redirect, false, 3305, new Class[]{int.class, List.class}, void.class);
            return;
        }
        // An empty list has no header and ends up holding only the new header row. Otherwise a
        // header is added only when the first item is not already one.
        boolean hasFilter = items.size() < 1? false : items.get(0).isFilter;
        if (!hasFilter) {
            // Inserts into the caller's list, so items must be mutable. For example, [A, B] with
            // sortType 2 becomes [filter(2), A, B] before setItems. If the list already starts
            // with a header, sortType is not applied.
            items.add(0, EBookPageEntity.filter(sortType));
        }
        setItems(items);
    }

    public void setImpressionListener(@NonNull ImpressionPresenter listener) {
        impressionListener = listener;
    }

    /**
     * Forwards the holder, content id and extJson to the impression listener; bindCardItem passes
     * the adapter's own extJson field here.
     */
    public void reportImpression(RecyclerView.ViewHolder viewHolder, String contentId, String extJson) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, contentId, extJson}, this, redirect, false, 3306, new Class[]{RecyclerView.ViewHolder.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, contentId, extJson}, this, redirect, false, 3306, new Class[]{RecyclerView.ViewHolder.class, String.class, String.class}, void.class);
            return;
        }
        if(null == impressionListener) return;
        impressionListener.reportHolderImpression(viewHolder, contentId, extJson);
    }

}
