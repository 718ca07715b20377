/*
 * Fragment showing SettingItem rows through SettingListAdapter on the activity_setting layout,
 * with a toolbar. onInflated sets up the list once, and the host then pushes rows through
 * updateItems and the selected tab through setCurrentTab.
 */
package com.ss.android.learning.containers.setting.pages;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.containers.setting.adapters.SettingListAdapter;
import com.ss.android.learning.containers.setting.models.SettingItem;
import com.ss.android.learning.databinding.ActivitySettingBinding;

import java.util.List;

public class SettingPage extends BaseBindingFragment<ActivitySettingBinding> {
    protected RecyclerView recyclerView;
    protected SettingListAdapter adapter;

    @Override
    public void onInflated() {
        super.onInflated();

        initRecyclerView();
    }

    /**
     * Looks up R.id.list through findView on every call and casts the result to RecyclerView.
     */
    public RecyclerView getRecyclerView() {
        return (RecyclerView) findView(R.id.list);
    }

    /**
     * Each call creates a new adapter, so calling this again drops any items given to the previous
     * one.
     */
    public void initRecyclerView() {
        recyclerView = getRecyclerView();
        // The adapter uses rootView's context and the layout manager uses getHostContext();
        // both must be ready by onInflated.
        adapter = new SettingListAdapter(rootView.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
    }

    /**
     * Requires initRecyclerView to have run, because adapter is null before it.
     */
    public void updateItems(List<SettingItem> list) {
        adapter.setItems(list);
    }

    /**
     * Passes the index to the layout's settingType binding variable. What changes on screen
     * depends on the binding expressions in activity_setting.
     */
    public void setCurrentTab(int index) {
        binding.setSettingType(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Returning true asks the base fragment to provide a toolbar for this page.
     */
    @Override
    public boolean hasToolbar() {
        return true;
    }
}
