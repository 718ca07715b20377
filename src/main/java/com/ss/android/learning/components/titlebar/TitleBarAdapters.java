/*
 * Builds scroll listeners that move a TitleBar between a transparent look and an opaque look as
 * content scrolls. It also provides data-binding adapters that pass the title text, the right-side
 * text and the right-item click listener straight to the TitleBar. isNotWechatPlan reads the
 * WeChat plan setting through ServiceManager and has no link to the scroll logic. Each static
 * method first asks PatchProxy whether changeRedirect handles its method index. If it does, the
 * method returns the dispatched result instead of running its own body.
 */
package com.ss.android.learning.components.titlebar;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;

public class TitleBarAdapters {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * 监听滚动控制title显示隐藏
     */
    public interface ScrollListener {
        /**
         * Receives the current and previous scroll offsets; the listener built in this class reads
         * only scrollY and oldY and ignores scrollX and oldl2.
         */
        void onScroll(int scrollX, int scrollY, int oldl2, int oldY);
    }

    /**
     * 创建滚动监听，控制title的显示隐藏
     *
     * @param scrollYStart     开始渐变的高度
     * @param scrollYEnd       结束渐变的高度
     * @param transparentColor 透明状态下的主题
     * @param opaqueColor      非透明状态下的主题
     * @param init             监听只监听scroll事件，该参数设置初始时是否进行回调。
     */
    public static ScrollListener createScrollListener(@NonNull TitleBar titleBar, int scrollYStart, int scrollYEnd, int themeColor, int transparentColor, int opaqueColor, boolean init) {
        if (PatchProxy.isSupport(new Object[]{titleBar, new Integer(scrollYStart), new Integer(scrollYEnd), new Integer(themeColor), new Integer(transparentColor), new Integer(opaqueColor), new Byte(init ? (byte) 1 : (byte) 0)}, null, changeRedirect, true, 1499, new Class[]{TitleBar.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, ScrollListener.class)) {
            return (ScrollListener) PatchProxy.accessDispatch(new Object[]{titleBar, new Integer(scrollYStart), new Integer(scrollYEnd), new Integer(themeColor), new Integer(transparentColor), new Integer(opaqueColor), new Byte(init ? (byte) 1 : (byte) 0)}, null, changeRedirect, true, 1499, new Class[]{TitleBar.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, ScrollListener.class);
        }
        // Passes fixed title alphas, 0 for the transparent band and 1 for the opaque band, so this
        // is createAlphaScrollListener with those two values filled in.
        return createAlphaScrollListener(titleBar, scrollYStart, scrollYEnd, themeColor, transparentColor, opaqueColor, 0, 1, init);
    }

    /**
     * 创建滚动监听，控制title的显示隐藏
     *
     * @param scrollYStart     开始渐变的高度
     * @param scrollYEnd       结束渐变的高度
     * @param transparentTheme 透明状态下的主题
     * @param opaqueTheme      非透明状态下的主题
     * @param init             监听只监听scroll事件，该参数设置初始时是否进行回调。
     */
    public static ScrollListener createAlphaScrollListener(@NonNull TitleBar titleBar, int scrollYStart, int scrollYEnd, int themeColor,
                                                           int transparentTheme, int opaqueTheme, int transparentAlpha, int opaqueAlpha, boolean init) {
        if (PatchProxy.isSupport(new Object[]{titleBar, new Integer(scrollYStart), new Integer(scrollYEnd), new Integer(themeColor), new Integer(transparentTheme), new Integer(opaqueTheme), new Integer(transparentAlpha), new Integer(opaqueAlpha), new Byte(init ? (byte) 1 : (byte) 0)}, null, changeRedirect, true, 1500, new Class[]{TitleBar.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, ScrollListener.class)) {
            return (ScrollListener) PatchProxy.accessDispatch(new Object[]{titleBar, new Integer(scrollYStart), new Integer(scrollYEnd), new Integer(themeColor), new Integer(transparentTheme), new Integer(opaqueTheme), new Integer(transparentAlpha), new Integer(opaqueAlpha), new Byte(init ? (byte) 1 : (byte) 0)}, null, changeRedirect, true, 1500, new Class[]{TitleBar.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, ScrollListener.class);
        }
        // The background keeps themeColor's RGB channels and only its alpha changes. The channels
        // are read once here, so each listener keeps the colour it was created with.
        int red = Color.red(themeColor);
        int green = Color.green(themeColor);
        int blue = Color.blue(themeColor);
        // True means the bar is in the fading band or has not been set up yet. It starts true, so
        // the first callback always applies the full state of whichever band the offset falls in.
        // Each listener has its own holder, so listeners on different bars share no state.
        ValueHolder<Boolean> stateHolder = new ValueHolder<>(true);
        ScrollListener scrollListener = new ScrollListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onScroll(int scrollX, int scrollY, int oldl2, int oldY) {
                if (PatchProxy.isSupport(new Object[]{new Integer(scrollX), new Integer(scrollY), new Integer(oldl2), new Integer(oldY)}, this, changeRedirect, false, 1507, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(scrollX), new Integer(scrollY), new Integer(oldl2), new Integer(oldY)}, this, changeRedirect, false, 1507, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Transparent band: at or above the top (scrollY <= 0) or before scrollYStart.
                // Border, theme, title alpha and a fully transparent background are applied only
                // on first use or when coming from the fading band. They are also applied when
                // oldY was past scrollYEnd, meaning the offset jumped straight from the opaque
                // band. Repeated events inside this band do nothing.
                if (scrollY < scrollYStart || scrollY <= 0) {
                    if (stateHolder.getValue() || oldY > scrollYEnd) {
                        stateHolder.setValue(false);
                        titleBar.setHasBottomBorder(false);
                        titleBar.setTheme(transparentTheme);
                        titleBar.setTitleAlpha(transparentAlpha);
                        titleBar.setBackgroundColor(Color.argb(0, red, green, blue));
                    }
                } else if (scrollY > scrollYEnd) {
                    if (stateHolder.getValue() || oldY < scrollYStart || oldY <= 0) {
                        stateHolder.setValue(false);
                        //底部不透明状态下绘制border
                        titleBar.setHasBottomBorder(true);
                        titleBar.setTheme(opaqueTheme);
                        titleBar.setTitleAlpha(opaqueAlpha);
                        titleBar.setBackgroundColor(Color.argb(255, red, green, blue));
                    }
                } else {
                    // Linear ramp from 0 at scrollYStart to 255 at scrollYEnd, where *100*2.55
                    // scales the fraction to 0..255. Example: start 100, end 300 and scrollY 200
                    // give 0.5 * 255 = 127.5, truncated to 127. The division is done in double, so
                    // start equal to end gives NaN, which the int cast turns into 0.
                    int alpha = (int) (1.0 * (scrollY - scrollYStart) / (scrollYEnd - scrollYStart) * 100 * 2.55);
                    titleBar.setBackgroundColor(Color.argb(alpha, red, green, blue));
                    // The border is cleared only on entry from an end band. Theme and title alpha
                    // stay as that band set them while the background fades.
                    if (!stateHolder.getValue()) {
                        titleBar.setHasBottomBorder(false);
                    }
                    // Marks the fading band, which makes the next move into either end band
                    // reapply its full state.
                    stateHolder.setValue(true);
                }
            }
        };
        // The listener reacts only to scroll events, so init replays an offset of 0 once. With the
        // holder still true, this applies the transparent state at once.
        if (init) {
            scrollListener.onScroll(0, 0, 0, 0);
        }
        return scrollListener;
    }


    /**
     * True only when the WeChat plan setting exists and says the user is not on the plan; a
     * missing setting counts as being on the plan and returns false.
     */
    public static boolean isNotWechatPlan() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, 1501, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, 1501, new Class[0], Boolean.TYPE)).booleanValue();
        }
        SettingDataManager settingDataManager = ServiceManager.getService(SettingDataManager.class);
        WechatPlanSettingEntity settingEntity = settingDataManager.getSettingWechatPlanData();
        if (settingEntity == null || settingEntity.isWechatPlan()) {
            return false;
        }
        return true;
    }

