/*
 * Backs one grid row of the share dialog. It keeps its own copy of the action list and builds one
 * cell per action, showing an icon, a label and a recommend badge. Cells are recycled through a
 * view holder, so view lookups happen only when a new cell is inflated. getAction returns null for
 * a position outside the list, while getView indexes the list directly.
 */
package com.ss.android.learning.common.share.core.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;

import java.util.ArrayList;
import java.util.List;

public class ShareItemAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor copies into this list, so later changes to the caller's list do not affect
     * the adapter.
     */
    private List<IAction> actions = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Only a value above zero replaces the default share_item layout in getView.
     */
    private int layoutResId = 0;

    @Override
    public Object getItem(int position) {
        return getAction(position);
    }

    public ShareItemAdapter(Context ctx, List<IAction> actions) {
        this.inflater = LayoutInflater.from(ctx);
        // A null or empty input leaves the adapter empty, so getCount returns 0 and the grid shows
        // no cells.
        if (actions != null && !actions.isEmpty()) {
            this.actions.addAll(actions);
        }

    }

    @Override
    public int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 720, new Class[0], Integer.TYPE) ? (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 720, new Class[0], Integer.TYPE) : this.actions.size();
    }

    public IAction getAction(int position) {
        // Bounds-checked: position -1, or a position equal to the list size, returns null instead
        // of throwing.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 721, new Class[]{Integer.TYPE}, IAction.class) ? (IAction) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 721, new Class[]{Integer.TYPE}, IAction.class) : position >= 0 && position < this.actions.size() ? this.actions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id; the list is fixed after construction, so each id always
        // refers to the same action.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 722, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class))
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 722, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        else {
            ItemHolder holder;
            if (convertView == null) {
                if (this.layoutResId > 0) {
                    // Inflated without a parent, so the layout_ attributes on the item's root view
                    // are not applied when it is created.
                    convertView = this.inflater.inflate(this.layoutResId, null, false);
                } else {
                    convertView = this.inflater.inflate(this.getItemLayoutId(), null, false);
                }

                holder = new ItemHolder();
                holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.icon);
                holder.text = (TextView) convertView.findViewById(R.id.text);
                holder.recommendTag = convertView.findViewById(R.id.tag_recommend);
                // The holder is stored in the view's tag, so a recycled cell at the else branch
                // skips findViewById.
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            // Unlike getAction, this throws IndexOutOfBoundsException for a position outside the
            // list.
            IAction action = this.actions.get(position);
            holder.icon.setImageResource(action.getIconResId());
            // The label is resolved from the action's string resource through the application
            // context on every bind.
            holder.text.setText(LearningApplication.initVersionAndChannel().getString(action.getTextResId()));
            // Set in both directions because a recycled cell may still show the badge from the
            // action it last displayed.
            holder.recommendTag.setVisibility(action.isRecommend() ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    private int getItemLayoutId() {
        return R.layout.share_item;
    }

    private static class ItemHolder {
        public SimpleDraweeView icon;
        public TextView text;
        public View recommendTag;
    }
}
