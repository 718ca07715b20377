/*
 * Builds the data-bound content of the audio guide dialog from layout audio_guide_dialog. create
 * delegates to inflateBinding, which inflates through the AppDelegate superclass. When the host is
 * a GlobalGuideDialogActivity, inflateBinding passes that activity in as the guide handler and
 * also passes the view model taken from AudioPlayerViewModel.getInstance() at construction.
 */
package com.ss.android.learning.containers.audio.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.kymjs.themvp.view.AppDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.audio.activities.GlobalGuideDialogActivity;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.databinding.AudioGuideDialogBinding;

public class AudioGuideDialogFragment extends AppDelegate {
    public static ChangeQuickRedirect patchRedirect;
    private AudioGuideDialogBinding binding;
    private GlobalGuideDialogActivity activity;

    /**
     * Taken once in the constructor, so every binding made by this object receives the same view
     * model instance.
     */
    private AudioPlayerViewModel viewModel;

    public AudioGuideDialogFragment() {
        viewModel = AudioPlayerViewModel.getInstance();
    }

    @Override
    public ViewDataBinding create(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflateBinding(inflater, container, savedInstanceState);
    }


    public AudioGuideDialogBinding inflateBinding(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 2739, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},AudioGuideDialogBinding.class)) {
            return (AudioGuideDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 2739, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},AudioGuideDialogBinding.class);
        }
        // Throws ClassCastException if super.create returns a binding of another type.
        binding = (AudioGuideDialogBinding) super.create(inflater, container, savedInstanceState);
        // The host must be a GlobalGuideDialogActivity or this cast throws. When getActivity
        // returns null, the binding is returned with neither variable set.
        activity = (GlobalGuideDialogActivity) getActivity();
        if (activity != null) {
            // The host activity itself serves as the guide handler, so whatever the layout binds
            // to guideHandler is invoked on that activity.
            binding.setGuideHandler(activity);
            binding.setViewModel(viewModel);
        }
        return binding;
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.audio_guide_dialog;
    }

}
