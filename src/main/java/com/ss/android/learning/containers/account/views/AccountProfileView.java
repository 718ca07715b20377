/*
 * Shows the account profile page as a fragment: a section list of view models that does not scroll
 * on its own, inside a pull-to-zoom scroll view. The list adapter is created in onInflated.
 * setViewModels, setOnItemClickListener and getItem all forward to that adapter, so they only work
 * after inflation.
 */
package com.ss.android.learning.containers.account.views;

import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.pullToZoom.PullToZoomScrollView;
import com.ss.android.learning.components.pullToZoom.VipCardZoomHelper;
import com.ss.android.learning.components.simpleSectionList.SimpleSectionListAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel;
import com.ss.android.learning.databinding.ContainerAccountProfileBinding;

import java.util.List;

/** 个人信息页 */
public class AccountProfileView extends BaseBindingFragment<ContainerAccountProfileBinding> {

  /**
   * Created in onInflated and null until then, which is why the forwarding methods below need
   * inflation to have run first.
   */
  protected SimpleSectionListAdapter adapter;
  protected RecyclerView recyclerView;

  @Override
  public void onInflated() {
    super.onInflated();

    recyclerView = rootView.findViewById(android.R.id.list);
    adapter = new SimpleSectionListAdapter(rootView.getContext());
    recyclerView.setAdapter(adapter);

    // Turns off vertical scrolling on the list itself, so the list never scrolls on its own; the
    // page's vertical movement and zoom come from the PullToZoomScrollView set up below.
    LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    recyclerView.setLayoutManager(layoutManager);

    PullToZoomScrollView scrollView = (PullToZoomScrollView) findView(R.id.pull_to_zoom_layout);
    // Links a VipCardZoomHelper to the scroll view so the scroll view uses it for its zoom
    // behavior.
    VipCardZoomHelper helper = new VipCardZoomHelper(getContext(), scrollView);
    scrollView.setPullToZoomScrollViewHelper(helper);
  }

  @Override
  public boolean hasTitleBar() {
    return false;
  }

  public void setViewModels(List<SimpleSectionListViewModel> models) {
    adapter.setItems(models);
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    adapter.setOnItemClickListener(listener);
  }

  public SimpleSectionListViewModel getItem(int position) {
    return adapter.getItem(position);
  }

  @Override
  public int getLayoutId() {
    return R.layout.container_account_profile;
  }
}
