/*
 * Maps the chat room layout to its generated binding class; any other layout, tag or id yields
 * null or 0.
 */
package com.ss.android.learning.containers.im;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.R;
import com.ss.android.learning.databinding.ActivityChatRoomBindingImpl;

/**
 * Data binding mapper of the chat room's layout, merged beside the app's own mapper (which holds
 * no IM layouts).
 */
public class ChatDataBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/activity_chat_room_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root view's tag must match, so a view inflated without the
        // generated tag gets null.
        if (layoutId == R.layout.activity_chat_room && TAG.equals(view.getTag())) {
            return new ActivityChatRoomBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never mapped here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is the answer for any tag other than the chat room's.
        return TAG.equals(tag) ? R.layout.activity_chat_room : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Binding ids are not turned into names.
        return null;
    }
}
