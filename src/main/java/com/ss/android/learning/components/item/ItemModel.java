/*
 * A list row built on CourseItemInfoEntity that adds observable display state for data binding:
 * state, progress and selected. It also adds plain fields for position, the local flag, hidden and
 * first/middle/last placement. Marking a row local also registers it with LocalCourseDataManager.
 * The local URL and token come from the successful download record for the row's resourceId,
 * looked up through DownloadDataManager each time they are read.
 */
package com.ss.android.learning.components.item;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.LocalCourseDataManager;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.DownloadDataManager;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class ItemModel extends CourseItemInfoEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int position = 0;//item在列表中的position

    public boolean local = false;//本地化文件
    /**
     * Observable, so setState updates bound views without an adapter notify. 0 is the value
     * ItemAdapter uses for a cleared state.
     */
    public ObservableInt state = new ObservableInt(0);//当前item的状态
    public ObservableInt progress = new ObservableInt(0);//当前item的进度

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    private boolean hidden = false;//当前item的状态（可视或者不可视）
    public ObservableBoolean selected = new ObservableBoolean(false);//当前item是否被选中
    public ItemState itemState = ItemState.MIDDLE; //是否时第一条或最后一条

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 当前item的进度
     */
    public void setProgress(int progress) {
        if(PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, false, 1056, new Class[]{int.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{progress}, this, changeQuickRedirect, false, 1056, new Class[]{int.class}, void.class);
            return;
        }
        this.progress.set(progress);
    }

    /**
     * 设置是否本地化
     */
    public void setLocal(boolean local) {
        // PatchProxy receives the boolean as a byte, 1 or 0, in its argument array.
        if(PatchProxy.isSupport(new Object[]{local ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1057, new Class[]{boolean.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{local ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1057, new Class[]{boolean.class}, void.class);
            return;
        }

        // Only true registers the row, as a one-element list, with LocalCourseDataManager when
        // that service exists. False just clears the flag and does not remove anything.
        if (local) {
            List<CourseItemInfoEntity> infoEntities = new ArrayList<>();
            infoEntities.add(this);
            LocalCourseDataManager dataManager = ServiceManager.getService(LocalCourseDataManager.class);
            if (dataManager != null) {
                dataManager.addItems(infoEntities);
            }
        }
        this.local = local;
    }

    /**
     * item的状态
     */
    public void setState(int state) {
        if(PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, 1058, new Class[]{int.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, 1058, new Class[]{int.class}, void.class);
            return;
        }

        this.state.set(state);
    }

    /**
     * item是否被选中
     */
    public void setSelected(boolean selected) {
        if(PatchProxy.isSupport(new Object[]{selected ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1059, new Class[]{boolean.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{selected ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1059, new Class[]{boolean.class}, void.class);
            return;
        }

        this.selected.set(selected);
    }

    public enum ItemState {
        FIRST,
        LAST,
        MIDDLE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public boolean isLocalFlag() {
        return local;
    }

    @Override
    public Boolean isLocal() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1063, new Class[0], Boolean.class)){
            return (Boolean)PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1063, new Class[0], Boolean.class);
        }

        return local;
    }

    @Override
    public String getLocalUrl() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1064, new Class[0], String.class)){
            return (String)PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1064, new Class[0], String.class);
        }

        // Each call queries the download manager again, so the result tracks the current download
        // records. It is null when no successful download exists for resourceId.
        DownloadDataManager dataManager = ServiceManager.getService(DownloadDataManager.class);
        DownloadInfoEntity downloadInfoEntity = dataManager.getSuccessDownloadInfo(resourceId);
        if (downloadInfoEntity != null) {
            return downloadInfoEntity.getLocalUrl();
        }
        return null;
    }

    @Override
    public String getToken() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1065, new Class[0], String.class)){
            return (String)PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1065, new Class[0], String.class);
        }

        // Same lookup as getLocalUrl, but it returns the token of the successful download record,
        // or null when there is none.
        DownloadDataManager dataManager = ServiceManager.getService(DownloadDataManager.class);
        DownloadInfoEntity downloadInfoEntity = dataManager.getSuccessDownloadInfo(resourceId);
        if (downloadInfoEntity != null) {
            return downloadInfoEntity.getToken();
        }
        return null;
    }
}
