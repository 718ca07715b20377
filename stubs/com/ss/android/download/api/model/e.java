// Stand-in for the download SDK's short download info (obfuscated download.api.model.e; SDK not available):
// a id, b status (1 pending, 2 running, 4 paused, 8 done, 16 failed), c total bytes, d bytes so far,
// e local file name.
package com.ss.android.download.api.model;

public class e {
    public long a;
    public int b;
    public long c;
    public long d;
    public String e;
}
