/*
 * Runs the tab strip of a course page. Unless noHistory is set, the constructor reads the last
 * saved tab for the course from the history store, and once the view is bound a starting tab is
 * picked from a fixed list. The view's tab changes go through changeTab, which logs the switch and
 * posts a (from, to) IntPair on the message bus. After construction, currentTab changes only in
 * updateTab, which saves the tab and restores it in the view; onStart saves it again.
 */
package com.ss.android.learning.containers.course.buy;

import android.view.View;
import android.view.ViewParent;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.common.mvp.ActivityDelegate;
import com.ss.android.learning.containers.course.analytics.ContentDetailAnalytics;
import com.ss.android.learning.containers.course.events.IntPair;
import com.ss.android.learning.containers.course.views.CourseTabsView;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.models.history.HistoryDataManager;
import com.ss.android.learning.models.history.entities.CourseTabHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseTabPresenter extends ActivityDelegate<CourseTabsView> {
    /**
     * Zero means no tab chosen yet, and onViewBound reads it as no saved tab.
     */
    private int currentTab = 0;
    private String courseId;
    private int courseType;
    private boolean noHistory = false;
    private String source = "";

    public CourseTabPresenter(String courseId, int courseType, boolean noHistory, String source) {
        super();
        this.courseId = courseId;
        this.courseType = courseType;
        this.noHistory = noHistory;
        this.source = source;

        if(!noHistory){
            loadHistory();
        }
    }

    @Override
    public Class<CourseTabsView> getDelegateClass() {
        return CourseTabsView.class;
    }

    @Override
    public void onViewBound() {
        super.onViewBound();

        List<Integer> tabList = new ArrayList<>();
        tabList.add(1);
        tabList.add(4);

        // fall back to the first tab when there is no saved tab or it is not offered
        int tab = currentTab;
        // Only tabs 1 and 4 are offered, so a saved 4 is kept, while a saved 2 or 0 becomes 1.
        if(tab == 0 || !(tabList.contains(tab))){
            tab = tabList.get(0);
        }

        // changeTab returns early when the tab equals currentTab, so a saved 4 posts nothing, but
        // a fresh start posts (0, 1).
        changeTab(tab);

        delegate.dispatchEvents(courseType, tabList, tab);

        // The view's listener is registered only after the starting tab has been chosen and
        // dispatched.
        onReady();
    }

    private void loadHistory() {
        HistoryDataManager dataManager = ServiceManager.getService(HistoryDataManager.class);
        CourseTabHistoryEntity entity = dataManager.findCourseTabHistory(courseId);
        if(entity != null){
            currentTab = entity.getTab();
        }
    }

    @Override
    public void onReady() {
        delegate.setOnTabChangeListener(new CourseTabsView.TabChangeListener() {
            @Override
            public void onTabChanged(int fromTabId, int toTabId) {
                changeTab(toTabId);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        if(!noHistory){
            CourseHelper.saveCourseTab(courseId, currentTab);
        }
    }

    // logs the switch and posts it on the bus; currentTab itself is set through updateTab
    private void changeTab(int tab){
        // Repeating the current tab neither logs nor posts.
        if(currentTab == tab){
            return ;
        }

        ContentDetailAnalytics.logTabClick(courseId,tab,source);
        IntPair data = new IntPair(currentTab, tab);
        messageBus.post(data);
    }

    /**
     * Sets the tab, saves it unless noHistory is set, and then makes the view show it.
     */
    public void updateTab(int tab) {
        currentTab = tab;
        if(!noHistory){
            CourseHelper.saveCourseTab(courseId, tab);
        }
        delegate.restoreTab(tab);
    }
    
    /**
     * Returns the top of the view's parent within its own parent, and 0 when there is no delegate
     * or the parent is not a View.
     */
    public int getTopOffset() {
        if (delegate == null) return 0;
        int offset = 0;
        ViewParent parent = delegate.getView().getParent();
        if(parent != null && parent instanceof View){
            View view = (View)parent;
            offset = view.getTop();
        }
        return offset;
    }
}
