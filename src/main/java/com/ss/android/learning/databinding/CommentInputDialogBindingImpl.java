/*
 * Keeps a comment dialog's EditText and submit Button in step with a CommentInputData model and a
 * click listener. The setters and the three ObservableField change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, then
 * touches only the views whose inputs changed. Text typed into the field flows back through
 * inverseBindingListener into the model's text, which marks the text dirty again. The submit
 * button is enabled only when the text passes CommentInputData.isNotBlank and submitting reads
 * false. The hint falls back to a string resource when the placeholder is empty.
 */
package com.ss.android.learning.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.commentinput.CommentInputData;

public class CommentInputDialogBindingImpl extends CommentInputDialogBinding {

    /**
     * PatchProxy checks this at the top of each overridden method; when it reports support, the
     * call is dispatched through it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Both stay null: the layout has no included layouts and no id-only views, so mapBindings has
     * just the three bound views to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button submitButton;
    /**
     * Reverse half of the two-way text binding: the text watcher installed in executeBindings
     * calls onChange after the user edits the field.
     */
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onChange() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5689, new Class[0],
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this,
                        quickRedirect, false, 5689, new Class[0], Void.TYPE);
                return;
            }

            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            CommentInputData oldViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelTextFieldTrueViewModelJavaLangObjectNull = false;
            // If either the model or its text field is null, the edit is dropped: the EditText
            // keeps the typed text but nothing is stored.
            viewModelJavaLangObjectNull = (oldViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelText = null;
                viewModelText = oldViewModel.text;
                viewModelTextFieldTrueViewModelJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextFieldTrueViewModelJavaLangObjectNull) {
                    // set notifies observers, so onFieldChange(1) marks 0x2 and the text is pushed
                    // back to editText on the next rebind.
                    viewModelText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit map: 0x1 submitting, 0x2 text, 0x4 placeholder, 0x8 click listener, 0x10 view model,
     * 0x20 everything. Bits 0x40 to 0x200 appear only in executeBindings' local copy, to record
     * which branch a value took. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    private CommentInputDialogBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 3 is the number of observable slots, matching updateRegistration ids 0, 1 and 2.
        // bindings[1] is the EditText handed to the base class.
        super(bindingComponent, root, 3
                , (EditText) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views, then tags the root with this
        // binding.
        this.editText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views show whatever variables are set before the rebind
        // runs.
        invalidateAll();
    }

    public CommentInputDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array: 0 the LinearLayout, 1 the EditText,
        // 2 the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5683, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this,
                    quickRedirect, false, 5683, new Class[0], Void.TYPE);
            return;
        }

        synchronized(this) {
            // 0x20 is part of every mask that executeBindings tests, so this one bit redoes every
            // binding, including the text watcher, which is installed only under this bit.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this,
                quickRedirect, false, 5684, new Class[]{int.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable},
                    this, quickRedirect, false, 5684, new Class[]{int.class, Object.class}, boolean.class);
        }

        // Ids not matched here return false, so the caller can tell the variable does not belong
        // to this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (105 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setCommentInputViewModel((com.ss.android.learning.components.commentinput.CommentInputData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {

        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, quickRedirect, false, 5685, new Class[]{
                View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this,
                    quickRedirect, false,
                    5685,
                    new Class[]{View.OnClickListener.class},
                    Void.TYPE);
            return;
        }

        // Only stored here; executeBindings attaches it to submitButton when it sees 0x8.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setCommentInputViewModel(@Nullable com.ss.android.learning.components.commentinput.CommentInputData CommentInputViewModel) {
        if (PatchProxy.isSupport(new Object[]{CommentInputViewModel}, this, quickRedirect, false, 5686,
                new Class[]{CommentInputData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CommentInputViewModel}, this,
                    quickRedirect, false,
                    5686,
                    new Class[]{CommentInputData.class},
                    Void.TYPE);
            return;
        }

        // Replacing the model marks 0x10. executeBindings then registers on the new model's text,
        // placeholder and submitting fields in slots 1, 2 and 0.
        this.viewModel = CommentInputViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, quickRedirect, false, 5687, new Class[]{
                Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this,
                    quickRedirect, false,
                    5687,
                    new Class[]{Integer.TYPE, Object.class, Integer.TYPE},
                    Boolean.TYPE);
        }

        // localFieldId is the slot passed to updateRegistration: 0 submitting, 1 text, 2
        // placeholder. Returning true makes the base class request a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPlaceholder((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholder(ObservableField<String> ViewModelPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5688, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this,
                    quickRedirect, false, 5688, new Class[0], Void.TYPE);
            return;
        }

        // Copying and zeroing under the lock means a change that arrives during binding sets fresh
        // bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean commentInputViewModelEnabled = false;
        View.OnClickListener clickListener = mClickListener;
        String commentInputViewModelText = null;
        ObservableField<String> commentInputViewModelText1 = null;
        boolean viewModelTextNotBlank = false;
        String commentInputViewModelPlaceholder = null;
        ObservableField<String> commentInputViewModelPlaceholder1 = null;
        boolean viewModelPlaceholderIsEmpty = false;
        String commentInputViewModelPlaceholderGetResourcesGetStringCommentI = null;
        CommentInputData commentInputViewModel = viewModel;

        // 0x37 covers every input that feeds the text or placeholder branches (0x1, 0x2, 0x4,
        // 0x10, 0x20); a listener change (0x8) on its own skips this block.
        if ((dirtyFlags & 0x37L) != 0) {


            // A changed submitting flag (0x1) also enters here, because whether submitting is read
            // at all depends on the text result.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (commentInputViewModel != null) {
                        // read CommentInputViewModel.text
                        commentInputViewModelText1 = commentInputViewModel.text;
                    }
                    // Re-registers slot 1 on each pass so that text edits reach onFieldChange; a
                    // null field, as with a null model, leaves the slot unwatched.
                    updateRegistration(1, commentInputViewModelText1);


                    if (commentInputViewModelText1 != null) {
                        // read CommentInputViewModel.text.get()
                        commentInputViewModelText = commentInputViewModelText1.get();
                    }


                    // read CommentInputData.isNotBlank(CommentInputViewModel.text.get())
                    viewModelTextNotBlank = CommentInputData.isNotBlank(commentInputViewModelText);
                // Records the text outcome in the local flags: 0x80 for not blank, 0x40 for blank.
                // Only 0x80 is tested further down.
                if((dirtyFlags & 0x33L) != 0) {
                    if(viewModelTextNotBlank) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (commentInputViewModel != null) {
                        // read CommentInputViewModel.placeholder
                        commentInputViewModelPlaceholder1 = commentInputViewModel.placeholder;
                    }
                    // Slot 2 makes later placeholder changes set 0x4.
                    updateRegistration(2, commentInputViewModelPlaceholder1);


                    if (commentInputViewModelPlaceholder1 != null) {
                        // read CommentInputViewModel.placeholder.get()
                        commentInputViewModelPlaceholder = commentInputViewModelPlaceholder1.get();
                    }


                    // read android.text.TextUtils.isEmpty(CommentInputViewModel.placeholder.get())
                    viewModelPlaceholderIsEmpty = TextUtils.isEmpty(commentInputViewModelPlaceholder);
                // 0x200 means the placeholder is null or empty, 0x100 that it has text. The hint
                // choice below re-reads viewModelPlaceholderIsEmpty instead of testing these bits.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelPlaceholderIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // read !CommentInputViewModel.submitting.get()
        boolean viewModelEnabledGet = false;
        // read CommentInputViewModel.submitting.get()
        boolean viewModelEnabledGet1 = false;
        // read CommentInputViewModel.submitting
        ObservableField<Boolean> commentInputViewModelEnabled2 = null;

        // Example: the model is set with text "hi" and submitting false. Flag 0x80 is set,
        // viewModelEnabledGet1 reads false, and the button becomes enabled. A null submitting
        // field leaves viewModelEnabledGet1 false, which also enables it.
        if ((dirtyFlags & 0x80L) != 0) {


                if (commentInputViewModel != null) {
                    // read CommentInputViewModel.submitting
                    commentInputViewModelEnabled2 = commentInputViewModel.submitting;
                }
                // Registering slot 0 makes later changes to submitting set 0x1.
                updateRegistration(0, commentInputViewModelEnabled2);


                if (commentInputViewModelEnabled2 != null) {
                    // read CommentInputViewModel.submitting.get()
                    viewModelEnabledGet1 = ViewDataBinding.safeUnbox(commentInputViewModelEnabled2.get());
                }


                // read !CommentInputViewModel.submitting.get()
                viewModelEnabledGet = !viewModelEnabledGet1;
        }

        if((dirtyFlags & 0x80L) != 0) {

                // the flag is only set when the text is not blank, otherwise the button stays disabled
                commentInputViewModelEnabled = viewModelEnabledGet;
        }if((dirtyFlags & 0x34L) != 0) {

                // read android.text.TextUtils.isEmpty(CommentInputViewModel.placeholder.get()) ? editText.getResources().getString(R.string.comment_input_hint) : CommentInputViewModel.placeholder.get()
                commentInputViewModelPlaceholderGetResourcesGetStringCommentI = ((viewModelPlaceholderIsEmpty) ? (editText.getResources().getString(R.string.comment_input_hint)) : (commentInputViewModelPlaceholder));
        }

        // 0x32 means text, model or full rebind; a change to submitting alone (0x1) leaves the
        // typed text untouched.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.editText, commentInputViewModelText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Example: a null or "" placeholder shows R.string.comment_input_hint from the
            // EditText's resources; any other string is shown as is.
            this.editText.setHint(commentInputViewModelPlaceholderGetResourcesGetStringCommentI);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full rebind (0x20) because inverseBindingListener never changes;
            // the three nulls mean no before, on or after callbacks.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // 0x28 covers a new listener or a full rebind; a null listener clears the click
            // handler.
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Whenever 0x80 was not set in this pass, commentInputViewModelEnabled keeps its false
            // default and the button is disabled.
            this.submitButton.setEnabled(commentInputViewModelEnabled);
        }
    }
}
