/*
 * A fluent builder. Each property call adds one PropertyValuesHolder, and build joins them into a
 * single ObjectAnimator on the target, so every property moves on the same timing. Width, height
 * and top padding have no standard View property, so custom Property objects read them and write
 * them back. Duration, interpolator and listener are applied only if set. start is build followed
 * by starting the animator.
 */
package com.ss.android.learning.components.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one ObjectAnimator that moves several properties of a view together: its alpha, its
 * laid-out width or height, and its top padding. A property given only an end value starts from
 * the view's current one.
 */
public class ObjectAnimatorBuilder {

    /**
     * get reads the laid-out width in pixels, which is 0 before the first layout. set writes
     * LayoutParams.width and hands the params back so the view is laid out again. For example,
     * widthTo(300) on a 100px view animates 100 to 300.
     */
    private static final Property<View, Integer> WIDTH = new Property<View, Integer>(Integer.class, "width") {
        @Override
        public Integer get(View view) {
            return view.getWidth();
        }

        @Override
        public void set(View view, Integer width) {
            // The view needs layout params already, since each frame writes into them.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
        }
    };

    /**
     * Works like WIDTH, but reads getHeight and writes LayoutParams.height.
     */
    private static final Property<View, Integer> HEIGHT = new Property<View, Integer>(Integer.class, "height") {
        @Override
        public Integer get(View view) {
            return view.getHeight();
        }

        @Override
        public void set(View view, Integer height) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
        }
    };

    private static final Property<View, Integer> PADDING_TOP = new Property<View, Integer>(Integer.class, "paddingTop") {
        @Override
        public Integer get(View view) {
            return view.getPaddingTop();
        }

        @Override
        public void set(View view, Integer top) {
            // Keeps the left, right and bottom padding and changes only the top.
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        }
    };

    private final View target;
    private final List<PropertyValuesHolder> values = new ArrayList<>();
    /**
     * -1 means not set. build then leaves the animator's default duration in place.
     */
    private long duration = -1;
    private TimeInterpolator interpolator;
    private Animator.AnimatorListener listener;

    private ObjectAnimatorBuilder(View target) {
        this.target = target;
    }

    public static ObjectAnimatorBuilder of(View target) {
        return new ObjectAnimatorBuilder(target);
    }

    public ObjectAnimatorBuilder alphaTo(float alpha) {
        values.add(PropertyValuesHolder.ofFloat(View.ALPHA, alpha));
        return this;
    }

    public ObjectAnimatorBuilder widthTo(int width) {
        // With one value, the animator takes the start from WIDTH.get when it starts, not from
        // when this is called.
        values.add(PropertyValuesHolder.ofInt(WIDTH, width));
        return this;
    }

    public ObjectAnimatorBuilder heightTo(int height) {
        values.add(PropertyValuesHolder.ofInt(HEIGHT, height));
        return this;
    }

    public ObjectAnimatorBuilder heightFromTo(int from, int to) {
        // An explicit start value. For example, heightFromTo(0, 200) starts at 0 whatever the
        // current height is.
        values.add(PropertyValuesHolder.ofInt(HEIGHT, from, to));
        return this;
    }

    public ObjectAnimatorBuilder paddingTopTo(int top) {
        values.add(PropertyValuesHolder.ofInt(PADDING_TOP, top));
        return this;
    }

    public ObjectAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ObjectAnimatorBuilder interpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ObjectAnimatorBuilder listener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public ObjectAnimator build() {
        // Every holder added so far drives the one target together, in the order added.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, values.toArray(new PropertyValuesHolder[0]));
        // Zero counts as set, so duration(0) makes the animation jump to its end values.
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    /**
     * Returns the running animator, so the caller can cancel or watch it.
     */
    public ObjectAnimator start() {
        ObjectAnimator animator = build();
        animator.start();
        return animator;
    }
}
