// Stand-in for the download SDK's entry point (obfuscated downloadlib.g; SDK not available): one per process;
// a() gives its configuration, where the app sets its requester, settings, UI factory, file-provider
// authority and the downloader whose fetcher the download manager then uses.
package com.ss.android.downloadlib;

import android.content.Context;

import com.ss.android.download.api.DownloadService;
import com.ss.android.download.api.config.c;
import com.ss.android.download.api.config.f;
import com.ss.android.download.api.config.i;
import com.ss.android.download.api.config.j;

public class g {
    private static g instance;

    private final Config config = new Config();
    private final DownloadService service = new DownloadService() {
    };

    public static synchronized g a(Context context) {
        if (instance == null) {
            instance = new g();
        }
        return instance;
    }

    public Config a() {
        return config;
    }

    public DownloadService getDownloadService() {
        return service;
    }

    public static class Config {
        public com.ss.android.download.api.config.g eventLogger;
        public i uiFactory;
        public f requester;
        public c settings;
        public j fileProvider;
        public com.ss.android.socialbase.downloader.downloader.e downloader;

        public Config a(com.ss.android.download.api.config.g logger) {
            eventLogger = logger;
            return this;
        }

        public Config a(i factory) {
            uiFactory = factory;
            return this;
        }

        public Config a(f networkRequester) {
            requester = networkRequester;
            return this;
        }

        public Config a(c downloadSettings) {
            settings = downloadSettings;
            return this;
        }

        public Config a(j provider) {
            fileProvider = provider;
            return this;
        }

        public Config a(com.ss.android.socialbase.downloader.downloader.e builder) {
            downloader = builder;
            return this;
        }
    }
}
