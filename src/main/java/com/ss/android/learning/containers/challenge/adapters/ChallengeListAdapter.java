/*
 * Feeds challenge entities into the shared list adapter and makes each bound row open its
 * challenge. setItems replaces the whole backing list mediaEngine and redraws every row.
 * onBindViewHolder lets the base class bind the row, then attaches a click listener that reads
 * that row's entity and routes to the challenge with its id and gdExtJson. Every method first asks
 * the Robust PatchProxy whether a patch handles it; if one does, the patch runs and the method's
 * own body is skipped.
 */
package com.ss.android.learning.containers.challenge.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.challenge.entities.ChallengeItemEntity;

import java.util.List;

public class ChallengeListAdapter extends CommonListAdapter<ChallengeItemEntity> {

    /**
     * Robust patch hook consulted by the redirect check at the top of each method here.
     */
    public static ChangeQuickRedirect patchRedirect;

    public void setItems(List<ChallengeItemEntity> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, 2769, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, 2769, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing before addAll leaves exactly the new items, and an empty list leaves the
        // adapter with no rows.
        mediaEngine.clear();
        mediaEngine.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 2770, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 2770, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(holder, position);
        // Set on every bind, replacing any listener left over from the row's previous use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 2771, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 2771, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Uses the position captured when the row was bound, and opens nothing when the
                // list field or that entry is null.
                if (mediaEngine != null && mediaEngine.get(position) != null) {
                    RouterHelper.openChallenge(LearningApplication.initVersionAndChannel().getApplicationContext(), mediaEngine.get(position).getChallengeId(), mediaEngine.get(position).getGdExtJson());
                } else {
                    return;
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.container_challenge_item;
    }

    @Override
    public int getViewType() {
        return 122;
    }
}
