/*
 * Wraps a list of Message objects, kept as passed and returned by getMsg.
 */
package com.ss.android.learning.models.im.events;

import com.bytedance.im.core.model.Message;

import java.util.List;

public class IMLocalPushEvent {

	List<Message> msg;

	public IMLocalPushEvent(List<Message> msg) {
		this.msg = msg;
	}

	public List<Message> getMsg() {
		return msg;
	}
}
