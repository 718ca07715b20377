/*
 * Wires up networking from a Context. The shared Request gets a RequestDepend config, TTNetCreator
 * initializes its stack, DownloadInitializer receives the value of
 * LearningApplication.initVersionAndChannel(), and Downloader receives the context. The context
 * has to be set before the first Downloader.instance() call, because that call reads it.
 */
package com.ss.android.learning.common.network;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.network.okhttp.DownloadInitializer;

public class NetworkInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 369,
                new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 369,
                    new Class[]{Context.class}, void.class);
            return;
        }
        Request.instance().setConfig(new RequestDepend(context));
        TTNetCreator.initTTNet(context);
        DownloadInitializer.init(LearningApplication.initVersionAndChannel());

        // Must come before any Downloader.instance() call, which builds the shared downloader from
        // this context.
        Downloader.setContext(context);
    }
  }
