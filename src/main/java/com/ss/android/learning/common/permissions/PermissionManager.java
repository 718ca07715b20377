/*
 * Keeps one pending Request for each requestPermissions call that has a callback. Each Request
 * holds the permissions it still awaits. The activity's permission result goes through
 * onRequestPermissionsResult. Each result entry is matched against every pending request, so
 * requests that overlap all resolve. Outcomes are gathered first and run only after the list is
 * settled.
 */
package com.ss.android.learning.common.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Asks for runtime permissions and reports the outcome to a callback. The activity hands the
 * system's answer on through onRequestPermissionsResult (BaseActivity does).
 */
public class PermissionManager {
    /**
     * Every request goes out under this one code.
     */
    private static final int REQUEST_CODE = 0x7e1;
    private static final PermissionManager INSTANCE = new PermissionManager();
    /**
     * Only requests with a non-null callback are stored. A request leaves the list once it ends,
     * so each one here still awaits at least one permission.
     */
    private final List<Request> requests = new ArrayList<>();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return context != null && PermissionUtils.checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }

    /**
     * Permissions already granted are not asked for again; when all are, onGranted runs at once.
     * The callback may be null.
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        if (activity == null || permissions == null) {
            return;
        }
        // A set, so duplicates collapse. For example, [CAMERA, CAMERA, MIC] with CAMERA already
        // granted leaves {MIC}.
        Set<String> missing = new HashSet<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        if (callback != null) {
            // The same set becomes the request's waiting set and shrinks as results arrive.
            requests.add(new Request(callback, missing));
        }
        PermissionUtils.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void requestForActivity(Activity activity, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, permissions, callback);
    }

    /**
     * Asked through the fragment's activity, which receives the answer.
     */
    public void requestForFragment(Fragment fragment, String[] permissions, PermissionCallback callback) {
        // A detached fragment has no activity, and requestPermissions then returns without asking
        // or calling back.
        requestPermissions(fragment.getActivity(), permissions, callback);
    }

    /**
     * A request ends denied at its first refused permission, or granted when all of its
     * permissions are.
     */
    public void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        List<Runnable> outcomes = new ArrayList<>();
        // An empty result, as when the permission dialog is interrupted, denies every pending
        // request with one of its waiting permissions. The waiting set is a HashSet, so which one
        // is unspecified. The list is then cleared.
        if (permissions.length == 0 || grantResults.length == 0) {
            for (final Request request : requests) {
                final String permission = request.waiting.iterator().next();
                outcomes.add(new Runnable() {
                    @Override
                    public void run() {
                        request.callback.onDenied(permission);
                    }
                });
            }
            requests.clear();
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            final String permission = permissions[i];
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            for (Iterator<Request> it = requests.iterator(); it.hasNext(); ) {
                final Request request = it.next();
                // A request that does not await this permission is left untouched. Results that no
                // request awaits are ignored.
                if (!request.waiting.remove(permission)) {
                    continue;
                }
                // Example: a request awaits {CAMERA, MIC}. If CAMERA is granted first, it stays
                // pending on MIC. If MIC is then denied, it is removed with onDenied(MIC). With
                // MIC denied first, it is already gone when CAMERA comes.
                if (!granted) {
                    it.remove();
                    outcomes.add(new Runnable() {
                        @Override
                        public void run() {
                            request.callback.onDenied(permission);
                        }
                    });
                } else if (request.waiting.isEmpty()) {
                    it.remove();
                    outcomes.add(new Runnable() {
                        @Override
                        public void run() {
                            request.callback.onGranted();
                        }
                    });
                }
            }
        }
        // Callbacks run only after iteration ends, so a callback that calls requestPermissions
        // again does not change requests while the loop walks it.
        for (Runnable outcome : outcomes) {
            outcome.run();
        }
    }

    private static class Request {
        final PermissionCallback callback;
        final Set<String> waiting;

        Request(PermissionCallback callback, Set<String> waiting) {
            this.callback = callback;
            this.waiting = waiting;
        }
    }
}
