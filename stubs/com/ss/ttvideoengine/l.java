// Stand-in for the video engine's listener under its obfuscated name: the same as PlayerStateListener.
package com.ss.ttvideoengine;

public interface l extends PlayerStateListener {
}
