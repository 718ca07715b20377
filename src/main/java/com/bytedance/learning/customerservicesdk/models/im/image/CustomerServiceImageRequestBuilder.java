/*
 * Fluent builder that fills one CustomerServiceImageRequest. Each step writes straight into the
 * same request object, and build() returns that object itself rather than a copy. So chaining
 * after build(), or calling build() again, changes a request that has already been handed out.
 */
package com.bytedance.learning.customerservicesdk.models.im.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class CustomerServiceImageRequestBuilder {
    private CustomerServiceImageRequest mCustomerServiceImageRequest;

    /**
     * Private, so instances come only from create(), and each one starts from a fresh request.
     */
    private CustomerServiceImageRequestBuilder(CustomerServiceImageRequest customerServiceImageRequest) {
        this.mCustomerServiceImageRequest = customerServiceImageRequest;
    }

    public static CustomerServiceImageRequestBuilder create() {
        return new CustomerServiceImageRequestBuilder(new CustomerServiceImageRequest());
    }

    /**
     * Sets both sizes in one call; passing MEASUREMENT_UNDEFINED for one side leaves that side
     * unset.
     */
    public CustomerServiceImageRequestBuilder resize(final int width, final int height) {
        mCustomerServiceImageRequest.setResizeWidth(width);
        mCustomerServiceImageRequest.setResizeHeight(height);
        return this;
    }

    public CustomerServiceImageRequestBuilder load(String Uri) {
        mCustomerServiceImageRequest.setUri(Uri);
        return this;
    }

    public CustomerServiceImageRequestBuilder into(ImageView imageView) {
        mCustomerServiceImageRequest.setImageView(imageView);
        return this;
    }

    public CustomerServiceImageRequestBuilder placeholder(Drawable drawable) {
        mCustomerServiceImageRequest.setPlaceholderDrawable(drawable);
        return this;
    }

    public CustomerServiceImageRequestBuilder error(Drawable drawable) {
        mCustomerServiceImageRequest.setErrorDrawable(drawable);
        return this;
    }

    /**
     * Returns the request as it stands; a request with no uri or ImageView comes back without
     * complaint.
     */
    public CustomerServiceImageRequest build() {
        return mCustomerServiceImageRequest;
    }

}
