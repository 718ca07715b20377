/*
 * Plain holder of a push message's id, title, content, open url and gdExtJson.
 */
package com.ss.android.learning.models.push.entities;

public class MessageEntity {
    private String id;
    private String title;
    private String content;
    private String openUrl;
    private String gdExtJson;
}
