/*
 * Extends the AndroidX ViewPager so that page selections are reported to one PageSelectListener
 * along with whether a user drag caused them. The constructor installs a page change listener that
 * shares the dragging flag between two callbacks. The scroll-state callback raises the flag when a
 * drag starts and lowers it on idle. onPageSelected reads the flag, reports it inverted as
 * notDragged, and then clears it. Selections that happen before a listener is set are not
 * reported.
 */
package com.ss.android.learning.containers.main.component;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public static ChangeQuickRedirect patchRedirect;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener is installed here, so page changes made right after construction already
        // update the dragging flag.
        setupPageListener();
    }

    /**
     * Stays null until setOnPageChangeCallbacks is called, and onPageSelected reports nothing
     * while it is null.
     */
    protected PageSelectListener pageSelectListener;
    protected boolean dragging = false; // 本次page变动是否是用户拖拽引起

    public void setupPageListener() {
        // When PatchProxy reports a redirect for this method id, the call is dispatched there and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3852, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3852, new Class[0], Void.TYPE);
            return;
        }
        addOnPageChangeListener(new OnPageChangeListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeRedirect, false, 3853, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeRedirect, false, 3853, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                if (pageSelectListener != null) {
                    // For example, a swipe first sends SCROLL_STATE_DRAGGING, so the flag is true
                    // and 0 is passed; a setCurrentItem call with no drag passes 1.
                    pageSelectListener.notifyPageSelected(position, dragging ? 0 : 1);
                }
                // Selection arrives while the pager is still settling, before idle, so clearing
                // here keeps a later programmatic selection from being counted as dragged.
                dragging = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The start of a drag sets the flag; settling leaves it as it is and idle clears
                // it.
                if (state == SCROLL_STATE_DRAGGING) {
                    dragging = true;
                } else if (state == SCROLL_STATE_IDLE) {
                    dragging = false;
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnPageChangeCallbacks(PageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }


    public interface PageSelectListener {
        // notDragged is 1 when the page change was not started by a user drag, else 0
        void notifyPageSelected(int position, int notDragged);
    }
}
