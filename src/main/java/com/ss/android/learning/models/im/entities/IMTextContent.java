package com.ss.android.learning.models.im.entities;

/**
 * Content of a text message (message type 7).
 */
public class IMTextContent extends IMBaseContent {
}
