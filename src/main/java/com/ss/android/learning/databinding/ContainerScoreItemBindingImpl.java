/*
 * Binds one comment row to a CommentEntity, a collapsed flag and two click listeners. Each setter
 * stores its value, ORs its own dirty bit (collapsed 0x1, comment 0x2, item listener 0x4, control
 * listener 0x8) and requests a rebind, while invalidateAll sets 0x10, a bit every mask below
 * includes. executeBindings copies and clears the bits, derives display values only from the parts
 * that changed, and pushes each group to its views: item listener to the root, comment data to the
 * rating bar, digg button, text, avatar and name, control listener to the digg button, and
 * collapsed to the action bar's visibility.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.sizableRatingBar.SizableRatingBar;
import com.ss.android.learning.components.textview.DrawableTextView;
import com.ss.android.learning.helpers.CountFormatter;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.models.comment.entities.CommentUser;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerScoreItemBindingImpl extends ContainerScoreItemBinding {
  public static ChangeQuickRedirect patchRedirect;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final SizableRatingBar ratingBar;
  @NonNull
  private final DrawableTextView diggButton;
  @NonNull
  private final View actionBar;
  /**
   * -1 sets every bit, so bindings count as pending until the constructor's invalidateAll narrows
   * this to 0x10.
   */
  private long dirtyFlags = -1;
  public ContainerScoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, 0 to 6, each cast in the constructor below; a slot holding a different view
    // type would fail the cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));

  }
  private ContainerScoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[5], (SimpleDraweeView) bindings[1], (TextView) bindings[2]);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    ratingBar = (SizableRatingBar) bindings[3];
    ratingBar.setTag(null);
    diggButton = (DrawableTextView) bindings[4];
    diggButton.setTag(null);
    actionBar = (View) bindings[6];
    actionBar.setTag(null);
    this.contentView.setTag(null);
    this.avatarView.setTag(null);
    this.userNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6562, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6562, new Class[0], void.class);
      return;
    }
    synchronized (this) {
      // Assigns 0x10 rather than ORing; since 0x11, 0x12, 0x14 and 0x18 all contain it, the next
      // pass refreshes every view group.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6563, new Class[]{int.class, Object.class}, boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6563, new Class[]{int.class, Object.class}, boolean.class);
    }
    boolean variableSet = true;
    // A non-Boolean variable for id 177 throws ClassCastException, and a null one throws
    // NullPointerException on unboxing.
    if (177 == variableId) {
      setCollapsed(((Boolean) variable).booleanValue());
    } else if (117 == variableId) {
      setComment((CommentEntity) variable);
    } else if (21 == variableId) {
      setItemClickListener((View.OnClickListener) variable);
    } else if (164 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      // Unknown ids leave all state untouched and return false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCollapsed(boolean collapsed) {
    if (PatchProxy.isSupport(new Object[]{new Byte(collapsed ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6564, new Class[]{boolean.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(collapsed ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6564, new Class[]{boolean.class}, void.class);
      return;
    }
    this.collapsed = collapsed;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Observers of property 177 hear of the change; the views update in the rebind that follows.
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  public void setComment(@Nullable CommentEntity comment) {
    if (PatchProxy.isSupport(new Object[]{comment}, this, patchRedirect, false, 6565, new Class[]{CommentEntity.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{comment}, this, patchRedirect, false, 6565, new Class[]{CommentEntity.class}, void.class);
      return;
    }
    // Bit 0x2 makes the next pass rebuild the rating, digg drawable, digg count, text, avatar URL
    // and user name together.
    this.comment = comment;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void setItemClickListener(@Nullable View.OnClickListener itemClickListener) {
    if (PatchProxy.isSupport(new Object[]{itemClickListener}, this, patchRedirect, false, 6566, new Class[]{View.OnClickListener.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{itemClickListener}, this, patchRedirect, false, 6566, new Class[]{View.OnClickListener.class}, void.class);
      return;
    }
    this.itemClickListener = itemClickListener;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    if (PatchProxy.isSupport(new Object[]{clickListener}, this, patchRedirect, false, 6567, new Class[]{View.OnClickListener.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{clickListener}, this, patchRedirect, false, 6567, new Class[]{View.OnClickListener.class}, void.class);
      return;
    }
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(164);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Declared before the patch check so it stays false when the comment is null and the field
    // read below is skipped.
    boolean commentUserDigg = false;
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6568, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6568, new Class[0], void.class);
      return;
    }
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Copying and clearing under the lock means a setter that runs during this pass leaves its
      // bit for the next pass.
      this.dirtyFlags = 0;
    }
    boolean collapsed = this.collapsed;
    CommentEntity comment = this.comment;
    View.OnClickListener itemClickListener = this.itemClickListener;
    View.OnClickListener clickListener = this.clickListener;
    double rating = 0.0;
    // Worked case: collapsed true with bit 0x1 set gives false, which is passed to setVisibility
    // for the action bar; when neither 0x1 nor 0x10 is set the value is unused.
    boolean actionBarVisible = (dirtyFlags & 0x11L) != 0 ? !collapsed : false;
    // Nonzero when the comment changed or after invalidateAll; only then are the comment-derived
    // values rebuilt.
    long commentDirty = dirtyFlags & 0x12L;
    String commentUserName = null;
    Drawable diggDrawable;
    String avatarUrl;
    String diggCountText;
    String commentText;
    if (commentDirty != 0) {
      int diggCount;
      int score;
      CommentUser user;
      // With a null comment, user and text fall back to null, digg count and score to 0, and
      // commentUserDigg keeps its false default.
      if (comment != null) {
        commentUserDigg = comment.userDigg;
        diggCount = comment.diggCount;
        commentText = comment.getText();
        score = comment.score;
        user = comment.user;
      } else {
        user = null;
        commentText = null;
        diggCount = 0;
        score = 0;
      }
      if (commentDirty != 0) {
        if (commentUserDigg) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      // The liked drawable is chosen only when the comment exists and userDigg is true; otherwise
      // the normal one.
      diggDrawable = commentUserDigg ? getDrawableFromResource(diggButton, R.drawable.comment_like_liked) : getDrawableFromResource(diggButton, R.drawable.comment_like_normal);
      diggCountText = CountFormatter.formatCount(diggCount);
      Double scoreValue = (double) score;
      String avatar;
      // A comment without a user leaves the name and avatar null; the avatar is still passed to
      // ImageUrlHelper as null.
      if (user != null) {
        commentUserName = user.name;
        avatar = user.avatar;
      } else {
        avatar = null;
      }
      // Example: score 7 is boxed as 7.0 and unboxes to 7.0, so the rating becomes 3.5; score 0
      // gives 0.0.
      double safeScore = ViewDataBinding.safeUnbox(scoreValue);
      avatarUrl = ImageUrlHelper.buildImageUrlDp(avatar, 100.0F, 100.0F);
      // the rating bar shows half of the comment's score
      rating = safeScore / 2.0;
    } else {
      // Without a comment change these stay null, but the 0x12 check below keeps them from
      // reaching the views.
      diggDrawable = null;
      diggCountText = null;
      commentText = null;
      avatarUrl = null;
      commentUserName = null;
    }
    long clickListenerDirty = dirtyFlags & 0x18L;
    // The item listener goes to the root layout when bit 0x4 or 0x10 is set; a null listener is
    // passed through as is.
    if ((dirtyFlags & 0x14L) != 0) {
      this.rootLayout.setOnClickListener(itemClickListener);
    }
    // All six comment-derived values are written together, so any one change to the comment
    // refreshes the whole group.
    if ((dirtyFlags & 0x12L) != 0) {
      DataBindingAdapters.setRating(this.ratingBar, Double.valueOf(rating));
      TextViewBindingAdapter.setDrawableLeft(this.diggButton, diggDrawable);
      TextViewBindingAdapter.setText(this.diggButton, diggCountText);
      TextViewBindingAdapter.setText(this.contentView, commentText);
      DataBindingAdapters.setImageUrl(this.avatarView, avatarUrl);
      TextViewBindingAdapter.setText(this.userNameText, commentUserName);
    }
    if (clickListenerDirty != 0) {
      // The control listener goes to the digg button, which is also the view whose drawable and
      // text show the digg state.
      this.diggButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // Only the action bar depends on collapsed, so toggling it leaves the comment views
      // untouched.
      DataBindingAdapters.setVisibility(this.actionBar, Boolean.valueOf(actionBarVisible));
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is nothing to react to.
    return false;
  }
}
