/*
 * A LinearLayout that inflates a data-bound layout holding an image and a text, and fills both
 * from its own XML attributes. The constructor reads the drawable and the string, recycles the
 * attributes, and then inflates with attachToParent true, so the layout's views become children of
 * this view. The text goes through the binding's audioText variable, while the image is set
 * directly on the view with id image. Two static binding adapters let layout expressions set
 * drawable_src and sub_text on any LinearLayout containing those ids, and setText updates the
 * bound text later.
 */
package com.ss.android.learning.components.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.databinding.ComponentAudioOperateViewBinding;

/**
 * 音频操作组件，自定义图标和文字
 */
public class AudioOperateView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and used afterwards by setText and getAudioOperateBinding.
     */
    private final ComponentAudioOperateViewBinding binding;

    public AudioOperateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioOperateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 0 and 1 are the drawable and string entries of R.styleable.AudioOperateView; an
        // attribute left out of the XML yields null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioOperateView, defStyleAttr, 0);
        Drawable src = a.getDrawable(0);
        String text = a.getString(1);

        // 回收释放属性
        a.recycle();
        // Inflation must come before the findViewById below, which relies on the views this call
        // adds.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.component_audio_operate_view, this, true);

        binding.setAudioText(text);

        // A null src here clears the image rather than failing.
        ImageView imageView = binding.getRoot().findViewById(R.id.image);
        imageView.setImageDrawable(src);

    }

    public ComponentAudioOperateViewBinding getAudioOperateBinding() {
        return binding;
    }

    /**
     * Data binding calls this static adapter for a drawable_src attribute. Because it looks the
     * image up by id, it works on any LinearLayout with such a child, not only on this class.
     */
    @BindingAdapter("drawable_src")
    public static void setDrawableSrc(LinearLayout linearLayout, Drawable drawableSrc) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, drawableSrc}, null, changeQuickRedirect, true, 1450, new Class[]{LinearLayout.class, Drawable.class}, Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[]{linearLayout, drawableSrc}, null, changeQuickRedirect, true, 1450, new Class[]{LinearLayout.class, Drawable.class}, Void.TYPE);
        } else {
            ImageView imageView = linearLayout.findViewById(R.id.image);
            imageView.setImageDrawable(drawableSrc);

        }
    }

    /**
     * Goes through the binding variable, so what appears depends on how the layout's expression
     * uses audioText.
     */
    public void setText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 1451, new Class[]{String.class}, Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 1451, new Class[]{String.class}, Void.TYPE);
        } else {
            binding.setAudioText(text);
        }
    }

    /**
     * Writes straight to the view with id text, without going through the audioText binding
     * variable.
     */
    @BindingAdapter("sub_text")
    public static void setSubText(LinearLayout linearLayout, String text) {
        if (PatchProxy.isSupport(new Object[]{linearLayout, text}, null, changeQuickRedirect, true, 1452, new Class[]{LinearLayout.class, String.class}, Void.TYPE)) {

            PatchProxy.accessDispatch(new Object[]{linearLayout, text}, null, changeQuickRedirect, true, 1452, new Class[]{LinearLayout.class, String.class}, Void.TYPE);
        } else {
            TextView textView = linearLayout.findViewById(R.id.text);
            textView.setText(text);

        }
    }

}
