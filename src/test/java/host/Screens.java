package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;

import com.bytedance.router.h;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The system around the app's screens, for the tests: opens a route through the app's router, brings each activity
 * the app starts to the front (the one below is paused and stopped) and pops finished ones, and hosts a service
 * the app binds. close() ends them all, so they leave the app's message bus and bindings before the next test.
 */
public final class Screens {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /** Opens a route (//path?k=v) as the app's router opens it; returns the screen in front. */
    public Activity open(String route) {
        h.a(RuntimeEnvironment.getApplication(), route).a();
        return follow();
    }

    /** Creates the service and answers the app's binding to it with it, as the system would. */
    public <T extends Service> T host(Class<T> type) {
        ServiceController<T> controller = Robolectric.buildService(type).create();
        services.add(controller);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), controller.get().onBind(null));
        return controller.get();
    }

    /** Brings the activities started since the last look to the front and pops finished ones; the one in front. */
    public Activity follow() {
        User.idle();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                if (info == null) continue;
                next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(activityClass(next), next).setup());
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().start().resume();
        }
        User.idle();
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Presses back on the screen in front. */
    public Activity back() {
        stack.peek().get().onBackPressed();
        return follow();
    }

    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> screen = stack.pop();
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceController<? extends Service> service : services) {
            ComponentName name = new ComponentName(app, service.get().getClass());
            shadowOf(app).setComponentNameAndServiceForBindService(name, null);
            service.destroy();
            // The system tells the app's bindings that the service is gone (the app holds on to it otherwise).
            for (ServiceConnection connection : new ArrayList<>(shadowOf(app).getBoundServiceConnections())) {
                connection.onServiceDisconnected(name);
            }
        }
        services.clear();
        User.idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
