package com.ss.android.learning.components.databing;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder for a data-bound row.
 */
public class BindingHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    /**
     * Takes the binding the view already has, if any.
     */
    public BindingHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.getBinding(itemView);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    public boolean setVariable(int variableId, Object value) {
        return binding != null && binding.setVariable(variableId, value);
    }
}
