/*
 * Base for a course purchase action bar that exposes the bar layout and preferentialView. It holds
 * bindable buy, cart and share listeners, a count, flags for enabled, favorited, loading and
 * selected, and strings for title, subtitle, button text and price. A subclass must implement each
 * setter and apply the values to the views.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerCourseBuyActionBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBar;
  
  @Bindable
  protected View.OnClickListener mBuyListener;
  
  @Bindable
  protected View.OnClickListener mCartListener;
  
  @Bindable
  protected int mCount;
  
  @Bindable
  protected boolean mEnabled;
  
  @Bindable
  protected boolean mFavorited;
  
  @Bindable
  protected boolean mLoading;
  
  /**
   * Held as a boxed Boolean, so unlike the other flags it can also be null.
   */
  @Bindable
  protected Boolean mSelected;
  
  @Bindable
  protected View.OnClickListener mShareListener;
  
  @Bindable
  protected String mSubtitle;
  
  @Bindable
  protected String mTitle;
  
  @Bindable
  protected String mButtonText;
  
  @Bindable
  protected String mPrice;
  
  @NonNull
  public final TextView preferentialView;
  
  /**
   * localFieldCount is passed straight to ViewDataBinding, and the two views are supplied by the
   * subclass that finds them.
   */
  public ContainerCourseBuyActionBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView preferentialView, LinearLayout actionBar) {
    super(bindingComponent, root, localFieldCount);
    this.preferentialView = preferentialView;
    this.actionBar = actionBar;
  }
  
  public abstract void setButtonText(@Nullable String buttonText);
  
  public abstract void setBuyClickListener(@Nullable View.OnClickListener listener);
  
  public abstract void setCartClickListener(@Nullable View.OnClickListener listener);
  
  public abstract void setCount(int count);
  
  public abstract void setEnabled(boolean enabled);
  
  public abstract void setFavorited(boolean favorited);
  
  public abstract void setLoading(boolean loading);
  
  public abstract void setSelected(@Nullable Boolean selected);
  
  public abstract void setShareClickListener(@Nullable View.OnClickListener listener);
  
  public abstract void setSubtitle(@Nullable String subtitle);
  
  public abstract void setTitle(@Nullable String title);
}
