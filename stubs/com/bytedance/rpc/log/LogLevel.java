/*
 * Stand-in for the RPC library's LogLevel (not served by any registry): how much the RPC calls log;
 * at VERBOSE each call's operation and outcome go to the Android log.
 */
package com.bytedance.rpc.log;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
