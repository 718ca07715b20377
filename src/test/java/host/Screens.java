package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import backend.BackendServer;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.retrofit2.SsHttpCall;
import com.bytedance.router.h;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.popwindowmanager.PopWindow;
import com.ss.android.learning.common.popwindowmanager.PopWindowType;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.apis.ITTAccountSecurityApi;
import com.ss.android.learning.models.account.services.TTAccountService;
import com.ss.android.learning.models.im.ws.IMWSManager;
import com.ss.android.messagebus.MessageBus;
import com.ss.android.websocket.ws.WebSocketInst;

import de.greenrobot.event.EventBus;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The system around the app, for the tests and the start: activities the app starts come to the front in the order
 * started (created on reaching the top; the one covered is paused, and stopped unless the new one is translucent; one
 * started with FLAG_ACTIVITY_REORDER_TO_FRONT that is there already is brought to the top, handed the intent, resumed),
 * finished ones are popped (paused, their result handed to the one below, which comes up before they stop), the top
 * window gets focus; the app's moveTaskToBack takes it to the background (until the launcher icon or a screen it
 * starts); a permission asked for is allowed, as a user taps allow; started and bound services are hosted; the media
 * store holds the device's photos (DeviceMediaStore).
 * As a test rule: a backend stand-in for each test, then every screen and service closed and the user signed out.
 */
public class Screens extends ExternalResource {
    public static final String MOBILE = "13800003333";
    public final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<Activity> created = new ArrayList<>(); // the latest first
    private final Set<Activity> stopped = new HashSet<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** The intents of the screens started for a result, as they were started (the host knows the request by them). */
    private final Map<Activity, Intent> forResult = new HashMap<>();
    /** Results for a screen below a finished one and intents for one brought to the top, delivered as it comes up. */
    private final Map<Activity, List<Runnable>> results = new HashMap<>();
    private ActivityController<? extends Activity> resumed;
    private boolean background;
    private BackendServer server;
    private int startId;
    private final boolean launchPopups;

    /** The app's launch pop-ups held back (they are LaunchPopupTest's), so that none covers a test's screens. */
    public Screens() {
        this(false);
    }

