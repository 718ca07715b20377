/*
 * Keeps one device identifier under the key "openudid" in several stores: a DES-encrypted JSON
 * file named device_parameters.dat in up to three external storage directories, the user data of a
 * system account, and a private SharedPreferences file. getOpenUdid returns a static memo when it
 * has one; otherwise readOpenUdidFromStorage checks the stores in a fixed order. When c.a returns
 * false for the stored value, getOpenUdid takes d.c's result, or failing that a random 80-bit hex
 * string, and passes it to saveOpenUdid. saveOpenUdid writes preferences and the account at once
 * and updates the shared parameterCache map, while ParameterSaveTask writes the file copies about
 * one second later. File reads and writes both hold an exclusive FileLock on the file, and
 * encryptCache and decryptCache let a ciphertext that was just written be read back without
 * running the cipher.
 */
package com.ss.android.learning.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.b.e;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.deviceregister.c.c;
import com.ss.android.deviceregister.c.d;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;

import java.io.File;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.channels.FileLock;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在外部存储文件、系统账户和 SharedPreferences 中读写 OpenUdid
 */
public class OpenUdidStore {

    /**
     * Patch hook for the static methods here: when PatchProxy.isSupport reports a patch for a
     * method's index, the result of accessDispatch is returned and the method's own body is
     * skipped. The inner runnables check their own fields the same way.
     */
    public static ChangeQuickRedirect quickRedirect;

    // 系统外部存储路径
    private static final String legacyCachePath = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.snssdk.api/cache";
    /**
     * Resolved once at class load from the external storage root; it is the first directory read
     * by readOpenUdidFromStorage and the first written by writeToFiles.
     */
    private static final String legacyBytedancePath = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.snssdk.api/bytedance";
    /**
     * A bytedance folder directly under the external storage root, read second and written second.
     */
    private static final String externalBytedancePath = Environment.getExternalStorageDirectory().getPath()
            + "/bytedance";

    /**
     * Memo filled by getOpenUdid; once it is non-empty, no store is consulted again for the life
     * of the process.
     */
    private static String openUdid;
    /**
     * Every key/value pair last loaded from, or queued for, device_parameters.dat.
     * readFileParameter answers from it before opening any directory, so once it holds a non-empty
     * value for a key, the directory argument no longer matters for that key.
     */
    private static volatile Map<String, String> parameterCache;
    /**
     * Single-entry memo of the last successful decryption, stored as ciphertext bytes paired with
     * plaintext.
     */
    private static volatile Pair<byte[], String> decryptCache;
    /**
     * Single-entry memo of the last successful encryption, stored as plaintext paired with
     * ciphertext bytes; decryptParameters also matches against it in reverse.
     */
    private static volatile Pair<String, byte[]> encryptCache;
    /**
     * Set from the moment cacheParameter posts a save until ParameterSaveTask starts, so at most
     * one save is pending at a time.
     */
    private static AtomicBoolean savePending = new AtomicBoolean(false);

