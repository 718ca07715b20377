// Stand-in for the swipe-back component's binding (com.bytedance.slidebackcomponent.SlideBackBinding):
// the slide states and the callbacks activities implement. This stand-in adds no swipe gesture, so
// no slide state is ever reported and back works as the activity's own.
package com.bytedance.slidebackcomponent;

public class SlideBackBinding {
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
