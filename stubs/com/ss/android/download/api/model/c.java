// Stand-in for the download SDK's dialog model (obfuscated download.api.model.c): what the app's UI factory
// shows: a context, b title, c message, d positive and e negative button, f cancel on touch outside, g icon,
// h button listener, i a view of its own.
package com.ss.android.download.api.model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class c {
    public Context a;
    public String b;
    public String c;
    public String d;
    public String e;
    public boolean f;
    public Drawable g;
    public b h;
    public View i;

    public interface b {
        /** positive button */
        void a(DialogInterface dialog);

        /** negative button */
        void b(DialogInterface dialog);

        /** cancelled */
        void c(DialogInterface dialog);
    }
}
