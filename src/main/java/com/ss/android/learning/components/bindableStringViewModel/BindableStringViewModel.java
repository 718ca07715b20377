/*
 * Holds a string that stays in step with an EditText through a data-binding adapter on the
 * attribute "bind". Updates from code go through setValue, which applies the optional converter
 * and calls notifyChange only when the value differs, so bound views refresh. The adapter then
 * writes the value into the EditText only when the text differs, and a single TextWatcher per
 * EditText feeds typed text back into setValue. The equality checks on both sides stop each update
 * from bouncing back and forth.
 */
package com.ss.android.learning.components.bindableStringViewModel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class BindableStringViewModel extends BaseObservable {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * May be null; getValue maps null to an empty string so the adapter never sets null text.
     */
    protected String value;

    public BindableStringViewModel() {
    }

    public BindableStringViewModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, quickRedirect, false, 895, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, quickRedirect, false, 895, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The converter runs before the comparison. For example, if it trims " a " to "a" while
        // the value is already "a", the call counts as unchanged and nothing is notified.
        if (converter != null) value = converter.convert(value);

        // While the current value is null, every call notifies, even one that sets null again.
        if (this.value == null || !this.value.equals(value)) {
            this.value = value;
            notifyChange();
        }
    }

    public interface Converter2<T> {
        T convert(T value);
    }

    /**
     * Null means no conversion. It applies only to values passed to setValue after it is assigned
     * and does not rewrite the value already held.
     */
    protected Converter2<String> converter;

    public void setConverter(Converter2<String> converter) {
        this.converter = converter;
    }

    @BindingAdapter(value = "bind")
    public static void bindEditText(final EditText editText, final BindableStringViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{editText, viewModel}, null, quickRedirect, true, 897, new Class[]{EditText.class, BindableStringViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText, viewModel}, null, quickRedirect, true, 897, new Class[]{EditText.class, BindableStringViewModel.class}, Void.TYPE);
            return;
        }
        // A null view model leaves the EditText text and any earlier tag untouched.
        if (viewModel == null) return;

        // The tag marks the EditText so that re-running the adapter on rebinding adds only one
        // watcher. That watcher writes to the view model the tag holds: the one bound last, also
        // when a list reuses the row for another item.
        if (editText.getTag(R.id.__bindable_binded__) == null) {
            editText.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, quickRedirect, false, 899, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, quickRedirect, false, 899, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    ((BindableStringViewModel) editText.getTag(R.id.__bindable_binded__)).setValue(s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        // Set on every call, so the first bind both adds the watcher and records the model, and
        // each later bind only swaps the model.
        editText.setTag(R.id.__bindable_binded__, viewModel);
        String value = viewModel.getValue();
        // Equal text is skipped, which keeps the cursor where it is and avoids setText firing the
        // watcher with the same string.
        if (!editText.getText().toString().equals(value)) {
            editText.setText(value);
        }
    }
}
