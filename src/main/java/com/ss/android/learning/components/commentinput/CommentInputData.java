/*
 * Holds the bindable state of the comment input dialog (typed text, hint text and a submitting
 * flag), which the presenter and the dialog fragment share, plus a blank-text check.
 */
package com.ss.android.learning.components.commentinput;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentInputData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ObservableField<String> text = new ObservableField<>("");
    public ObservableField<String> placeholder = new ObservableField<>("");

    public ObservableField<Boolean> submitting = new ObservableField<>(false);

    public static boolean isNotBlank(String text) {
        if(PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, 962, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, 962, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Null, empty and whitespace-only strings give false: "   " is not empty, but its trimmed
        // form "" is. For "  a ", trimming leaves "a", so the result is true.
        return TextUtils.isEmpty(text) ? false : !TextUtils.isEmpty(text.trim());
    }
}
