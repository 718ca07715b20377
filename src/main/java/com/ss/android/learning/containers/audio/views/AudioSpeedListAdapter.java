/*
 * Lists the fixed playback speeds 0.7x to 2x as data-bound rows and reports taps to one registered
 * listener. The constructor builds a PlaybackSpeedModel for each entry of speeds through
 * PlaybackSpeedModel.create. It marks the entry equal to the given default as selected and records
 * it in the static selectedItem. onCreateViewHolder makes the adapter the click handler of every
 * row root, and onClick passes the tapped row's tagged model on.
 */
package com.ss.android.learning.containers.audio.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.databing.BindingHolder;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.containers.audio.models.PlaybackSpeedModel;

public class AudioSpeedListAdapter extends CommonListAdapter<PlaybackSpeedModel> implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    private OnSpeedItemClickListener listener = null;
    /**
     * Static, so all instances share it, and each construction that finds a matching speed
     * overwrites it. If no speed matches, it keeps whatever an earlier instance stored.
     */
    public static PlaybackSpeedModel selectedItem;
    /**
     * Array order is row order. The constructor reads these values only once, so later changes to
     * the array do not alter the built rows.
     */
    public float[] speeds = {0.7f, 1f, 1.25f, 1.5f, 2f};

    public AudioSpeedListAdapter(Context context, float defaultSpeed) {
        for (final float speed : speeds) {
            PlaybackSpeedModel item = PlaybackSpeedModel.create(context, speed);
            // The comparison is an exact float match: a default of 1.25f selects the third row,
            // while a value such as 1.2f matches none and leaves every row unselected.
            if (speed == defaultSpeed) {
                item.selected.set(true);
                selectedItem = item;
            }
            mediaEngine.add(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 2737, new Class[]{ViewGroup.class, Integer.TYPE},RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 2737, new Class[]{ViewGroup.class, Integer.TYPE},RecyclerView.ViewHolder.class);
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayout(viewType), parent, false);
        BindingHolder holder = new BindingHolder(binding.getRoot());
        binding.getRoot().setOnClickListener(this);
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 2738, new Class[]{View.class},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 2738, new Class[]{View.class},Void.TYPE);
            return;
        }
        // A tag that is not a PlaybackSpeedModel throws ClassCastException. With no listener set,
        // the click is ignored.
        if (listener != null) {
            listener.onItemClick(v, (PlaybackSpeedModel) v.getTag());
        }
    }

    public void setListener(OnSpeedItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.audio_pop_list_item;
    }

    @Override
    public int getVariableId() {
        return 203;
    }

    public interface OnSpeedItemClickListener {
        void onItemClick(View view, PlaybackSpeedModel model);
    }
}
