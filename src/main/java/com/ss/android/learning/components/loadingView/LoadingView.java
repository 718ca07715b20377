/*
 * Shows a centred Lottie loading animation that can also cover whatever lies behind it with opaque
 * white. The three-argument constructor, which the other two reach, first reads the XML attributes
 * into the fields and then inflates the layout through data binding, passing in the animation
 * asset path and applying any size or cover flag read from XML. initView depends on this order
 * because it reads the fields that initAttrs filled. After construction, the chainable setSize,
 * show and hide change the same view at runtime, and setIsCover goes through updateBackground so
 * that the cover can also be switched off. Every method except the constructors is guarded by
 * PatchProxy, which can run a dispatched replacement and skip the body.
 */
package com.ss.android.learning.components.loadingView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.databinding.ComponentLoadingViewBinding;

public class LoadingView extends RelativeLayout {
    static public ChangeQuickRedirect changeQuickRedirect;

    
     /**
      * Looked up by id in the inflated layout during initView; setSize dereferences it, so setSize
      * must not run before initView.
      */
     protected LottieAnimationView lottieAnimationView;

     /**
      * -10 marks a dimension as not set in XML: getDimensionPixelSize returns it unchanged when
      * the attribute is absent, and initView resizes only when a dimension differs from it.
      */
     protected int loadingWidth = -10;

     protected int loadingHeight = -10;

     /**
      * When true, the whole view gets an opaque white background that hides whatever is behind it.
      */
     protected boolean isCover = false;

     /**
      * Asset path of the default animation; only a non-empty loading_animation attribute replaces
      * it.
      */
     protected String animationPath = "animations/loading.json";


    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
        initView(context);
    }

    
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr){
        if (PatchProxy.isSupport(new Object[]{context,attrs,new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 1073, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context,attrs,new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 1073, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Reads the styleable with the caller's defStyleAttr and no default style resource. The
        // current field values serve as defaults, so any attribute that is absent leaves its field
        // unchanged.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, 0);

        loadingWidth = array.getDimensionPixelSize(R.styleable.LoadingView_loading_width, loadingWidth);
        loadingHeight = array.getDimensionPixelSize(R.styleable.LoadingView_loading_height, loadingHeight);

        isCover = array.getBoolean(R.styleable.LoadingView_is_cover, isCover);

        if (!TextUtils.isEmpty(array.getString(R.styleable.LoadingView_loading_animation))) {
            animationPath = array.getString(R.styleable.LoadingView_loading_animation);
        }

        // The TypedArray must be recycled once read; the fields hold the values already extracted,
        // so nothing reads the array after this point.
        array.recycle();
    }

    
    public void initView(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1074, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 1074, new Class[]{Context.class}, Void.TYPE);
            return;
        }

        // Fills the parent and centres its children, so the animation sits in the middle of the
        // area this view covers.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);

        // attachToParent is true, so the inflated views become children of this RelativeLayout;
        // the binding receives the asset path through setText.
        ComponentLoadingViewBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_loading_view, this, true);
        viewBinding.setText(animationPath);

        lottieAnimationView = findViewById(R.id.loading_animation_view);


        // If either dimension came from XML, both layout dimensions are written together.
        // A dimension missing from XML keeps the animation view's current layout value.
        if (loadingWidth != -10 || loadingHeight != -10) {
            ViewGroup.LayoutParams currentParams = lottieAnimationView.getLayoutParams();
            setSize(loadingWidth != -10 ? loadingWidth : currentParams.width,
                    loadingHeight != -10 ? loadingHeight : currentParams.height);
        }

        // This only turns the cover on; an XML value of false leaves whatever background the view
        // already has.
        if (isCover) {
            setBackgroundColor(0xFFFFFFFF);
        }
    }

    
    /**
     * Returns this so calls can chain, as in setSize(w, h).show().
     */
    public LoadingView setSize(int width, int height) {

        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 1075, new Class[]{Integer.TYPE, Integer.TYPE}, LoadingView.class)) {
            return (LoadingView)PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 1075, new Class[]{Integer.TYPE, Integer.TYPE}, LoadingView.class);
        }

        // Changes the existing params and sets them back, which makes the animation view lay
        // itself out again at the new size.
        ViewGroup.LayoutParams layoutParams = lottieAnimationView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        lottieAnimationView.setLayoutParams(layoutParams);
        return this;
    }

 
    public LoadingView show() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1076, new Class[0], LoadingView.class)) {
            return (LoadingView)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1076, new Class[0], LoadingView.class);
        }

        setVisibility(View.VISIBLE);
        return this;
    }

    
    public LoadingView hide() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1077, new Class[0], LoadingView.class)) {
            return (LoadingView)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1077, new Class[0], LoadingView.class);
        }

        // Uses GONE rather than INVISIBLE, so the hidden view takes no space in its parent's
        // layout.
        setVisibility(View.GONE);
        return this;
    }

    
    public void setIsCover(boolean isCover) {

        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isCover ? 1 : 0))}, this, changeQuickRedirect, false, 1079, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isCover ? 1 : 0))}, this, changeQuickRedirect, false, 1079, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // The field is stored before updateBackground runs, so the background follows the new
        // value.
        this.isCover = isCover;
        updateBackground();
    }

    public void updateBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1080, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1080, new Class[0], Void.TYPE);
            return;
        }

        // Unlike initView, a false value here paints the background transparent, so
        // setIsCover(false) removes a white cover set earlier.
        if (isCover) {
            setBackgroundColor(0xFFFFFFFF);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
