/*
 * Login container with an animated swap between a background image and a logo. showLogo shrinks,
 * lifts and fades the background, then shows the logo. hideLogo fades the background, hides the
 * logo and grows the background back in. isAnimating and logoShown together gate both methods, so
 * a call made during an animation, or one asking for a state already reached, does nothing.
 * initView looks up the views, routes the back key from the mobile input to hideLogo, and scales
 * the image margins and sizes by screen height.
 */
package com.ss.android.learning.containers.account.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.login.LoginViewModel;
import com.ss.android.learning.databinding.ContainerOpenScreenLoginBinding;

@Deprecated
public class OpenScreenLoginView extends BaseAccountView<ContainerOpenScreenLoginBinding> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * This field and the two views below it are looked up in initView. The animation methods and
     * getLayoutHeight expect initView to have run first.
     */
    private ImageView bgImage;
    private ImageView logoImage;
    private RelativeLayout reLayout;

    /**
     * True from the start of either animation until its last end callback; new animations are
     * refused while it is set.
     */
    public boolean isAnimating;
    /**
     * Becomes true only when showLogo fully finishes, and false again only when hideLogo finishes.
     */
    public boolean logoShown=false;

    private LoginEditText mobileInput;

    @Override
    public void bindViewModel(LoginViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, patchRedirect, false, 2193, new Class[]{LoginViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, patchRedirect, false, 2193, new Class[]{LoginViewModel.class}, Void.TYPE);
        } else {
            binding.setLoginViewModel(viewModel);
        }
    }

    public void setContainerVisible(boolean visible) {
        // The boolean is passed as a Byte in the patch argument array.
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2194, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2194, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Only warnText is toggled; GONE also removes its space from the layout.
            binding.warnText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2195, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2195, new Class[0], Void.TYPE);
        } else {
            // The base initView runs first. The findView results are cast, so the layout must
            // contain these ids with these view types.
            super.initView();
            bgImage = (ImageView) findView(R.id.img_bg);
            logoImage = (ImageView) findView(R.id.img_logo);
            reLayout = (RelativeLayout)findView(R.id.re_layout);
            mobileInput = (LoginEditText) findView(R.id.container_account_login_mobile_input);
            // A back key on the mobile input runs hideLogo.
            mobileInput.setKeyDownListener(new LoginEditText.KeyDownListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onBackPressed() {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2200, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2200, new Class[0], Void.TYPE);
                    } else {
                        hideLogo();
                    }
                }
            });
            DisplayMetrics dm = new DisplayMetrics();
            // getMetrics gives the app's usable display size, which can leave out the system bars.
            getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
            // Example: a screen height of 2340 gives a top margin of 351. A height of 1920 is
            // under 2000, so the margin becomes (int)(1920*0.15*0.8) = 230 and the width and
            // height shrink to 80%.
            bgLayoutParams.topMargin = (int)(screenHeight*0.15f);
            if(screenHeight<2000){
                bgLayoutParams.topMargin = (int)(screenHeight*0.15f* 0.8f);
                bgLayoutParams.width = (int)(bgLayoutParams.width*0.8f);
                bgLayoutParams.height = (int)(bgLayoutParams.height*0.8f);
            }
            // Setting the params back makes the view pick up the new margin and size.
            bgImage.setLayoutParams(bgLayoutParams);

            RelativeLayout.LayoutParams logoLayoutParams = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
            // Same rule as the background, so the logo gets the same offset and scale.
            logoLayoutParams.topMargin = (int)(screenHeight*0.15f);
            if(screenHeight<2000){
                logoLayoutParams.topMargin = (int)(screenHeight*0.15f* 0.8f);
                logoLayoutParams.width = (int)(logoLayoutParams.width*0.8f);
                logoLayoutParams.height = (int)(logoLayoutParams.height*0.8f);
            }
            logoImage.setLayoutParams(logoLayoutParams);
        }
    }

    public void showLogo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2196, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2196, new Class[0], Void.TYPE);
        } else if (!isAnimating && !logoShown) {
            // Over 66 ms the background rises 200 px, fades out and shrinks to 40%, all at once.
            ObjectAnimator transUpY = ObjectAnimator.ofFloat(bgImage, "translationY", 0, -200);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(bgImage, "alpha", 1f, 0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(bgImage, "scaleX", 1f, 0.4f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(bgImage, "scaleY", 1f, 0.4f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(transUpY).with(alpha).with(scaleX).with(scaleY);
            animatorSet.setDuration(66);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.isSupport(new Object[]{animation}, this, changeRedirect, false, 2201, new Class[]{Animator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{animation}, this, changeRedirect, false, 2201, new Class[]{Animator.class}, Void.TYPE);
                    } else {
                        super.onAnimationEnd(animation);
                        // The background leaves the layout and the logo appears only after the
                        // first set ends.
                        bgImage.setVisibility(View.GONE);
                        logoImage.setVisibility(View.VISIBLE);
                        // This 33 ms fade targets bgImage, which is already GONE. The logo gets
                        // its full alpha directly when the fade ends.
                        ObjectAnimator fadeInAlpha = ObjectAnimator.ofFloat(bgImage, "alpha",0f,1f);
                        fadeInAlpha.setDuration(33);
                        fadeInAlpha.addListener(new AnimatorListenerAdapter() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (PatchProxy.isSupport(new Object[]{animation}, this, changeRedirect, false, 2202, new Class[]{Animator.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeRedirect, false, 2202, new Class[]{Animator.class}, Void.TYPE);
                                } else {
                                    super.onAnimationEnd(animation);
                                    logoImage.setAlpha(1f);
                                    // The flags change only here, at the very end, so both gates
                                    // stay closed through the whole two-step sequence.
                                    isAnimating = false;
                                    logoShown = true;
                                }
                            }
                        });
                        fadeInAlpha.start();
                    }
                }
            });
            // Set before start, so a repeated call during the animation is ignored.
            isAnimating = true;
            animatorSet.start();
        }
    }

    public void hideLogo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2197, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2197, new Class[0], Void.TYPE);
        } else if (!isAnimating && logoShown) {
            // Fades bgImage, which showLogo left GONE, over 33 ms before the swap back.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(bgImage,"alpha",1f,0f);
            alpha.setDuration(33);
            alpha.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.isSupport(new Object[]{animation}, this, changeRedirect, false, 2203, new Class[]{Animator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{animation}, this, changeRedirect, false, 2203, new Class[]{Animator.class}, Void.TYPE);
                    } else {
                        super.onAnimationEnd(animation);
                        bgImage.setVisibility(View.VISIBLE);
                        // The logo is made transparent and removed before the background returns.
                        logoImage.setAlpha(0f);
                        logoImage.setVisibility(View.GONE);
                        // The background drops from -100 px, grows from 60% and fades in over 66
                        // ms. These start values differ from where showLogo ended (-200 px, 40%).
                        ObjectAnimator transUpY = ObjectAnimator.ofFloat(bgImage, "translationY", -100, 0);
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(bgImage, "alpha",0f,1f);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(bgImage, "scaleX", 0.6f, 1f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(bgImage, "scaleY", 0.6f, 1f);
                        final AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(transUpY).with(alpha).with(scaleX).with(scaleY);
                        animatorSet.setDuration(66);
                        animatorSet.start();
                        // The listener is attached after start(); the flags reset when the set
                        // ends.
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            public static ChangeQuickRedirect changeRedirect;

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (PatchProxy.isSupport(new Object[]{animation}, this, changeRedirect, false, 2204, new Class[]{Animator.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeRedirect, false, 2204, new Class[]{Animator.class}, Void.TYPE);
                                } else {
                                    super.onAnimationEnd(animation);
                                    // Reopens the gate and marks the logo hidden, which allows
                                    // showLogo again.
                                    isAnimating = false;
                                    logoShown = false;
                                }
                            }
                        });
                    }
                }
            });
            isAnimating = true;
            alpha.start();
        }
    }


    @Override
    public void onInputChanged(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, 2198, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, 2198, new Class[]{String.class}, Void.TYPE);
        } else {
            super.onInputChanged(value);
            // The base hook runs first, then any change to the input hides the warning text.
            setContainerVisible(false);
        }
    }

    public int getLayoutHeight(){
        // Height of reLayout in pixels; it stays 0 until that view has been laid out.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2199, new Class[0], Integer.TYPE) ? (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2199, new Class[0], Integer.TYPE) : reLayout.getHeight();
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_open_screen_login;
    }
}
