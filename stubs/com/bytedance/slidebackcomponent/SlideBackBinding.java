// Stand-in for the swipe-back component's binding (com.bytedance.slidebackcomponent.SlideBackBinding):
// the slide states and the callbacks activities implement. This stand-in adds no swipe gesture, so
// no slide state is ever reported and back works as the activity's own.
package com.bytedance.slidebackcomponent;

public class SlideBackBinding {
    private float edgeWidth;
    private int noSwipeTop;
    private int noSwipeBottom;
    private boolean enabled = true;

    /** The width from the left edge in which a swipe back may start. */
    public void a(float edgeWidth) {
        this.edgeWidth = edgeWidth;
    }

    /** The band of the page (top to bottom, in pixels) in which no swipe back starts. */
    public void a(int top, int bottom) {
        noSwipeTop = top;
        noSwipeBottom = bottom;
    }

    /** Whether swiping back is enabled. */
    public void a(boolean enabled) {
        this.enabled = enabled;
    }
    public enum SlideStates {
        SLIDE, RETURN, CLOSE
    }

    public interface Callback {
        boolean isSlideBackDisabled();

        boolean isSlideBackEnabled();

        void onSlideStateChanged(SlideStates state);
    }

    public interface a_2 {
        /** Whether swiping back is disabled. */
        boolean a();

        void a(SlideStates state);
    }
}
