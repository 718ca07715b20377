/*
 * Eases a value with a decaying sine wave, so it rises from 0, overshoots 1 and settles back on 1;
 * the period passed in sets how fast it swings.
 */
package com.ss.android.learning.components.pullToZoom;

import android.view.animation.Interpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ElasticInterpolator implements Interpolator
{
    public static ChangeQuickRedirect changeRedirect;
    private float period;

    public ElasticInterpolator(final float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(final float input) {
        if (PatchProxy.isSupport(new Object[] { new Float(input) }, this, ElasticInterpolator.changeRedirect, false, 1235, new Class[] { Float.TYPE }, Float.TYPE)) {
            return (float)PatchProxy.accessDispatch(new Object[] { new Float(input) }, this, ElasticInterpolator.changeRedirect, false, 1235, new Class[] { Float.TYPE }, Float.TYPE);
        }
        // Computes 2^(−10t)·sin((t − p/4)·2π/p) + 1. At t = 0 the sine is −1, so the result is 0.
        // With p = 0.3 and t = 0.15 the result is about 1.354, and the swings then decay toward 1.
        return (float)(Math.pow(2.0, -10.0f * input) * Math.sin((input - this.period / 4.0f) * 2.0 * 3.141592653589793 / this.period) + 1.0);
    }
}
