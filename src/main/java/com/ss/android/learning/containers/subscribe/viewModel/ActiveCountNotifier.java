/*
 * Keeps one shared count and notifies java.util.Observable observers, with a Boolean argument,
 * when the latest count crosses the below-10 line. getInstance creates the instance lazily on its
 * first call, and updateCount both stores the count and decides whether to notify.
 */
package com.ss.android.learning.containers.subscribe.viewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Observable;

public class ActiveCountNotifier extends Observable {
    public static ChangeQuickRedirect redirect;
    private static ActiveCountNotifier instance;
    private static int count = -1;
    /**
     * count and flag are static, so this.count and this.flag below read class-wide values. Since
     * flag starts false, a first update of 3 notifies true, but a first update of 15 notifies
     * nothing.
     */
    private static boolean flag;

    public static ActiveCountNotifier getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, 4721, new Class[0], ActiveCountNotifier.class)) {
            return (ActiveCountNotifier) PatchProxy.accessDispatch(new Object[0], null, redirect, true, 4721, new Class[0], ActiveCountNotifier.class);
        }
        if (instance == null)
            instance = new ActiveCountNotifier();
        return instance;
    }

    public void updateCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, redirect, false, 4722, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, redirect, false, 4722, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.count = count;
        // observers hear only when the "below 10" state flips
        boolean flag = this.count < 10;
        if (flag != this.flag) {
            this.flag = flag;
            // setChanged must come first, because notifyObservers reaches observers only while the
            // changed mark is set, and it clears that mark after notifying.
            setChanged();
            notifyObservers(this.flag);
        }
    }
}
