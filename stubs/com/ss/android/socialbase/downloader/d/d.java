// Stand-in for the downloader's HTTP header (obfuscated socialbase.downloader.d.d): a name, b value.
package com.ss.android.socialbase.downloader.d;

public class d {
    private final String name;
    private final String value;

    public d(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String a() {
        return name;
    }

    public String b() {
        return value;
    }
}
