// Stand-in for the uploader's result (com.ss.ttuploader.TTImageInfo): the uri of an uploaded image.
package com.ss.ttuploader;

public class TTImageInfo {
    public String mImageUri;

    public TTImageInfo(String imageUri) {
        mImageUri = imageUri;
    }
}
