/*
 * Base data for one row of the settings list: display text, a flag value, check state, click
 * handlers, and weak access to the context for resource lookups. getString goes through
 * getResources, and both return null once the context has been collected. The item subclasses here
 * fill the public fields in their constructors.
 */
package com.ss.android.learning.containers.setting.models;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.messagebus.MessageBus;

import java.lang.ref.WeakReference;

public class SettingItem {

    public String title;
    public String hint;
    /**
     * Read by isFlagSet, which treats only the exact string "true" as set.
     */
    public String flagValue;
    public ItemState state = new ItemState();
    public boolean enabled;
    public int type = 0;
    protected int position;
    public View.OnClickListener clickListener;
    public View.OnClickListener longClickListener;
    /**
     * Held weakly so an item does not keep its screen alive; get() may therefore return null
     * later.
     */
    protected WeakReference<Context> contextRef;
    protected MessageBus messageBus;

    public SettingItem(Context context, int position, MessageBus messageBus) {
        this.contextRef = new WeakReference<>(context);
        this.position = position;
        this.messageBus = messageBus;
    }

    public Resources getResources() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4428, new Class[0], Resources.class)) {
            return (Resources) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4428, new Class[0], Resources.class);
        }
        // Returns null rather than throwing when the context has already been collected.
        Context context = contextRef.get();
        if (context == null)
            return null;
        return context.getResources();
    }

    public String getString(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeRedirect, false, 4429, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeRedirect, false, 4429, new Class[]{Integer.TYPE}, String.class);
        }
        Resources r = getResources();
        if (r == null)
            return null;
        return r.getString(resId);
    }

    /**
     * The check is case-sensitive: "true" gives true, while null, "TRUE" or "1" give false.
     */
    public boolean isFlagSet() {
        boolean set = false;
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4430, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4430, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (flagValue != null && flagValue.equals("true")) set = true;
        return set;
    }

    public static ChangeQuickRedirect changeRedirect;
}
