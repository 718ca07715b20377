/*
 * Serves file uploads for web pages by starting camera, camcorder, sound recorder or content
 * picker activities and returning the chosen Uri to the page. The single-Uri openFileChooser
 * callbacks and the Uri-array onShowFileChooser callback both lead to pickFile. pickFile works out
 * the media source, asks for camera and storage permission, and then starts an activity for result
 * with MSG_PICK_FILE. The host must pass its onActivityResult on to this class. That method hands
 * the picked Uri, or the photo at mCameraFilePath, to the pending callback and then clears it.
 */
package com.ss.android.learning.components.webview.clients;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ss.android.baselibrary.files.FileUriHelper;
import com.ss.android.learning.common.permissions.PermissionCallback;
import com.ss.android.learning.common.permissions.PermissionManager;

import java.io.File;
import java.lang.ref.WeakReference;

public class UploadableWebChromeClient extends WebChromeClient {

    /**
     * Request code for every picker this class starts; onActivityResult ignores any other code.
     */
    private final static int MSG_PICK_FILE = 2048;


    private static final String MEDIA_SOURCE_VALUE_CAMERA = "camera";
    private static final String MEDIA_SOURCE_VALUE_CAMCORDER = "camcorder";
    private static final String MEDIA_SOURCE_VALUE_MICROPHONE = "microphone";
    private static final String MEDIA_SOURCE_VALUE_FILESYSTEM = "filesystem";


    private static final String IMAGE_MIME_TYPE = "image/*";
    private static final String VIDEO_MIME_TYPE = "video/*";
    private static final String AUDIO_MIME_TYPE = "audio/*";

    private static final String MEDIA_SOURCE_KEY = "capture";


    /**
     * Set when a picker fell back to the generic chooser after ActivityNotFoundException. If the
     * result is then a cancel, onActivityResult sends null and resets the flag.
     */
    private boolean mCaughtActivityNotFoundException;
    /**
     * Pending callback from the openFileChooser overloads, which take one Uri. It is nulled once
     * it receives a value.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser, which takes an array of Uris. onActivityResult
     * nulls it once it receives a value.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Absolute path that the last camera intent was told to write its photo to. pickFile resets it
     * to null at the start of each pick.
     */
    private String mCameraFilePath;

    /**
     * Weak references keep this client from holding its host alive. When the fragment is still
     * alive it is used before the activity.
     */
    private WeakReference<Fragment> mFragmentRef;
    private WeakReference<Activity> mActivityRef;


    public UploadableWebChromeClient(Fragment fragment) {
        mFragmentRef = new WeakReference<>(fragment);
        // The activity is stored only if the fragment is already attached. getContext and
        // startActivity still reach the activity through the fragment.
        if (fragment.getActivity() != null) {
            mActivityRef = new WeakReference<>(fragment.getActivity());
        }
    }

