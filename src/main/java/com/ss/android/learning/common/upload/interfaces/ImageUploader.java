package com.ss.android.learning.common.upload.interfaces;

import com.ss.ttuploader.TTImageInfo;

import io.reactivex.Observable;

/**
 * Uploads a local image; gives back the uri the image is stored under.
 */
public interface ImageUploader {
    Observable<TTImageInfo> uploadImage(String path);
}
