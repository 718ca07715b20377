/*
 * Single-method hook through which the host loads an image described by a
 * CustomerServiceImageRequest.
 */
package com.bytedance.learning.customerservicesdk.interfaces;

import androidx.annotation.Keep;

import com.bytedance.learning.customerservicesdk.models.im.image.CustomerServiceImageRequest;

@Keep
public interface ImageLoader {
    void loadImage(CustomerServiceImageRequest request);
}
