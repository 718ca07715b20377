package com.ss.android.learning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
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

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import host.User;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * The start: runs the app under Robolectric (the host) and plays the part of the system around it.
 * It starts the launcher activity, or the intent in -Dapp.start (an activity class name, a URI, or a //route
 * opened through the app's router, with
 * -Dapp.extras=k=v,k=v), then performs the steps in -Dapp.steps, separated by ';', or one a line from standard
 * input when app.steps is '-': click:id/NAME, click:text/TEXT, type:id/NAME=TEXT (into a group's first input
 * field), scroll:id/NAME or scroll (the first view that can scroll down), back, wait:MILLIS. After the launch and
 * each step it prints the foreground activity, its title and the visible texts, the shown dialogs and pop-up
 * windows and the latest toast, and writes target/start/NN.png.
 * Activities that the app starts are brought to the front in the order started and finished ones are popped, and
 * the top one's window gets focus, as the system would.
 * Run by JUnitCore from main (mvn -q test-compile exec:java, see README); surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, Service> services = new HashMap<>();
    private final Set<Activity> created = new HashSet<>();
    private ActivityController<? extends Activity> resumed;
    private Toast toast;
    private int startId;
    private int shot;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("robolectric.bindRealServices", "true");
        startBackend();
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Starts the stand-in backend on a free port, unless app.backend names a running one, and points the network
     * stack's hosts setting at it for the hosts the app names outright; the app's own host follows its test-domain
     * setting.
     */
    public static void startBackend() {
        String address = System.getProperty("app.backend");
        if (address == null) {
            address = "127.0.0.1:" + BackendServer.start(0).port();
            System.setProperty("app.backend", address);
        }
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address + ",alert.example=" + address);
    }

    /** The app's debug-server setting (localSetting testDomainName), as its debug menu sets it. */
    public static void pointAppAtBackend(Application app) {
        app.getSharedPreferences("localSetting", 0).edit().putString("testDomainName", System.getProperty("app.backend")).commit();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startBackend();
        pointAppAtBackend(app);
        String start = System.getProperty("app.start", "");
        Intent intent;
        if (start.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (start.contains(":") || start.startsWith("//")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(start));
        } else {
            intent = new Intent().setClassName(app, start);
        }
        for (String pair : System.getProperty("app.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (start.startsWith("//")) {
            h.a(app, start).a(intent).a(); // a route goes through the app's own router, as RouterHelper opens it
        } else {
            app.startActivity(intent);
        }
        settle(300);
        report("launch");
        String steps = System.getProperty("app.steps", "");
        if (steps.equals("-")) {
            System.out.println("(steps from standard input, one a line)");
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) step(line.trim());
        } else {
            for (String step : steps.split(";")) step(step.trim());
        }
    }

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
            View window = top().getWindow().getDecorView();
            for (View root : windows()) { // the key goes to the topmost window that takes focus
                if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) window = root;
            }
            if (window == top().getWindow().getDecorView()) {
                top().onBackPressed();
            } else { // a dialog or focusable pop-up window
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)));
            return;
        } else if (step.startsWith("click:")) {
            View view = find(step.substring(6));
            if (!view.getGlobalVisibleRect(new Rect())) throw new IllegalArgumentException("off screen: " + step);
            User.tap(view);
        } else if (step.startsWith("type:")) {
            int eq = step.indexOf('=');
            View view = find(step.substring(5, eq));
            View input = first(view, v -> v instanceof EditText);
            ((TextView) (input != null ? input : view)).setText(step.substring(eq + 1));
        } else if (step.equals("scroll") || step.startsWith("scroll:")) {
            View view = step.equals("scroll") ? scrollable() : find(step.substring(7));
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
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle(300);
    }

    /** Lets the main looper and background work run for about this long, then follows started and finished activities. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean moved;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            moved = follow();
        } while (moved || System.currentTimeMillis() < end);
    }

    /** Brings started activities to the front and drops finished ones; true if the foreground changed. */
    private boolean follow() {
        Application app = RuntimeEnvironment.getApplication();
        hostServices(app);
        int size = stack.size();
        for (Intent next : started(shadowOf(app)::getNextStartedActivity)) {
            if (next.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                if (info == null) {
                    System.out.println("(no activity takes " + next + ")");
                    continue;
                }
                next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            stack.push(Robolectric.buildActivity(activityClass(next), next)); // created when it comes to the top
        }
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (!controller.get().isFinishing()) continue;
            it.remove();
            if (controller == resumed) leave();
            controller.destroy();
        }
        if (stack.isEmpty() || stack.peek() == resumed) return stack.size() != size;
        if (resumed != null) leave();
        resumed = stack.peek();
        if (created.add(resumed.get())) {
            resumed.setup();
        } else {
            resumed.restart().start().resume();
        }
        if (windowed(top())) resumed.windowFocusChanged(true);
        return true;
    }

    /** The resumed activity loses focus and goes to the background. */
    private void leave() {
        if (windowed(resumed.get())) resumed.windowFocusChanged(false);
        resumed.pause().stop();
        resumed = null;
    }

    private static boolean windowed(Activity activity) {
        View decor = activity.getWindow().peekDecorView();
        return decor != null && decor.getParent() != null;
    }

    /** The intents started since the last call, in the order they were started (the host hands back the newest first). */
    private static List<Intent> started(Supplier<Intent> next) {
        List<Intent> intents = new ArrayList<>();
        for (Intent intent; (intent = next.get()) != null; ) intents.add(0, intent);
        return intents;
    }

    /** Creates each service the app starts and hands it the start, as the system would (binding is Robolectric's). */
    private void hostServices(Application app) {
        for (Intent next : started(shadowOf(app)::getNextStartedService)) {
            ComponentName name = next.getComponent();
            if (name == null) continue;
            Service service = services.get(name.getClassName());
            try {
                if (service == null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(name.getClassName());
                    service = Robolectric.buildService(type, next).create().get();
                    services.put(name.getClassName(), service);
                }
            } catch (ClassNotFoundException e) {
                System.out.println("(no service " + name.getClassName() + ")");
                continue;
            }
            service.onStartCommand(next, 0, ++startId);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity in the foreground");
        return stack.peek().get();
    }

    /** The activities on screen, the bottom first: a translucent (dialog-like) one shows those below it, down to the first opaque one. */
    private Deque<Activity> shown() {
        Deque<Activity> shown = new ArrayDeque<>();
        for (ActivityController<? extends Activity> controller : stack) {
            if (!created.contains(controller.get())) break;
            shown.push(controller.get());
            if (!translucent(controller.get())) break;
        }
        return shown;
    }

    /** The windows on screen (the shown activities' own, their dialogs' and pop-up windows'), the topmost last. */
    private List<View> windows() {
        Deque<Activity> shown = shown();
        List<View> roots = new ArrayList<>();
        for (View root : User.windows()) {
            Activity owner = owner(root);
            if (owner == null || shown.contains(owner)) roots.add(root);
        }
        return roots;
    }

    private Activity owner(View root) {
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getWindow().peekDecorView() == root) return controller.get();
        }
        for (Context c = root.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) return (Activity) c;
        }
        return null;
    }

    /** The view named by id/NAME or text/TEXT (the shown text) in the topmost window that holds it. */
    private View find(String target) {
        List<View> roots = windows();
        int id = top().getResources().getIdentifier(target.substring(target.indexOf('/') + 1), "id", top().getPackageName());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = target.startsWith("text/") ? User.find(roots.get(i), target.substring(5))
                    : target.startsWith("id/") && id != 0 ? roots.get(i).findViewById(id) : null;
            if (view != null) return view;
            if (!popup(roots.get(i))) break; // a screen or dialog takes every touch; a pop-up only its own
        }
        throw new IllegalArgumentException("no view " + target + " on screen");
    }

    /** The first shown view, in the topmost window, that can scroll down. */
    private View scrollable() {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = first(roots.get(i), v -> v.canScrollVertically(1));
            if (view != null) return view;
            if (!popup(roots.get(i))) break;
        }
        throw new IllegalArgumentException("nothing on screen scrolls down");
    }

    /** A pop-up window (a sub-window of its screen's), which leaves touches outside it to the windows below. */
    private static boolean popup(View root) {
        int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
        return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    /** The first visible view, depth first from this one, that the test takes. */
    private static View first(View view, Predicate<View> test) {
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
        Deque<Activity> shown = stack.isEmpty() ? new ArrayDeque<>() : shown();
        View bottom = shown.isEmpty() ? null : shown.peek().getWindow().getDecorView();
        Bitmap bitmap = bottom != null && bottom.getWidth() > 0 && bottom.getHeight() > 0
                ? Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888) : null;
        if (shown.isEmpty()) System.out.println("(no activity in the foreground)");
        for (View root : shown.isEmpty() ? new ArrayList<View>() : windows()) {
            Activity owner = owner(root);
            boolean activity = owner != null && owner.getWindow().getDecorView() == root;
            if (activity) {
                System.out.println((owner != shown.peekFirst() ? "activity (over the one above): " : "activity: ")
                        + owner.getClass().getName() + "  title: " + owner.getTitle());
            } else {
                System.out.println(popup(root) ? "pop-up window:" : "dialog:");
            }
            printTexts(root);
            if (bitmap != null) draw(new Canvas(bitmap), root, activity && owner != shown.peekFirst());
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast:");
            if (toast.getView() != null) {
                printTexts(toast.getView());
            } else {
                System.out.println("  " + ShadowToast.getTextOfLatestToast());
            }
        }
        if (bitmap != null) {
            File png = new File("target/start", String.format("%02d.png", shot++));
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
        if (dim || (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(dim ? 0x99000000 : (int) (lp.dimAmount * 255) << 24);
        }
        Rect at = new Rect();
        Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, root.getWidth(), root.getHeight(),
                new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), lp.x, lp.y, at);
        canvas.save();
        canvas.translate(at.left, at.top);
        root.draw(canvas);
        canvas.restore();
    }

    private static boolean translucent(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    /** Prints the texts on screen (an empty input field's hint) of a view and what it holds. */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && (!view.isAttachedToWindow() || view.getGlobalVisibleRect(new Rect()))) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
