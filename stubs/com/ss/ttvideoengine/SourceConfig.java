// Part of the video engine stand-in: the per-player settings object the app hands the engine with a(...)
// (the app's PlayerConfig). The engine keeps it for the player; it reads nothing from it.
package com.ss.ttvideoengine;

public interface SourceConfig {
}
