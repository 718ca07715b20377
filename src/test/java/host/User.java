package host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a user does, for the tests and the start: finds a shown text in any window, taps where a finger would land, waits. */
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

    /** The view with this id in the nearest group around this view that holds one (a row's icon, a list's loading view). */
    public static View near(View view, int id) {
        while (view.findViewById(id) == null) view = (View) view.getParent();
        return view.findViewById(id);
    }

    /** The view that a tap on this one reaches: itself or its first clickable parent. */
    public static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        return view;
    }

    /** Taps the text once it shows, failing when it doesn't or no area a finger could hit takes the tap. */
    public static void tap(String text) {
        await(text);
        tap(find(text));
    }

    /** Taps the view where a finger would land; false if what it reaches is not enabled (greyed out): no click runs. */
    public static boolean tap(View view) {
        View target = clickable(view);
        if (!target.isClickable() || target.getWidth() == 0 || target.getHeight() == 0) fail("nothing to tap at " + view);
        if (!target.isEnabled()) return false; // it takes the touch and runs no click
        if (target instanceof AbsListView && target != view) {
            AbsListView list = (AbsListView) target; // the touch is the list's: it runs the click of the item under it
            int position = list.getPositionForView(view);
            View item = list.getChildAt(position - list.getFirstVisiblePosition());
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else {
            target.performClick();
        }
        idle();
        return true;
    }

    /** Waits until every text shows in some window. */
    public static void await(String... texts) {
        await(null, texts);
    }

    /** Waits until every text shows under this view (in some window if null). */
    public static void await(View root, String... texts) {
        await(() -> {
            for (String text : texts) {
                if ((root == null ? find(text) : find(root, text)) == null) return false;
            }
            return true;
        }, String.join(", ", texts));
    }

    /** A finger drawn up the list until the text shows in it (at its end the pull loads more); the shown text. */
    public static View scrollTo(View list, String text) {
        await(() -> {
            if (find(list, text) != null) return true;
            int[] at = new int[2];
            list.getLocationInWindow(at);
            float x = at[0] + list.getWidth() / 2f, from = at[1] + list.getHeight() * 0.8f, to = at[1] + list.getHeight() * 0.2f;
            long t = SystemClock.uptimeMillis();
            View root = list.getRootView();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, x, to, 0));
            return false;
        }, text);
        return find(list, text);
    }

    /** The text of the latest toast (the app's toasts are its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView text = toast.getView().findViewById(com.ss.android.learning.R.id.text);
        return text == null ? null : text.getText().toString();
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
