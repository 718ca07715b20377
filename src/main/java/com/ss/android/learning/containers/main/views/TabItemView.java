/*
 * Provides a LinearLayout tab item that inflates a data-bound layout with an image view, a Lottie
 * animation view and a further animation view, and shows a TabItemModel. setModel binds the model
 * to the layout and watches its active field. Each change to active posts an updateSelected call,
 * which switches the model's iconRes between its normal and selected icons. It then rebinds the
 * model so the layout picks up the new icon. The Lottie listener hides the animation view when it
 * ends, is cancelled or repeats.
 */
package com.ss.android.learning.containers.main.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.databinding.ContainerMainTabItemBinding;

/**
 * The two-argument constructor passes 0 as the default style attribute, and both constructors end
 * in init.
 */
public class TabItemView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    protected View animationView;
    protected ContainerMainTabItemBinding binding;
    protected LottieAnimationView lottieView;
    protected ImageView imageView;
    /**
     * Null from construction until setModel is called.
     */
    protected TabItemModel model;

    public TabItemView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TabItemView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    public void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 4057, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 4057, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        this.binding = (ContainerMainTabItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.container_main_tab_item, this, true);
        ContainerMainTabItemBinding containerMainTabItemBinding = this.binding;
        // If the binding or its root is missing, init returns early and the view fields stay null.
        if (containerMainTabItemBinding == null) {
            return;
        }
        View root = containerMainTabItemBinding.getRoot();
        if (root == null) {
            return;
        }
        this.animationView = root.findViewById(R.id.animation_view);
        this.imageView = (ImageView) root.findViewById(R.id.image_view);
        this.lottieView = (LottieAnimationView) root.findViewById(R.id.lottie_animation_view);
        // The listener's callbacks work only on lottieView; animationView and imageView are only
        // looked up here.
        this.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onAnimationCancel(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, 4067, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, 4067, new Class[]{Animator.class}, Void.TYPE);
                } else {
                    // A cancelled animation leaves the Lottie view INVISIBLE, which keeps its
                    // layout space.
                    TabItemView.this.lottieView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, 4066, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, 4066, new Class[]{Animator.class}, Void.TYPE);
                } else {
                    // A finished animation sets the Lottie view to GONE, so it stops taking space.
                    TabItemView.this.lottieView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, 4068, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, 4068, new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // Each repeat hides the view as INVISIBLE before calling f() on it.
                TabItemView.this.lottieView.setVisibility(View.INVISIBLE);
                // The animation is cancelled on its first repeat, so it plays at most one full
                // cycle.
                TabItemView.this.lottieView.cancelAnimation();
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        // When init runs from the constructor, model has not been set yet, so this branch only
        // binds when init runs again after setModel.
        TabItemModel tabItemModel = this.model;
        if (tabItemModel != null) {
            this.binding.setItem(tabItemModel);
            observeModel(this.model);
        }
    }

    public void updateSelected(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : 0)}, this, patchRedirect, false, 4063, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : 0)}, this, patchRedirect, false, 4063, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (selected) {
            // Both branches post, so the icon changes after the current call returns, on the
            // view's message queue. They differ only in the flag passed to updateIcon.
            post(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4070, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4070, new Class[0], Void.TYPE);
                        return;
                    }
                    // The icon must change before setItem, because rebinding is how the layout
                    // reads the new iconRes.
                    TabItemView.this.model.updateIcon(true);
                    if (TabItemView.this.binding != null) {
                        TabItemView.this.binding.setItem(TabItemView.this.model);
                    }
                }
            });
        } else {
            post(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4071, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4071, new Class[0], Void.TYPE);
                        return;
                    }
                    TabItemView.this.model.updateIcon(false);
                    if (TabItemView.this.binding != null) {
                        TabItemView.this.binding.setItem(TabItemView.this.model);
                    }
                }
            });
        }
    }

    /**
     * Only the active field is observed, not selected. Each call registers one more callback, so
     * binding the same model twice makes each change call updateSelected twice.
     */
    public void observeModel(final TabItemModel tabItemModel) {
        if (PatchProxy.isSupport(new Object[]{tabItemModel}, this, patchRedirect, false, 4064, new Class[]{TabItemModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabItemModel}, this, patchRedirect, false, 4064, new Class[]{TabItemModel.class}, Void.TYPE);
        } else {
            tabItemModel.active.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    if (PatchProxy.isSupport(new Object[]{observable, new Integer(i)}, this, patchRedirect, false, 4072, new Class[]{Observable.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{observable, new Integer(i)}, this, patchRedirect, false, 4072, new Class[]{Observable.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // The callback reads the field's current value rather than the values
                        // passed to it.
                        TabItemView.this.updateSelected(tabItemModel.active.get().booleanValue());
                    }
                }
            });
        }
    }

    public TabItemModel getModel() {
        return this.model;
    }

    /**
     * The model is stored even when no binding exists. It is bound and observed only when init has
     * produced a binding.
     */
    public void setModel(TabItemModel tabItemModel) {
        if (PatchProxy.isSupport(new Object[]{tabItemModel}, this, patchRedirect, false, 4065, new Class[]{TabItemModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabItemModel}, this, patchRedirect, false, 4065, new Class[]{TabItemModel.class}, Void.TYPE);
            return;
        }
        this.model = tabItemModel;
        ContainerMainTabItemBinding containerMainTabItemBinding = this.binding;
        if (containerMainTabItemBinding != null) {
            containerMainTabItemBinding.setItem(tabItemModel);
            observeModel(tabItemModel);
        }
    }

    /**
     * Holds a tab's title, tag and icons. iconRes is the icon the layout shows, and active is the
     * field TabItemView watches.
     */
    public static class TabItemModel {
        public boolean clickable = true;
        @DrawableRes
        public int iconRes;
        /**
         * Both icon defaults of -1 are replaced by the constructor.
         */
        @DrawableRes
        public int normalIconRes = -1;
        @DrawableRes
        public int selectedIconRes = -1;
        public ObservableField<Boolean> selected;
        /**
         * Changes here drive the icon through TabItemView.observeModel.
         */
        public ObservableField<Boolean> active;
        public String tag;
        public String title;

        /**
         * The icon starts as the normal one even when the item starts selected. Only updateIcon
         * changes it.
         */
        public TabItemModel(String title, @DrawableRes int normalIconRes, @DrawableRes int selectedIconRes, String tag, boolean selected, boolean active) {
            this.title = title;
            this.normalIconRes = normalIconRes;
            this.selectedIconRes = selectedIconRes;
            // iconRes starts as the normal icon; only updateIcon changes it.
            this.iconRes = normalIconRes;
            this.tag = tag;
            this.selected = new ObservableField<>(Boolean.valueOf(selected));
            this.active = new ObservableField<>(Boolean.valueOf(active));
        }

        /**
         * With normal icon N and selected icon S, updateIcon(true) sets iconRes to S and
         * updateIcon(false) sets it back to N. The layout only shows the change once the model is
         * bound again.
         */
        public void updateIcon(boolean selected) {
            if (selected) {
                this.iconRes = this.selectedIconRes;
            } else {
                this.iconRes = this.normalIconRes;
            }
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }
    }
}
