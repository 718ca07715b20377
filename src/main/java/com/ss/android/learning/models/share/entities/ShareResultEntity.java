package com.ss.android.learning.models.share.entities;

/**
 * Data of a recorded share (share_add). The app reads none of it.
 */
public class ShareResultEntity {
}
