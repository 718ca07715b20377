package com.ss.android.learning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The start: runs the app under Robolectric (the host) and plays the part of the system around it.
 * It starts the launcher activity, or the intent in -Dapp.start (an activity class name, a URI, or a //route
 * opened through the app's router, with
 * -Dapp.extras=k=v,k=v), then performs the steps in -Dapp.steps, separated by ';':
 * click:id/NAME, click:text/TEXT, type:id/NAME=TEXT, back, wait:MILLIS. After the launch and each step it
 * prints the foreground activity, its title and the visible texts, and writes target/start/NN.png.
 * Activities that the app starts are brought to the front and finished ones are popped, as the system would.
 * Run by JUnitCore from main (mvn -q test-compile exec:java, see README); surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, Service> services = new HashMap<>();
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
     * Starts the stand-in backend on a free port and points the network stack's hosts setting at it
     * for the hosts the app names outright; the app's own host follows its test-domain setting.
     */
    public static void startBackend() {
        if (System.getProperty("app.backend") != null) return;
        String address = "127.0.0.1:" + BackendServer.start(0).port();
        System.setProperty("app.backend", address);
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
        for (String step : System.getProperty("app.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            perform(step);
            report(step);
        }
    }

    private void perform(String step) throws Exception {
        if (step.equals("back")) {
            top().onBackPressed();
        } else if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)));
            return;
        } else if (step.startsWith("click:")) {
            View view = find(step.substring(6));
            if (!view.performClick()) view.callOnClick();
        } else if (step.startsWith("type:")) {
            int eq = step.indexOf('=');
            TextView view = (TextView) find(step.substring(5, eq));
            view.setText(step.substring(eq + 1));
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle(300);
    }

    /** Lets the main looper and background work run for about this long, then follows started and finished activities. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            follow();
        } while (System.currentTimeMillis() < end);
    }

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        hostServices(app);
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                if (info == null) {
                    System.out.println("(no activity takes " + next + ")");
                    continue;
                }
                next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(activityClass(next), next).setup());
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().start().resume();
        }
    }

    /** Creates each service the app starts and hands it the start, as the system would (binding is Robolectric's). */
    private void hostServices(Application app) {
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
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

    private View find(String target) {
        View root = top().getWindow().getDecorView();
        if (target.startsWith("id/")) {
            int id = top().getResources().getIdentifier(target.substring(3), "id", top().getPackageName());
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null) return view;
        } else if (target.startsWith("text/")) {
            View view = findText(root, target.substring(5));
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no view " + target + " in " + top().getClass().getName());
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return clickable(found);
            }
        }
        return view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
    }

    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        return view;
    }

    private void report(String after) throws Exception {
        System.out.println("== after " + after);
        if (stack.isEmpty()) {
            System.out.println("(no activity in the foreground)");
            return;
        }
        // A translucent (dialog-like) activity shows the ones below it, down to the first opaque one.
        Deque<Activity> shown = new ArrayDeque<>();
        for (ActivityController<? extends Activity> controller : stack) {
            shown.push(controller.get());
            if (!translucent(controller.get())) break;
        }
        View bottom = shown.peek().getWindow().getDecorView();
        Bitmap bitmap = bottom.getWidth() > 0 && bottom.getHeight() > 0
                ? Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888) : null;
        for (Activity activity : shown) {
            boolean over = activity != shown.peekFirst();
            System.out.println((over ? "activity (over the one above): " : "activity: ") + activity.getClass().getName() + "  title: " + activity.getTitle());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                if (over) canvas.drawColor(0x99000000);
                root.draw(canvas);
            }
        }
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d.png", shot++));
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getPath());
        }
    }

    private static boolean translucent(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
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
