/*
 * Extends SimpleRecyclerAdapter so that each item view passed to onItemViewCreated gets click and
 * long-click handlers. The handlers hold the adapter and holder only weakly and read the current
 * listener fields and adapter position when the event arrives, so listeners can be set or replaced
 * after views exist. The click listener's result is dropped; the long-click result decides whether
 * the press counts as handled. Exceptions thrown by either listener are printed and swallowed.
 */
package com.ss.android.learning.components.simpleSectionList;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Function3;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class SimpleClickableRecyclerAdapter<T, VH extends SimpleViewHolder> extends SimpleRecyclerAdapter<T, VH> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleClickableRecyclerAdapter(Context context) {
        super(context);
    }

    public SimpleClickableRecyclerAdapter(Context context, List<T> tList, boolean convert2Section) {
        super(context, tList, convert2Section);
    }

    @Override
    public void onItemViewCreated(View itemView, VH holder) {
        if (PatchProxy.isSupport(new Object[]{itemView, holder}, this, changeQuickRedirect, false, 1334, new Class[]{View.class, SimpleViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, holder}, this, changeQuickRedirect, false, 1334, new Class[]{View.class, SimpleViewHolder.class}, Void.TYPE);
            return;
        }
        // super runs first, then the handlers are attached; because position is read at event
        // time, the handlers stay correct when the same view is rebound to another item.
        super.onItemViewCreated(itemView, holder);
        bindViewEvents(itemView, holder);
    }

    /**
     * Both receive the view, the holder and the adapter position; null means no listener, and the
     * handlers then skip the call.
     */
    protected Function3<View, RecyclerView.ViewHolder, Integer, Boolean> mOnItemClickListener;
    protected Function3<View, RecyclerView.ViewHolder, Integer, Boolean> mOnItemLongClickListener;

    /**
     * 绑定Item的点击事件
     *
     * @param itemView itemView
     * @param holder   holder
     */
    public void bindViewEvents(View itemView, VH holder) {
        if (PatchProxy.isSupport(new Object[]{itemView, holder}, this, changeQuickRedirect, false, 1335, new Class[]{View.class, SimpleViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, holder}, this, changeQuickRedirect, false, 1335, new Class[]{View.class, SimpleViewHolder.class}, Void.TYPE);
            return;
        }
        //使用弱引用，监听器不强持有adapter和holder
        WeakReference<SimpleClickableRecyclerAdapter> adapterRef = new WeakReference<>(this);
        // If either reference has been cleared when an event arrives, a click is ignored and a
        // long click is reported as unhandled.
        WeakReference<VH> holderRef = new WeakReference<>(holder);
        itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1336, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1336, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                VH holder = holderRef.get();
                if (holder == null) {
                    return;
                }
                SimpleClickableRecyclerAdapter adapter = adapterRef.get();
                if (adapter == null) {
                    return;
                }
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder has been
                // removed or the adapter has pending updates; that value is passed on unchanged,
                // so listeners must check for it.
                int position = holder.getAdapterPosition();
                // Read from the adapter on each click, so setOnItemClickListener also takes effect
                // for views created earlier.
                Function3<View, RecyclerView.ViewHolder, Integer, Boolean> listener = adapter.mOnItemClickListener;
                if (listener != null) {
                    try {
                        listener.apply(v, holder, position);
                    } catch (Exception e) {
                        // Any Exception from the listener is printed and the click then ends
                        // quietly.
                        e.printStackTrace();
                    }
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1337, new Class[]{View.class}, Boolean.TYPE)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1337, new Class[]{View.class}, Boolean.TYPE);
                }
                VH holder = holderRef.get();
                if (holder == null) {
                    return false;
                }
                SimpleClickableRecyclerAdapter adapter = adapterRef.get();
                if (adapter == null) {
                    return false;
                }
                int position = holder.getAdapterPosition();
                Function3<View, RecyclerView.ViewHolder, Integer, Boolean> listener = adapter.mOnItemLongClickListener;
                if (listener != null) {
                    try {
                        // Unboxing happens inside the try, so a listener that returns null throws
                        // a NullPointerException that is caught, and the method falls through to
                        // return false.
                        return listener.apply(v, holder, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Also reached when no listener is set, so the view treats the long press as
                // unhandled.
                return false;
            }
        });
    }

    /**
     * 设置Item点击事件的监听器
     *
     * @param function 接收view,viewHolder和adapter position参数，返回值不被使用
     */
    public void setOnItemClickListener(Function3<View, RecyclerView.ViewHolder, Integer, Boolean> function) {
        this.mOnItemClickListener = function;
    }

    /**
     * 设置Item长按事件的监听器
     *
     * @param function 接收view,viewHolder和adapter position参数， 返回是否处理了长按事件
     */
    public void setOnItemLongClickListener(Function3<View, RecyclerView.ViewHolder, Integer, Boolean> function) {
        this.mOnItemLongClickListener = function;
    }
}
