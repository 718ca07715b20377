/*
 * Shows a vertical "guess you like" list inside one feed row and keeps it in step with the
 * signed-in account. init builds a non-scrolling linear list with its adapter and then registers
 * the holder on the message bus. destroy unregisters it, so each init should be matched by a
 * destroy. onBindViewHolder hands the bound BookGuessLike to the data binding and its content to
 * the adapter. An account change redraws the adapter's items.
 */
package com.ss.android.learning.containers.readingbook.viewholders;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.readingbook.adapters.BookGuessLikeAdapter;
import com.ss.android.learning.databinding.ContainerBookGuessLikeBinding;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.book.entities.BookGuessLike;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

public class BookGuessLikeViewHolder extends BookViewHolder<BookGuessLike> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView mRecyclerView;
    private BookGuessLikeAdapter mAdapter;

    public BookGuessLikeViewHolder(View root, Integer type) {
        super(root, type);
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4248, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4248, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(binding, position);
        // The cast throws for any other binding class; a null binding casts to null and is caught
        // by the guard below.
        ContainerBookGuessLikeBinding guessLikeBinding = (ContainerBookGuessLikeBinding) binding;
        BookGuessLike bookGuessLike = getData();

        // Any missing piece leaves the row unbound, which also covers a bind that comes before
        // init has created the adapter.
        if (guessLikeBinding == null || bookGuessLike == null || mAdapter == null) return;

        guessLikeBinding.setGuessLike(bookGuessLike);

        mAdapter.setImpressionRecorder(getImpressionPresenter());
        mAdapter.setItems(bookGuessLike.getContent());
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4249, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4249, new Class[0], Void.TYPE);
            return;
        }
        super.init();

        mRecyclerView = itemView.findViewById(R.id.content_list);
        mAdapter = new BookGuessLikeAdapter(itemView.getContext());
        // A LinearLayoutManager built from only a context lays items out vertically; both scroll
        // checks return false, so the list shows every item at full height and the outer feed
        // scrolls.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Registration comes after mAdapter is assigned, so an event delivered to
        // handleAccountChange finds the adapter already created.
        BusProvider.register(this);
    }

    @Override
    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4250, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4250, new Class[0], Void.TYPE);
            return;
        }
        // Unregistering before super.destroy means no account event is handled once the base
        // teardown starts.
        BusProvider.unregister(this);
        super.destroy();
    }

    @Subscriber
    public void handleAccountChange(AccountChangeEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 4251, new Class[]{AccountChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 4251, new Class[]{AccountChangeEvent.class}, Void.TYPE);
            return;
        }
        // 用户缺失或VIP状态变化时刷新item
        UserEntity newUser = event.getUser();
        UserEntity oldUser = event.getOldUser();
        // The early return needs both users present and equal isVip flags. If the old isVip is
        // false and the new one is true, the XOR is true and its negation false, so the code falls
        // through to the refresh. A sign-in or sign-out with a null user refreshes as well.
        if (oldUser != null && newUser != null && !(oldUser.isVip ^ newUser.isVip)) {
            return;
        }
        // Only the inner adapter is redrawn with the items it already holds; no data is reloaded
        // here.
        mAdapter.notifyDataSetChanged();
    }
}
