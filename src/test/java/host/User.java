package host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What a user does on the screen, for the tests and the start: finds a shown text in any window (activities,
 * dialogs, pop-up windows), taps it where a finger would land (the first clickable view that holds it, which must
 * have a size), and waits, running the main looper, until something shows.
 */
public final class User {
    private User() {
    }

    /** The shown windows' root views, the topmost last. */
    public static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown()) roots.add(root);
        }
        return roots;
    }

    /** The shown text view holding this text, in the topmost window that has one; null if none. */
    public static View find(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The shown text view under this one whose text is this text, else the first that holds it, those on screen
     * (not scrolled or paged away) first; null if none.
     */
    public static View find(View view, String text) {
        View found = null;
        for (int pass = 0; pass < 4 && found == null; pass++) found = find(view, text, pass % 2 == 0, pass < 2);
        return found;
    }

    private static View find(View view, String text, boolean exact, boolean onScreen) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, exact, onScreen);
            if (found != null) return found;
        }
        return null;
    }

    /** The view that a tap on this one reaches: itself or its first clickable parent. */
    public static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        return view;
    }

    /** Taps the shown text, failing when it isn't shown or no area a finger could hit takes the tap. */
    public static void tap(String text) {
        View view = find(text);
        if (view == null) fail("not shown: " + text);
        tap(view);
    }

    public static void tap(View view) {
        View target = clickable(view);
        if (!target.isClickable() || target.getWidth() == 0 || target.getHeight() == 0) fail("nothing to tap at " + view);
        target.performClick();
        idle();
    }

    /** Waits until every text shows in some window. */
    public static void await(String... texts) {
        await(() -> {
            for (String text : texts) {
                if (find(text) == null) return false;
            }
            return true;
        }, String.join(", ", texts));
    }

    public static void await(BooleanSupplier done, String what) {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) fail("not seen: " + what);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
