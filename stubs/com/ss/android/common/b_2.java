/*
 * Stand-in for the vendor app-context interface under its obfuscated name (com.ss.android.common.b,
 * renamed b_2 in this tree; not served): the type AppLog.a takes the application as. The readable
 * AppContext extends it, so the application that implements AppContext is one.
 */
package com.ss.android.common;

public interface b_2 {
}