    /**
     * For a null context returns "" and leaves the memo untouched.
     */
    public static String getOpenUdid(Context context) {
        if (PatchProxy.isSupport(new Object[] { context }, null, quickRedirect, true,
                            8638, new Class[] { Context.class }, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] { context }, null, quickRedirect,
                                true, 8638, new Class[] { Context.class }, String.class);
        }
        if (context == null) {
            return "";
        }
        if (!TextUtils.isEmpty(openUdid)) {
            return openUdid;
        }
        String udid = readOpenUdidFromStorage(context);
        // Reached both when no store had a value and when c.a returns false for the stored one. In
        // both cases the fallbacks run.
        if (!c.a(udid)) {
            udid = d.c(context);
            if (!c.a(udid)) {
                SecureRandom random = new SecureRandom();
                // BigInteger(80, random) is uniform in 0 to 2^80−1, and toString(16) drops leading
                // zeros, so the result has at most 20 hex digits. For example, any value below
                // 2^76 prints as 19 digits or fewer.
                udid = new BigInteger(80, random).toString(16);
            }
            // Only a replacement value is saved; a value that was found in one store is not copied
            // to the others here.
            saveOpenUdid(udid);
        }
        openUdid = udid;
        return udid;
    }

    /**
     * Returns the first non-empty value in this order: the three parameter files, the account,
     * preferences, then the legacy cache file. Returns "" when none has one.
     */
    public static String readOpenUdidFromStorage(Context context) {
        if (PatchProxy.isSupport(new Object[] { context }, null, quickRedirect, true, 8639,
                            new Class[] { Context.class }, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] { context }, null, quickRedirect, true,
                                8639, new Class[] { Context.class }, String.class);
        }
        if (context == null) {
            return "";
        }
        // Because readFileParameter consults parameterCache first, once any file has filled the
        // cache these three calls all return the cached value.
        String udid = readFileParameter(legacyBytedancePath, "openudid");
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }
        udid = readFileParameter(externalBytedancePath, "openudid");
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }
        // getExternalBytedanceDir yields "" when the directory cannot be resolved, and
        // readFileParameter then returns "" at once.
        udid = readFileParameter(getExternalBytedanceDir(), "openudid");
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }
        // Looking up the account may register a new, empty one as a side effect. A null account
        // skips straight to the preferences check.
        Account account = getOrCreateAccount(context);
        AccountManager stringAccountManager = AccountManager.get(context);
        try {
            if (account != null) {
                udid = stringAccountManager.getUserData(account, "openudid");
            }
            if (!TextUtils.isEmpty(udid)) {
                return udid;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Same preferences file that saveToPreferences writes.
        SharedPreferences util = context.getSharedPreferences(com.ss.android.deviceregister.a.a_2.c(),
                Context.MODE_PRIVATE);
        udid = util.getString("openudid", null);
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }
        // Checked last; writeToFiles never writes this directory, so it is only ever read.
        udid = readFileParameter(legacyCachePath, "openudid");
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }
        return "";
    }

    /**
     * Returns the value for param from the cache or from directory/device_parameters.dat, or "" on
     * any read failure. The file's whole map replaces parameterCache on a successful read.
     */
    private static String readFileParameter(String directory, String param) {
        if (PatchProxy.isSupport(new Object[] { directory, param }, null, quickRedirect, true, 8640,
                            new Class[] { String.class, String.class }, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] { directory, param }, null, quickRedirect,
                                true, 8640, new Class[] { String.class, String.class }, String.class);
        }
        if (TextUtils.isEmpty(directory) || TextUtils.isEmpty(param)) {
            return "";
        }
        // A cached non-empty value wins whatever the directory; a missing or empty one falls
        // through to the file.
        if (parameterCache != null) {
            String string = parameterCache.get(param);
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        }

        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return "";
        }
        String name = directory + "/device_parameters.dat";
        RandomAccessFile randomAccessFile = null;
        FileLock lock = null;
        try {
            File file = new File(directory);
            // The directory is created when absent; if creation fails, nothing is read.
            if (!(file.exists() || file.mkdirs())) {
                return "";
            }
            File file2 = new File(name);
            // Mode "rwd" creates the file if it is absent, so an empty file can appear here on a
            // first read.
            randomAccessFile = new RandomAccessFile(file2, "rwd");
            // lock() waits for an exclusive lock on the whole file, which orders this read against
            // writeToFiles in other processes. Within one process an overlapping lock throws
            // instead, and that lands in the Exception handler.
            lock = randomAccessFile.getChannel().lock();
            if (file2.isFile()) {
                // One byte larger than any accepted file, so a full read marks the file as too
                // big. A 2048-byte file gives read == 2048 and is parsed; a 3000-byte file gives
                // read == 2049 and is rejected.
                byte[] buffer = new byte[2049];
                int read = randomAccessFile.read(buffer, 0, buffer.length);
                if (read <= 0 || read >= buffer.length) {
                    // An empty or oversized file empties the cache. Control then falls through to
                    // close the file and return "".
                    parameterCache = new ConcurrentHashMap<>();
                    if (lock != null) {
                        try {
                            lock.release();
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    // If decryption fails it returns null, which jsonToMap turns into an empty
                    // map. The value is null when the key is absent, and callers test it with
                    // TextUtils.isEmpty.
                    parameterCache = jsonToMap(decryptParameters(Arrays.copyOf(buffer, read)));
                    String value = "";
                    if (!TextUtils.isEmpty(param)) {
                        value = parameterCache.get(param);
                    }
                    if (lock != null) {
                        try {
                            lock.release();
                        } catch (Exception ignored) {
                        }
                    }
                    try {
                        randomAccessFile.close();
                    } catch (Exception ignored) {
                    }
                    return value;
                }
            } else if (lock != null) {
                try {
                    lock.release();
                } catch (Exception ignored) {
                }
            }
            // Reached for empty or oversized files and for a path that is not a regular file.
            if (randomAccessFile == null) {
                return "";
            }
            try {
                randomAccessFile.close();
                return "";
            } catch (Exception ignored) {
                return "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            parameterCache = new ConcurrentHashMap<>();
            if (lock != null) {
                try {
                    lock.release();
                } catch (Exception ignored) {
                }
            }
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
                return "";
            } catch (Exception ignored) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (lock != null) {
                try {
                    lock.release();
                } catch (Exception ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception ignored) {
                }
            }
            return "";
        } catch (Throwable t) {
            if (lock != null) {
                try {
                    lock.release();
                } catch (Exception ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception ignored) {
                }
            }
            throw t;
        }
    }

    // 把参数缓存序列化后写入各外部存储目录
    private static class ParameterSaveTask implements Runnable {

        public static ChangeQuickRedirect quickRedirect;

        /**
         * Serializes the whole cache and writes it to every parameter directory.
         */
        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 8657,
                                new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 8657, new Class[0],
                                    Void.TYPE);
                return;
            }
            // Cleared before serializing, so a cacheParameter change made while this task runs
            // schedules a new save instead of being lost.
            savePending.set(false);
            String str = "";
            try {
                if (parameterCache != null) {
                    // With a null cache or a failed serialization, str stays "", and that empty
                    // string is what gets encrypted and written.
                    str = mapToJson(parameterCache);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            writeToFiles(str);
        }
    }

    /**
     * Finds or registers an account whose type is the package name and whose name is the app
     * label. Returns null when either is empty or any lookup throws.
     */
    public static Account getOrCreateAccount(Context context) {
        if (PatchProxy.isSupport(new Object[] { context }, null, quickRedirect, true, 8641,
                            new Class[] { Context.class }, Account.class)) {
            return (Account) PatchProxy.accessDispatch(new Object[] { context }, null, quickRedirect, true,
                                8641, new Class[] { Context.class }, Account.class);
        }
        try {
            AccountManager stringAccountManager = AccountManager.get(context);
            String packageName = context.getPackageName();
            // A missing label resource throws here, and the outer catch turns that into null.
            String string = context.getString(context.getApplicationInfo().labelRes);
            if (TextUtils.isEmpty(string) || TextUtils.isEmpty(packageName)) {
                return null;
            }
            Account account = null;
            // Takes the first account whose name matches the label; others of the same type are
            // ignored.
            for (Account candidate : stringAccountManager.getAccountsByType(packageName)) {
                if (candidate != null && string.equals(candidate.name)) {
                    account = candidate;
                    break;
                }
            }
            if (account != null) {
                return account;
            }
            Account newAccount = new Account(string, packageName);
            try {
                // A failed registration is only logged, and the new Account object is still
                // returned. Later getUserData and setUserData calls on it are wrapped in catches.
                stringAccountManager.addAccountExplicitly(newAccount, null, null);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return newAccount;
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * Ignores empty input. Otherwise it updates the file cache, preferences and account in that
     * order; only the file write is deferred.
     */
    public static void saveOpenUdid(String udid) {
        if (PatchProxy.isSupport(new Object[] { udid }, null, quickRedirect, true, 8642,
                            new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { udid }, null, quickRedirect, true, 8642,
                                new Class[] { String.class }, Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(udid)) {
            cacheParameter("openudid", udid);
            saveToPreferences(udid);
            saveToAccount(udid);
        }
    }

    /**
     * Puts one pair into parameterCache and schedules a file save. Empty keys or values are
     * ignored.
     */
    private static void cacheParameter(String key, String value) {
        if (PatchProxy.isSupport(new Object[] { key, value }, null, quickRedirect, true, 8643,
                            new Class[] { String.class, String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { key, value }, null, quickRedirect, true, 8643,
                                new Class[] { String.class, String.class }, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        if (parameterCache == null) {
            parameterCache = new ConcurrentHashMap<>();
        }
        // The map changes and a save is considered only when k.a returns false for the old and new
        // values.
        if (!com.bytedance.common.utility.k.a(parameterCache.get(key), value)) {
            parameterCache.put(key, value);
            // Only the first change while a save is pending posts a task. Later changes within the
            // window are still written, because the task serializes the whole map. For example,
            // two keys changed 200 ms apart produce one post and one write that contains both.
            if (savePending.compareAndSet(false, true)) {
                // Posted to the main looper with a 1000 ms delay; the posted runnable then hands a
                // ParameterSaveTask to e.a.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[] {}, this, quickRedirect, false,
                                            8656, new Class[] {}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[] {}, this, quickRedirect, false, 8656,
                                                new Class[] {}, Void.TYPE);
                            return;
                        }
                        e.a(new ParameterSaveTask());
                    }
                }, 1000);
            }
        }
    }

    /**
     * Stores the value as account user data under "openudid". Failures are logged and swallowed.
     */
    private static void saveToAccount(String currentOpenUdid) {
        if (PatchProxy.isSupport(new Object[] { currentOpenUdid }, null, quickRedirect, true,
                            8644, new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { currentOpenUdid }, null, quickRedirect, true, 8644,
                                new Class[] { String.class }, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(currentOpenUdid)) {
            return;
        }
        // Uses the application context from LearningApplication.initVersionAndChannel() rather
        // than a caller-supplied one.
        Context applicationContext = LearningApplication.initVersionAndChannel().getApplicationContext();
        Account orCreateAccount = getOrCreateAccount(applicationContext);
        AccountManager stringAccountManager = AccountManager.get(applicationContext);
        if (orCreateAccount != null) {
            try {
                stringAccountManager.setUserData(orCreateAccount, "openudid", currentOpenUdid);
            } catch (Throwable t) {
                if (Logger.debug()) {
                    Logger.e("save string error,please fix it : ");
                }
                t.printStackTrace();
            }
        }
    }

    /**
     * apply() updates the in-memory preferences at once and commits to disk asynchronously, so a
     * crash right after may lose the disk copy.
     */
    private static void saveToPreferences(String openUdid) {
        if (PatchProxy.isSupport(new Object[] { openUdid }, null, quickRedirect, true, 8645,
                            new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { openUdid }, null, quickRedirect, true, 8645,
                                new Class[] { String.class }, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(openUdid)) {
            return;
        }
        SharedPreferences.Editor edit = LearningApplication.initVersionAndChannel().getApplicationContext()
                .getSharedPreferences(com.ss.android.deviceregister.a.a_2.c(), Context.MODE_PRIVATE).edit();
        edit.putString("openudid", openUdid);
        edit.apply();
    }

    /**
     * Flat string-to-string JSON; a null map becomes "".
     */
    private static String mapToJson(Map<String, String> map) throws JSONException {
        if (PatchProxy.isSupport(new Object[] { map }, null, quickRedirect, true, 8646,
                            new Class[] { Map.class }, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] { map }, null, quickRedirect, true, 8646,
                                new Class[] { Map.class }, String.class);
        }
        if (map == null) {
            return "";
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json.toString();
    }

    /**
     * Returns an empty map for null or empty input. Each value is cast to String, so a non-string
     * value throws ClassCastException rather than JSONException.
     */
    private static Map<String, String> jsonToMap(String jsonString) throws JSONException {
        if (PatchProxy.isSupport(new Object[] { jsonString }, null, quickRedirect, true, 8647,
                            new Class[] { String.class }, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[] { jsonString }, null, quickRedirect, true,
                                8647, new Class[] { String.class }, Map.class);
        }
        if (TextUtils.isEmpty(jsonString)) {
            return new ConcurrentHashMap();
        }
        JSONObject json = new JSONObject(jsonString);
        Iterator<String> keys = json.keys();
        Map<String, String> concurrentHashMap = new ConcurrentHashMap();
        while (keys.hasNext()) {
            String next = keys.next();
            concurrentHashMap.put(next, (String) json.get(next));
        }
        return concurrentHashMap;
    }

    /**
     * Encrypts value and overwrites device_parameters.dat in the two fixed directories, plus the
     * app-specific one when it resolves. A directory that cannot be created is skipped, and a
     * failure in one directory does not stop the next.
     */
    private static void writeToFiles(String value) {
        if (PatchProxy.isSupport(new Object[] { value }, null, quickRedirect, true, 8648,
                            new Class[] { String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { value }, null, quickRedirect, true, 8648,
                                new Class[] { String.class }, Void.TYPE);
            return;
        }
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return;
        }
        String externalBytedanceDir = getExternalBytedanceDir();
        String[] directories;
        if (TextUtils.isEmpty(externalBytedanceDir)) {
            directories = new String[] { legacyBytedancePath, externalBytedancePath };
        } else {
            directories = new String[] { legacyBytedancePath, externalBytedancePath, externalBytedanceDir };
        }
        RandomAccessFile randomAccessFile = null;
        FileLock lock = null;
        try {
            for (String str : directories) {
                File file = new File(str);
                if (file.exists() || file.mkdirs()) {
                    try {
                        File file2 = new File(str + "/device_parameters.dat");
                        randomAccessFile = new RandomAccessFile(file2, "rwd");
                        lock = randomAccessFile.getChannel().lock();
                        // Called once per directory, but encryptCache makes the second and third
                        // calls return the first ciphertext.
                        byte[] encryptParameters = encryptParameters(value);
                        // Truncating first keeps a shorter payload from leaving the tail of the
                        // old one, which would corrupt the Base64 and DES decoding on the next
                        // read.
                        randomAccessFile.setLength(0);
                        randomAccessFile.write(encryptParameters);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 每个目录写完即释放锁并关闭文件，再处理下一个目录
                    try {
                        lock.release();
                    } catch (Exception ignored) {
                    }
                    // Nulled so the cleanup after the loop does not release or close the same
                    // objects again.
                    lock = null;
                    try {
                        randomAccessFile.close();
                    } catch (Exception ignored) {
                    }
                    randomAccessFile = null;
                } else {
                    if (lock != null) {
                        try {
                            lock.release();
                        } catch (Exception ignored) {
                        }
                    }
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (Exception ignored) {
                        }
                        continue;
                    }
                    continue;
                }
            }
            if (lock != null) {
                try {
                    lock.release();
                } catch (Exception ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            if (lock != null) {
                try {
                    lock.release();
                } catch (Exception ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable t) {
            if (lock != null) {
                try {
                    lock.release();
                } catch (Exception ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception ignored) {
                }
            }
            throw t;
        }
    }

    /**
     * Returns plaintext for the file bytes, or null if decryption fails. Only successful results
     * are memoized, so a failing file is decrypted again on each read.
     */
    private static String decryptParameters(byte[] src) {
        if (PatchProxy.isSupport(new Object[] { src }, null, quickRedirect, true, 8649,
                            new Class[] { byte[].class }, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] { src }, null, quickRedirect, true, 8649,
                                new Class[] { byte[].class }, String.class);
        }
        if (decryptCache != null && Arrays.equals(src, decryptCache.first)) {
            return decryptCache.second;
        }
        // Bytes that writeToFiles just produced match encryptCache's ciphertext, so the plaintext
        // that was written comes back without running the cipher.
        if (encryptCache != null && Arrays.equals(src, encryptCache.second)) {
            return encryptCache.first;
        }
        String str = null;
        try {
            str = decryptDes(src, deriveKeyMaterial());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (str != null) {
            decryptCache = new Pair<>(src, str);
        }
        return str;
    }

    /**
     * Decodes Base64, then DES-decrypts with the given key and reads the result as UTF-8.
     */
    public static String decryptDes(byte[] src, String key) throws Exception {
        if (PatchProxy.isSupport(new Object[] { src, key }, null, quickRedirect, true, 8650,
                            new Class[] { byte[].class, String.class }, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] { src, key }, null, quickRedirect,
                                true, 8650, new Class[] { byte[].class, String.class }, String.class);
        }
        // Flag 0 is Base64.DEFAULT, which accepts the line breaks that encryptDes's output
        // contains.
        byte[] decode = Base64.decode(src, 0);
        SecureRandom secureRandom = new SecureRandom();
        // DESKeySpec uses only the first 8 bytes of the key and throws InvalidKeyException when
        // fewer than 8 are given.
        Key desKey = buildDesKey(key.getBytes());
        // With no mode or padding named, the security provider's defaults apply, and they must
        // match on both sides.
        Cipher instance = Cipher.getInstance("DES");
        // Mode 2 is Cipher.DECRYPT_MODE.
        instance.init(2, desKey, secureRandom);
        return new String(instance.doFinal(decode), "UTF-8");
    }

    private static byte[] encryptParameters(String src) {
        if (PatchProxy.isSupport(new Object[] { src }, null, quickRedirect, true, 8651,
                            new Class[] { String.class }, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[] { src }, null, quickRedirect, true, 8651,
                                new Class[] { String.class }, byte[].class);
        }
        if (encryptCache != null && com.bytedance.common.utility.k.a(src, encryptCache.first)) {
            return encryptCache.second;
        }
        if (decryptCache != null && com.bytedance.common.utility.k.a(src, decryptCache.second)) {
            return decryptCache.first;
        }
        byte[] encrypted = null;
        try {
            encrypted = encryptDes(src, deriveKeyMaterial());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (encrypted != null) {
            encryptCache = new Pair<>(src, encrypted);
        }
        return encrypted;
    }

    /**
     * Mirror of decryptDes: UTF-8 encode, DES-encrypt, then Base64-encode.
     */
    public static byte[] encryptDes(String src, String key) throws Exception {
        if (PatchProxy.isSupport(new Object[] { src, key }, null, quickRedirect, true, 8652,
                            new Class[] { String.class, String.class }, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[] { src, key }, null, quickRedirect,
                                true, 8652, new Class[] { String.class, String.class }, byte[].class);
        }
        SecureRandom secureRandom = new SecureRandom();
        Key desKey = buildDesKey(key.getBytes());
        Cipher instance = Cipher.getInstance("DES");
        // Mode 1 is Cipher.ENCRYPT_MODE; Base64.DEFAULT in the next line inserts line breaks and a
        // trailing newline.
        instance.init(1, desKey, secureRandom);
        return Base64.encode(instance.doFinal(src.getBytes("UTF-8")), 0);
    }

    /**
     * Turns raw key bytes into a DES SecretKey through the DES SecretKeyFactory.
     */
    private static Key buildDesKey(byte[] key) throws Exception {
        if (PatchProxy.isSupport(new Object[] { key }, null, quickRedirect, true, 8653,
                            new Class[] { byte[].class }, Key.class)) {
            return (Key) PatchProxy.accessDispatch(new Object[] { key }, null, quickRedirect, true, 8653,
                                new Class[] { byte[].class }, Key.class);
        }
        DESKeySpec keySpec = new DESKeySpec(key);
        return SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
    }

    // 从资源字符串中按固定位置取字符拼出 DES 密钥
    private static String deriveKeyMaterial() {
        if (PatchProxy.isSupport(new Object[] {}, null, quickRedirect, true, 8654,
                            new Class[] {}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {}, null, quickRedirect, true, 8654,
                                new Class[] {}, String.class);
        }
        // The highest index read is 19, so the resource string must be at least 11 characters
        // long. Otherwise charAt throws StringIndexOutOfBoundsException, which encryptParameters
        // and decryptParameters catch and log.
        char[] chars = new char[21];
        String string = LearningApplication.initVersionAndChannel().getApplicationContext()
                .getString(R.string.key_external_derectory_device_parameter);
        String str = string + "bytedance";
        chars[5] = str.charAt(10);
        chars[11] = str.charAt(13);
        chars[17] = str.charAt(11);
        chars[2] = str.charAt(1);
        chars[18] = str.charAt(4);
        chars[10] = str.charAt(12);
        chars[0] = str.charAt(1);
        chars[6] = str.charAt(8);
        chars[13] = str.charAt(5);
        chars[8] = str.charAt(9);
        chars[1] = str.charAt(3);
        chars[12] = str.charAt(13);
        chars[4] = str.charAt(15);
        chars[14] = str.charAt(18);
        chars[7] = str.charAt(17);
        chars[16] = str.charAt(14);
        chars[3] = str.charAt(11);
        chars[15] = str.charAt(13);
        chars[19] = str.charAt(19);
        chars[9] = str.charAt(9);
        chars[20] = str.charAt(7);
        // Keeps array positions 2 through 17, which is 16 characters; positions 0, 1, 18, 19 and
        // 20 are filled but dropped. DESKeySpec later uses only the first 8 bytes of this string.
        return new String(chars).substring(2, 18);
    }

    /**
     * Returns the parent of the app's external cache directory plus "/bytedance", or "" when the
     * application, its context, the cache directory or its parent is null.
     */
    private static String getExternalBytedanceDir() {
        if (PatchProxy.isSupport(new Object[] {}, null, quickRedirect, true, 8655,
                            new Class[] {}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {}, null, quickRedirect, true, 8655,
                                new Class[] {}, String.class);
        }
        if (LearningApplication.initVersionAndChannel() != null
                && LearningApplication.initVersionAndChannel().getApplicationContext() != null
                && LearningApplication.initVersionAndChannel().getApplicationContext().getExternalCacheDir() != null
                && LearningApplication.initVersionAndChannel().getApplicationContext().getExternalCacheDir().getParent() != null) {
            return LearningApplication.initVersionAndChannel().getApplicationContext().getExternalCacheDir()
                    .getParent() + "/bytedance";
        }
        return "";
    }
}
