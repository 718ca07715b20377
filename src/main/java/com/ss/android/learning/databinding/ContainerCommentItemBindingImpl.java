/*
 * Binds one comment row. It copies a CommentEntity's author name, avatar, author flag, text,
 * relative time, like state and counts into the row's views, and it also binds three click
 * listeners and a list position. Each setter stores its value, sets its own bit in mDirtyFlags
 * under the object lock and asks for a rebind. executeBindings later takes and clears those bits
 * in one step and updates only the views whose inputs changed. Bit 0x40 means a full refresh and
 * is part of every check, so after invalidateAll every view is rewritten. Most methods first ask
 * PatchProxy whether a patch is registered for them and, if one is, run it in place of their own
 * body.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.textview.DrawableTextView;
import com.ss.android.learning.helpers.CountFormatter;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.models.comment.entities.CommentUser;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.DateUtils;

public class ContainerCommentItemBindingImpl extends ContainerCommentItemBinding {
  /**
   * Passed to every PatchProxy call in this class; nothing shown here assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  @Nullable
  private static final SparseIntArray viewIds = null;
  
  /**
   * Pending-change bits are 0x1 for the tertiary listener, 0x2 for the secondary listener, 0x8 for
   * the primary listener, 0x10 for position, 0x20 for comment and 0x40 for everything. The
   * constructor's invalidateAll replaces the starting -1 with 0x40 before any bind happens. Bits
   * 0x80 to 0x400 are only ever added to the local copy in executeBindings.
   */
  private long mDirtyFlags = -1L;
  
  /**
   * Row root, which receives the secondary click listener.
   */
  @NonNull
  private final RelativeLayout mboundView0;
  
  @NonNull
  private final SimpleDraweeView mboundView1;
  
  /**
   * Visible only when the commenter's isAuthor value is exactly 1.
   */
  @NonNull
  private final TextView mboundView3;
  
  @NonNull
  private final TextView mboundView4;
  
  @NonNull
  private final TextView mboundView5;
  
  /**
   * Shows the like count with the like drawable on its left, and receives the primary click
   * listener.
   */
  @NonNull
  private final DrawableTextView mboundView6;
  
  @NonNull
  private final DrawableTextView mboundView7;
  
  /**
   * Visible only when the comment is not a reply, and receives the tertiary click listener.
   */
  @NonNull
  private final DrawableTextView mboundView8;
  
  /**
   * Its visibility depends only on position.
   */
  @NonNull
  private final View mboundView9;
  
  /**
   * Finds the 10 tagged views under root; no included layouts or id map are given, so every view
   * comes from its tag slot.
   */
  public ContainerCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
  }
  
  private ContainerCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes to the parent as replyView and the other nine slots are kept here. Tags are
    // cleared after mapping, and invalidateAll runs last so the first pass binds every view.
    super(bindingComponent, root, 0, (TextView)bindings[2]);
    this.replyView.setTag(null);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (SimpleDraweeView)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView)bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView)bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView)bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (DrawableTextView)bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (DrawableTextView)bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (DrawableTextView)bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (View)bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    // When a patch is registered for this method, the patch runs and the body is skipped; the
    // other patched methods open with the same check.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6143, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6143, new Class[0], void.class);
      return;
    } 
    synchronized (this) {
      // This is an assignment, not an OR: any pending bits are replaced by the full-refresh bit,
      // which every check in executeBindings includes.
      this.mDirtyFlags = 64L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any bit still set means executeBindings has work left.
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    Object[] args = { new Integer(variableId), variable };
    boolean handled = false;
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, 6144, new Class[] { int.class, Object.class }, boolean.class))
      return ((Boolean)PatchProxy.accessDispatch(new Object[] { new Integer(variableId), variable }, this, changeQuickRedirect, false, 6144, new Class[] { int.class, Object.class }, boolean.class)).booleanValue(); 
    // Each known id goes to its setter and the call returns true; any other id changes nothing and
    // returns false. For id 187 the value must be a non-null Integer because it is unboxed.
    if (108 == variableId) {
      setTertiaryClickListener((View.OnClickListener)variable);
    } else if (43 == variableId) {
      setSecondaryClickListener((View.OnClickListener)variable);
    } else if (189 == variableId) {
      setUser((UserEntity)variable);
    } else if (164 == variableId) {
      setPrimaryClickListener((View.OnClickListener)variable);
    } else if (187 == variableId) {
      setPosition(((Integer)variable).intValue());
    } else if (97 == variableId) {
      setComment((CommentEntity)variable);
    } else {
      return handled;
    } 
    return true;
  }
  
  @Override
  public void setTertiaryClickListener(@Nullable View.OnClickListener listener) {
    if (PatchProxy.isSupport(new Object[] { listener }, this, changeQuickRedirect, false, 6145, new Class[] { View.OnClickListener.class }, void.class)) {
      PatchProxy.accessDispatch(new Object[] { listener }, this, changeQuickRedirect, false, 6145, new Class[] { View.OnClickListener.class }, void.class);
      return;
    } 
    // The field is written outside the lock and only the dirty bit is guarded. executeBindings
    // reads the field after it has cleared the bits.
    this.mTertiaryClickListener = listener;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(108);
    super.requestRebind();
  }
  
  @Override
  public void setSecondaryClickListener(@Nullable View.OnClickListener listener) {
    if (PatchProxy.isSupport(new Object[] { listener }, this, changeQuickRedirect, false, 6146, new Class[] { View.OnClickListener.class }, void.class)) {
      PatchProxy.accessDispatch(new Object[] { listener }, this, changeQuickRedirect, false, 6146, new Class[] { View.OnClickListener.class }, void.class);
      return;
    } 
    this.mSecondaryClickListener = listener;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  
  /**
   * Stores the user only: no dirty bit, notification or rebind follows, and executeBindings takes
   * user data from the comment.
   */
  public void setUser(@Nullable UserEntity user) {
    this.mUser = user;
  }
  
  @Override
  public void setPrimaryClickListener(@Nullable View.OnClickListener listener) {
    if (PatchProxy.isSupport(new Object[] { listener }, this, changeQuickRedirect, false, 6147, new Class[] { View.OnClickListener.class }, void.class)) {
      PatchProxy.accessDispatch(new Object[] { listener }, this, changeQuickRedirect, false, 6147, new Class[] { View.OnClickListener.class }, void.class);
      return;
    } 
    this.mPrimaryClickListener = listener;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(164);
    super.requestRebind();
  }
  
  @Override
  public void setPosition(int position) {
    if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 6148, new Class[] { int.class }, void.class)) {
      PatchProxy.accessDispatch(new Object[] { new Integer(position) }, this, changeQuickRedirect, false, 6148, new Class[] { int.class }, void.class);
      return;
    } 
    this.mPosition = position;
    synchronized (this) {
      // Bit 0x10 affects only the divider view.
      this.mDirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(187);
    super.requestRebind();
  }
  
  @Override
  public void setComment(@Nullable CommentEntity comment) {
    if (PatchProxy.isSupport(new Object[] { comment }, this, changeQuickRedirect, false, 6149, new Class[] { CommentEntity.class }, void.class)) {
      PatchProxy.accessDispatch(new Object[] { comment }, this, changeQuickRedirect, false, 6149, new Class[] { CommentEntity.class }, void.class);
      return;
    } 
    this.mComment = comment;
    synchronized (this) {
      // Bit 0x20 recomputes every text, image and visibility that is derived from the comment.
      this.mDirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(97);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6150, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6150, new Class[0], void.class);
      return;
    } 
    long dirtyFlags;
    // The flags are copied and cleared in one locked step. A setter that runs during this pass
    // therefore sets fresh bits and schedules another pass rather than being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    View.OnClickListener tertiaryClickListener = this.mTertiaryClickListener;
    View.OnClickListener secondaryClickListener = this.mSecondaryClickListener;
    View.OnClickListener primaryClickListener = this.mPrimaryClickListener;
    int position = this.mPosition;
    CommentEntity commentEntity = this.mComment;
    boolean showDivider;
    // For example, position 0 gives true and shows mboundView9, while -1 hides it. When neither
    // 0x10 nor 0x40 is set the value stays false and is not applied.
    if ((dirtyFlags & 0x50L) != 0L) {
      if (position > -1) {
        showDivider = true;
      } else {
        showDivider = false;
      } 
    } else {
      showDivider = false;
    } 
    long commentFlags = dirtyFlags & 0x60L;
    CommentUser replyToUser;
    Drawable likeDrawable;
    String diggCountText;
    boolean hasReplyToUser;
    String timeText;
    String userName;
    boolean notReply;
    String replyCountText;
    String avatarUrl;
    boolean isAuthor;
    // Runs when the comment changed or on a full refresh.
    if (commentFlags != 0L) {
      int replyCount;
      boolean userDigg;
      int diggCount;
      boolean reply;
      long ctime;
      CommentUser user;
      // A null comment is treated as having zero counts, time 0, no users and not being a reply.
      // Its counts are therefore formatted from 0, and mboundView8 stays visible.
      if (commentEntity != null) {
        replyCount = commentEntity.replyCount;
        userDigg = commentEntity.userDigg;
        diggCount = commentEntity.diggCount;
        reply = commentEntity.isReply();
        replyToUser = commentEntity.replyToUser;
        ctime = commentEntity.ctime;
        user = commentEntity.user;
      } else {
        user = null;
        replyToUser = null;
        replyCount = 0;
        userDigg = false;
        diggCount = 0;
        ctime = 0L;
        reply = false;
      } 
      if (commentFlags != 0L) {
        if (userDigg) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        } 
      } 
      replyCountText = CountFormatter.formatCount(replyCount);
      // The liked drawable is chosen when userDigg is true and the normal one otherwise.
      likeDrawable = getDrawableFromResource(this.mboundView6, userDigg ? R.drawable.comment_like_liked : R.drawable.comment_like_normal);
      diggCountText = CountFormatter.formatCount(diggCount);
      notReply = !reply;
      hasReplyToUser = replyToUser != null;
      timeText = DateUtils.formatRelativeTime(ctime);
      // Bit 0x400 marks a reply to another user and 0x200 a plain comment. Exactly one of them is
      // added whenever this branch runs, and that enables the text block below.
      if ((dirtyFlags & 0x60L) != 0L) {
        if (hasReplyToUser) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        } 
      } 
      String avatar;
      int authorFlag;
      if (user != null) {
        userName = user.name;
        avatar = user.avatar;
        authorFlag = user.isAuthor;
      } else {
        avatar = null;
        userName = null;
        authorFlag = 0;
      } 
      // The avatar, which is null when there is no user, goes through ImageUrlHelper with 100 and
      // 100 as its size arguments.
      avatarUrl = ImageUrlHelper.buildImageUrlDp(avatar, 100.0F, 100.0F);
      // Only the value 1 counts; 0, 2 or any other int hides mboundView3.
      isAuthor = authorFlag == 1;
    } else {
      replyCountText = null;
      likeDrawable = null;
      diggCountText = null;
      avatarUrl = null;
      timeText = null;
      userName = null;
      replyToUser = null;
      isAuthor = false;
      hasReplyToUser = false;
      notReply = false;
    } 
    // Replies to another user are prefixed with "@name："
    long replyPrefixFlags = dirtyFlags & 0x400L;
    String replyPrefix;
    if (replyPrefixFlags != 0L) {
      String replyToName;
      if (replyToUser != null) {
        replyToName = replyToUser.name;
      } else {
        replyToName = null;
      } 
      replyPrefix = "@" + replyToName + "\uff1a";
    } else {
      replyPrefix = null;
    } 
    String text;
    String replyText;
    // 0x200 or 0x400 is added whenever the comment branch runs, so the text is read on every
    // comment refresh.
    if ((dirtyFlags & 0x600L) != 0L) {
      if (commentEntity != null) {
        text = commentEntity.getText();
      } else {
        text = null;
      } 
      replyText = replyPrefixFlags != 0L ? replyPrefix + text : null;
    } else {
      replyText = null;
      text = null;
    } 
    long bindFlags = dirtyFlags & 0x60L;
    // For example, a reply to a user named reader with text hi shows @reader：hi, while a comment
    // without replyToUser shows the bare text.
    String contentText = bindFlags != 0L ? (hasReplyToUser ? replyText : text) : null;
    if (bindFlags != 0L) {
      // replyView receives the commenter's name.
      TextViewBindingAdapter.setText(this.replyView, userName);
      DataBindingAdapters.setImageUrl(this.mboundView1, avatarUrl);
      DataBindingAdapters.setVisibility(this.mboundView3, Boolean.valueOf(isAuthor));
      TextViewBindingAdapter.setText(this.mboundView4, contentText);
      TextViewBindingAdapter.setText(this.mboundView5, timeText);
      TextViewBindingAdapter.setDrawableLeft(this.mboundView6, likeDrawable);
      TextViewBindingAdapter.setText(this.mboundView6, diggCountText);
      TextViewBindingAdapter.setText(this.mboundView7, replyCountText);
      DataBindingAdapters.setVisibility(this.mboundView8, Boolean.valueOf(notReply));
    } 
    // Each listener is reattached only when its own bit or the full-refresh bit is set: secondary
    // on the row root, primary on the like count and tertiary on mboundView8.
    if ((dirtyFlags & 0x42L) != 0L)
      this.mboundView0.setOnClickListener(secondaryClickListener); 
    if ((dirtyFlags & 0x48L) != 0L)
      this.mboundView6.setOnClickListener(primaryClickListener); 
    if ((dirtyFlags & 0x41L) != 0L)
      this.mboundView8.setOnClickListener(tertiaryClickListener); 
    if ((dirtyFlags & 0x50L) != 0L)
      DataBindingAdapters.setVisibility(this.mboundView9, Boolean.valueOf(showDivider)); 
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
