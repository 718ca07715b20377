/*
 * Renders a comment bar whose digg flag and counts live in a ComponentBarViewModel that the
 * data-binding layout observes. The view also serves as the binding's own CommentBarActions
 * handler. Callers pass the course item with setItem, which seeds the digg count and flag, and may
 * also set the comment count and log params. A digg tap needs a logged-in user: it flips the view
 * model at once, sends a digg or undigg request for the item, and rolls the flip back if the
 * server reports failure or the request errors. Taps on the comment input and comment button are
 * only forwarded to listeners the caller registers.
 */
package com.ss.android.learning.components.commentbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.retrofit2.SsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.databinding.ComponentCommentbarBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.utils.EventTracker;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class CommentBarView extends RelativeLayout implements CommentBarActions {

  /**
   * Each method that checks PatchProxy first asks whether a patch redirect is installed for it; if
   * so the call is dispatched there and the body here is skipped.
   */
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Shared with the binding in the constructor; every count or flag change goes through it so the
   * bound layout updates.
   */
  public ComponentBarViewModel viewModel = new ComponentBarViewModel();
  /**
   * Targets of onCommentInputClicked and onCommentBtnClicked; while they are null, those taps do
   * nothing.
   */
  public OnClickListener commentInputClickListener;
  public OnClickListener commentBtnClickListener;
  private WeakReference<Context> contextRef;
  ComponentCommentbarBinding binding;
  /**
   * Set by setItem; onDiggClicked reads its itemId, so setItem must come before the first digg
   * tap.
   */
  CourseItemInfoEntity courseItem;
  String pageType;
  String extJson;
  /**
   * Parameters for the like/unlike tracking events; when null, no event is sent.
   */
  JSONObject logParams;

  public CommentBarView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    contextRef = new WeakReference<>(context);
    // attachToRoot is true, so the inflated children are added to this RelativeLayout rather than
    // returned for the caller to add.
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(getContext()), R.layout.component_commentbar, this, true);
    binding.setViewModel(viewModel);
    // Passes this view to the binding as its CommentBarActions handler, next to the view model it
    // displays.
    binding.setActionHandler(this);
  }

  public CommentBarView(Context context, AttributeSet attrs) {
    // Inflation constructor with default style 0; all binding setup happens in the three-argument
    // constructor.
    this(context, attrs, 0);
  }

  public void setLogParams(JSONObject params) {
    this.logParams = params;
  }

  public void setExtJson(String extJson){
    this.extJson = extJson;
  }

  public void setItem(CourseItemInfoEntity item) {
    if (PatchProxy.isSupport(new Object[]{item},this,patchRedirect,false,931,new Class[]{CourseItemInfoEntity.class},Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{item},this,patchRedirect,false,931,new Class[]{CourseItemInfoEntity.class},Void.TYPE);
      return;
    }
    this.courseItem = item;
    // Seeds state directly, without the one-step adjustment of applyDiggState: diggCount 12 with
    // diggStatus 1 shows 12 and digged, and any diggStatus other than 1 counts as not digged.
    viewModel.setDiggCount(item.diggCount);
    viewModel.setDigged(item.diggStatus == 1);
  }

  public void setPageType(String pageType) {
    this.pageType = pageType;
  }

  /**
   * 用于更新点赞状态
   */
  public void setDig(final boolean dig) {
    if (PatchProxy.isSupport(new Object[]{new Byte(dig ? (byte) 1 : (byte) 0)},this,patchRedirect,false,932,new Class[]{Boolean.TYPE},Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(dig ? (byte) 1 : (byte) 0)},this,patchRedirect,false,932,new Class[]{Boolean.TYPE},Void.TYPE);
      return;
    }
    // Goes through applyDiggState, so the count also moves by one: from 12 not digged,
    // setDig(true) shows 13 digged.
    viewModel.applyDiggState(dig);
  }

  /**
   * 更新评论数
   */
  public void setCommentNumber(int commentNumber) {
    if (PatchProxy.isSupport(new Object[]{new Integer(commentNumber)},this,patchRedirect,false,934,new Class[]{Integer.TYPE},Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(commentNumber)},this,patchRedirect,false,934,new Class[]{Integer.TYPE},Void.TYPE);
      return;
    }
    viewModel.setCommentCount(commentNumber);
  }

  /**
   * 评论数量
   */
  public int getCommentNumber() {
    if (PatchProxy.isSupport(new Object[0],this,patchRedirect,false,935,new Class[0],Integer.TYPE)) {
      return ((Integer)PatchProxy.accessDispatch(new Object[0],this,patchRedirect,false,935,new Class[0],Integer.TYPE)).intValue();
    }
    // Reads back from the view model, so it reflects the last setCommentNumber call, or 0 if there
    // was none.
    return viewModel.getCommentCount();
  }

  public void setCommentInputClick(OnClickListener listener) {
    commentInputClickListener = listener;
  }

  public void setCommentBtnClick(OnClickListener listener) {
    commentBtnClickListener = listener;
  }

  @Override
  public void onDiggClicked(View v) {
    if (PatchProxy.isSupport(new Object[]{v},this,patchRedirect,false,936,new Class[]{View.class},Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{v},this,patchRedirect,false,936,new Class[]{View.class},Void.TYPE);
      return;
    }
    // Users without an account are sent to the user page with the source "digg", and the digg
    // state stays unchanged.
    if (ServiceManager.getService(AccountDataManager.class).getCurrentUser() == null) {
      RouterHelper.openUserPage(getContext(), "digg");
      return;
    }
    CourseDataManager courseDataManager = ServiceManager
        .getService(CourseDataManager.class);
    // Optimistic update: the view model flips before the server answers, and each branch's
    // consumers undo it only on failure. Example: 5 digged, a tap shows 4 not digged and sends
    // undigg; an unsuccessful body or an error calls applyDiggState(true), returning to 5 digged.
    if (viewModel.isDigged()) {
      viewModel.applyDiggState(false);
      courseDataManager.diggBury(courseItem.itemId, null, "undigg")
          .subscribe(new Consumer(){
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void accept(Object o) throws Exception
            {
              // The raw Consumer receives an untyped value and casts it to the SsResponse that
              // diggBury emits.
              handleDiggResponse((SsResponse<BaseResponse<Boolean>>) o);
            }
            public void handleDiggResponse(SsResponse<BaseResponse<Boolean>> response) throws Exception {
              if (PatchProxy.isSupport(new Object[]{response},this,changeRedirect,false,939,new Class[]{SsResponse.class},Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response},this,changeRedirect,false,939,new Class[]{SsResponse.class},Void.TYPE);
                return;
              }
              // Only a body reporting failure rolls back; a successful body keeps the optimistic
              // state.
              boolean success = response.body().isSuccess();
              if (!success) {
                viewModel.applyDiggState(true);
              }
            }
          }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception
            {
              handleDiggError((Throwable) o);
            }
            public void handleDiggError(Throwable e) throws Exception {
              // A request error restores the digged state that the tap removed.
              viewModel.applyDiggState(true);
            }
          });

      // Tracked as soon as the request is issued, not after the answer, so the event is logged
      // even if the flip is later rolled back.
      if (logParams != null) {
        EventTracker.track("rt_unlike", logParams);
      }
    } else {
      // Mirror of the undigg branch: it shows digged with one more count, sends digg, and reverts
      // with applyDiggState(false) on failure or error.
      viewModel.applyDiggState(true);
      courseDataManager.diggBury(courseItem.itemId, null, "digg")
          .subscribe(new Consumer() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void accept(Object o) throws Exception {
              handleDiggResponse((SsResponse<BaseResponse<Boolean>>) o);
            }

            public void handleDiggResponse(SsResponse<BaseResponse<Boolean>> response) throws Exception {
              if (PatchProxy.isSupport(new Object[]{response},this,changeRedirect,false,940,new Class[]{SsResponse.class},Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response},this,changeRedirect,false,940,new Class[]{SsResponse.class},Void.TYPE);
                return;
              }
              boolean success = response.body().isSuccess();
              if (!success) {
                viewModel.applyDiggState(false);
              }
            }
          }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
              handleDiggError((Throwable) o);
            }

            public void handleDiggError(Throwable e) throws Exception {
              viewModel.applyDiggState(false);
            }
          });

      if (logParams != null) {
        EventTracker.track("rt_like", logParams);
      }
    }
  }

  @Override
  public void onCommentInputClicked(View v) {
    if (PatchProxy.isSupport(new Object[]{v},this,patchRedirect,false,937,new Class[]{View.class},Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{v},this,patchRedirect,false,937,new Class[]{View.class},Void.TYPE);
      return;
    }
    // Forwards the tapped view unchanged; with no listener set, the tap is ignored.
    if (commentInputClickListener != null) {
      commentInputClickListener.onClick(v);
    }
  }

  @Override
  public void onCommentBtnClicked(View v) {
    if (PatchProxy.isSupport(new Object[]{v},this,patchRedirect,false,938,new Class[]{View.class},Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{v},this,patchRedirect,false,938,new Class[]{View.class},Void.TYPE);
      return;
    }
    if (commentBtnClickListener != null) {
      commentBtnClickListener.onClick(v);
    }
  }
}
