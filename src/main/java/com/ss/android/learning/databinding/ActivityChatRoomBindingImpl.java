/*
 * Ties the chat room layout to its view model and click handler through dirty bits. Setters and
 * observed field changes set bits in mDirtyFlags and request a rebind. executeBindings then reads
 * and clears the bits and refreshes only the parts they cover: bit 0 is the title field, bit 1 the
 * input field, bit 2 the view model, bit 3 the click handler and bit 4 everything. The input text
 * flows both ways, and each direction writes only when the text differs, so the two updates cannot
 * loop.
 */
package com.ss.android.learning.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;
import com.ss.android.learning.containers.im.handler.ChatRoomClickHandler;
import com.ss.android.learning.containers.im.viewmodel.ChatRoomViewModel;

/**
 * Binds the chat room: title and input text follow the view model's fields (typing writes the input
 * back), and the input bar's clicks go to the click handler. Field 0 is the title, field 1 the input.
 */
public class ActivityChatRoomBindingImpl extends ActivityChatRoomBinding {
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.message_list, 2);
        sViewsWithIds.put(R.id.loading_more, 3);
        sViewsWithIds.put(R.id.error_view, 4);
        sViewsWithIds.put(R.id.input_et, 5);
        sViewsWithIds.put(R.id.photo_btn, 6);
        sViewsWithIds.put(R.id.send_btn, 7);
    }

    private long mDirtyFlags = 0xffL;

    public ActivityChatRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityChatRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the view model's title and its input text.
        super(bindingComponent, root, 2, (TitleBar) bindings[1], (RecyclerView) bindings[2], (ProgressBar) bindings[3],
                (TextView) bindings[4], (EditText) bindings[5], (ImageView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Typing copies the text into the current view model's inputText; nothing is written when
        // no view model is set.
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ChatRoomViewModel viewModel = mViewModel;
                if (viewModel != null && !TextUtils.equals(s, viewModel.inputText.get())) {
                    viewModel.inputText.set(s.toString());
                }
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 covers both binding groups in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable by id; the view model and the handler are set through their typed
        // setters.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChatRoomViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable ChatRoomClickHandler clickHandler) {
        mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Field 0 (title) sets bit 0x1 and field 1 (input) sets bit 0x2; returning true asks
            // for a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change made during binding sets fresh
        // bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatRoomViewModel viewModel = mViewModel;
        final ChatRoomClickHandler clickHandler = mClickHandler;
        // 0x17 is bits 0, 1, 2 and 4: a title or input change, a new view model or a full rebind.
        if ((dirtyFlags & 0x17L) != 0) {
            // Moves observation to the current model's fields, or drops it when the model is null.
            updateRegistration(0, viewModel == null ? null : viewModel.title);
            updateRegistration(1, viewModel == null ? null : viewModel.inputText);
            TitleBarAdapters.bindTitle(titleBar, viewModel == null ? null : viewModel.title.get());
            String input = viewModel == null ? null : viewModel.inputText.get();
            // Skipping equal text keeps the cursor where it is and stops the watcher from writing
            // the same value back.
            if (!TextUtils.equals(input, inputEt.getText())) {
                inputEt.setText(input);
            }
        }
        // 0x18 is bits 3 and 4: a new click handler or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            View.OnClickListener click = clickHandler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatches by view identity; the input field is the only other view given
                    // this listener.
                    if (v == sendBtn) {
                        clickHandler.onSendClick(v);
                    } else if (v == photoBtn) {
                        clickHandler.onPhotoClick(v);
                    } else {
                        clickHandler.onInputClick(v);
                    }
                }
            };
            // A null handler clears these listeners.
            sendBtn.setOnClickListener(click);
            photoBtn.setOnClickListener(click);
            inputEt.setOnClickListener(click);
            inputEt.setOnFocusChangeListener(clickHandler == null ? null : new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    clickHandler.onInputFocusChange(v, hasFocus);
                }
            });
        }
    }
}
