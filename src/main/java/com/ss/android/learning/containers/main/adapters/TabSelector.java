/*
 * Keeps the tabs keyed by title, tracks which one is selected, and writes the selected flag into
 * each tab's model. Tabs are registered with addTab. Selection then changes by one of two routes:
 * updateSelection rewrites every tab from a fragment tag, while selectTab touches only the old and
 * new tab. Both routes keep selectedTab in step with the models, so a maintainer changing one
 * route should keep the other consistent.
 */
package com.ss.android.learning.containers.main.adapters;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.main.views.TabItemView;

import java.util.HashMap;
import java.util.Map;

public class TabSelector {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Keyed by TabItem title. Adding a second tab with the same title replaces the first in the
     * map, and the replaced tab is then never touched by either selection method.
     */
    protected Map<String, TabItem> tabs;
    /**
     * Null until a selection matches a known title; otherwise it refers to a value held in tabs.
     */
    protected TabItem selectedTab;

    public TabSelector() {
        tabs = new HashMap<>();
    }

    public void updateSelection(String currentFragmentTag) {
        // When PatchProxy.isSupport reports a replacement for this method, the call goes to
        // accessDispatch and the body below is skipped; the same guard opens most methods in this
        // class.
        if (PatchProxy.isSupport(new Object[]{currentFragmentTag}, this, patchRedirect, false, 3787, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{currentFragmentTag}, this, patchRedirect, false, 3787, new Class[]{String.class}, void.class);
            return;
        }
        // Every tab is written, so the match is selected and all others are cleared. If nothing
        // matches, all are cleared and selectedTab is set to null.
        selectedTab = null;
        for (TabItem item : tabs.values()) {
            // equals is called on the tab title, so a tab added with a null title would throw
            // here, while a null tag simply matches nothing.
            boolean hit = item.getTitle().equals(currentFragmentTag);
            item.setSelected(hit);
            if (hit) {
                selectedTab = item;
            }
        }
    }

    public void addTab(TabItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, 3788, new Class[]{TabItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, 3788, new Class[]{TabItem.class}, void.class);
            return;
        }
        // Registering a tab does not touch selection; the tab keeps whatever state its model
        // already has until a selection method reaches it.
        tabs.put(item.getTitle(), item);
    }

    public void selectTab(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, 3789, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, 3789, new Class[]{String.class}, void.class);
            return;
        }
        // Selecting the title that is already selected returns early, so the model is not written
        // again.
        if (selectedTab != null && selectedTab.getTitle().equals(title)) {
            return;
        }

        // Only the previous tab is cleared, not every tab. For example, selectTab("A") then
        // selectTab("B") sets A false and B true and leaves all other tabs as they were.
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }

        // A title that was never added leaves selectedTab null, so after the old tab is cleared
        // nothing is selected.
        selectedTab = tabs.get(title);

        if (selectedTab != null) {
            selectedTab.setSelected(true);
        }
    }

    public TabItem getTab(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, 3790, new Class[]{String.class}, TabItem.class)) {
            return (TabItem) PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, 3790, new Class[]{String.class}, TabItem.class);
        }
        // Returns null for a title that was never added.
        return tabs.get(title);
    }

    public TabItem getSelectedTab() {
        return selectedTab;
    }

    /**
     * Bundles a title, its view and the model that drives the view; selection is expressed only
     * through the model.
     */
    public static class TabItem {
        public static ChangeQuickRedirect patchRedirect;
        protected String title;
        protected View view;
        protected TabItemView.TabItemModel model;

        public TabItem(String title, TabItemView view, TabItemView.TabItemModel model) {
            this.title = title;
            this.view = view;
            this.model = model;

            // The view is bound to the model only when both are given.
            if (model != null && view != null) {
                view.setModel(model);
            }
        }

        public void setSelected(boolean selected) {
            // The boolean is boxed as a Byte of 1 or 0 for the dispatch argument array.
            if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3791, new Class[]{boolean.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3791, new Class[]{boolean.class}, void.class);
                return;
            }
            // A tab built without a model ignores selection changes entirely.
            if (model != null) {
                // The model's active flag is set first, then the model refreshes its icon for the
                // same state.
                model.active.set(selected);
                model.updateIcon(selected);
            }
        }

        public String getTitle() {
            return title;
        }

        public TabItemView.TabItemModel getModel() {
            return model;
        }
    }
}
