/*
 * Holds the chat room's seven views that have ids, plus its two bindable variables: the view model
 * and the click handler. A subclass supplies the setters and the binding logic, and passes the
 * views in through the constructor.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.containers.im.handler.ChatRoomClickHandler;
import com.ss.android.learning.containers.im.viewmodel.ChatRoomViewModel;

/**
 * Binding of the chat room layout (activity_chat_room): its title and input are bound to a
 * ChatRoomViewModel, its input bar's clicks to a ChatRoomClickHandler.
 */
public abstract class ActivityChatRoomBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final ProgressBar loadingMore;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final EditText inputEt;
    @NonNull
    public final ImageView photoBtn;
    @NonNull
    public final TextView sendBtn;
    /**
     * The subclass reads this when it binds; assign it only through setViewModel, which also marks
     * the binding dirty.
     */
    @Bindable
    protected ChatRoomViewModel mViewModel;
    @Bindable
    protected ChatRoomClickHandler mClickHandler;

    /**
     * localFieldCount is the number of observable fields the subclass watches; the views arrive
     * already looked up from the inflated layout.
     */
    protected ActivityChatRoomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      TitleBar titleBar, RecyclerView messageList, ProgressBar loadingMore,
                                      TextView errorView, EditText inputEt, ImageView photoBtn, TextView sendBtn) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.messageList = messageList;
        this.loadingMore = loadingMore;
        this.errorView = errorView;
        this.inputEt = inputEt;
        this.photoBtn = photoBtn;
        this.sendBtn = sendBtn;
    }

    /**
     * Implementations store the model and request a rebind; null unbinds the title and the input.
     */
    public abstract void setViewModel(@Nullable ChatRoomViewModel viewModel);

    public abstract void setClickHandler(@Nullable ChatRoomClickHandler clickHandler);
}
