/*
 * Exposes the privacy alert screen's five views as public final fields so calling code can reach
 * them directly. Storing and applying the PrivacyAlertCallback is left to the subclass that
 * implements setPrivacyAlert.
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

import com.ss.android.learning.containers.account.interfaces.PrivacyAlertCallback;

/**
 * Binding for the privacy alert screen. It holds the title, content container, content text,
 * confirm and cancel views. mPresenter is set through setPrivacyAlert, which a subclass
 * implements.
 */
public abstract class ActivityUserPrivacyAlertBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can read the callback when it applies bindings.
   */
  @Bindable protected PrivacyAlertCallback mPresenter;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout contentContainer;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView confirmText;
  @NonNull
  public final TextView cancelText;
  /**
   * Argument order differs from field order: confirm text comes first and title text fourth, so a
   * subclass must pass its views in exactly this order or each field gets the wrong view.
   */
  public ActivityUserPrivacyAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView confirmText, LinearLayout contentContainer, TextView contentText,
      TextView titleText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.contentText = contentText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }
  public abstract void setPrivacyAlert(@Nullable PrivacyAlertCallback privacyAlert);
}
