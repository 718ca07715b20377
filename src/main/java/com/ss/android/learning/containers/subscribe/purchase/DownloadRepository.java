/*
 * Answers download questions for the signed-in user from the local download table and turns
 * status-8 downloads into a list with one entry per course. getInstance shares a single lazily
 * created instance. The counting methods look up the current user through AccountDataManager. They
 * keep only that user's rows, or rows with no user id when nobody is signed in, and count what
 * they load. buildCourseList takes rows from getDownloadsForCurrentUser, groups them into one
 * CourseItemViewModel per course, and fills in item, progress and unplayed counts from
 * ResourceDataManager. It ends with sortByLastVisited, using each course's last-visited time from
 * its purchase record.
 */
package com.ss.android.learning.containers.subscribe.purchase;

import android.content.Context;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;
import com.ss.android.learning.dao.CourseItemInfoEntityDao;
import com.ss.android.learning.dao.DBManager;
import com.ss.android.learning.dao.DownloadInfoEntityDao;
import com.ss.android.learning.dao.DownloadInfoEntityDao.Properties;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.course.PurchaseCourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;


public class DownloadRepository {

    private static DownloadRepository instance;
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The instance is created on the first call, and the same object is returned on every later
     * call.
     */
    public static DownloadRepository getInstance(){
        DownloadRepository repository;
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 4673, new Class[0], DownloadRepository.class)) {
            repository = (DownloadRepository) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 4673, new Class[0], DownloadRepository.class);
        } else {
            if (instance == null) {
                instance = new DownloadRepository();
            }
            repository = instance;
        }
        return repository;
    }

    public DownloadInfoEntityDao getDownloadInfoDao(Context c) {
        DownloadInfoEntityDao dao;
        if (PatchProxy.isSupport(new Object[]{c}, this, patchRedirect, false, 4674, new Class[]{Context.class}, DownloadInfoEntityDao.class)) {
            dao = (DownloadInfoEntityDao) PatchProxy.accessDispatch(new Object[]{c}, this, patchRedirect, false, 4674, new Class[]{Context.class}, DownloadInfoEntityDao.class);
        } else {
            // The DAO is fetched from the DBManager session on every call rather than held by this
            // object.
            dao = DBManager.inst(c).getDaoSession().getDownloadInfoEntityDao();
        }
        return dao;
    }

    public int countByStatus(Context c, int status) {
        if (PatchProxy.isSupport(new Object[]{c, new Integer(status)}, this, patchRedirect, false, 4675, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{c, new Integer(status)}, this, patchRedirect, false, 4675, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // If there is no account service or no signed-in user, userId stays null and only rows
        // whose UserId column is null are counted.
        AccountDataManager adm = ServiceManager.getService(AccountDataManager.class);
        Long userId = null;
        UserEntity currentUser;
        if (adm == null) {
            currentUser = null;
        } else {
            currentUser = adm.getCurrentUser();
        }
        if (currentUser != null) {
            userId = Long.valueOf(currentUser.id);
        }
        // The count is the size of the fully loaded list of matching rows.
        return getDownloadInfoDao(c).queryBuilder().where(Properties.DownloadStatus.eq(Integer.valueOf(status))).where(userId == null ? Properties.UserId.isNull() : Properties.UserId.eq(userId)).list().size();
    }

    public boolean hasDownloadInProgress(Context c) {
        boolean inProgress = true;
        if (PatchProxy.isSupport(new Object[]{c}, this, patchRedirect, false, 4676, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{c}, this, patchRedirect, false, 4676, new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // Returns true exactly when the current user has at least one row with status 4.
        if (countByStatus(c, 4) == 0) {
            inProgress = false;
        }
        return inProgress;
    }

    public int countActiveDownloads(Context c) {
        if (PatchProxy.isSupport(new Object[]{c}, this, patchRedirect, false, 4677, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{c}, this, patchRedirect, false, 4677, new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        AccountDataManager adm = ServiceManager.getService(AccountDataManager.class);
        Long userId = null;
        UserEntity currentUser;
        if (adm == null) {
            currentUser = null;
        } else {
            currentUser = adm.getCurrentUser();
        }
        if (currentUser != null) {
            userId = Long.valueOf(currentUser.id);
        }
        // Uses the same user filter as countByStatus, but a row counts when its status is any of
        // 1, 2 or 4.
        return getDownloadInfoDao(c).queryBuilder().where(Properties.DownloadStatus.in(Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(4))).where(userId == null ? Properties.UserId.isNull() : Properties.UserId.eq(userId)).list().size();
    }

    public List<DownloadInfoEntity> getDownloadsForCurrentUser(Context c) {
        String currFormat;
        if (PatchProxy.isSupport(new Object[]{c}, this, patchRedirect, false, 4678, new Class[]{Context.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{c}, this, patchRedirect, false, 4678, new Class[]{Context.class}, List.class);
        }
        AccountDataManager adm = ServiceManager.getService(AccountDataManager.class);
        UserEntity currUser = adm.getCurrentUser();
        Long currUserId = null;
        if (currUser != null) {
            currUserId = Long.valueOf(currUser.id);
        }
        // Free items are shown even when they were downloaded by no user or another user
        if (currUserId == null) {
            // With no user, a status-8 row qualifies when its UserId is null or its item has
            // ItemFree = 1.
            currFormat = String.format("WHERE %s = %d AND ( %s IS NULL OR %s = %d )", new Object[]{Properties.DownloadStatus.columnName, Integer.valueOf(8), Properties.UserId.columnName, CourseItemInfoEntityDao.Properties.ItemFree.columnName, Integer.valueOf(1)});
        } else {
            // With a user id, the user's own rows also qualify. For user 42 the clause is status 8
            // and (UserId = 42, or UserId is null, or ItemFree = 1).
            currFormat = String.format("WHERE %s = %d AND ( %s = %d OR %s IS NULL OR %s = %d )", new Object[]{Properties.DownloadStatus.columnName, Integer.valueOf(8), Properties.UserId.columnName, currUserId, Properties.UserId.columnName, CourseItemInfoEntityDao.Properties.ItemFree.columnName, Integer.valueOf(1)});
        }
        // queryDeep runs the clause with related entities loaded. This lets the clause reference
        // the item's ItemFree column and fills getCourseInfo and getItemInfo for buildCourseList.
        return getDownloadInfoDao(c).queryDeep(currFormat);
    }

    public long getLastVisitedTime(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, this, patchRedirect, false, 4679, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{courseId}, this, patchRedirect, false, 4679, new Class[]{String.class}, Long.TYPE)).longValue();
        }
        Long userId;
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        PurchaseCourseDataManager purchaseCourseDataManager = ServiceManager.getService(PurchaseCourseDataManager.class);
        UserEntity currentUser = accountDataManager.getCurrentUser();
        // When no user is signed in, the purchase is looked up with a null user id.
        if (currentUser == null) {
            userId = null;
        } else {
            userId = Long.valueOf(currentUser.id);
        }
        PurchaseItemInfoEntity purchase = purchaseCourseDataManager.query(courseId, userId);
        if (purchase == null) {
            // A course with no purchase record gets 0, so it sorts after any course that has a
            // recorded visit.
            return 0;
        }
        return purchase.getLastVisitedTime().longValue();
    }

    public List<CourseItemViewModel> buildCourseList(Context c) {
        if (PatchProxy.isSupport(new Object[]{c}, this, patchRedirect, false, 4680, new Class[]{Context.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{c}, this, patchRedirect, false, 4680, new Class[]{Context.class}, List.class);
        }
        // courseIds and courseVMs grow together, so a course's index in courseIds is also the
        // index of its view model.
        List<CourseItemViewModel> courseVMs = new ArrayList();
        List<String> courseIds = new ArrayList();
        ResourceDataManager resourceDm = ServiceManager.getService(ResourceDataManager.class);
        AccountDataManager adm = ServiceManager.getService(AccountDataManager.class);
        UserEntity currentUser = adm.getCurrentUser();
        for (DownloadInfoEntity download : getDownloadsForCurrentUser(c)) {
            CourseItemViewModel itemViewModel;
            CourseInfoEntity course = download.getCourseInfo();
            CourseItemInfoEntity item = download.getItemInfo();
            String courseId = course.getCourseId();
            // A course gets a view model only from the first of its downloads that does not belong
            // to another user. After that, every later download of the course is counted into it,
            // whoever owns it.
            if (!courseIds.contains(courseId)) {
                if (!isOtherUsersDownload(download, currentUser)) {
                    courseIds.add(courseId);
                    itemViewModel = new CourseItemViewModel();
                    itemViewModel.setCourseInfo(course);
                    itemViewModel.timestamp = getLastVisitedTime(courseId);
                    courseVMs.add(itemViewModel);
                }
            }
            int index = courseIds.indexOf(courseId);
            // Downloads of a course with no entry get a throwaway view model, so the updates below
            // run without touching the returned list. Example: downloads A and B of course X plus
            // C of course Y by another user give one entry, for X, with position 2.
            if (index == -1) {
                itemViewModel = new CourseItemViewModel();
            } else {
                itemViewModel = courseVMs.get(index);
            }
            // position counts the downloads seen for the course; it is not a list index.
            itemViewModel.position += 1;
            ResourceEntity res = resourceDm.getResource(item.getItemId());
            // Only content type 2 marks the item as local, copies in the download's URL and token,
            // and sets the item on the view model, so the last such download of a course wins.
            // progress is the item's duration, and status is the watched audio duration, or 0 when
            // no resource record exists.
            if (course.getContentType() == 2) {
                item.setIsLocal(true);
                item.setLocalUrl(download.getLocalUrl());
                item.setToken(download.getToken());
                itemViewModel.setItemInfo(item);
                itemViewModel.progress = item.getDuration();
                if (res == null) {
                    itemViewModel.status = 0;
                } else {
                    itemViewModel.status = res.getAudioWatchedDuration();
                }
            }
            // Counts items that were never listened to
            if (res == null || (res.getAudioWatchedDuration() == 0 && res.getPlayedStatus() == 0)) {
                // A download with no resource record is also counted as unplayed.
                itemViewModel.unplayedCount++;
            }
        }
        // The list is sorted in place before it is returned, so the most recently visited course
        // comes first.
        sortByLastVisited(courseVMs);
        return courseVMs;
    }

    public void sortByLastVisited(List<CourseItemViewModel> l) {
        if (PatchProxy.isSupport(new Object[]{l}, this, patchRedirect, false, 4681, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, patchRedirect, false, 4681, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Collections.sort is stable, so courses with equal timestamps keep their query order.
        Collections.sort(l, new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int compare(Object first, Object second) {
                return compareItems((CourseItemViewModel) first, (CourseItemViewModel) second);
            }

            public int compareItems(CourseItemViewModel model1, CourseItemViewModel model2) {
                if (PatchProxy.isSupport(new Object[]{model1, model2}, this, changeQuickRedirect, false, 4683, new Class[]{CourseItemViewModel.class, CourseItemViewModel.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{model1, model2}, this, changeQuickRedirect, false, 4683, new Class[]{CourseItemViewModel.class, CourseItemViewModel.class}, Integer.TYPE)).intValue();
                }
                // Sorts by descending timestamp using the sign of the difference rather than
                // casting it to int. For timestamps 100 and 300, diff is 200, so 1 is returned and
                // the 300 entry comes first.
                Long diff = model2.timestamp - model1.timestamp;
                if (diff.longValue() > 0) {
                    return 1;
                }
                if (diff.longValue() < 0) {
                    return -1;
                }
                return 0;
            }
        });
    }

    public boolean isOtherUsersDownload(DownloadInfoEntity download, UserEntity currentUser) {
        if (PatchProxy.isSupport(new Object[]{download, currentUser}, this, patchRedirect, false, 4682, new Class[]{DownloadInfoEntity.class, UserEntity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{download, currentUser}, this, patchRedirect, false, 4682, new Class[]{DownloadInfoEntity.class, UserEntity.class}, Boolean.TYPE)).booleanValue();
        } else if (currentUser == null && download.getUserId() != null && download.getUserId().longValue() != 0) {
            return true;
        } else {
            if (currentUser != null && download.getUserId() != null && download.getUserId().longValue() != 0) {
                // When both ids are known, they are compared: current id 5 and download id 7 give
                // true, and matching ids give false.
                return currentUser.id != download.getUserId().longValue();
            } else {
                return false;
            }
        }
    }
}
