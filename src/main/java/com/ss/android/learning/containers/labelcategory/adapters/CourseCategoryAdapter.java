/*
 * Binds CourseCategoryItem entries into container_course_category_item rows through data binding,
 * with one SimpleViewHolder per row. Each bound row gets a click listener that first logs an
 * analytics event through reportCategoryClick. It then passes the item's type and name, together
 * with the extJson string set from the view, into the h.a call chain. extJson is one field shared
 * by all rows and is read when the click happens, so a later setExtJson also affects rows that are
 * already bound.
 */
package com.ss.android.learning.containers.labelcategory.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.databinding.ContainerCourseCategoryItemBinding;
import com.ss.android.learning.models.category.models.CourseCategoryItem;
import com.ss.android.learning.utils.EventTracker;

import org.json.JSONObject;

public final class CourseCategoryAdapter extends SimpleClickableRecyclerAdapter<CourseCategoryItem, SimpleViewHolder>{

    public static ChangeQuickRedirect changeQuickRedirect;
    private String extJson;

    public CourseCategoryAdapter(Context context) {
        super(context);
        // Initialised so the click handler never passes null when setExtJson has not been called.
        extJson = "";
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView, int viewType) {
        if (PatchProxy.isSupport(new Object[]{itemView, new Integer(viewType)}, this, changeQuickRedirect, false, 3649, new Class[]{View.class, int.class}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{itemView, new Integer(viewType)}, this, changeQuickRedirect, false, 3649, new Class[]{View.class, int.class}, SimpleViewHolder.class);
        }
        return new SimpleViewHolder(itemView, viewType);
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3650, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3650, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, int.class}, void.class);
            return;
        }

        CourseCategoryItem item = getItem(position);

        ContainerCourseCategoryItemBinding itemBinding = (ContainerCourseCategoryItemBinding)binding;

        // If the binding, holder or item is missing, the row is left unbound and keeps whatever
        // data and listener it was last given.
        if (binding == null || holder == null || item == null ) return;

        View rootView = binding.getRoot();
        if (rootView == null) return;
        Context context = rootView.getContext();
        if (context == null) return;

        itemBinding.setCategoryItem(item);
        // A new listener is created on every bind and captures this position's item, so a recycled
        // row always acts on the item it currently shows.
        itemBinding.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view) {
                if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3652, new Class[]{View.class}, void.class)){
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3652, new Class[]{View.class}, void.class);
                    return;
                }
                // Reporting runs before the h.a chain, so the event is logged even if that chain
                // throws. extJson is read from the field at this moment, not at bind time.
                reportCategoryClick(item);
                h.a(view.getContext(), "//readingColumn")
                        .a("gd_ext_json",extJson)
                        .a("menu_category_type",item.getCategoryType())
                        .a("header_title",item.getCategoryName())
                        .a();
            }
        });
    }

    public void setExtJson(String extJson){
        this.extJson = extJson;
    }

    /**
     * Static, so it can be called without an adapter instance. Builds a JSON payload with
     * category_type and category_title and sends it as the all_list_click_category_button event.
     * Any exception is printed and swallowed, including the NullPointerException a null item would
     * cause, so tracking cannot stop the click from continuing.
     */
    public static void reportCategoryClick(CourseCategoryItem categoryItem) {
        if(PatchProxy.isSupport(new Object[]{categoryItem}, null, changeQuickRedirect, true, 3651, new Class[]{CourseCategoryItem.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{categoryItem}, null, changeQuickRedirect, true, 3651, new Class[]{CourseCategoryItem.class}, void.class);
            return;
        }
        try {
            JSONObject params = new JSONObject();
            //类型
            params.put("category_type", categoryItem.getCategoryType());
            // 标题
            params.put("category_title", categoryItem.getCategoryName());
            EventTracker.trackEvent("all_list_click_category_button", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.container_course_category_item;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        // Data binding is needed for every view type because onBindView casts the binding to
        // ContainerCourseCategoryItemBinding.
        return true;
    }
}
