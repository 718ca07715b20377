/*
 * Binds the "today's price" card: a non-scrolling list of bargain items, plus a title that counts
 * down to the data's deadline. init registers the holder on the message bus and builds the
 * recycler and adapter, and it must run before binding. onBindViewHolder fills the adapter and,
 * when the deadline is still ahead, restarts one static CountDownTimer. Each tick posts one shared
 * FoundCountDownEvent carrying hours and rounded-up minutes, and every registered holder rewrites
 * its own title in onCountDownEvent. onFinish posts 0/0 and a FoundCountDownRefreshEvent, and
 * destroy unregisters the holder.
 */
package com.ss.android.learning.containers.found.viewholders;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.found.adapters.FoundBargainAdapter;
import com.ss.android.learning.databinding.FoundTodayPriceCardBinding;
import com.ss.android.learning.models.found.entities.BargainInfoList;
import com.ss.android.learning.models.found.events.FoundCountDownEvent;
import com.ss.android.learning.models.found.events.FoundCountDownRefreshEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

/**
 * 今日好价的holder
 */
public class FoundBargainViewHolder extends FoundViewHolder<BargainInfoList> {

    private RecyclerView mRecyclerView;
    private FoundBargainAdapter mAdapter;
    /**
     * Static, so all instances share at most one running countdown; countDown cancels the previous
     * timer before starting a new one.
     */
    private static CountDownTimer countDownTimer;
    /**
     * One event object is reused for every post, so its fields change on the next tick;
     * subscribers should read them while handling the event.
     */
    private static FoundCountDownEvent countDownEvent = new FoundCountDownEvent();
    private FoundTodayPriceCardBinding mBinding;

    private TextView mTextView;

    public FoundBargainViewHolder(View itemView, Integer itemType) {
        super(itemView, itemType);
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int pos) {
        if (PatchProxy.isSupport(new Object[]{binding, new Integer(pos)}, this, changeQuickRedirect, false, 3492, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, new Integer(pos)}, this, changeQuickRedirect, false, 3492, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(binding, pos);
        FoundTodayPriceCardBinding cardBinding = (FoundTodayPriceCardBinding) binding;
        // Kept so bus callbacks, which arrive outside binding, can update this card's title.
        mBinding = cardBinding;
        // Every bind resets the title to the default text before any countdown event overwrites
        // it.
        mBinding.setTitle(cardBinding.getRoot().getContext().getResources().getString(R.string.update_time_per_day));
        BargainInfoList bargainInfoList = getData();
        // With no data, only the title is reset; the adapter items and any running timer stay as
        // they were.
        if (bargainInfoList == null) {
            return;
        }
        // mAdapter is created in init, so binding before init would fail here.
        mAdapter.setImpressionHelper(getPresenter());
        mAdapter.setItems(bargainInfoList.getContent());

        String title = bargainInfoList.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTextView.setText(title);
        }
        // deadlineTs is in seconds. A deadline 10,000 s ahead gives 10,000,000 ms, counted down in
        // 2-second ticks. A past or current deadline starts no timer and leaves the default title.
        long mTimerMillSeconds = bargainInfoList.deadlineTs * 1000L - System.currentTimeMillis();
        if (mTimerMillSeconds > 0) {
            countDown(mTimerMillSeconds, DateUtils.SECOND_IN_MILLIS * 2);
        }
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3493, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3493, new Class[0], Void.TYPE);
            return;
        }
        super.init();
        // Registration is paired with the unregister in destroy; a holder never destroyed keeps
        // receiving events.
        BusProvider.register(this);
        mRecyclerView = itemView.findViewById(R.id.today_new_price_recycler_view);
        mRecyclerView.setFocusable(false);
        mTextView = itemView.findViewById(R.id.today_new_price_title);
        // Scrolling is disabled in both directions, so the inner list does not take scroll
        // gestures itself.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mAdapter = new FoundBargainAdapter(itemView.getContext());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Subscriber
    public void onCountDownEvent(FoundCountDownEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 3494,
                new Class[]{FoundCountDownEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 3494, new Class[]{FoundCountDownEvent.class}, Void.TYPE);
            return;
        }
        // Events can arrive before the first bind, while mBinding is still null.
        if (event == null || mBinding == null || mBinding.getRoot() == null) {
            return;
        }
        Context context = mBinding.getRoot().getContext();
        if (context == null) {
            return;
        }
        // fetchBack shows the pull prompt and skips all time text.
        if (event.fetchBack) {
            mBinding.setTitle(context.getResources().getString(R.string.user_should_pull));
            return;
        }
        long hours = event.hours;
        long minutes = event.minutes;
        // More than 2 hours shows the default title. Exactly 1 hour shows hours and minutes, and 0
        // hours with minutes left shows minutes only. Exactly 2 hours matches no branch and keeps
        // the current title.
        if (hours > 2) {
            mBinding.setTitle(context.getResources().getString(R.string.update_time_per_day));
        } else if (hours == 1) {
            String hoursString = String.valueOf(hours);
            String minutesString = String.valueOf(minutes);
            mBinding.setTitle(String.format(context.getResources().getString(R.string.count_down_with_hours), hoursString, minutesString));
        } else if (hours == 0 && minutes > 0) {
            String minutesString = String.valueOf(minutes);
            mBinding.setTitle(String.format(context.getResources().getString(R.string.count_down_without_hours), minutesString));
        }
        // Reached from onFinish, and from a tick with less than one second left, where every field
        // computes to zero.
        if (hours == 0 && minutes == 0) {
            mBinding.setTitle(context.getResources().getString(R.string.count_down_pulling));
        }
    }

    @Override
    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3495, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3495, new Class[0], Void.TYPE);
            return;
        }
        // Unregistering before super.destroy stops bus callbacks from touching a torn-down
        // binding.
        BusProvider.unregister(this);
        super.destroy();
    }

    private static void cancelCountDown() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 3496,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 3496, new Class[0], Void.TYPE);
            return;
        }
        // The cancelled timer stays referenced until countDown replaces it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private static void countDown(long millisecond, long interval) {
        if(PatchProxy.isSupport(new Object[]{new Long(millisecond), new Long(interval)}, null, changeQuickRedirect, true, 3497,
                new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Long(millisecond), new Long(interval)}, null, changeQuickRedirect, true, 3497,
                    new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        cancelCountDown();
        countDownTimer = new CountDownTimer(millisecond, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 3498, new Class[]{Long.TYPE}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 3498, new Class[]{Long.TYPE}, Void.TYPE);
                    return;
                }
                // Worked case: 3,725,400 ms gives 3725 s, which is 1 h, 2 min and 5 s. The
                // leftover seconds round the minutes up to 3, so 1/3 is posted. Sub-second
                // remainders are dropped by the integer division.
                long seconds = millisUntilFinished / 1000;
                long hours = seconds / 3600;
                long minutes = seconds % 3600 / 60;
                long second = seconds % 60;
                if (second > 0) {
                    minutes++;
                }
                countDownEvent.setHoursMinutes(hours, minutes);
                // Every holder registered on the bus receives this same event and updates its own
                // title.
                BusProvider.post(countDownEvent);
            }

            @Override
            public void onFinish() {
                if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3499, new Class[0], Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3499, new Class[0], Void.TYPE);
                    return;
                }
                // The final zero post triggers the "pulling" title, then the refresh event tells
                // its listeners to reload data.
                countDownEvent.setHoursMinutes(0, 0);
                BusProvider.post(countDownEvent);
                BusProvider.post(new FoundCountDownRefreshEvent());
            }
        };
        countDownTimer.start();
    }

    /**
     * Patch holder checked by this class's guarded methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
