/*
 * Shows an essence section as a title above a horizontal ViewPager, with one inflated page for
 * each EssenceInfoItem in the bound EssenceInfoList. init looks up the views once. Each
 * onBindViewHolder installs a fresh PagerAdapter and a fresh page-change listener, and both read
 * getData() when called. Tapping a page opens the "//video" route with that item's ids. Each
 * created page is bound for impression tracking through the cached ImpressionPresenter. Each page
 * selection is logged as a flip, whose direction comes from comparing the new page with the page
 * saved in mViewPagerIndex when the drag began.
 */
package com.ss.android.learning.containers.found.viewholders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.article.common.impression.ImpressionItemView;
import com.bytedance.router.RouteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.video.playback.VideoEventReporter;
import com.ss.android.learning.databinding.FoundEssenceListItemBinding;
import com.ss.android.learning.models.found.entities.EssenceInfoItem;
import com.ss.android.learning.models.found.entities.EssenceInfoList;

public class FoundEssenceViewHolder extends FoundViewHolder<EssenceInfoList> {

  /**
   * Event tags for handleFlipLog. Right is used when the new page has a lower index than the page
   * the drag started on; left is used otherwise.
   */
  private static final String EVENT_FLIP_LEFT = "flip_left";
  private static final String EVENT_FLIP_RIGHT = "flip_right";
  /**
   * Sent as the entrance_type route parameter when a page is tapped.
   */
  public static final String ENTRANCE_TYPE_ESSENCE = "type_essence";
  /**
   * Robust patch slot. While it is null, the PatchProxy check at the top of each method falls
   * through to the normal body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private TextView mTextView;
  private ViewPager mViewPager;
  /**
   * Page index saved when a drag starts. It stays 0 until the first drag.
   */
  private int mViewPagerIndex;
  /**
   * Same value as ViewPager.SCROLL_STATE_DRAGGING, the state reported when the user begins
   * dragging.
   */
  private static final int STATE_CODE = 1;

  /**
   * Taken from getPresenter() on the first bind and reused on every later bind.
   */
  private ImpressionPresenter mImpressionPresenter;

  /**
   * Kept so the next bind can remove it before adding its replacement.
   */
  private ViewPager.OnPageChangeListener mPageChangeListener;

  public FoundEssenceViewHolder(View itemView, Integer viewType) {
    super(itemView, viewType);
  }

