/*
 * Holds the four resource ids that describe how one rank list looks: a color, a drawable, a title
 * string and a subtitle string. They are set once in the constructor, and no setters are shown.
 * RankConfig builds its three styles through create.
 */
package com.ss.android.learning.containers.rank.sort;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 排行列表样式
 *
 */
public class RankStyle {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Each field stores an Android resource id, not a resolved value, so a Context is still needed
     * to turn it into a color, image or text.
     */
    @ColorRes
    private int colorRes;
    @DrawableRes
    private int drawableRes;
    @StringRes
    private int titleRes;
    @StringRes
    private int subtitleRes;

    public RankStyle(@ColorRes int colorRes, @DrawableRes int drawableRes, @StringRes int titleRes, @StringRes int subtitleRes) {
        this.colorRes = colorRes;
        this.drawableRes = drawableRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }

    /**
     * Thin factory over the constructor with the same argument order; unless PatchProxy redirects
     * the call, each call returns a new instance.
     */
    public static RankStyle create(@ColorRes int colorRes,
                            @DrawableRes int drawableRes,
                            @StringRes int titleRes,
                            @StringRes int subtitleRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(colorRes), new Integer(drawableRes), new Integer(titleRes), new Integer(subtitleRes)}, null, patchRedirect, true, 4148, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, RankStyle.class)) {
            return (RankStyle) PatchProxy.accessDispatch(new Object[]{new Integer(colorRes), new Integer(drawableRes), new Integer(titleRes), new Integer(subtitleRes)}, null, patchRedirect, true, 4148, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, RankStyle.class);
        }
        return new RankStyle(colorRes, drawableRes, titleRes, subtitleRes);
    }
}
