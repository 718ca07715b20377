/*
 * Builds a title bar view from a data-binding layout with a center title, a left slot and two
 * right slots, each showing an icon, plain text or a button. The constructor reads styled
 * attributes into fields, pushes them into the binding, applies the theme, and installs a default
 * left click that triggers back navigation. Setters write their field first and then the binding,
 * so getters and theme switches see the latest value. Overlapping the status bar is done by adding
 * or removing top padding after the next layout pass. Alert popups anchored to the right items are
 * shown after a layout pass and dismissed three seconds later.
 */
package com.ss.android.learning.components.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.components.popup.SimplePopup;
import com.ss.android.learning.databinding.ComponentTitleBarBinding;
import com.ss.android.learning.helpers.ResourcesHelper;
import com.ss.android.learning.utils.StatusBarUtil;

import io.reactivex.functions.Function4;

/**
 * Must be created with an Activity context, because setIsOverStatusBar and dismissAlertPopWindow
 * cast getContext() to Activity and would throw ClassCastException otherwise.
 */
public class TitleBar extends RelativeLayout {
    /**
     * Read by the PatchProxy guard at the top of most methods; when isSupport returns true, the
     * call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Generated binding for component_title_bar, inflated in the constructor with this view as
     * parent; every setter below writes to it, so they rely on the constructor having finished.
     */
    protected ComponentTitleBarBinding binding;

    private String title;
    /**
     * Icon fields hold drawable resource ids, with -1 meaning no icon; the setXItem methods write
     * -1 when a slot switches to text or a button.
     */
    private int leftIcon;
    private String leftText;
    private String leftButton;
    private int rightIcon;
    private String rightText;
    private String rightButton;
    private int rightSecondIcon;
    private String rightSecondText;
    private String rightSecondButton;
    private String subTitle;
    /**
     * Last color sent to the binding, either from the theme resources or from setTextColor; the
     * next setTheme call overwrites a custom value.
     */
    private int textColor;
    /**
     * Starts at 1 so the constructor's setTheme call flips icons only when the styled attribute
     * asks for a different value.
     */
    private int theme = 1;
    /**
     * Only one alert popup is tracked at a time; showAlertPopWindow will not replace it while it
     * is still showing.
     */
    private SimplePopup alertPopWindow;

    private boolean rightDisabled = false;

    /**
     * Kept as a field so the animation listener can post it again and onDetachedFromWindow can
     * cancel a pending second shake.
     */
    @Nullable
    private Runnable animationRunnable;

    /**
     * Called from onSizeChanged with new width, new height, old width and old height. Its Boolean
     * result is ignored, and any exception it throws is printed and swallowed.
     */
    protected Function4<Integer, Integer, Integer, Integer, Boolean> sizeChangeListener;