    public Screens(boolean launchPopups) {
        this.launchPopups = launchPopups;
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY); // the device's photos
    }

    @Override
    protected void before() {
        backend();
        if (launchPopups) return;
        // A window ahead of them all in the app's queue that never gets ready: the queue shows none.
        new PopWindow<Object>(PopWindowType.USER_PRIVACY_ALERT) {
            @Override
            public int getPriority() {
                return -1;
            }

            @Override
            public void handleShow(Object entity) {
            }
        }.attach();
        follow(); // the services the app started as it started come up before the test acts, as the system's would
    }

    @Override
    protected void after() {
        close();
        ServiceManager.getService(AccountDataManager.class).logoutWithoutRequest();
        server.stop();
        System.clearProperty("stub.hosts");
        System.clearProperty("app.backend");
        // The app's process ends with the test: what it keeps process-wide forgets this test's app, whose
        // successor is a new one (the bus's subscribers, the long-connection keeper that holds its context, the
        // player's shown state such as the timer label).
        ReflectionHelpers.<Map<?, ?>>getField(MessageBus.getInstance(), "subscribers").clear();
        ReflectionHelpers.setStaticField(AudioPlayerViewModel.class, "instance", null);
        IMWSManager.getInstance().disConnectMessageWS();
        if (WebSocketInst.inst != null) EventBus.getDefault().unregister(WebSocketInst.inst);
        WebSocketInst.inst = null;
        ReflectionHelpers.setStaticField(WebSocketInst.class, "sInit", false);
    }

    /** A new backend stand-in (it knows no session yet), the app pointed at it. */
    public void backend() {
        if (server != null) server.stop();
        server = BackendServer.start(0);
        point("127.0.0.1:" + server.port());
    }

    /**
     * The app's debug-server setting (as its debug menu sets it), and the hosts it names outright and its own API host
     * (which its customer-service calls keep under a debug server), go to the backend.
     */
    public static void point(String address) {
        hostsFile();
        System.setProperty("app.backend", address);
        System.setProperty("stub.hosts", "api.example=" + address + ",secure-api.example=" + address + ",alert.example=" + address
                + "," + DomainConfig.getHost() + "=" + address);
        RuntimeEnvironment.getApplication().getSharedPreferences("localSetting", 0).edit().putString("testDomainName", address).commit();
    }

    /**
     * The hosts setting takes the JDK's own URL connections too (an image loader's), as a device's hosts file takes
     * every connection: once a JVM, as the JDK allows one handler factory.
     */
    private static void hostsFile() {
        try {
            URL http = new URL("http://localhost/"), https = new URL("https://localhost/"); // the JDK's own handlers
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") && !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    String target = SsHttpCall.mapHost(url.toString());
                    return new URL(target.startsWith("https:") ? https : http, target).openConnection();
                }
            });
        } catch (MalformedURLException e) {
            throw new AssertionError(e); // the JDK has handlers for http and https
        } catch (Error set) {
            // set by an earlier test's sandbox: it reads the same setting
            if (!"factory already defined".equals(set.getMessage())) throw set;
        }
    }

    /** The code the backend texts to this number (its SMS is a printed line) while the action runs. */
    public static String code(String mobile, Runnable action) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
            User.await(() -> printed.toString().contains("SMS to " + mobile), "the code texted to " + mobile);
        } finally {
            System.setOut(stdout);
        }
        Matcher sms = Pattern.compile("SMS to " + mobile + ": your sign-in code is (\\d+)").matcher(printed.toString());
        assertTrue(sms.find());
        return sms.group(1);
    }

    /** Signs a user in through the app's account manager with the code the backend texts. */
    public static AccountDataManager signIn() {
        AccountDataManager accounts = ServiceManager.getService(AccountDataManager.class);
        String code = code(MOBILE, () -> accounts.requestAuthCode(MOBILE, ITTAccountSecurityApi.AUTH_CODE_TYPE_QUICK_LOGIN, null)
                .subscribe(o -> { }, e -> { }));
        accounts.login(MOBILE, code, TTAccountService.LOGIN_TYPE_AUTH_CODE).subscribe(o -> { }, e -> { });
        User.await(accounts::isLogin, "signed in");
        return accounts;
    }

    /** Opens a route (//path?k=v) through the app's router; the screen in front. */
    public Activity open(String route) {
        h.a(app, route).a();
        return follow();
    }

    /** Starts the intent, as a launcher or link would; the screen in front. */
    public Activity open(Intent intent) {
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return follow();
    }

    /** Opens the route; the screen of this type it brings up. */
    public <T extends Activity> T open(String route, Class<T> type) {
        open(route);
        return screen(type);
    }

    /** The latest screen of this type the app brought up, once there is one (it may be covered or closed since). */
    public <T extends Activity> T screen(Class<T> type) {
        User.await(() -> {
            follow();
            return created.stream().anyMatch(type::isInstance);
        }, type.getSimpleName());
        return type.cast(created.stream().filter(type::isInstance).findFirst().get());
    }

    /** Brings up what the app started since the last look and pops finished screens; the top one (shown or not). */
    public Activity follow() {
        do User.idle(); while (moved());
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private boolean moved() {
        for (Intent next : started(shadowOf(app)::getNextStartedService)) {
            if (next.getComponent() != null) host(load(next.getComponent()).asSubclass(Service.class)).onStartCommand(next, 0, ++startId);
        }
        int size = stack.size();
        boolean brought = false;
        for (ShadowActivity.IntentForResult next : started(shadowOf(app)::getNextStartedActivityForResult)) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                allow(next.intent);
                continue;
            }
            Intent intent = new Intent(next.intent);
            if (!resolve(intent)) continue;
            Class<? extends Activity> type = load(intent.getComponent()).asSubclass(Activity.class);
            ActivityController<? extends Activity> there = (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) == 0 ? null
                    : stack.stream().filter(s -> s.get().getClass() == type).findFirst().orElse(null);
            if (there != null) {
                if (there == resumed) pause();
                stack.remove(there);
                stack.push(there);
                results.computeIfAbsent(there.get(), s -> new ArrayList<>()).add(() -> there.newIntent(intent));
                brought = true;
                continue;
            }
            stack.push(Robolectric.buildActivity(type, intent));
            if (next.requestCode >= 0) forResult.put(stack.peek().get(), next.intent);
        }
        shadowOf(app).clearNextStartedActivities(); // the same starts, listed without their requests
        // A finished screen is paused, its result goes to the one below it, which comes up before the finished one
        // stops and is destroyed (a finishing one gets none).
        List<ActivityController<? extends Activity>> screens = new ArrayList<>(stack), finished = new ArrayList<>();
        for (int i = 0; i < screens.size(); i++) {
            Activity screen = screens.get(i).get();
            if (!screen.isFinishing()) continue;
            stack.remove(screens.get(i));
            finished.add(screens.get(i));
            results.remove(screen);
            Intent asked = forResult.remove(screen);
            if (asked == null || i + 1 == screens.size()) continue;
            Activity below = screens.get(i + 1).get();
            results.computeIfAbsent(below, b -> new ArrayList<>())
                    .add(() -> shadowOf(below).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent()));
        }
        for (ActivityController<? extends Activity> screen : stack) { // the app moved its task to the back
            if (!shadowOf(screen.get()).isTaskMovedToBack()) continue;
            ReflectionHelpers.setField(shadowOf(screen.get()), "isTaskMovedToBack", false);
            leave();
        }
        if (!stack.isEmpty() && stack.peek() != resumed && (!background || !created.contains(stack.peek().get()))) {
            if (resumed != null) pause();
            resumed = stack.peek();
            background = false; // a screen it starts brings the app to the front
            up(resumed);
        }
        for (ActivityController<? extends Activity> screen : finished) {
            if (created.contains(screen.get())) end(screen);
        }
        return stack.size() != size || brought || !finished.isEmpty();
    }

    /** Brings the screen now in front up: created, or started again, handed its results and intents, resumed. */
    private void up(ActivityController<? extends Activity> top) {
        if (!created.contains(top.get())) {
            created.add(0, top.setup().get());
        } else {
            if (stopped.remove(top.get())) top.restart(); // which starts it too (performRestart)
            List<Runnable> handed = results.remove(top.get());
            if (handed != null) handed.forEach(Runnable::run);
            top.resume();
        }
        // Those no longer seen are stopped; below a translucent (dialog-like) screen they stay paused.
        Deque<Activity> shown = shown();
        for (ActivityController<? extends Activity> screen : stack) {
            if (created.contains(screen.get()) && !shown.contains(screen.get()) && stopped.add(screen.get())) screen.stop();
        }
        if (windowed(top.get())) top.windowFocusChanged(true);
    }

    private void pause() {
        if (windowed(resumed.get())) resumed.windowFocusChanged(false);
        resumed.pause();
        resumed = null;
    }

    private void end(ActivityController<? extends Activity> screen) {
        if (screen == resumed) pause();
        if (stopped.add(screen.get())) screen.stop();
        screen.destroy();
    }

    private static boolean windowed(Activity activity) {
        View decor = activity.getWindow().peekDecorView();
        return decor != null && decor.getParent() != null;
    }

    /** The intents started since the last look, in order (the host hands back the newest first). */
    private static <T> List<T> started(Supplier<T> next) {
        List<T> intents = new ArrayList<>();
        for (T intent; (intent = next.get()) != null; ) intents.add(0, intent);
        return intents;
    }

    /** The system's permission dialog, answered as a user taps allow: granted, and the screen that asked hears so. */
    private void allow(Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("(the app asks for " + String.join(", ", names) + ": allowed)");
        shadowOf(app).grantPermissions(names);
        Intent granted = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]); // PERMISSION_GRANTED each
        for (ActivityController<? extends Activity> screen : stack) {
            ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
            if (asked != null && Arrays.equals(asked.requestedPermissions, names)) {
                shadowOf(screen.get()).receiveResult(request, Activity.RESULT_OK, granted);
                return;
            }
        }
    }

    /** Names the activity that takes an implicit intent; false if none does. */
    private boolean resolve(Intent intent) {
        if (intent.getComponent() != null) return true;
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            System.out.println("(no activity takes " + intent + ")");
            return false;
        }
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return true;
    }

    private static Class<?> load(ComponentName name) {
        try {
            return Class.forName(name.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the service, once, and answers the app's bindings to it with it. */
    public <T extends Service> T host(Class<T> type) {
        ServiceController<? extends Service> controller = services.get(type);
        if (controller == null) {
            services.put(type, controller = Robolectric.buildService(type).create());
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type), controller.get().onBind(null));
        }
        return type.cast(controller.get());
    }

    /** The back key: to the topmost dialog or focusable pop-up window, else to the screen in front. */
    public Activity back() {
        if (shown().isEmpty()) {
            System.out.println(stack.isEmpty() ? "(no screen left)" : "(the app is in the background)");
            return null;
        }
        Activity top = stack.peek().get();
        View window = top.getWindow().getDecorView();
        for (View root : windows()) {
            if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) window = root;
        }
        if (window == top.getWindow().getDecorView()) {
            top.onBackPressed();
        } else {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return follow();
    }

    /**
     * The home key, then the launcher icon: the app leaves the foreground (unless in the background already); then
     * the screens shown are started again and the one in front resumed, as it comes back to it.
     * With no screen left, the icon starts the launcher activity.
     */
    public Activity home() {
        if (follow() == null) return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        leave();
        User.idle();
        background = false;
        Deque<Activity> shown = shown();
        for (ActivityController<? extends Activity> screen : stack) {
            if (shown.contains(screen.get()) && stopped.remove(screen.get())) screen.restart();
        }
        return follow(); // the one in front resumed
    }

    /** The app leaves the foreground: the screen in front is paused and those shown are stopped; none is shown. */
    private void leave() {
        Deque<Activity> shown = shown();
        if (resumed != null) pause();
        for (ActivityController<? extends Activity> screen : stack) {
            if (shown.contains(screen.get()) && stopped.add(screen.get())) screen.stop();
        }
        background = true;
    }

    /**
     * The activities on screen, the bottom first: a translucent one shows those below it, down to an opaque one;
     * none while the app is in the background.
     */
    public Deque<Activity> shown() {
        Deque<Activity> shown = new ArrayDeque<>();
        if (background) return shown;
        for (ActivityController<? extends Activity> screen : stack) {
            if (!created.contains(screen.get())) break;
            shown.push(screen.get());
            TypedArray a = screen.get().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
            boolean translucent = a.getBoolean(0, false);
            a.recycle();
            if (!translucent) break;
        }
        return shown;
    }

    /** The windows on screen (the shown activities', their dialogs' and pop-ups'), the topmost last. */
    public List<View> windows() {
        Deque<Activity> shown = shown();
        List<View> roots = new ArrayList<>();
        for (View root : User.windows()) {
            Activity owner = owner(root);
            if (owner == null || shown.contains(owner)) roots.add(root);
        }
        return roots;
    }

    /** The activity whose window, dialog or pop-up this is: a pop-up's is the one whose window it is attached to. */
    public Activity owner(View root) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        boolean sub = params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
        for (ActivityController<? extends Activity> screen : stack) {
            View decor = screen.get().getWindow().peekDecorView();
            if (decor == root || sub && decor != null && decor.getWindowToken() == params.token) return screen.get();
        }
        for (Context c = root.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) return (Activity) c;
        }
        return null;
    }

    /** A call a page's script makes: queued, then fetched by the app through the bridge's URL. */
    public static void bridge(WebView page, String function, String params) {
        String call = "[{\"func\":\"" + function + "\",\"params\":" + params + ",\"__callback_id\":\"cb1\"}]";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "bytedance://private/setresult/SCENE_FETCHQUEUE&"
                + Base64.encodeToString(call.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        User.idle();
    }

    /** Ends every screen and service, so that they leave the app's message bus and bindings. */
    public void close() {
        for (ActivityController<? extends Activity> screen : stack) {
            if (created.contains(screen.get()) && !screen.get().isDestroyed()) end(screen);
        }
        stack.clear();
        created.clear();
        stopped.clear();
        forResult.clear();
        results.clear();
        for (ServiceController<? extends Service> service : services.values()) {
            ComponentName name = new ComponentName(app, service.get().getClass());
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service.get().getClass()), name, null);
            service.destroy();
            // The system tells the app's bindings that it is gone (the app holds on to it otherwise).
            for (ServiceConnection connection : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
                connection.onServiceDisconnected(name);
            }
        }
        services.clear();
        User.idle();
    }
}
