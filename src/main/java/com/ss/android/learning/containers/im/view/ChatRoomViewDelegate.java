/*
 * Binds the chat room layout's message list, loading-more indicator and error view, and draws
 * every message with one item layout. showMessages copies the given list into the adapter,
 * redraws, scrolls to the last item and then tells the display listener. showError swaps the list
 * out for the error view until the next showMessages. senderUser is read by every bound row, so
 * setting it redraws all rows. onInflated must run before any method that touches
 * binding.messageList.
 */
package com.ss.android.learning.containers.im.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.Message;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.containers.im.view.listener.OnMessagesDisplayUpdatedListener;
import com.ss.android.learning.databinding.ActivityChatRoomBinding;
import com.ss.android.learning.models.im.entities.IMBaseContent;
import com.ss.android.learning.models.im.entities.IMUserEntity;
import com.ss.android.learning.models.im.message.IMMessageConstants;
import com.ss.android.learning.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat room's view: the message list (text, or the image: uploaded url, else the local file),
 * the loading-more indicator and the error state. Messages of others are headed by the sender's name.
 */
public class ChatRoomViewDelegate extends BaseBindingFragment<ActivityChatRoomBinding> {
    /**
     * Created with the fragment, so it exists before inflation; it reads senderUser from the outer
     * instance on each bind.
     */
    private final MessageAdapter adapter = new MessageAdapter();
    private OnMessagesDisplayUpdatedListener displayUpdatedListener;
    /**
     * One user whose name prefixes every message not sent by self; null leaves the text without a
     * prefix.
     */
    private IMUserEntity senderUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_room;
    }

    @Override
    public void onInflated() {
        binding.messageList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        binding.messageList.setAdapter(adapter);
    }

    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        binding.messageList.addOnScrollListener(listener);
    }

    public void setOnMessagesDisplayUpdatedListener(OnMessagesDisplayUpdatedListener listener) {
        displayUpdatedListener = listener;
    }

    public void setSenderUser(IMUserEntity user) {
        senderUser = user;
        // Redraws every row, since each row's prefix depends on this user.
        adapter.notifyDataSetChanged();
    }

    public void showMessages(List<Message> messages) {
        binding.errorView.setVisibility(View.GONE);
        binding.messageList.setVisibility(View.VISIBLE);
        // A copy, so later changes to the caller's list reach the adapter only through another
        // showMessages call.
        adapter.messages = new ArrayList<>(messages);
        adapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so the new item count is used.
        scrollToBottom();
        if (displayUpdatedListener != null) {
            // The listener receives the caller's list, not the adapter's copy.
            displayUpdatedListener.onMessagesDisplayUpdated(messages);
        }
    }

    public void showLoadingMore(boolean show) {
        binding.loadingMore.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showError() {
        binding.messageList.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.VISIBLE);
    }

    public void scrollToBottom() {
        // Keeps an empty list from scrolling to position -1.
        if (adapter.getItemCount() > 0) {
            binding.messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Replaced as a whole by showMessages, never changed in place.
         */
        List<Message> messages = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass because RecyclerView.ViewHolder is abstract; the two child
            // views are looked up on each bind instead of being cached.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_message, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Message message = messages.get(position);
            TextView textView = holder.itemView.findViewById(R.id.message_tv);
            ImageView imageView = holder.itemView.findViewById(R.id.message_iv);
            // Content is parsed from JSON into IMBaseContent on every bind; null content, or
            // content without text, gives an empty string.
            IMBaseContent content = message.getContent() == null ? null
                    : JsonUtils.getGson().fromJson(message.getContent(), IMBaseContent.class);
            String text = content == null || content.text == null ? "" : content.text;
            if (!message.isSelf() && senderUser != null) {
                // With senderUser.name "A" and text "hi", an incoming row shows "A: hi"; the
                // user's own messages stay bare.
                text = senderUser.name + ": " + text;
            }
            textView.setText(text);
            String image = null;
            // Only image-type messages get an image; other types hide the image view even when
            // their content lists images.
            if (message.getMsgType() == IMMessageConstants.MESSAGE_TYPE_IMAGE) {
                if (content != null && content.images != null && !content.images.isEmpty()) {
                    image = content.images.get(0).url;
                } else if (!message.getAttachments().isEmpty()) {
                    Attachment attachment = message.getAttachments().get(0);
                    image = "file://" + attachment.getLocalPath();
                }
            }
            // Visibility is set on every bind because rows are recycled; without it a text row
            // could keep the image view of an earlier image row.
            imageView.setVisibility(image == null ? View.GONE : View.VISIBLE);
            if (image != null) {
                // Glide ties the request to this image view, so a recycled row's new load replaces
                // the one it had before.
                Glide.with(imageView).load(image).into(imageView);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
