/*
 * Answers WebView file-chooser requests by launching camera, recorder or content-picker activities
 * through a Host and returning the chosen or captured Uri to the WebView callback.
 * onShowFileChooser stores the callback and calls launchChooser, which asks the host for camera
 * and storage permissions and, once they are granted, starts an intent for result under
 * RC_CHOOSE_FILE. The host must forward its activity result to onActivityResult, which turns the
 * returned data, or the photo written at cameraFilePath, into the callback's value and clears the
 * callback. cameraFilePath and fallbackPending carry state from the launch to the result.
 */
package com.ss.android.ttwebview.chooser;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ss.android.baselibrary.files.FileUriHelper;

import java.io.File;

/**
 * 文件选择相关逻辑处理
 *
 */
public class FileChooserHandler {

    /**
     * Everything the handler needs from its screen. With no host set, no permission request or
     * activity is started and getContext returns null.
     */
    public interface Host {
        Context getContext();

        void startActivityForResult(Intent intent, int requestCode);

        void requestPermissions(String[] permissions, Runnable onGranted, Runnable onDenied);
    }

    /**
     * Equals 2048. onActivityResult ignores results that carry any other request code.
     */
    public static final int RC_CHOOSE_FILE = 1 << 11;


    protected Host host;

    private ValueCallback<Uri> uriCallback;

    private ValueCallback<Uri[]> filesCallback;

    /**
     * Set as a side effect each time createImageCaptureIntent runs. It names the photo file that
     * onActivityResult uses when the result carries no Uri.
     */
    private String cameraFilePath;

    /**
     * True after an ActivityNotFoundException led to launching the generic chooser instead. A
     * RESULT_CANCELED while this is set answers filesCallback with null.
     */
    private boolean fallbackPending;


    public void setHost(Host host) {
        this.host = host;
    }