    public UploadableWebChromeClient(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }


    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // setup the param ValueCallback<Uri>
        mUploadMessage = uploadMsg;
        pickFile(acceptType, capture);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        // setup the param ValueCallback<Uri>
        mUploadMessage = uploadMsg;
        // A missing accept type or capture value is passed as an empty string. pickFile treats
        // that as no type and the filesystem source.
        pickFile(acceptType, "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        // setup the param ValueCallback<Uri>
        mUploadMessage = uploadMsg;
        pickFile("", "");
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setup the param ValueCallback<Uri[]>
            mFilePathCallback = filePathCallback;
            pickFile(fileChooserParams.getAcceptTypes(), "");
            // Returning true tells WebView that this class now owns the callback and will answer
            // it from onActivityResult.
            return true;
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Returns null when neither the fragment nor the activity gives a context; otherwise a
        // full-size frame with a centred spinner.
        FrameLayout loadingView = null;
        Context context = getContext();
        if (context != null) {
            loadingView = new FrameLayout(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadingView.setLayoutParams(layoutParams);
            ProgressBar progressBar = new ProgressBar(context);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.gravity = Gravity.CENTER;
            loadingView.addView(progressBar, layoutParams2);
        }
        return loadingView;
    }

    /**
     * this method should be called after onActivityResult in Fragment or Activity
     *
     * @param requestCode the activity/fragment `s onActivityResult 's requestCode param
     * @param resultCode  the activity/fragment `s onActivityResult 's resultCode param
     * @param intent      the activity/fragment `s onActivityResult 's intent param
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode != MSG_PICK_FILE) {
            return;
        }
        // The result is dropped only when resultCode is 0 (RESULT_CANCELED) and the fallback
        // chooser was used. The flag is then reset and any pending callback receives null.
        boolean result = resultCode != 0 || !mCaughtActivityNotFoundException;
        if (!result) {
            mCaughtActivityNotFoundException = false;
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            return;
        }
        // On API 21 and above the array callback is answered first when it is pending. Otherwise
        // the single-Uri callback is answered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mFilePathCallback != null) {
            Uri[] results = null;
            // parseResult yields null when the result carries no Uri. The stored camera path then
            // supplies the file if that file exists.
            results = FileChooserParams.parseResult(resultCode, intent);
            if (results == null && mCameraFilePath != null) {
                File file = new File(mCameraFilePath);
                if (file.exists()) {
                    Uri uri = Uri.fromFile(file);
                    // The broadcast asks the media scanner to index the new photo.
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    results = new Uri[]{uri};
                }
            }

            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else if (mUploadMessage != null) {
            Uri result2 = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result2 = intent.getData();
            }

            // The camera file is used only for an OK result with no intent at all, which is the
            // shape this code expects from a capture written to EXTRA_OUTPUT.
            if (result2 == null && intent == null && resultCode == Activity.RESULT_OK && mCameraFilePath != null) {
                File file = new File(mCameraFilePath);
                if (file.exists()) {
                    Uri uri = result2 = Uri.fromFile(file);
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                }
            }
            mUploadMessage.onReceiveValue(result2);
            mUploadMessage = null;
        }
        // Reset after every handled result, so the next pick starts without the fallback mark.
        mCaughtActivityNotFoundException = false;


    }

    private void pickFile(String types, String mediaSource) {
        if(types == null){
            types = "";
        }
        pickFile(types.split(";"), mediaSource);
    }

    /**
     * acceptTypes[0] decides which kind of picker opens. A non-empty mediaSource argument wins,
     * and the "capture=" entries are read only while the source is still filesystem.
     */
    private void pickFile(final String[] acceptTypes, final String mediaSource) {
        try {
            String realMediaSource = MEDIA_SOURCE_VALUE_FILESYSTEM;
            final String mimeType = acceptTypes[0];

            if(!TextUtils.isEmpty(mediaSource)) {
                realMediaSource = mediaSource;
            }
            // If several capture entries appear, the last one wins.
            if (realMediaSource.equals(MEDIA_SOURCE_VALUE_FILESYSTEM)) {
                for (String type : acceptTypes) {
                    String[] keyValue = type.split("=");
                    if ((keyValue.length == 2) && MEDIA_SOURCE_KEY.equals(keyValue[0])) {
                        realMediaSource = keyValue[1];
                    }
                }
            }

            final String finalMediaSource = realMediaSource;

            // Cleared so that a photo path from an earlier pick is not returned. Building a camera
            // intent sets it again.
            mCameraFilePath = null;
            // Only the exact wildcard types get a type-specific chooser. Anything else, such as
            // "image/png" or an empty type, goes to the generic chooser.
            if (mimeType.equals(IMAGE_MIME_TYPE) || mimeType.equals(VIDEO_MIME_TYPE) || mimeType.equals(AUDIO_MIME_TYPE)) {
                // Both branches ask for camera and storage permission first, because each chooser
                // they build can include a camera intent that writes to public storage.
                PermissionManager.getInstance().requestPermissions(mActivityRef.get(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        try {
                            Intent intent;

                            switch (mimeType) {
                                case IMAGE_MIME_TYPE:
                                    // A capture hint that matches the type opens the recorder
                                    // directly. Otherwise a chooser offers the recorder as an
                                    // initial option next to a content picker for that type.
                                    if (finalMediaSource.equals(MEDIA_SOURCE_VALUE_CAMERA)) {
                                        startActivity(createCameraIntent());
                                        return;
                                    }
                                    // EXTRA_INTENT holds the chooser's main GET_CONTENT picker;
                                    // the recorder comes from EXTRA_INITIAL_INTENTS.
                                    intent = createChooserIntent(createCameraIntent());
                                    intent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(IMAGE_MIME_TYPE));
                                    intent.putExtra(Intent.EXTRA_TITLE, "选择图片");
                                    startActivity(intent);
                                    break;
                                case VIDEO_MIME_TYPE:
                                    if (finalMediaSource.equals(MEDIA_SOURCE_VALUE_CAMCORDER)) {
                                        startActivity(createCamcorderIntent());
                                        return;
                                    }
                                    intent = createChooserIntent(createCamcorderIntent());
                                    intent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(VIDEO_MIME_TYPE));
                                    intent.putExtra(Intent.EXTRA_TITLE, "选择视频");
                                    startActivity(intent);
                                    break;
                                case AUDIO_MIME_TYPE:
                                    if (finalMediaSource.equals(MEDIA_SOURCE_VALUE_MICROPHONE)) {
                                        startActivity(createSoundRecorderIntent());
                                        return;
                                    }
                                    intent = createChooserIntent(createSoundRecorderIntent());
                                    intent.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(AUDIO_MIME_TYPE));
                                    intent.putExtra(Intent.EXTRA_TITLE, "选择音频");
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        } catch (ActivityNotFoundException e) {
                            // When no activity can handle the intent, the generic chooser is tried
                            // instead. The fallback is marked so that onActivityResult can answer
                            // a cancel with null.
                            try {
                                mCaughtActivityNotFoundException = true;
                                startActivity(createDefaultOpenableIntent());
                            } catch (ActivityNotFoundException e1) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        // On denial the array callback gets null, so the page is not left waiting
                        // for a file.
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                        }
                    }
                });
            } else {
                PermissionManager.getInstance().requestPermissions(mActivityRef.get(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startActivity(createDefaultOpenableIntent());
                    }

                    @Override
                    public void onDenied(String permission) {
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Starts the picker through the fragment while it is alive, so the result comes back to the
     * fragment's onActivityResult. Does nothing when both references are gone.
     */
    private void startActivity(Intent intent) {
        if (mFragmentRef != null && mFragmentRef.get() != null) {
            mFragmentRef.get().startActivityForResult(intent, MSG_PICK_FILE);
        } else if (mActivityRef != null && mActivityRef.get() != null) {
            mActivityRef.get().startActivityForResult(intent, MSG_PICK_FILE);
        }
    }

    private Context getContext() {
        if (mFragmentRef != null && mFragmentRef.get() != null) {
            // A fragment that is alive but detached gives null here.
            return mFragmentRef.get().getActivity();
        } else if (mActivityRef != null && mActivityRef.get() != null) {
            return mActivityRef.get();
        }

        return null;
    }

    private Intent createDefaultOpenableIntent() {
        // Create and return a chooser with the default OPENABLE
        // actions including the camera, camcorder and sound
        // recorder where available.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        // Offers all three recorders as initial options beside a picker for any type. Building the
        // camera intent here also sets mCameraFilePath.
        Intent chooser = createChooserIntent(createCameraIntent(), createCamcorderIntent(), createSoundRecorderIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, i);

        return chooser;
    }

    /**
     * Only the initial intents are set here. Callers add EXTRA_INTENT and, for type-specific
     * choosers, a title.
     */
    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        return chooser;
    }

    private Intent createOpenableIntent(String type) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(type);
        return i;
    }

    private Intent createCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Photos go to a browser-photos folder in the public DCIM directory. mkdirs does no harm
        // if the folder already exists.
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "browser-photos");
        cameraDataDir.mkdirs();
        // The file is named by the current time in milliseconds followed by ".jpg".
        mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        // FileUriHelper turns the path into a Uri the camera app can write to, and the grant flags
        // let that app read and write it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getFileUri(getContext(), new File(mCameraFilePath)));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private Intent createCamcorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    private Intent createSoundRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

}
