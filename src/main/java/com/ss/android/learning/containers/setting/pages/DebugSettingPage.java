/*
 * Hosts a RecyclerView driven by SimpleSectionListAdapter. onInflated builds the adapter, layout
 * manager and both click handlers, and updateItems later replaces the rows. Both handlers look up
 * the item by position and act only on view type 0 rows.
 */
package com.ss.android.learning.containers.setting.pages;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.simpleSectionList.SimpleSectionListAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel;
import com.ss.android.learning.databinding.ContainerSettingDebugBinding;
import com.ss.android.learning.utils.ClipboardUtils;
import com.ss.android.learning.utils.ViewUtils;

import java.util.List;

/**
 * Debug page of sectioned name/value rows; tapping a row runs its item's action, long-pressing a
 * value row copies its value to the clipboard.
 */
public class DebugSettingPage extends BaseBindingFragment<ContainerSettingDebugBinding> {
    /**
     * Both fields are assigned in onInflated and stay null until then, so updateItems must not be
     * called before inflation.
     */
    protected RecyclerView recyclerView;
    protected SimpleSectionListAdapter adapter;

    @Override
    public void onInflated() {
        super.onInflated();
        // The list is found through the framework id android.R.id.list, so container_setting_debug
        // must use that id on its RecyclerView.
        recyclerView = rootView.findViewById(android.R.id.list);
        adapter = new SimpleSectionListAdapter(rootView.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A plain row's tap runs its item's own listener; input rows run theirs from their
                // button.
                View.OnClickListener listener = adapter.getItem(position).clickListener;
                // If the view type is not 0, or the item has no listener, the tap is ignored
                // without any message.
                if (adapter.getItemViewType(position) == 0 && listener != null) {
                    listener.onClick(view);
                }
            }
        });
        adapter.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false for non-zero view types leaves the long press unconsumed.
                if (adapter.getItemViewType(position) != 0) {
                    return false;
                }
                return copySelectedItem(parent,view,position,id);
            }
        });
    }

    /**
     * Returns false, leaving the long press unconsumed, when the item, its label or its
     * stringViewModel is null. Otherwise it copies the value, shows a toast and returns true.
     */
    private boolean copySelectedItem(AdapterView<?> parent, View view, int position, long id) {
        SimpleSectionListViewModel item = adapter.getItem(position);
        if (item == null || item.label == null || item.stringViewModel == null) {
            return false;
        }
        // The label is passed first and the value second, so the copy_selected_value string must
        // take two format arguments in that order.
        String format = String.format(getResources().getString(R.string.copy_selected_value), item.label, item.stringViewModel.getValue());

        ClipboardUtils.copyToClipboard(item.stringViewModel.getValue());
        ViewUtils.showToast(getContext(), format);

        return true;
    }

    /**
     * Replaces the adapter's whole item list. It needs onInflated to have run, because the adapter
     * is null before that.
     */
    public void updateItems(List<SimpleSectionListViewModel> list) {
        adapter.setItems(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_setting_debug;
    }
}
