/*
 * Event carrying one public, mutable int value.
 */
package com.ss.android.learning.containers.audio.events;

public class IntEvent {
	public int value;

	public IntEvent(int value) {
		this.value = value;
	}
}
