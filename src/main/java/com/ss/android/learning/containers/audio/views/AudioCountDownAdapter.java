/*
 * Holds a fixed list of sleep-timer options for a RecyclerView and reports taps on them to one
 * registered listener. The constructor fills the inherited list with six AudioStateModel entries,
 * each pairing a label with an int state. onCreateViewHolder inflates a data-bound row and makes
 * the adapter the click handler of every row root, and onClick forwards the tapped row's tagged
 * model to the listener given to setListener. Each method with a PatchProxy check first lets a
 * registered patch handle the call and returns its result instead of running the body.
 */
package com.ss.android.learning.containers.audio.views;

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
import com.ss.android.learning.containers.audio.models.AudioStateModel;

public class AudioCountDownAdapter extends CommonListAdapter<AudioStateModel> implements View.OnClickListener {


    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until setListener is called, so clicks before that are dropped.
     */
    private OnCountDownItemClickListener listener = null;

    public AudioCountDownAdapter() {

        // The order of the adds is the display order. States 10 to 60 are minute counts, while 0
        // (play to the end of the current audio) and -1 (turn the countdown off) are special
        // values.
        mediaEngine.add(createOption("10分钟", 10));
        mediaEngine.add(createOption("20分钟", 20));
        mediaEngine.add(createOption("30分钟", 30));
        mediaEngine.add(createOption("60分钟", 60));
        mediaEngine.add(createOption("播完当前音频再关闭", 0));
        mediaEngine.add(createOption("关闭倒计时", -1));

    }

    private AudioStateModel createOption(String message, int state) {
        if (PatchProxy.isSupport(new Object[]{message, new Integer(state)}, this, patchRedirect, false, 2598, new Class[]{String.class, int.class},AudioStateModel.class)) {
            return (AudioStateModel) PatchProxy.accessDispatch(new Object[]{message, new Integer(state)}, this, patchRedirect, false, 2598, new Class[]{String.class, int.class},AudioStateModel.class);
        }
        AudioStateModel model = new AudioStateModel();
        model.state.set(state);
        model.message.set(message);
        return model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 2599, new Class[]{ViewGroup.class, Integer.TYPE},RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 2599, new Class[]{ViewGroup.class, Integer.TYPE},RecyclerView.ViewHolder.class);
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayout(viewType), parent, false);
        BindingHolder holder = new BindingHolder(binding.getRoot());
        // One listener, this adapter, serves all rows, so onClick tells them apart only by the
        // view's tag.
        binding.getRoot().setOnClickListener(this);
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 2600, new Class[]{View.class},Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 2600, new Class[]{View.class},Void.TYPE);
            return;
        }
        // Relies on the row view's tag holding its AudioStateModel: a null tag reaches the
        // listener as null, and a tag of another type throws ClassCastException.
        if (listener != null) {
            listener.onItemClick(v, (AudioStateModel) v.getTag());
        }
    }

    public void setListener(OnCountDownItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.audio_count_down_item;
    }

    @Override
    public int getVariableId() {
        return 85;
    }

    public interface OnCountDownItemClickListener {
        void onItemClick(View view, AudioStateModel model);
    }
}
