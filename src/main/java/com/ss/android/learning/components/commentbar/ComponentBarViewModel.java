/*
 * Holds the observable digg count, comment count and digged flag for the comment bar's data
 * binding. Plain setters overwrite one value and raise one property change. applyDiggState instead
 * sets the flag and moves the count by one in the same call, raising changes for both.
 */
package com.ss.android.learning.components.commentbar;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComponentBarViewModel extends BaseObservable {

  public static ChangeQuickRedirect patchRedirect;
  /**
   * All three start at zero or false, so a bar that has not yet been given an item shows no diggs
   * and no comments.
   */
  private int diggCount = 0;
  private int commentCount = 0;
  private boolean digged = false;

  @Bindable
  public int getDiggCount() {
    return diggCount;
  }

  public void setDiggCount(int diggCount) {
    // When a patch redirect is installed for a setter, PatchProxy runs it instead of the body
    // here.
    if (PatchProxy.isSupport(new Object[]{new Integer(diggCount)},this,patchRedirect,false,941,new Class[]{Integer.TYPE},Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(diggCount)},this,patchRedirect,false,941,new Class[]{Integer.TYPE},Void.TYPE);
      return;
    }
    this.diggCount = diggCount;
    notifyPropertyChanged(135);
  }

  public void setDigged(boolean digged) {
    if (PatchProxy.isSupport(new Object[]{new Byte(digged ? (byte) 1 : (byte) 0)},this,patchRedirect,false,942,new Class[]{Boolean.TYPE},Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(digged ? (byte) 1 : (byte) 0)},this,patchRedirect,false,942,new Class[]{Boolean.TYPE},Void.TYPE);
      return;
    }
    this.digged = digged;
    notifyPropertyChanged(52);
  }

  @Bindable
  public int getCommentCount() {
    return commentCount;
  }

  public void setCommentCount(int commentCount) {
    if (PatchProxy.isSupport(new Object[]{new Integer(commentCount)},this,patchRedirect,false,943,new Class[]{Integer.TYPE},Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(commentCount)},this,patchRedirect,false,943,new Class[]{Integer.TYPE},Void.TYPE);
      return;
    }
    this.commentCount = commentCount;
    notifyPropertyChanged(129);
  }

  @Bindable
  public boolean isDigged() {
    return digged;
  }

  /**
   * Does not compare against the current flag: each true call adds one, and each false call
   * subtracts one only while the count is above zero, so 5 becomes 4 and 0 stays 0.
   */
  public void applyDiggState(boolean digged) {
    if (PatchProxy.isSupport(new Object[]{new Byte(digged ? (byte) 1 : (byte) 0)},this,patchRedirect,false,944,new Class[]{Boolean.TYPE},Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(digged ? (byte) 1 : (byte) 0)},this,patchRedirect,false,944,new Class[]{Boolean.TYPE},Void.TYPE);
      return;
    }
    this.digged = digged;
    if (digged) {
      diggCount++;
    } else if (diggCount > 0) {
      diggCount--;
    }

    // Both the flag and the count may have changed, so two property changes are raised.
    notifyPropertyChanged(52);
    notifyPropertyChanged(135);
  }
}
