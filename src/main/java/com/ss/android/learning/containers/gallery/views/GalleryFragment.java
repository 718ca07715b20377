/*
 * Shows a list of image strings in a swipeable pager and keeps the binding's page counter in step
 * with the visible page. create inflates the layout through the parent delegate and keeps the
 * binding, and initWidget looks up the pager. showImages needs both to have run first, since it
 * writes to binding and viewPager. Tapping an image finishes the hosting activity. When a hot
 * patch is installed for a method, PatchProxy runs it instead and the body below is skipped.
 */
package com.ss.android.learning.containers.gallery.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.kymjs.themvp.view.AppDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.gallery.adapters.ImagePagerAdapter;
import com.ss.android.learning.databinding.ActivityGalleryBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GalleryFragment extends AppDelegate {
    public static ChangeQuickRedirect patchRedirect;
    private ActivityGalleryBinding binding;
    private MultiTouchViewPager viewPager;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public ViewDataBinding create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateGalleryBinding(inflater, container, savedInstanceState);
    }

    public ActivityGalleryBinding inflateGalleryBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 3553, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, ActivityGalleryBinding.class)) {
            return (ActivityGalleryBinding) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 3553, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, ActivityGalleryBinding.class);
        }
        // The binding is kept in a field because showImages and the page listener write to it
        // later.
        binding = ((ActivityGalleryBinding)super.create(inflater, container, savedInstanceState));
        return binding;
    }

    @Override
    public void initWidget() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3554, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3554, new Class[0], Void.TYPE);
            return;
        }
        super.initWidget();
        // The cast requires the view with this id to be a MultiTouchViewPager.
        viewPager = (MultiTouchViewPager) bindView(R.id.gallery_view_pager);
    }

    public void showImages(final ArrayList<String> images, int position, Rect clickedImageRect) {
        if (PatchProxy.isSupport(new Object[]{images, new Integer(position), clickedImageRect}, this, patchRedirect, false, 3555, new Class[]{ArrayList.class, Integer.TYPE, Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{images, new Integer(position), clickedImageRect}, this, patchRedirect, false, 3555, new Class[]{ArrayList.class, Integer.TYPE, Rect.class}, Void.TYPE);
            return;
        }
        // On a null or empty list nothing is touched, so the counter and the pager keep whatever
        // they showed before.
        if (images == null || images.size() < 1) {
            return;
        }
        // An out-of-range start falls back to the first page; with 3 images, position 5 or -1
        // becomes 0.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }

        // The counter is filled before the adapter is attached, so it reads correctly from the
        // first frame.
        binding.setPageCount(images.size());
        binding.setPageIndex(position);

        // The click listener reaches the activity only through this weak reference.
        final WeakReference<Context> contextRef = new WeakReference<>(getActivity());

        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(contextRef.get(), images);
        pagerAdapter.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3556, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 3556, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // If the activity has already been collected, the tap does nothing.
                if (contextRef.get() != null) {
                    ((Activity) contextRef.get()).finish();
                }
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // addOnPageChangeListener adds rather than replaces, so each showImages call registers one
        // more listener. Every such listener writes the same index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 3557, new Class[]{int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 3557, new Class[]{int.class}, Void.TYPE);
                    return;
                }
                // This keeps the counter in step when the user swipes to another page.
                binding.setPageIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The start page is selected only after the adapter is attached, so that page index exists
        // in the pager.
        viewPager.setCurrentItem(position);
    }
}
