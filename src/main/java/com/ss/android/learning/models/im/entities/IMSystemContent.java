package com.ss.android.learning.models.im.entities;

/**
 * Content of a system message (message type 1).
 */
public class IMSystemContent extends IMBaseContent {
}
