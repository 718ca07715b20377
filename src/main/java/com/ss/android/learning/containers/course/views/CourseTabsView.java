/*
 * Builds a row of course tabs at run time and keeps track of which one is selected. dispatchEvents
 * turns a list of category codes into tabs in list order, and each tab is inflated, tagged with
 * its category and added to rootView by addTab. A tab click goes through activateTab, which moves
 * the selected state and text colors from the previous tab and reports the old and new categories
 * to the TabChangeListener. restoreTab selects a tab by category without notifying, and
 * selectedTab is the state that both paths update.
 */
package com.ss.android.learning.containers.course.views;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.databinding.CourseTabsBinding;
import com.ss.android.learning.helpers.CourseHelper;

import java.util.List;

public class CourseTabsView extends BaseBindingMvpView<CourseTabsBinding> {

    public static ChangeQuickRedirect patchRedirect;//patch

    /**
     * Receives category tags, and fromTab is 0 when no tab was selected before.
     */
    public interface TabChangeListener {
        void onTabChanged(int fromTab, int toTab);
    }

    /**
     * Holds the most recently added contents tab, which restoreTab uses. A second tab of the same
     * category replaces this reference.
     */
    private TextView contentsTab;

    /**
     * Holds the most recently added material tab, in the same way.
     */
    private TextView materialTab;

    /**
     * The tab that is selected now. It stays null until a tab is added as selected or is
     * activated.
     */
    private TextView selectedTab;

    private TabChangeListener tabChangeListener;

    /**
     * Adds one tab for each known code, in list order, and skips codes other than 1 and 4. For
     * example, events [4, 1], initialSelected 1 and an experiment that passes hasAnyAccessFlag
     * give material then contents, with contents selected. If initialSelected matches no added
     * tab, no tab starts selected.
     */
    public void dispatchEvents(int experiment, List<Integer> events, int initialSelected) {
        if (PatchProxy.isSupport(new Object[]{experiment, events, initialSelected}, this, patchRedirect, false, 3179, new Class[]{Integer.TYPE, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{experiment, events, initialSelected}, this, patchRedirect, false, 3179, new Class[]{Integer.TYPE, List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        int count = events.size();
        for (int i = 0; i < count; i++) {
            // tab categories: 1 = contents, 4 = material
            switch (events.get(i)) {
                case 4:
                    addMaterialTab(initialSelected == 4);
                    break;
                case 1:
                    // When CourseHelper.hasAnyAccessFlag rejects the experiment value, code 1 adds
                    // nothing.
                    if (!CourseHelper.hasAnyAccessFlag(experiment)) {
                        break;
                    }
                    addContentsTab(initialSelected == 1);
                    break;
            }
        }
    }

    @SuppressLint("InflateParams")
    private void addContentsTab(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3180, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3180, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Inflating with a null parent means the layout root's own params are not applied. That is
        // why addTab supplies WRAP_CONTENT params and the lint warning is suppressed.
        contentsTab = (TextView) LayoutInflater.from(getViewContext()).inflate(R.layout.container_course_tab, null);
        contentsTab.setText(R.string.tab_contents_text);
        // activateTab reads this boxed Integer tag back as the tab's category.
        contentsTab.setTag(1);
        addTab(contentsTab, selected);
    }

    @SuppressLint("InflateParams")
    private void addMaterialTab(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3181, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3181, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        materialTab = (TextView) LayoutInflater.from(getViewContext()).inflate(R.layout.container_course_tab, null);
        materialTab.setText(R.string.tab_material_text);
        // Tag 4 marks this tab as the material category for the listener callback and for
        // restoreTab.
        materialTab.setTag(4);
        addTab(materialTab, selected);
    }

    private void addTab(TextView tab, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{tab, new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3182, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tab, new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3182, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // An initial selection sets only the selected state here, and activateTab applies the text
        // colors later.
        tab.setSelected(selected);
        if (selected) selectedTab = tab;
        tab.setOnClickListener(new View.OnClickListener() {
            // The anonymous listener has its own patch redirect, separate from the outer
            // patchRedirect.
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 3185, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 3185, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Clicks always notify, even on the tab that is already selected, and then the
                // from and to categories are equal.
                activateTab((TextView) v, true);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float, and the cast cuts off the fraction.
        int dp = (int) getViewContext().getResources().getDimension(R.dimen.container_course_tab_margin);
        // It is used only as the left and right margin. The tab is then added to rootView,
        // which must be a ViewGroup for the cast to work.
        params.setMargins(dp, 0, dp, 0);
        ((ViewGroup) rootView).addView(tab, params);
    }

    private void activateTab(TextView tab, boolean notify) {
        if (PatchProxy.isSupport(new Object[]{tab, new Byte(notify ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3183, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tab, new Byte(notify ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3183, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Stays null when nothing was selected before, and the listener then receives 0.
        Integer fromCategory = null;
        if (selectedTab != null) {
            selectedTab.setSelected(false);
            selectedTab.setTextColor(selectedTab.getResources().getColor(R.color.text_secondary));
            fromCategory = (Integer) selectedTab.getTag();
        }
        tab.setSelected(true);
        tab.setTextColor(tab.getResources().getColor(R.color.a0));
        // The cast expects a tag set by addContentsTab or addMaterialTab. For example, with
        // contents selected, clicking material calls onTabChanged(1, 4).
        Integer toCategory = (Integer) tab.getTag();
        selectedTab = tab;
        // The selection changes even when notify is false or no listener is set, and only the
        // callback is skipped.
        if (tabChangeListener != null && notify) {
            tabChangeListener.onTabChanged(fromCategory == null ? 0 : fromCategory, toCategory);
        }
    }

    /**
     * Selects the tab for category 1 or 4 without notifying the listener, and other values do
     * nothing. The matching tab should already have been added by dispatchEvents.
     */
    public void restoreTab(int category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, patchRedirect, false, 3184, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, patchRedirect, false, 3184, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (category) {
            case 1:
                activateTab(contentsTab, false);
                break;
            case 4:
                activateTab(materialTab, false);
                break;
        }
    }

    /**
     * Keeps a single listener and replaces any earlier one. Passing null turns notifications off.
     */
    public void setOnTabChangeListener(TabChangeListener listener) {
        tabChangeListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_tabs;
    }
}
