/*
 * An EditText that reformats redemption code input on each edit. formatCode keeps only ASCII
 * letters and digits and puts a hyphen before the 5th and 9th kept characters. It then uppercases
 * the result, writes it back and moves the cursor to the matching spot. Each pass also tells the
 * OnInputListener whether the text held anything besides letters, digits and hyphens.
 * getRedemptionCode gives the text back without hyphens.
 */
package com.ss.android.learning.containers.redemption.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.collection.ArraySet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

import java.util.Locale;

public class RedemptionInputView extends AppCompatEditText {
    public static ChangeQuickRedirect patchRedirect;

    private OnInputListener listener;

    /**
     * Kept-character counts before which a hyphen is inserted; 4 and 8 give groups like
     * ABCD-EFGH-IJKL, and later characters get no more hyphens.
     */
    private static final ArraySet<Integer> groupSeparatorPositions = new ArraySet<>();

    static {
        groupSeparatorPositions.add(4);
        groupSeparatorPositions.add(8);
    }

    public RedemptionInputView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public RedemptionInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addInputWatcher();
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public String getRedemptionCode() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4398, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4398, new Class[0], String.class);
        }

        // Removes only hyphens; formatCode has already dropped other characters and uppercased, so
        // ABCD-EFGH-IJKL returns ABCDEFGHIJKL.
        return getText().toString().replace(String.valueOf('-'), "");
    }

    // ------ input code -----------------------------------------------------------------------

    private void addInputWatcher() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4399, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4399, new Class[0], Void.TYPE);
            return;
        }

        addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeRedirect;

            // formatCode's own setText fires onTextChanged again; this flag makes that nested call
            // skip formatting and re-arms it for the next user edit, preventing endless recursion.
            boolean shouldFormat = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeRedirect, false, 4401, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeRedirect, false, 4401, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }

                if (shouldFormat) {
                    shouldFormat = false;
                    formatCode(s.toString());
                } else {
                    shouldFormat = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void formatCode(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, 4400, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, 4400, new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Cursor position in the raw text, mapped below to a position in the formatted output.
        int cursorIndex = getSelectionStart();
        int newCursorIndex = 0;

        StringBuilder output = new StringBuilder();

        int validPositionIndex = 0;
        int index = 0;
        boolean hasInvalidCharacter = false;
        while (index < text.length()) {
            char character = text.charAt(index);

            boolean isValid = isAlphanumeric(character);

            // Once a character that is neither alphanumeric nor a hyphen appears, the flag stays
            // true for the rest of the text; hyphens count as valid but are dropped, since hyphens
            // are re-inserted by position.
            if (!hasInvalidCharacter && (isValid || character == '-')) {
                hasInvalidCharacter = false;
            } else {
                hasInvalidCharacter = true;
            }

            if (isValid) {
                // The hyphen goes before the kept character, e.g. the 5th kept character
                // (validPositionIndex 4) becomes -E.
                if (groupSeparatorPositions.contains(validPositionIndex)) {
                    output.append('-');
                }

                output.append(character);
                validPositionIndex++;
            }
            index++;

            // When the raw cursor sits just after this character, the new cursor goes to the end
            // of the output so far; e.g. cursor 5 in abcde maps to 6 in ABCD-E. A cursor at 0
            // never matches and stays 0.
            if (cursorIndex == index) {
                newCursorIndex = output.length();
            }
        }

        if (listener != null) {
            listener.onValidityChanged(!hasInvalidCharacter);
        }

        // Locale.ROOT avoids locale-specific case rules, and uppercasing ASCII keeps the length,
        // so newCursorIndex still fits.
        setText(output.toString().toUpperCase(Locale.ROOT));
        setSelection(newCursorIndex);
    }

    private boolean isAlphanumeric(char c) {
        // ASCII only: 48 to 57 are the digits and 97 to 122 the lowercase letters, so accented
        // letters or full-width digits count as invalid.
        return c >= 48 && c <= 57 || c >= 97 && c <= 122 || c >= 'A' && c <= 'Z';
    }

    interface OnInputListener {

        void onValidityChanged(boolean valid);
    }
}
