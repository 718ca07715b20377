/*
 * Wraps a file in a WebResourceResponse that streams its bytes, or returns null and logs when the
 * file cannot be opened.
 */
package com.ss.android.ttwebview.intercept;

import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class FileResponses {
    public static final String TAG = "c";

    public static WebResourceResponse fromFile(File file, String mimeType, String encoding) {
        try {
            // The stream is not closed here; the response that reads it takes it over.
            FileInputStream inputStream = new FileInputStream(file);
            return new WebResourceResponse(mimeType, encoding, inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

}
