/*
 * Drives the app under Robolectric as a scripted session. main sets system properties and a
 * backend address, then runs the single test through JUnitCore. run opens the start intent,
 * settles, reports, and passes each step to step, which calls perform and then report. perform
 * finds its targets with find or scrollable, which search windows from the topmost down and pass
 * only through pop-ups. report prints the texts of every window and paints them all onto one
 * bitmap, saved as a numbered PNG. The Screens instance, the last printed toast and the screenshot
 * counter are shared state, so reports number in call order.
 */
package com.ss.android.learning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.bytedance.router.h;

import host.Screens;
import host.User;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * The start (README): runs the app under Robolectric with host.Screens as the system around it, from the launcher or
 * -Dapp.start, performs -Dapp.steps (';'-separated, or one a line from standard input when '-'), and after each
 * prints what is on screen and writes target/start/NN.png. Run by JUnitCore from main; surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Every window, activity and navigation query goes through this one instance, created with the
     * test object.
     */
    private final Screens screens = new Screens();
    /**
     * The last toast already printed; report compares ShadowToast's latest toast to it by
     * identity, so each toast is printed once.
     */
    private Toast toast;
    /**
     * Next screenshot number; it is incremented only when a bitmap is written, so files run
     * 00.png, 01.png and so on in report order.
     */
    private int shot;

    public static void main(String[] args) {
        // Both properties are set before runClasses, so they are in place when the Robolectric
        // runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("robolectric.bindRealServices", "true");
        // With no app.backend given, a BackendServer is started on port 0, which lets the system
        // pick a free port; the actual port is stored so run reads it through the same property.
        if (System.getProperty("app.backend") == null) System.setProperty("app.backend", "127.0.0.1:" + BackendServer.start(0).port());
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The process exits with 0 only when every test passed, so scripts can check the status.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = screens.app;
        Screens.point(System.getProperty("app.backend")); // named by app.backend, or started by main
        // Empty means the launcher intent. A value with ':' or a leading "//" becomes an
        // ACTION_VIEW URI, so "//course?content_id=6001" is a route. Anything else is taken as an
        // activity class name in the app's package.
        String start = System.getProperty("app.start", "");
        Intent intent;
        if (start.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (start.contains(":") || start.startsWith("//")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(start));
        } else {
            intent = new Intent().setClassName(app, start);
        }
        putExtras(intent, System.getProperty("app.extras", ""));
        // NEW_TASK is required because the activity is started from the Application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (start.startsWith("//")) {
            h.a(app, start).a(intent).a(); // a route goes through the app's own router, as RouterHelper opens it
        } else {
            app.startActivity(intent);
        }
        // Gives the launched screen 300 ms to get through its lifecycle before the first report.
        settle(300);
        report("launch");
        String steps = System.getProperty("app.steps", "");
        // "-" reads steps until standard input ends; blank lines are dropped by step.
        if (steps.equals("-")) {
            System.out.println("(steps from standard input, one a line)");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) step(line.trim());
        } else {
            // "click:id/ok; wait:500;back" splits into "click:id/ok", "wait:500" and "back" once
            // trimmed. An empty app.steps yields one empty piece, so only the launch report
            // appears.
            for (String step : steps.split(";")) step(step.trim());
        }
    }

    /** app.extras (README): k=v,k=v as strings, or as an int or a boolean with :int or :boolean after the key. */
    public static void putExtras(Intent intent, String extras) {
        // An empty string splits into a single "" pair, which has no '=' and is skipped. Only the
        // first '=' splits, so a value may itself contain '='.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            // eq is -1 when there is no '=', and 0 when the key is empty; both pairs are skipped.
            if (eq <= 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            // Cutting 4 or 8 characters strips ":int" or ":boolean".
            // "n:int=3,on:boolean=yes,from=push" stores the int 3, the boolean false (only exactly
            // "true" is true) and the string "push". A non-numeric int throws
            // NumberFormatException out of run.
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":boolean")) intent.putExtra(key.substring(0, key.length() - 8), value.equals("true"));
            else intent.putExtra(key, value);
        }
    }

    /**
     * A RuntimeException or AssertionError from a step is printed, and the session goes on. report
     * runs either way, so every non-empty step is followed by a report. Checked exceptions still
     * propagate.
     */
    private void step(String step) throws Exception {
        if (step.isEmpty()) return;
        try {
            perform(step);
        } catch (RuntimeException | AssertionError e) {
            System.out.println("(step failed: " + e + ")");
        }
        report(step);
    }

    private void perform(String step) throws Exception {
        if (step.equals("back")) {
            screens.back();
        } else if (step.equals("home")) {
            screens.home();
        } else if (step.startsWith("wait:")) {
            // Returns early so the trailing 300 ms settle is not added to the requested wait. A
            // non-numeric count fails with NumberFormatException, which step catches.
            settle(Long.parseLong(step.substring(5)));
            return;
        } else if (step.startsWith("click:")) {
            View view = find(step.substring(6));
            // A view that was found but lies wholly off screen is refused rather than tapped.
            if (!view.getGlobalVisibleRect(new Rect())) throw new IllegalArgumentException("off screen: " + step);
            // A tap that User.tap reports as not taken is only printed; it is not treated as a
            // failure.
            if (!User.tap(view)) System.out.println("(not enabled, nothing happens: " + step + ")");
        } else if (step.startsWith("type:")) {
            // The step reads "type:TARGET=TEXT", split at the first '=', so the target itself
            // cannot contain '='.
            int eq = step.indexOf('=');
            View input = null;
            // Climbs from the found view through its ancestors. At each level it searches that
            // subtree depth first for a visible EditText, so a label finds the field in its
            // nearest enclosing group.
            for (View view = find(step.substring(5, eq)); input == null && view != null; view = parent(view)) {
                input = first(view, v -> v instanceof EditText); // the group's, or the nearest around a text's
            }
            if (input == null) throw new IllegalArgumentException("no input field at " + step);
            ((TextView) input).setText(step.substring(eq + 1));
        } else if (step.equals("scroll") || step.startsWith("scroll:")) {
            // "scroll" alone takes the first view that can scroll down; "scroll:TARGET" resolves
            // the target after the 7-character prefix.
            View view = step.equals("scroll") ? scrollable() : find(step.substring(7));
            // Each kind scrolls by one view height. The smooth scrolls need looper time to run, so
            // this branch settles 1000 ms and skips the usual 300.
            if (view instanceof RecyclerView) {
                ((RecyclerView) view).smoothScrollBy(0, view.getHeight()); // its scroll listeners hear it settle
            } else if (view instanceof AbsListView) {
                ((AbsListView) view).smoothScrollBy(view.getHeight(), 300);
            } else {
                view.scrollBy(0, view.getHeight());
            }
            settle(1000);
            return;
        } else {
            // An unknown step throws here and is caught by step like any other failure.
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle(300);
    }

    /** Lets the main looper and background work run for about this long, following started and finished activities. */
    private void settle(long millis) throws InterruptedException {
        // The do-while runs at least one round, even for 0 ms. Each round advances the main
        // looper's clock by 50 ms, sleeps 20 ms of real time for background threads, then lets
        // screens follow activity changes. Rounds are bounded by the wall clock, so settle(300)
        // takes at most about 15 rounds, and the looper clock can run up to about 750 ms ahead.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            screens.follow();
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The view named by id/NAME or text/TEXT (the shown text) in the topmost window that holds it; with @LABEL after
     * it, the one in the nearest group around the shown text LABEL (a list row's field or button).
     */
    private View find(String target) {
        // Only an '@' after the first character splits the target. "id/buy@Lesson 4" gives the
        // name "id/buy" and the label "Lesson 4".
        int at = target.indexOf('@');
        String name = at > 0 ? target.substring(0, at) : target;
        // The id is looked up from the text after the first '/', or from the whole name when there
        // is none. getIdentifier returns 0 for an unknown name.
        int id = screens.app.getResources().getIdentifier(name.substring(name.indexOf('/') + 1), "id", screens.app.getPackageName());
        if (at > 0) {
            // Finds the label's view through the full window search, then climbs its ancestors.
            // The first group that holds the named view is the nearest one around the label.
            for (View group = find("text/" + target.substring(at + 1)); group != null; group = parent(group)) {
                View view = name.startsWith("text/") ? User.find(group, name.substring(5))
                        : id != 0 ? group.findViewById(id) : null;
                if (view != null) return view;
            }
            throw new IllegalArgumentException("no view " + target + " on screen");
        }
        // Iterates from the end of screens.windows(), taking the last window as the topmost.
        List<View> roots = screens.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = target.startsWith("text/") ? User.find(roots.get(i), target.substring(5))
                    : target.startsWith("id/") && id != 0 ? roots.get(i).findViewById(id) : null;
            if (view != null) return view;
            if (!popup(roots.get(i))) break; // a screen or dialog takes every touch; a pop-up only its own
        }
        throw new IllegalArgumentException("no view " + target + " on screen");
    }

    private static View parent(View view) {
        // A window's root view has a parent that is not a View, so climbing stops there with null.
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    /** The first shown view, in the topmost window, that can scroll down. */
    private View scrollable() {
        List<View> roots = screens.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // canScrollVertically(1) is false for a list already at its end, so such a list is
            // passed over.
            View view = first(roots.get(i), v -> v.canScrollVertically(1));
            if (view != null) return view;
            if (!popup(roots.get(i))) break;
        }
        throw new IllegalArgumentException("nothing on screen scrolls down");
    }

    /** A pop-up window (a sub-window of its screen's), which leaves touches outside it to the windows below. */
    private static boolean popup(View root) {
        // The type comes from the window's WindowManager.LayoutParams; only types within the
        // sub-window range count as pop-ups.
        int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
        return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    /** The first visible view, depth first from this one, that the test takes. */
    private static View first(View view, Predicate<View> test) {
        // A view that is not VISIBLE hides its whole subtree. A view is tested before its
        // children, so a matching ancestor wins over its descendants.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    private void report(String after) throws Exception {
        System.out.println("== after " + after);
        Deque<Activity> shown = screens.shown();
        // The canvas takes the size of the first activity's decor view in the shown deque. With no
        // activity, or a decor not yet laid out, nothing is drawn or saved, and shot stays the
        // same.
        View bottom = shown.isEmpty() ? null : shown.peek().getWindow().getDecorView();
        Bitmap bitmap = bottom != null && bottom.getWidth() > 0 && bottom.getHeight() > 0
                ? Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888) : null;
        if (shown.isEmpty()) System.out.println("(no activity in the foreground)");
        for (View root : screens.windows()) {
            Activity owner = screens.owner(root);
            // A window counts as an activity only when it is its owner's decor view. Other
            // windows, even ones an activity owns, are dialogs or pop-ups.
            boolean activity = owner != null && owner.getWindow().getDecorView() == root;
            if (activity) {
                System.out.println((owner != shown.peekFirst() ? "activity (over the one above): " : "activity: ")
                        + owner.getClass().getName() + "  title: " + owner.getTitle());
            } else {
                System.out.println(popup(root) ? "pop-up window:" : "dialog:");
            }
            printTexts(root);
            // Every window is painted onto the same bitmap in windows() order, so later windows
            // cover earlier ones. Activity windows after the first dim what lies below them.
            if (bitmap != null) draw(new Canvas(bitmap), root, activity && owner != shown.peekFirst());
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast:");
            // A toast with its own view prints that view's texts; otherwise only its plain text is
            // printed.
            if (toast.getView() != null) {
                printTexts(toast.getView());
            } else {
                System.out.println("  " + ShadowToast.getTextOfLatestToast());
            }
        }
        if (bitmap != null) {
            // %02d gives 00.png through 99.png; from 100 on the names simply grow wider.
            File png = new File("target/start", String.format("%02d.png", shot++));
            // Creates target/start under the working directory when it is missing.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getPath());
        }
    }

    /** Draws a window where the system places it, dimming what lies below as its window asks. */
    private static void draw(Canvas canvas, View root, boolean dim) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        // The forced dim is 0x99000000, black at alpha 153. A window's own FLAG_DIM_BEHIND puts
        // dimAmount*255 into the alpha byte, so 0.6 gives 153, the same colour.
        if (dim || (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(dim ? 0x99000000 : (int) (lp.dimAmount * 255) << 24);
        }
        Rect at = new Rect();
        // An unset gravity (0) counts as top-start, so full-size windows land at 0,0. A
        // 200-pixel-tall window with BOTTOM gravity on a 1280-pixel canvas lands with its top at
        // 1080, shifted by lp.x and lp.y.
        Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, root.getWidth(), root.getHeight(),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), lp.x, lp.y, at);
        // Save and restore keep each window's translation from carrying over to the next window.
        canvas.save();
        canvas.translate(at.left, at.top);
        root.draw(canvas);
        canvas.restore();
    }

    /** Prints the texts on screen (an empty input field's hint) of a view and what it holds. */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Unattached views, such as a toast's, are always printed. Attached ones print only when
        // part of them is on screen, so rows scrolled out of view are left out.
        if (view instanceof TextView && (!view.isAttachedToWindow() || view.getGlobalVisibleRect(new Rect()))) {
            TextView text = (TextView) view;
            // Only an empty EditText falls back to its hint; any other TextView with empty text
            // prints nothing.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            // Newlines become spaces, so each text stays on one output line.
            if (shown != null && shown.length() > 0) System.out.println("  " + shown.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
