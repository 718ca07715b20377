/*
 * Carries one public int result, set once through the constructor.
 */
package com.ss.android.learning.models.im.events;

/**
 * 消息初始化结果。
 */
public class IMInitResultEvent {

	public int result;

	public IMInitResultEvent(int result) {
		this.result = result;
	}
}
