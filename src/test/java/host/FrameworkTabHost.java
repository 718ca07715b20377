package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Puts the framework's own TabHost back in place of Robolectric's ShadowTabHost, whose setCurrentTabByTag reports
 * a change even for the tab already current (the framework does not; the main screen relies on that).
 * Named in robolectric.properties.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {
    /** Its tab specs too (Robolectric's ShadowTabSpec keeps the indicator from the framework's TabHost). */
    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }
}