  @Override
  public void init() {
    // If a patch is installed for this method, the call is forwarded to it and the body below is
    // skipped. Every method in these holders uses the same pattern.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3500, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3500, new Class[0], Void.TYPE);
      return;
    }
    super.init();
    mTextView = itemView.findViewById(R.id.essence_title);
    mViewPager = itemView.findViewById(R.id.id_viewpager);
    // Keeps up to three pages on each side of the current one alive, so nearby pages are not
    // destroyed, re-inflated and re-bound for impressions on every short swipe.
    mViewPager.setOffscreenPageLimit(3);
  }

  @Override
  public void onBindViewHolder(ViewDataBinding binding, int position) {
    if (PatchProxy.isSupport(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 3501, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 3501, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE);
      return;
    }
      super.onBindViewHolder(binding, position);

      // Fetched only once, so a presenter passed to setPresenter after the first bind is never
      // used by this holder.
      if (mImpressionPresenter == null) {
          mImpressionPresenter = getPresenter();
      }

      String title = getData().getTitle();
    // An empty or null title leaves the text view showing whatever it already had.
    if (!TextUtils.isEmpty(title)) {
      mTextView.setText(title);
    }

    // A new adapter is created on every bind. Its callbacks call getData() each time they run, so
    // the pages follow the list that is currently bound.
    mViewPager.setAdapter(new PagerAdapter() {

      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3507, new Class[0], Integer.TYPE)) {
          return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3507, new Class[0], Integer.TYPE);
        }
        return getData().content.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key, so an identity comparison is
        // enough.
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 3505, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
          return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 3505, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // Inflated with mViewPager as parent only for layout params and left unattached; it is
        // added to container further down.
        FoundEssenceListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(itemView.getContext()), R.layout.found_essence_list_item, mViewPager, false);
        EssenceInfoItem item = getData().content.get(position);
        if (binding == null) {
          return container;
        }
        binding.setEssenceItem(item);
                binding.setClickListener(new View.OnClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3508, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 3508, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        RouteBuilder.buildRoute(itemView.getContext(), "//video")
                                .withParam("item_id", item.getItemId())
                                .withParam("content_id", item.getContentId())
                                .withParam("entrance_type", ENTRANCE_TYPE_ESSENCE)
                                .withParam("gd_ext_json", item.getGdExtJson())
                                .open();
                    }
                });
        // The first page is marked expanded and the last page is marked selected. With 4 items,
        // position 0 gets expanded=true and position 3 gets selected=true; with one item, position
        // 0 gets both.
        boolean isExpand = position == 0;
        boolean isLast = position == getData().content.size() - 1;
            binding.setExpandedFlag(isExpand);
            binding.setSelectedFlag(Boolean.valueOf(isLast));
        container.addView(binding.getRoot());

        // Runs each time a page is created, binding that page for impressions with its own item id
        // and gd_ext_json.
        bindImpressionIfNotExist(binding.getRoot(), item.getItemId(), item.getGdExtJson());

        // The returned root view is the key that ViewPager later passes to isViewFromObject and
        // destroyItem.
        return binding.getRoot();
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
              if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 3506, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 3506, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                  return;
              }
        // Removes the root view that instantiateItem added for this position.
        container.removeView((View) object);
      }
    });

    // Removes the listener from the previous bind, so repeated binds leave exactly one listener on
    // the pager.
    mViewPager.removeOnPageChangeListener(mPageChangeListener);
    mPageChangeListener = new ViewPager.OnPageChangeListener() {

      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
              if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3509, new Class[]{Integer.TYPE}, Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3509, new Class[]{Integer.TYPE}, Void.TYPE);
                  return;
              }
        // Example: a drag that starts on page 2 and settles on page 1 gives 2 > 1, so flip_right
        // is logged. Settling on page 3 logs flip_left, and equal values also log flip_left.
        if (mViewPagerIndex > position) {
          handleFlipLog(position, EVENT_FLIP_RIGHT);
        } else {
          handleFlipLog(position, EVENT_FLIP_LEFT);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
              if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 3510, new Class[]{Integer.TYPE}, Void.TYPE)) {
                  PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 3510, new Class[]{Integer.TYPE}, Void.TYPE);
                  return;
              }
        // Remember the page a drag starts from to tell the flip direction later
        if (state == STATE_CODE) {
          mViewPagerIndex = mViewPager.getCurrentItem();

        }
      }
    };
    mViewPager.addOnPageChangeListener(mPageChangeListener);
  }

  /**
   * Builds a VideoEventReporter event for the page at index, tagged with the flip direction and
   * carrying that item's gd_ext_json. A null entry at that index is skipped.
   */
  public void handleFlipLog(int index, String flippingState) {
    if (PatchProxy.isSupport(new Object[]{new Integer(index), flippingState}, this, changeQuickRedirect, false, 3502, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(index), flippingState}, this, changeQuickRedirect, false, 3502, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
      return;
    }
    if (getData().content.get(index) == null) {
      return;
    }
    new VideoEventReporter.VideoEventBuilder(getData().content.get(index).getGdExtJson())
            .setEventTag(flippingState)
            .build();
  }

  /**
   * Binds one page's impression item to its view, under the presenter's own impression item. It
   * does nothing unless the view is an ImpressionItemView and the presenter, its impression
   * manager and its impression item are all non-null.
   */
  private void bindImpression(View view, ImpressionItem item) {
    if (PatchProxy.isSupport(new Object[]{view, item}, this, changeQuickRedirect, false, 3503, new Class[]{View.class, ImpressionItem.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view, item}, this, changeQuickRedirect, false, 3503, new Class[]{View.class, ImpressionItem.class}, Void.TYPE);
      return;
    }
    if (view == null) {
      return;
    }

    if (!(view instanceof ImpressionItemView)) {
      return;
    }

    ImpressionItemView impressionItemView = (ImpressionItemView) view;

    if (mImpressionPresenter != null && mImpressionPresenter.getImpressionManager() != null && mImpressionPresenter.getImpressionItem() != null) {
      mImpressionPresenter.getImpressionManager().bindImpression(mImpressionPresenter.getImpressionItem(), item, impressionItemView);
    }
  }

  /**
   * Wraps itemId and gdExtJson in a new ImpressionItem on every call and passes it to
   * bindImpression. A null view is ignored.
   */
  private void bindImpressionIfNotExist(View view, String itemId, String gdExtJson) {
    if (PatchProxy.isSupport(new Object[]{view, itemId, gdExtJson}, this, changeQuickRedirect, false, 3504, new Class[]{View.class, String.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view, itemId, gdExtJson}, this, changeQuickRedirect, false, 3504, new Class[]{View.class, String.class, String.class}, Void.TYPE);
      return;
    }
    if (view == null) {
      return;
    }
    bindImpression(view, new ImpressionItem(itemId, gdExtJson));
  }
}
