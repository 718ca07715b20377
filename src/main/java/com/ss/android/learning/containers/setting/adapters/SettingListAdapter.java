/*
 * Shows SettingItem objects as container_setting_item rows. Each item is handed to the layout's
 * data binding as settingItem, and type 1 items also get their switch set by hand. Every view type
 * uses the same layout with binding enabled.
 */
package com.ss.android.learning.containers.setting.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.setting.models.SettingItem;
import com.ss.android.learning.databinding.ContainerSettingItemBinding;

public class SettingListAdapter extends SimpleClickableRecyclerAdapter<SettingItem, SimpleViewHolder> {
    public SettingListAdapter(Context context) {
        super(context);
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView, int viewType) {
        return new SimpleViewHolder(itemView, viewType);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This override only delegates to the superclass and adds no behaviour.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindView(ViewDataBinding localBinding, SimpleViewHolder holder, int position) {
        // The cast is unchecked. It relies on every view type inflating container_setting_item
        // with data binding enabled.
        ContainerSettingItemBinding binding = (ContainerSettingItemBinding)localBinding;

        SettingItem items = getItem(position);
        // The binding gets the item first. For type 1 rows, switch_button is then set directly
        // from isFlagSet() through setCheckedImmediately, so a recycled row shows this item's
        // state and not the previous row's.
        binding.setSettingItem(items);

        //需要切换到当前的状态
        if (items.type == 1) {
            ((SwitchButton)holder.itemView.findViewById(R.id.switch_button)).setCheckedImmediately(items.isFlagSet());
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.container_setting_item;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }
}
