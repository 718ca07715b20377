/*
 * Hosts a tab layout over a view pager and keeps the pager, the tab strip and the binding's
 * selected-page value in step. A caller must run setupPages before addPageChangeListener or
 * selectPage, because both use the pager that setupPages binds. selectPage records a position that
 * dispatchHiddenChanged later uses to choose which page hears hidden-state changes, and dispose
 * releases the adapter. Most methods first ask PatchProxy whether a patch takes the call, and skip
 * their own body if one does.
 */
package com.ss.android.learning.containers.subscribe.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.slidingTabLayout.transformer.ScaleTabTransformer;
import com.ss.android.learning.containers.subscribe.activities.SubscribeFragment;
import com.ss.android.learning.databinding.SubscribeTabFragmentBinding;
import com.ss.android.messagebus.MessageBus;

import java.util.ArrayList;
import java.util.List;

public class SubscribeTabPageFragment extends BaseBindingFragment {
  /**
   * Patch hook passed to every PatchProxy check in this class; the anonymous Runnable below keeps
   * its own.
   */
  public static ChangeQuickRedirect patchRedirect;
  private ViewPager viewPager;
  private SubscribePagerAdapter pagerAdapter;
  /**
   * Last position given to selectPage. It stays 0 until then, so dispatchHiddenChanged targets the
   * first page by default.
   */
  private int selectedPosition;

  /**
   * Delegates to inflateBinding so the base class gets the typed binding with its first page
   * already set.
   */
  @Override public ViewDataBinding inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflateBinding(inflater, container, savedInstanceState);
  }

  public SubscribeTabFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // When PatchProxy reports a patch for this method, the patch produces the binding and the body
    // below never runs.
    if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 4806, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, SubscribeTabFragmentBinding.class)) {
      return (SubscribeTabFragmentBinding) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 4806, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, SubscribeTabFragmentBinding.class);
    }
    // The cast holds because getRootLayoutId names the subscribe_tab_fragment layout, and this
    // binding type belongs to that layout.
    SubscribeTabFragmentBinding subscribeTabFragmentBinding = (SubscribeTabFragmentBinding) super.inflateView(inflater, container, savedInstanceState);
    // Starts the binding on page 0, which matches the pager's first item.
    subscribeTabFragmentBinding.setSelectedPage(0);
    return subscribeTabFragmentBinding;
  }

  @Override public boolean hasToolbar() {
    return false;
  }

  /**
   * Needs the view already inflated, since bindView looks the pager up inside it. Must run before
   * addPageChangeListener and selectPage.
   */
  public void setupPages(FragmentManager fragmentManager, MessageBus messageBus) {
    if (PatchProxy.isSupport(new Object[]{fragmentManager, messageBus}, this, patchRedirect, false, 4807, new Class[]{FragmentManager.class, MessageBus.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{fragmentManager, messageBus}, this, patchRedirect, false, 4807, new Class[]{FragmentManager.class, MessageBus.class}, Void.TYPE);
      return;
    }
    viewPager = (ViewPager) bindView(R.id.bought_fragment_view_pager);
    List<Fragment> fragments = new ArrayList<>();
    // Only one page exists. It receives the message bus before the adapter takes it.
    SubscribeFragment subscribeFragment = new SubscribeFragment();
    subscribeFragment.bindMessageBus(messageBus);
    fragments.add(subscribeFragment);
    pagerAdapter = new SubscribePagerAdapter(fragmentManager, fragments);
    // The adapter is set first, so the pager already has its pages when the tab layout is attached
    // to it.
    viewPager.setAdapter(pagerAdapter);
    ((SubscribeTabFragmentBinding) binding).tabLayout.setViewPager(viewPager);
    ((SubscribeTabFragmentBinding) binding).tabLayout.setSnapOnTabClick(true);
    ((SubscribeTabFragmentBinding) binding).tabLayout.setIndicatorRectHandler(new ScaleTabTransformer(getResources().getDimensionPixelSize(R.dimen.container_bought_indicator_width) * 2,
        getResources().getDimensionPixelSize(R.dimen.text_size_26), getResources().getDimensionPixelSize(R.dimen.text_size_16)));
  }

  /**
   * Throws NullPointerException if setupPages has not run yet, because the pager field is still
   * null.
   */
  public void addPageChangeListener(final ViewPager.OnPageChangeListener listener) {
    if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 4808, new Class[]{ViewPager.OnPageChangeListener.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 4808, new Class[]{ViewPager.OnPageChangeListener.class}, Void.TYPE);
      return;
    }
    viewPager.addOnPageChangeListener(listener);
    // Posting delays the call until the pager's queued work has run. It then reports page 0 once,
    // so the new listener learns the starting page without a swipe. It reports 0 even if the pager
    // has moved since.
    viewPager.post(new Runnable() {
      public static ChangeQuickRedirect patchRedirect;

      @Override public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4812, new Class[0],
            Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4812,
              new Class[0], Void.TYPE);
        } else {
          listener.onPageSelected(0);
        }
      }
    });
  }

  public void selectPage(int position) {
    if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, 4809, new Class[]{int.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, 4809, new Class[]{int.class}, Void.TYPE);
      return;
    }
    // Stored before the early return below, so dispatchHiddenChanged sees the latest choice even
    // when the pager is already on it. Example: while on page 0, selectPage(0) updates the field
    // and the binding but skips setCurrentItem, while selectPage(1) also moves the pager.
    selectedPosition = position;
    ((SubscribeTabFragmentBinding) getBinding()).setSelectedPage(selectedPosition);
    if (position == viewPager.getCurrentItem()) return;
    viewPager.setCurrentItem(position);
  }

  @Override public int getRootLayoutId() {
    return R.layout.subscribe_tab_fragment;
  }

  /**
   * Releases the base state first, then the adapter. The null check covers a fragment disposed
   * before setupPages ran.
   */
  @Override public void dispose() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4810, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4810, new Class[0], Void.TYPE);
      return;
    }
    super.dispose();
    if (pagerAdapter != null) {
      pagerAdapter.dispose();
    }
  }

  public void dispatchHiddenChanged(boolean hidden) {
    // The boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false.
    if (PatchProxy.isSupport(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4811, new Class[]{boolean.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4811, new Class[]{boolean.class}, Void.TYPE);
      return;
    }
    if (pagerAdapter != null) {
      // Only the page at selectedPosition is told about the hidden change; other pages are left
      // alone.
      Fragment fragment = pagerAdapter.getItem(selectedPosition);
      if (fragment != null) {
        fragment.onHiddenChanged(hidden);
      }
    }
  }


}
