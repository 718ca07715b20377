/*
 * Stand-in for the vendor file logger under an obfuscated name (com.ss.android.agilelogger.a, renamed
 * a_2 in this tree; not served). a(config) starts it, writing to <config.h()>/<process>.log; a(level)
 * sets the lowest level written (android.util.Log levels); lines are buffered, c() and e() flush them;
 * a(from, to) reads back the lines written between two times (ms).
 */
package com.ss.android.agilelogger;

import android.os.Process;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public static b_2 a;
    private static String sPrefix;
    private static int sLevel = Log.VERBOSE;
    private static final StringBuilder BUFFER = new StringBuilder();

    private a_2() {
    }

    /** A prefix put before each line (none for null). */
    public static synchronized void a(String prefix) {
        sPrefix = prefix;
    }

    public static synchronized void a(b_2 config) {
        a = config;
        new File(config.h()).mkdirs();
    }

    public static synchronized void a(int level) {
        sLevel = level;
    }

    /** Whether it has been started. */
    public static synchronized boolean b() {
        return a != null;
    }

    private static File file() {
        return new File(a.h(), "p" + Process.myPid() + ".log");
    }

    static synchronized void write(int level, String tag, String msg) {
        if (a == null || level < sLevel) {
            return;
        }
        BUFFER.append(System.currentTimeMillis()).append(' ').append("VDIWEA".charAt(Math.max(0, Math.min(5, level - 2))))
                .append(' ').append(sPrefix == null ? "" : sPrefix).append(tag).append(": ")
                .append(String.valueOf(msg).replace('\n', ' ')).append('\n');
        if (BUFFER.length() > 8 * 1024) {
            c();
        }
    }

    /** Writes the buffered lines to the file. */
    public static synchronized void c() {
        if (a == null || BUFFER.length() == 0) {
            return;
        }
        File f = file();
        try (FileWriter w = new FileWriter(f, true)) {
            w.write(BUFFER.toString());
            BUFFER.setLength(0);
        } catch (IOException e) {
            Log.w("ALog", "cannot write " + f, e);
            return;
        }
        if (f.length() > a.maxSize()) {
            List<String> lines = read(f);
            try (FileWriter w = new FileWriter(f, false)) {
                for (String line : lines.subList(lines.size() / 2, lines.size())) {
                    w.write(line);
                    w.write('\n');
                }
            } catch (IOException e) {
                Log.w("ALog", "cannot trim " + f, e);
            }
        }
    }

    /** Flushes, as c(). */
    public static void e() {
        c();
    }

    public static synchronized List<String> a(long from, long to) {
        List<String> result = new ArrayList<>();
        if (a == null) {
            return result;
        }
        c();
        File[] files = new File(a.h()).listFiles();
        if (files == null) {
            return result;
        }
        for (File f : files) {
            for (String line : read(f)) {
                int space = line.indexOf(' ');
                try {
                    long time = Long.parseLong(line.substring(0, space));
                    if (time >= from && time <= to) {
                        result.add(line);
                    }
                } catch (RuntimeException ignored) {
                }
            }
        }
        return result;
    }

    private static List<String> read(File f) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new FileReader(f))) {
            for (String line; (line = r.readLine()) != null; ) {
                lines.add(line);
            }
        } catch (IOException ignored) {
        }
        return lines;
    }
}
