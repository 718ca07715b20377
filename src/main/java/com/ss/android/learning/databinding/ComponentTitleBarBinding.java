/*
 * Declares an abstract data-binding base for a title bar: protected @Bindable fields hold the
 * bound values, six public final fields expose views from the layout, and abstract setters leave
 * storing values and rebinding to a subclass.
 */
package com.ss.android.learning.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ComponentTitleBarBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected Integer iconResId;
  @Bindable
  protected String title;
  @Bindable
  protected String subtitle;
  @Bindable
  protected String leftText;
  @Bindable
  protected String rightText;
  @Bindable
  protected android.view.View.OnClickListener leftClickListener;
  @Bindable
  protected android.view.View.OnClickListener rightClickListener;
  @Bindable
  protected android.view.View.OnClickListener backClickListener;
  @Bindable
  protected Integer titleColor;
  @Bindable
  protected String hint;
  @Bindable
  protected String summary;
  @Bindable
  protected boolean showBack;
  @Bindable
  protected Integer iconColor;
  @Bindable
  protected String buttonText;
  @Bindable
  protected String buttonHint;
  @Bindable
  protected boolean showDivider;
  @Bindable
  protected Integer badgeColor;
  @Bindable
  protected boolean actionDisabled;
  /**
   * These views are fixed at construction and exposed so callers can reach them directly.
   */
  @NonNull
  public final android.widget.LinearLayout rightItem;
  @NonNull
  public final android.widget.LinearLayout rightSecondItem;
  @NonNull
  public final android.widget.ImageView rightIcon;
  @NonNull
  public final android.widget.ImageView actionIcon;
  @NonNull
  public final android.widget.TextView centerTextView;
  @NonNull
  public final android.widget.LinearLayout titleContainer;

  /**
   * _localFieldCount goes straight to the superclass and sizes its observable slots. The view
   * arguments follow the order listed, which differs from the field order, so a subclass must pass
   * rightSecondItem last.
   */
  public ComponentTitleBarBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout rightLayout0, android.widget.ImageView rightIcon0, android.widget.ImageView actionIcon0
        , android.widget.TextView centerTextView0, android.widget.LinearLayout titleContainer0
        , android.widget.LinearLayout rightSecondItem0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightItem = rightLayout0;
    this.rightSecondItem = rightSecondItem0;
    this.rightIcon = rightIcon0;
    this.actionIcon = actionIcon0;
    this.centerTextView = centerTextView0;
    this.titleContainer = titleContainer0;
  }

  /**
   * Every object-typed setter accepts null by its annotation. The two boolean setters take
   * primitives, so they can never receive null.
   */
  public abstract void setLeftClickListener(@Nullable android.view.View.OnClickListener LeftClickListener);

  public abstract void setLeftIcon(@Nullable Integer IconResId);

  public abstract void setLeftText(@Nullable String Title);

  public abstract void setRightDisabled(boolean ShowBack);

  public abstract void setRightClickListener(@Nullable android.view.View.OnClickListener RightClickListener);

  public abstract void setRightIcon(@Nullable Integer TitleColor);

  public abstract void setLeftButton(@Nullable String Subtitle);

  public abstract void setHasBottomBorder(boolean ShowDivider);

  public abstract void setRightSecondClickListener(@Nullable android.view.View.OnClickListener BackClickListener);

  public abstract void setRightSecondIcon(@Nullable Integer IconColor);

  public abstract void setTitle(@Nullable String LeftText);

  public abstract void setTextColor(@Nullable Integer BadgeColor);

  public abstract void setSubTitle(@Nullable String RightText);

  public abstract void setRightText(@Nullable String Hint);

  public abstract void setRightButton(@Nullable String Summary);

  public abstract void setRightSecondText(@Nullable String ButtonText);

  public abstract void setRightSecondButton(@Nullable String ButtonHint);

}
