package com.ss.android.learning.containers.im.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns the message list's scrolling into four events: reached the top (older messages are due),
 * scrolled up, scrolled down, reached the bottom.
 */
public class ChatScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy < 0) {
            onScrolledUp();
            if (!recyclerView.canScrollVertically(-1)) {
                onScrolledToTop();
            }
        } else if (dy > 0) {
            onScrolledDown();
            if (!recyclerView.canScrollVertically(1)) {
                onScrolledToBottom();
            }
        }
    }

    public void onScrolledToTop() {
    }

    public void onScrolledUp() {
    }

    public void onScrolledDown() {
    }

    public void onScrolledToBottom() {
    }
}
