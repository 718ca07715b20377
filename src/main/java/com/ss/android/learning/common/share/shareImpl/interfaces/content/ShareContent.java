/*
 * Read-only accessors for one share payload: title, text, description, target and image URLs, and
 * raw thumbnail and image bytes that a sharelet reads when sending.
 */
package com.ss.android.learning.common.share.shareImpl.interfaces.content;

public interface ShareContent {

    /**
     * 分享标题
     */
    public String getTitle();

    /**
     * 分享内容
     */
    public String getText();

    /**
     * 缩略图的二进制数组
     */
    public byte[] getThumbnailData();

    /**
     * 图片的二进制数组
     */
    public byte[] getImageData();

    /**
     * 分享图片的url
     */
    public String getImageUrl();

    /**
     * 分享目标url
     */
    public String getTargetUrl();

    /**
     * 分享描述
     */
    public String getDescription();
}