    /**
     * 设置控件右边控件点击监听
     */
    @BindingAdapter(value = {"onRightItemClick"})
    public static void bindRightItemClick(TitleBar view, View.OnClickListener onRightImgClickListener) {
        if (PatchProxy.isSupport(new Object[]{view, onRightImgClickListener}, null, changeRedirect, true, 1503, new Class[]{TitleBar.class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, onRightImgClickListener}, null, changeRedirect, true, 1503, new Class[]{TitleBar.class, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Data binding calls this when the onRightItemClick expression in a layout changes, and
        // the listener is passed on unchanged, null included.
        view.setRightItemClickListener(onRightImgClickListener);
    }

    /**
     * titleBar的title文本
     */
    @BindingAdapter(value = {"titlebar_title"})
    public static void bindTitle(TitleBar view, String title) {
        if (PatchProxy.isSupport(new Object[]{view, title}, null, changeRedirect, true, 1504, new Class[]{TitleBar.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, title}, null, changeRedirect, true, 1504, new Class[]{TitleBar.class, String.class}, Void.TYPE);
            return;
        }
        view.setTitle(title);
    }

    /**
     * titleBar的右侧view文本
     */
    @BindingAdapter(value = {"titlebar_rightText"})
    public static void bindRightText(TitleBar view, String text) {
        if (PatchProxy.isSupport(new Object[]{view, text}, null, changeRedirect, true, 1506, new Class[]{TitleBar.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, text}, null, changeRedirect, true, 1506, new Class[]{TitleBar.class, String.class}, Void.TYPE);
            return;
        }
        view.setRightText(text);
    }
}