    /**
     * 显示文件选择器
     *
     * @param webView       webView
     * @param filePathCallback 回调
     * @param fileChooserParams 参数
     * @return true表示处理成功，false表示未处理
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // Below Lollipop this returns false and keeps no callback. capture is passed as empty, so
        // launchChooser reads any capture hint from the accept types.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.filesCallback = filePathCallback;

            launchChooser(fileChooserParams.getAcceptTypes(), "");

            return true;
        }

        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CHOOSE_FILE) {
            return;
        }

        // Clears the flag, answers filesCallback with null and returns early.
        if (resultCode == Activity.RESULT_CANCELED && fallbackPending) {
            fallbackPending = false;
            if (filesCallback != null) {
                filesCallback.onReceiveValue(null);
                filesCallback = null;
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && filesCallback != null) {
            // parseResult gives null for a cancel or for a result with no data.
            Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);

            // 未拍照时没有相机文件路径
            if (result == null && cameraFilePath != null) {
                // When the result holds no Uri but the capture file exists, that file becomes the
                // single result and a media-scan broadcast announces it.
                File file = new File(cameraFilePath);
                if (file.exists()) {
                    Uri uri = FileUriHelper.getFileUri(getContext(), file);

                    getContext().sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                    result = new Uri[1];
                    result[0] = uri;
                }
            }

            filesCallback.onReceiveValue(result);
            filesCallback = null;
        } else if (uriCallback != null) {
            // Legacy single-Uri path: only RESULT_OK with data yields a Uri.
            Uri result = (data == null || resultCode != Activity.RESULT_OK ? null : data.getData());

            // RESULT_OK with no data is treated as a capture written to cameraFilePath.
            if (result == null && data == null && resultCode == Activity.RESULT_OK) {
                File file = new File(cameraFilePath);
                if (file.exists()) {
                    result = FileUriHelper.getFileUri(getContext(), file);
                    getContext().sendBroadcast(
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            }

            uriCallback.onReceiveValue(result);
            uriCallback = null;
        }

        // Cleared on every handled result, so a later cancel is not treated as a cancel of the
        // fallback chooser.
        fallbackPending = false;
    }

    private void launchChooser(final String[] accept, String capture) {
        try {
            String acceptType = accept[0];
            String capture_ = "filesystem";
            if (!TextUtils.isEmpty(capture)) {
                capture_ = capture;
            }

            if (capture_.equals("filesystem")) {
                for (String item : accept) {
                    String[] split = item.split("=");
                    if (split.length == 2 && "capture".equals(split[0])) {
                        capture_ = split[1];
                    }
                }
            }

            // Reset before any capture intent is built, so a path from an earlier launch is not
            // reused.
            cameraFilePath = null;

            if (acceptType.equals("image/*") ||
                    acceptType.equals("video/*") ||
                    acceptType.equals("audio/*")) {

                if (host != null) {
                    final String capture_a = capture_;
                    // The first Runnable runs on grant and the second on denial. The denial
                    // handler answers the callback with null.
                    host.requestPermissions(
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // camera, camcorder or microphone starts that capture
                                        // directly. Any other value opens a chooser whose main
                                        // intent is a GET_CONTENT for the type, with the capture
                                        // intent offered as an extra choice.
                                        switch (acceptType) {
                                            case "image/*":
                                                if (capture_a.equals("camera")) {
                                                    startForResult(createImageCaptureIntent());
                                                } else {
                                                    Intent intent = createChooserIntent(createImageCaptureIntent());
                                                    intent.putExtra(Intent.EXTRA_INTENT, createContentIntent("image/*"));
                                                    intent.putExtra(Intent.EXTRA_TITLE, "选择图片");
                                                    startForResult(intent);
                                                }
                                                break;

                                            case "video/*":
                                                if (capture_a.equals("camcorder")) {
                                                    startForResult(createVideoCaptureIntent());
                                                } else {
                                                    Intent intent = createChooserIntent(createVideoCaptureIntent());
                                                    intent.putExtra(Intent.EXTRA_INTENT, createContentIntent("video/*"));
                                                    intent.putExtra(Intent.EXTRA_TITLE, "选择视频");
                                                    startForResult(intent);
                                                }
                                                break;

                                            case "audio/*":
                                                if (capture_a.equals("microphone")) {
                                                    startForResult(createAudioCaptureIntent());
                                                } else {
                                                    Intent intent = createChooserIntent(createAudioCaptureIntent());
                                                    intent.putExtra(Intent.EXTRA_INTENT, createContentIntent("audio/*"));
                                                    intent.putExtra(Intent.EXTRA_TITLE, "选择音频");
                                                    startForResult(intent);
                                                }
                                                break;
                                        }
                                    } catch (ActivityNotFoundException e) {
                                        try {
                                            fallbackPending = true;
                                            startForResult(createContentChooserIntent());
                                        } catch (ActivityNotFoundException ee) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            },
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (filesCallback != null) {
                                        filesCallback.onReceiveValue(null);
                                    }
                                }
                            }
                    );
                }
            } else {
                // Any other first type, such as application/pdf, also asks for both permissions
                // and then opens the generic chooser.
                if (host != null) {
                    host.requestPermissions(
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            new Runnable() {
                                @Override
                                public void run() {
                                    startForResult(createContentChooserIntent());
                                }
                            },
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (filesCallback != null) {
                                        filesCallback.onReceiveValue(null);
                                    }
                                }
                            }
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every launch uses RC_CHOOSE_FILE so that onActivityResult recognises the result.
     */
    private void startForResult(Intent i) {
        if (host != null) {
            host.startActivityForResult(i, FileChooserHandler.RC_CHOOSE_FILE);
        }
    }

    private Context getContext() {
        if (host != null) {
            return host.getContext();
        }

        return null;
    }

    /**
     * Builds a GET_CONTENT for any openable file, with image, video and audio capture as extra
     * choices. Building it also sets cameraFilePath.
     */
    private Intent createContentChooserIntent() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        Intent chooser = createChooserIntent(
                createImageCaptureIntent(),
                createVideoCaptureIntent(),
                createAudioCaptureIntent()
        );

        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    /**
     * Puts the given intents in EXTRA_INITIAL_INTENTS. Callers add EXTRA_INTENT themselves.
     */
    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        return chooser;
    }

    private Intent createContentIntent(String accept) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(accept);
        return i;
    }

    /**
     * Creates DCIM/browser-photos if needed and names the output file by the current time in
     * milliseconds plus ".jpg", passing it as EXTRA_OUTPUT.
     */
    private Intent createImageCaptureIntent() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File mediaStorageDir = new File(baseDir.getAbsolutePath() + File.separator + "browser-photos");
        mediaStorageDir.mkdirs();

        cameraFilePath = mediaStorageDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";

        i.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getFileUri(getContext(), new File(cameraFilePath)));

        return i;
    }

    /**
     * Sets no EXTRA_OUTPUT and leaves cameraFilePath unchanged, so only a Uri in the result
     * reaches the callback.
     */
    private Intent createVideoCaptureIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    private Intent createAudioCaptureIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }
}
