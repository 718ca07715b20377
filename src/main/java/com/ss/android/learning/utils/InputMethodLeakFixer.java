/*
 * Releases view references held by the system InputMethodManager so they stop keeping the given
 * context's views reachable. It reads three private fields reflectively, clears each one whose
 * View belongs to exactly that context, and swallows reflection failures so a missing field only
 * skips that step.
 */
package com.ss.android.learning.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

/**
 * 修复 InputMethodManager Leak
 */
public class InputMethodLeakFixer {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 清除InputMethodManager里与这个context有关的
	 * mCurRootView，mServedView，mNextServedView引用
	 */
	public static void clearInputMethodViews(Context context) {
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8602, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8602, new Class[]{Context.class}, Void.TYPE);
			return;
		}
		if (context == null) {
			return;
		}

		InputMethodManager inputMethodManager = null;
		try {
			// The manager comes from the application context; an exception here leaves it null and
			// ends the method.
			inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		} catch (Throwable t) {
			t.printStackTrace();
		}

		if (inputMethodManager == null) {
			return;
		}

		String[] targetFields = new String[]{
				"mCurRootView", "mServedView", "mNextServedView"};
		Field targetField = null;
		Object fieldObj = null;
		// Fields are checked in order; example: if mCurRootView holds a view of this context it is
		// cleared, but if mServedView then holds another context's view the loop stops and
		// mNextServedView is left untouched.
		for (int i = 0; i < targetFields.length; i++) {
			try {
				// A field that the manager's class does not declare throws, is printed by the
				// catch, and the loop moves to the next name.
				targetField = inputMethodManager.getClass().getDeclaredField(targetFields[i]);
				if (targetField == null) {
					continue;
				}
				if (!targetField.isAccessible()) {
					targetField.setAccessible(true);
				}
				fieldObj = targetField.get(inputMethodManager);
				if (fieldObj == null || !(fieldObj instanceof View)) {
					continue;
				}
				if (((View) fieldObj).getContext() == context) {// view belongs to this context
					targetField.set(inputMethodManager, null);
				} else {// view belongs to another context, stop
					break;
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}
}