    /**
     * Delegates with defStyleAttr 0, so no default style from the theme is applied to the TitleBar
     * attributes.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index into R.styleable.TitleBar, and each read supplies its own
        // default. A missing left icon falls back to the black back arrow, and missing right icons
        // fall back to -1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);

        // Uses the field's current value, false, as the default. The flag is only stored here; it
        // takes effect in onAttachedToWindow.
        isOverStatusBar = typedArray.getBoolean(1, isOverStatusBar);

        leftIcon = typedArray.getInteger(3, R.drawable.titlebar_back_black);
        leftText = typedArray.getString(4);
        leftButton = typedArray.getString(2);

        title = typedArray.getString(12);

        rightIcon = typedArray.getInteger(6, -1);
        rightText = typedArray.getString(10);
        rightButton = typedArray.getString(5);

        rightSecondIcon = typedArray.getInteger(8, -1);
        rightSecondText = typedArray.getString(9);
        rightSecondButton = typedArray.getString(7);

        // Kept in a local, so this.theme is still 1 when setTheme runs below and can detect a
        // change.
        int theme = typedArray.getInt(11, 1);

        hasBottomBorder = typedArray.getBoolean(0, true);

        // Recycled before inflation; no attribute is read after this point.
        typedArray.recycle();

        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.component_title_bar, this, true);

        // Keeps any background set in XML and only supplies the base color when none was given.
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.bg_base));
        }

        binding.setTitle(title);

        binding.setLeftIcon(leftIcon);
        binding.setRightIcon(rightIcon);
        binding.setRightSecondIcon(rightSecondIcon);

        binding.setLeftText(leftText);
        binding.setRightText(rightText);
        binding.setRightSecondText(rightSecondText);

        binding.setLeftButton(leftButton);
        binding.setRightButton(rightButton);
        binding.setRightSecondButton(rightSecondButton);

        binding.setHasBottomBorder(hasBottomBorder);

        // Runs after the binding holds the initial icons, because a theme change swaps them
        // through the setters. The status-bar step inside returns early here, since the view is
        // not yet attached and nothing has been padded.
        setTheme(theme);

        initLeftClick();
    }

    /**
     * The int is widened to the float that View.setAlpha takes, where 0 is fully transparent and 1
     * fully opaque. Only the title container changes, not the side items.
     */
    public void setTitleAlpha(int alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha}, this, quickRedirect, false, 1455, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{alpha}, this, quickRedirect, false, 1455, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        binding.titleContainer.setAlpha(alpha);
    }

    //click left icon back
    private void initLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1456, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1456, new Class[0], Void.TYPE);
            return;
        }
        // Uses whatever ActivityStack.getTopActivity returns at click time rather than this view's
        // own context. When it returns null, the click does nothing.
        setLeftItemClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1492, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1492, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                //获取顶部栈的activity,先检查，后退
                Activity activity = ActivityStack.getTopActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }

    protected boolean attachedToWindow = false;
    protected boolean paddedForStatusBar = false;

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1457, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1457, new Class[0], Void.TYPE);
            return;
        }
        super.onAttachedToWindow();
        // Set before replaying the flag, because setIsOverStatusBar skips the padding work while
        // this is false.
        attachedToWindow = true;
        // Applies an overlap that was requested from XML or set before the view was attached.
        setIsOverStatusBar(isOverStatusBar);
    }

    public void setTheme(int theme) {
        if (PatchProxy.isSupport(new Object[]{theme}, this, quickRedirect, false, 1458, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{theme}, this, quickRedirect, false, 1458, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Any change of value flips each slot icon between its black and white drawable through
        // getOppositeIcon. Icons with no pair in that map, such as the setting icon or -1, become
        // -1.
        if (theme != this.theme) {
            //做下颜色的切换
            setLeftIcon(getOppositeIcon(leftIcon));
            setRightIcon(getOppositeIcon(rightIcon));
            setRightSecondIcon(getOppositeIcon(rightSecondIcon));
        }
        this.theme = theme;
        // Text color and status-bar mode both follow isBlackTheme, so they are refreshed on every
        // call, even when the value is unchanged.
        setThemeTextColor(isBlackTheme());
        setIsOverStatusBar(isOverStatusBar);
    }

    //切换主题色
    public void setThemeTextColor(boolean isBlack) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isBlack ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1459, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isBlack ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1459, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (isBlack) {
            textColor = getResources().getColor(R.color.title_bar_text_color_dark);
        } else {
            textColor = getResources().getColor(R.color.title_bar_text_color_light);
        }
        binding.setTextColor(textColor);
    }

    /**
     * The field backs getTitle; the binding renders the text.
     */
    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, quickRedirect, false, 1460, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, quickRedirect, false, 1460, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.title = title;
        binding.setTitle(title);
    }

    public void setSubTitle(String subTitle) {
        if (PatchProxy.isSupport(new Object[]{subTitle}, this, quickRedirect, false, 1461, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subTitle}, this, quickRedirect, false, 1461, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.subTitle = subTitle;
        binding.setSubTitle(subTitle);
    }

    public String getTitle() {
        return title;
    }

    /**
     * The first argument selects the slot's mode. "icon" maps the second argument through
     * getIconResource, while "text" and "button" show it as given. The other two kinds are
     * cleared, so only one is set. Any other mode, including null, leaves the slot unchanged.
     */
    public void setLeftItem(String icon, String text) {
        if (PatchProxy.isSupport(new Object[]{icon, text}, this, quickRedirect, false, 1462, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{icon, text}, this, quickRedirect, false, 1462, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.equals("icon", icon)) {
            // For example, setLeftItem("icon", "share") on the black theme shows the black share
            // drawable and clears the text and button.
            setLeftIcon(getIconResource(text));
            setLeftText(null);
            setLeftButton(null);
        } else if (TextUtils.equals("text", icon)) {
            setLeftIcon(-1);
            setLeftText(text);
            setLeftButton(null);
        } else if (TextUtils.equals("button", icon)) {
            setLeftIcon(-1);
            setLeftText(null);
            setLeftButton(text);
        }
    }

    public void setLeftIcon(int leftIcon) {
        if (PatchProxy.isSupport(new Object[]{leftIcon}, this, quickRedirect, false, 1463, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{leftIcon}, this, quickRedirect, false, 1463, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.leftIcon = leftIcon;
        binding.setLeftIcon(leftIcon);
    }

    public void setLeftText(String leftText) {
        if (PatchProxy.isSupport(new Object[]{leftText}, this, quickRedirect, false, 1464, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{leftText}, this, quickRedirect, false, 1464, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.leftText = leftText;
        binding.setLeftText(leftText);
    }

    public void setLeftButton(String leftButton) {
        if (PatchProxy.isSupport(new Object[]{leftButton}, this, quickRedirect, false, 1465, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{leftButton}, this, quickRedirect, false, 1465, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.leftButton = leftButton;
        binding.setLeftButton(leftButton);
    }

    /**
     * Follows the same mode rules as setLeftItem, applied to the first right slot. getIconResource
     * returns -1 for an unknown icon name, which leaves the slot with no icon.
     */
    public void setRightItem(String icon, String text) {
        if (PatchProxy.isSupport(new Object[]{icon, text}, this, quickRedirect, false, 1466, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{icon, text}, this, quickRedirect, false, 1466, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.equals("icon", icon)) {
            setRightIcon(getIconResource(text));
            setRightText(null);
            setRightButton(null);
        } else if (TextUtils.equals("text", icon)) {
            setRightIcon(-1);
            setRightText(text);
            setRightButton(null);
        } else if (TextUtils.equals("button", icon)) {
            setRightIcon(-1);
            setRightText(null);
            setRightButton(text);
        }
    }

    public void setRightIcon(int rightIcon) {
        if (PatchProxy.isSupport(new Object[]{rightIcon}, this, quickRedirect, false, 1467, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rightIcon}, this, quickRedirect, false, 1467, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.rightIcon = rightIcon;
        binding.setRightIcon(rightIcon);
    }

    public void setRightText(String rightText) {
        if (PatchProxy.isSupport(new Object[]{rightText}, this, quickRedirect, false, 1468, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rightText}, this, quickRedirect, false, 1468, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.rightText = rightText;
        binding.setRightText(rightText);
    }

    public void setRightButton(String rightButton) {
        if (PatchProxy.isSupport(new Object[]{rightButton}, this, quickRedirect, false, 1469, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rightButton}, this, quickRedirect, false, 1469, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.rightButton = rightButton;
        binding.setRightButton(rightButton);
    }

    /**
     * Stored so isRightDisabled can report it; the binding decides how the disabled state is
     * drawn.
     */
    public void setRightDisabled(boolean rightDisabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(rightDisabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1470, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(rightDisabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1470, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.rightDisabled = rightDisabled;
        binding.setRightDisabled(rightDisabled);
    }

    public boolean isRightDisabled() {
        return rightDisabled;
    }

    /**
     * Follows the same mode rules as setLeftItem, applied to the second right slot.
     */
    public void setRightSecondItem(String icon, String text) {
        if (PatchProxy.isSupport(new Object[]{icon, text}, this, quickRedirect, false, 1471, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{icon, text}, this, quickRedirect, false, 1471, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.equals("icon", icon)) {
            setRightSecondIcon(getIconResource(text));
            setRightSecondText(null);
            setRightSecondButton(null);
        } else if (TextUtils.equals("text", icon)) {
            setRightSecondIcon(-1);
            setRightSecondText(text);
            setRightSecondButton(null);
        } else if (TextUtils.equals("button", icon)) {
            setRightSecondIcon(-1);
            setRightSecondText(null);
            setRightSecondButton(text);
        }
    }

    public void setRightSecondIcon(int rightSecondIcon) {
        if (PatchProxy.isSupport(new Object[]{rightSecondIcon}, this, quickRedirect, false, 1472, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rightSecondIcon}, this, quickRedirect, false, 1472, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.rightSecondIcon = rightSecondIcon;
        binding.setRightSecondIcon(rightSecondIcon);
    }

    public void setRightSecondText(String rightSecondText) {
        if (PatchProxy.isSupport(new Object[]{rightSecondText}, this, quickRedirect, false, 1473, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rightSecondText}, this, quickRedirect, false, 1473, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.rightSecondText = rightSecondText;
        binding.setRightSecondText(rightSecondText);
    }

    public void setRightSecondButton(String rightSecondButton) {
        if (PatchProxy.isSupport(new Object[]{rightSecondButton}, this, quickRedirect, false, 1474, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rightSecondButton}, this, quickRedirect, false, 1474, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.rightSecondButton = rightSecondButton;
        binding.setRightSecondButton(rightSecondButton);
    }

    public void setLeftItemClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, quickRedirect, false, 1475, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, quickRedirect, false, 1475, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The binding holds one left listener, so this replaces the default back handler installed
        // by initLeftClick.
        binding.setLeftClickListener(onClickListener);
    }

    public void setRightItemClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, quickRedirect, false, 1476, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, quickRedirect, false, 1476, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        binding.setRightClickListener(onClickListener);
    }

    /**
     * Rocks the first right item between -8 and 8 degrees around its center. With 200 ms per pass,
     * REVERSE mode and a repeat count of 7, one run is 8 passes, 1600 ms in all.
     */
    public void shakeIcon() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1477, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1477, new Class[0], Void.TYPE);
            return;
        }
        final Animation animation = new RotateAnimation(-8.0f, 8.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(7);
        // Stored in the field, so a later shakeIcon call replaces it, and only the newest runnable
        // can be cancelled on detach.
        animationRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1493, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1493, new Class[0], Void.TYPE);
                    return;
                }
                binding.rightItem.startAnimation(animation);
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Belongs to this listener, which is tied to this one animation, so the count restarts
            // on every shakeIcon call.
            int count = 0;

            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 1494, new Class[]{Animation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 1494, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                // At the first end, count is 0, so a second shake is posted 2000 ms later. At the
                // second end, count is 1 and nothing is posted. Each call therefore shakes twice,
                // the second starting about 3600 ms after the first.
                if (count < 1) {
                    postDelayed(animationRunnable, 2000);
                }
                count++;
            }

            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Runs directly rather than being posted, so the first shake starts within this call.
        animationRunnable.run();
    }

    public void setRightSecondItemClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, quickRedirect, false, 1478, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, quickRedirect, false, 1478, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        binding.setRightSecondClickListener(onClickListener);
    }

    /**
     * Shows the text in a popup anchored to the second right item after the next layout pass.
     */
    public void setRightSecondAlertPopWindow(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, quickRedirect, false, 1479, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, quickRedirect, false, 1479, new Class[]{String.class}, Void.TYPE);
            return;
        }
        showTextAlertPopWindow(text, binding.rightSecondItem);
    }

    /**
     * Anchors the popup to the first right item and shows the given drawable instead of text.
     */
    public void setRightAlertPopWindow(@DrawableRes int iconId) {
        if (PatchProxy.isSupport(new Object[]{iconId}, this, quickRedirect, false, 1480, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconId}, this, quickRedirect, false, 1480, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        showIconAlertPopWindow(iconId, binding.rightItem);
    }

    public int getTextColor() {
        return this.textColor;
    }

    /**
     * Overrides the theme color until the next setTheme or setThemeTextColor call.
     */
    public void setTextColor(int textColor) {
        if (PatchProxy.isSupport(new Object[]{textColor}, this, quickRedirect, false, 1481, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textColor}, this, quickRedirect, false, 1481, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.textColor = textColor;
        this.binding.setTextColor(textColor);
    }

    /**
     * Maps an icon name to a drawable id for the current theme. "setting" gets the same drawable
     * on both themes, and unknown names give -1. The name is switched on as a String, so null
     * throws NullPointerException.
     */
    public int getIconResource(String icon) {
        if (PatchProxy.isSupport(new Object[]{icon}, this, quickRedirect, false, 1482, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{icon}, this, quickRedirect, false, 1482, new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int res = -1;
        switch (icon) {
            case "back":
                res = isBlackTheme() ? R.drawable.titlebar_back_black : R.drawable.titlebar_back_white;
                break;
            case "setting":
                res = R.drawable.titlebar_setting_black;
                break;
            case "more":
                res = isBlackTheme() ? R.drawable.titlebar_more_black : R.drawable.titlebar_more_white;
                break;
            case "customer_service":
                res = isBlackTheme() ? R.drawable.titlebar_customer_service_black
                        : R.drawable.titlebar_customer_service_white;
                break;
            case "share":
                res = isBlackTheme() ? R.drawable.titlebar_share_black : R.drawable.titlebar_share_white;
                break;
            default:
                break;
        }
        return res;
    }

    // icon白改成黑，黑改成白
    public int getOppositeIcon(int icon) {
        // Only the four paired icons swap. Every other id, including -1 and the setting drawable,
        // returns -1. Unlike the methods around it, this one has no PatchProxy guard.
        int res = -1;
        switch (icon) {
            case R.drawable.titlebar_back_white:
                res = R.drawable.titlebar_back_black;
                break;
            case R.drawable.titlebar_back_black:
                res = R.drawable.titlebar_back_white;
                break;
            case R.drawable.titlebar_more_white:
                res = R.drawable.titlebar_more_black;
                break;
            case R.drawable.titlebar_more_black:
                res = R.drawable.titlebar_more_white;
                break;
            case R.drawable.titlebar_customer_service_white:
                res = R.drawable.titlebar_customer_service_black;
                break;
            case R.drawable.titlebar_customer_service_black:
                res = R.drawable.titlebar_customer_service_white;
                break;
            case R.drawable.titlebar_share_white:
                res = R.drawable.titlebar_share_black;
                break;
            case R.drawable.titlebar_share_black:
                res = R.drawable.titlebar_share_white;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * Requested overlap state; setIsOverStatusBar resets it to false when the light status-bar
     * mode cannot be set.
     */
    private boolean isOverStatusBar = false;

    public boolean getIsOverStatusBar() {
        return this.isOverStatusBar;
    }

    /**
     * Overlapping the status bar adds the status-bar height to the top padding and to the layout
     * height; turning it off removes both. paddedForStatusBar lets each step happen only once, so
     * repeated calls with the same value do not stack padding.
     */
    public void setIsOverStatusBar(final boolean over) {
        if (PatchProxy.isSupport(new Object[]{new Byte(over ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1483, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(over ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1483, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        final Activity activity = (Activity) getContext();
        this.isOverStatusBar = over;
        if (over) {
            // Before attach, only the flag is stored; onAttachedToWindow calls back into this
            // method with it.
            if (!attachedToWindow) {
                return;
            }
            // The light-mode request takes isBlackTheme as its argument. When it returns false,
            // the overlap is given up and the flag is reset, with no padding added.
            if (StatusBarUtil.setStatusBarLightMode(activity, isBlackTheme())) {
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onGlobalLayout() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1495, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1495, new Class[0], Void.TYPE);
                            return;
                        }
                        // Removes itself first so it fires once, on a layout pass where
                        // getMeasuredHeight is current.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Checked again inside the listener, since the flag may have changed
                        // between registration and this layout pass.
                        if (!paddedForStatusBar) {
                            paddedForStatusBar = true;
                            int h = StatusBarUtil.getStatusBarHeight(activity);
                            // Example: with a measured height of 144 px and a 72 px status bar,
                            // the top padding grows by 72 and the layout height becomes 216 px.
                            setPadding(getPaddingLeft(), getPaddingTop() + h, getPaddingRight(), getPaddingBottom());
                            ViewGroup.LayoutParams params = getLayoutParams();
                            params.height = getMeasuredHeight() + h;
                            setLayoutParams(params);
                        }
                    }
                });
            } else {
                isOverStatusBar = false;
            }
        } else {
            // Returns when no padding has been added yet, so there is nothing to undo.
            if (!paddedForStatusBar) {
                return;
            }
            // The padding is undone only when the status-bar call reports success; otherwise the
            // padding and paddedForStatusBar stay as they were.
            if (StatusBarUtil.setStatusBarDarkMode(activity, true)) {
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onGlobalLayout() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1496, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1496, new Class[0], Void.TYPE);
                            return;
                        }
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (paddedForStatusBar) {
                            paddedForStatusBar = false;
                            int h = StatusBarUtil.getStatusBarHeight(activity);
                            setPadding(getPaddingLeft(), getPaddingTop() - h, getPaddingRight(), getPaddingBottom());
                            ViewGroup.LayoutParams params = getLayoutParams();
                            // Subtracts the status-bar height again, so with the numbers above,
                            // 216 px goes back to 144 px.
                            params.height = getMeasuredHeight() - h;
                            setLayoutParams(params);
                        }
                    }
                });
            }
        }
    }

    /**
     * Set from the styled attribute with a default of true; setHasBottomBorder writes only to the
     * binding.
     */
    private boolean hasBottomBorder = false;

    public void setHasBottomBorder(boolean hasBottomBorder) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasBottomBorder ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1484, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasBottomBorder ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 1484, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        binding.setHasBottomBorder(hasBottomBorder);
    }

    /**
     * Compares only the low four bits of theme with 1, so 1 and 0x11 count as black, while 0 and 2
     * do not.
     */
    public boolean isBlackTheme() {
        return (theme & 0x0f) == 1;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.isSupport(new Object[]{w, h, Integer.valueOf(oldw), Integer.valueOf(oldh)}, this, quickRedirect, false, 1485, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{w, h, Integer.valueOf(oldw), Integer.valueOf(oldh)}, this, quickRedirect, false, 1485, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The superclass runs first, then the optional listener.
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangeListener != null) {
            try {
                sizeChangeListener.apply(w, h, oldw, oldh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1486, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1486, new Class[0], Void.TYPE);
            return;
        }
        // Drops a pending popup dismissal and a pending second shake so that neither runs after
        // detach, and closes any alert popup still showing.
        removeCallbacks(dismissRunnable);
        if (alertPopWindow != null) {
            alertPopWindow.dismiss();
        }
        if (animationRunnable != null) {
            removeCallbacks(animationRunnable);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setOnSizeChangeListener(Function4<Integer, Integer, Integer, Integer, Boolean> onSizeChangeListener) {
        this.sizeChangeListener = onSizeChangeListener;
    }

    /**
     * The layout is inflated without a parent, so the popup receives a detached view.
     */
    private void showTextAlertPopWindow(String title, View anchorView) {
        if (PatchProxy.isSupport(new Object[]{title, anchorView}, this, quickRedirect, false, 1487, new Class[]{String.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, anchorView}, this, quickRedirect, false, 1487, new Class[]{String.class, View.class}, Void.TYPE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View content = inflater.inflate(R.layout.title_alert_pop_window, null, false);
        TextView content_tv = content.findViewById(R.id.content);
        content_tv.setText(title);

        showAlertPopWindowOnLayout(content, anchorView);
    }

    private void showIconAlertPopWindow(@DrawableRes int drawableId, View anchorView) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(drawableId), anchorView}, this, quickRedirect, false, 1488, new Class[]{Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(drawableId), anchorView}, this, quickRedirect, false, 1488, new Class[]{Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        // The drawable is loaded through ResourcesHelper's resources rather than through this
        // view's context.
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setImageDrawable(ResourcesHelper.getResources().getDrawable(drawableId));

        showAlertPopWindowOnLayout(imageView, anchorView);
    }

    /**
     * Waits for the next global layout, so the anchor has its final screen position and size
     * before the popup is placed.
     */
    private void showAlertPopWindowOnLayout(final View contentView, final View anchorView) {
        if (PatchProxy.isSupport(new Object[]{contentView, anchorView}, this, quickRedirect, false, 1489, new Class[]{View.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView, anchorView}, this, quickRedirect, false, 1489, new Class[]{View.class, View.class}, Void.TYPE);
            return;
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1497, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1497, new Class[0], Void.TYPE);
                    return;
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TitleBar.this.showAlertPopWindow(contentView, anchorView);
                // The 3000 ms dismissal is posted even when showAlertPopWindow returned without
                // showing. In that case it closes the popup that was already up.
                postDelayed(dismissRunnable, 3000);
            }
        });
    }

    private void showAlertPopWindow(View contentView, View anchorView) {
        if (PatchProxy.isSupport(new Object[]{contentView, anchorView}, this, quickRedirect, false, 1490, new Class[]{View.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentView, anchorView}, this, quickRedirect, false, 1490, new Class[]{View.class, View.class}, Void.TYPE);
            return;
        }
        int[] position = new int[2];
        anchorView.getLocationOnScreen(position);

        // A popup still on screen takes priority; the new request is logged and dropped.
        if (alertPopWindow != null && alertPopWindow.isShowing()) {
            AppLogger.warn("TitleBar", "handleShowAlertPopWindow(): other pop window is showing, return");
            return;
        }

        alertPopWindow = new SimplePopup.Builder(getContext())
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(false)
                .setOutsideTouchable(false)
                .setDimBackground(false)
                .build();

        // Measured before placement, because its width sets the x offset.
        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int contentWidth = contentView.getMeasuredWidth();

        // Right-aligns the popup with the anchor, inset by the padding dimension. Example: an
        // anchor at x 900 with width 96, content width 200 and padding 12 gives 900 + 96 - 200 -
        // 12 = 784.
        int x = position[0] + anchorView.getWidth() - contentWidth - getResources()
                .getDimensionPixelSize(R.dimen.title_bar_alert_pop_window_padding_right);
        // Puts the popup's top at the anchor's bottom edge, raised by the over-top dimension, so
        // it overlaps the anchor. Example: anchor top 60, height 96 and a 16 px dimension give y =
        // 140.
        int y = position[1] + anchorView.getHeight() - getResources()
                .getDimensionPixelSize(R.dimen.title_bar_alert_pop_window_over_top);

        // Passes gravity 0 with the computed screen x and y.
        alertPopWindow.showAtLocation(anchorView, 0, x, y);
    }

    /**
     * A single shared instance, so removeCallbacks in onDetachedFromWindow can cancel any pending
     * dismissal.
     */
    private Runnable dismissRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1498, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1498, new Class[0], Void.TYPE);
                return;
            }
            dismissAlertPopWindow();
        }
    };

    private void dismissAlertPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 1491, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 1491, new Class[0], Void.TYPE);
            return;
        }
        // Skips dismissal while the activity is finishing; the cast again requires an Activity
        // context.
        Activity activity = (Activity) getContext();
        if (activity.isFinishing()) {
            return;
        }
        if (alertPopWindow != null) {
            alertPopWindow.dismiss();
        }
    }
}
