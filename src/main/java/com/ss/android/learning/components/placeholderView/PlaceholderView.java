/*
 * Provides an empty-state placeholder: an image, a message line and an optional action button
 * stacked vertically, declared in XML or created and added at runtime through attachTo. The
 * constructor reads the attributes into fields, makes the view fill its parent, inflates the
 * layout, copies the XML values into the child views and installs a layout-change listener. The
 * title, buttonText and drawable fields only carry XML values into bindContent, which then clears
 * them, so the chainable setters write straight to the child views. After each layout, the
 * listener recomputes the image's top margin so the image sits above the vertical middle, either
 * of the screen or of this view depending on centerMode. Most methods are guarded by PatchProxy,
 * which can run a dispatched replacement and skip the body.
 */
package com.ss.android.learning.components.placeholderView;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.article.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.button.StateButton;
import com.ss.android.learning.utils.ViewUtils;

public class PlaceholderView extends LinearLayout {
    static public ChangeQuickRedirect changeQuickRedirect;

    
    /**
     * Builds the view with the container's context and adds it as the container's last child,
     * carrying the MATCH_PARENT params set in its constructor. Callers fill in the content
     * afterwards through the chainable setters.
     */
    public static PlaceholderView attachTo(ViewGroup container) {

        if (PatchProxy.isSupport(new Object[]{container}, null, changeQuickRedirect, true, 1081, new Class[]{ViewGroup.class}, PlaceholderView.class)) {
            return (PlaceholderView)PatchProxy.accessDispatch(new Object[]{container}, null, changeQuickRedirect, true, 1081, new Class[]{ViewGroup.class}, PlaceholderView.class);
        }

        PlaceholderView placeholderView = new PlaceholderView(container.getContext());
        container.addView(placeholderView);
        return placeholderView;
    }

    
    public static PlaceholderView attachTo(Activity activity) {

        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, 1082, new Class[]{Activity.class}, PlaceholderView.class)) {
            return (PlaceholderView)PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, 1082, new Class[]{Activity.class}, PlaceholderView.class);
        }

        // android.R.id.content is the frame that holds the activity's content view, so the
        // placeholder is appended there after the existing content.
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        return attachTo(viewGroup);
    }

    
     /**
      * imageView, messageText and actionButton are found by id in initView; every later method
      * dereferences them without a null check.
      */
     protected ImageView imageView;

     protected TextView messageText;

     protected StateButton actionButton;

     /**
      * 2 is the default: adjustImageMargin treats 2 as centring on the screen when the context is
      * an Activity, and any other value as centring within this view.
      */
     protected int centerMode = 2;

     /**
      * -100 marks a size as not given in XML; bindContent overrides the image's layout size only
      * for a dimension that differs from it.
      */
     protected int imageWidth = -100;

     protected int imageHeight = -100;

     /**
      * title, buttonText and drawable hold XML values only until bindContent, which sets all three
      * to null.
      */
     protected String title;

     protected String buttonText;

     protected Drawable drawable;

     /**
      * Kept in a field so that the same listener instance can be removed on detach and added again
      * on attach.
      */
     protected OnLayoutChangeListener layoutChangeListener;

    public PlaceholderView(Context context) {
        this(context, null);
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
        // Setting fill-parent params on the view itself gives attachTo callers a full-size
        // placeholder without having to pass params.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // initAttrs must run first because bindContent reads the fields it sets, and initView must
        // run before bindContent because bindContent writes to the child views that initView
        // finds.
        initView(context);
        bindContent();
        addLayoutListener();
    }

    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {

        if (PatchProxy.isSupport(new Object[]{context,attrs,new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 1083, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context,attrs,new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 1083, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlaceholderView, defStyleAttr, 0);
        this.centerMode = typedArray.getInt(R.styleable.PlaceholderView_centerMode, this.centerMode);
        this.title = typedArray.getString(R.styleable.PlaceholderView_title);
        this.buttonText = typedArray.getString(R.styleable.PlaceholderView_button_text);
        this.drawable = typedArray.getDrawable(R.styleable.PlaceholderView_image);

        // The size is read only when the attribute is present, so an absent one keeps its -100
        // marker.
        if (typedArray.hasValue(R.styleable.PlaceholderView_image_width)) {
            this.imageWidth = typedArray.getDimensionPixelSize(R.styleable.PlaceholderView_image_width, this.imageWidth);
        }

        if (typedArray.hasValue(R.styleable.PlaceholderView_image_height)) {
            this.imageHeight = typedArray.getDimensionPixelOffset(R.styleable.PlaceholderView_image_height, this.imageHeight);
        }

        typedArray.recycle();
    }

    public void initView(Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 1084, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 1084, new Class[]{Context.class}, Void.TYPE);
            return;
        }

        View root = LayoutInflater.from(context)
                .inflate(R.layout.component_placeholder_view, this, true);
        this.imageView = root.findViewById(R.id.placeholder_image);
        this.messageText = root.findViewById(R.id.placeholder_text);
        this.actionButton = root.findViewById(R.id.placeholder_btn);
    }

    public void bindContent() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1085, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1085, new Class[0], Void.TYPE);
            return;
        }

        // Without a title attribute this is null, which leaves the text empty.
        this.messageText.setText(this.title);

        // When no image attribute is given, the image the inflated layout supplies stays in place.
        if (this.drawable != null) {
            this.imageView.setImageDrawable(this.drawable);
        }

        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();

        boolean imageSizeChanged = false;

        if (this.imageHeight != -100) {
            imageSizeChanged = true;
            layoutParams.height = this.imageHeight;
        }

        if (this.imageWidth != -100) {
            imageSizeChanged = true;
            layoutParams.width = this.imageWidth;
        }

        // setLayoutParams runs only when a size was given, so otherwise the layout's own image
        // size is left untouched.
        if (imageSizeChanged) {
            this.imageView.setLayoutParams(layoutParams);
        }

        // Without button text, the button is made GONE and takes no space.
        if (!StringUtils.isEmpty(this.buttonText)) {
            this.actionButton.setVisibility(View.VISIBLE);
            this.actionButton.setText(buttonText);
        } else {
            this.actionButton.setVisibility(View.GONE);
        }

        // Cleared so these one-shot XML values are not kept; no later method reads these fields.
        this.title = null;
        this.buttonText = null;
        this.drawable = null;
    }

    public void addLayoutListener() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1086, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1086, new Class[0], Void.TYPE);
            return;
        }

        this.layoutChangeListener = new OnLayoutChangeListener() {
            static public ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (PatchProxy.isSupport(new Object[]{v,new Integer(left),new Integer(top),new Integer(right),new Integer(bottom),new Integer(oldLeft),new Integer(oldTop),new Integer(oldRight),new Integer(oldBottom)}, this, changeQuickRedirect, false, 1098, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v,new Integer(left),new Integer(top),new Integer(right),new Integer(bottom),new Integer(oldLeft),new Integer(oldTop),new Integer(oldRight),new Integer(oldBottom)}, this, changeQuickRedirect, false, 1098, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // Runs after a layout pass of this view, when the measured heights are known.
                adjustImageMargin();
            }
        };

        addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the listener released in onDetachedFromWindow, without adding it twice.
        if (layoutChangeListener != null) {
            // Removing first keeps the listener registered once, even on the first attach when the
            // constructor has already added it.
            removeOnLayoutChangeListener(layoutChangeListener);
            addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1087, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1087, new Class[0], Void.TYPE);
            return;
        }

        super.onDetachedFromWindow();
        // Paired with onAttachedToWindow, which adds the listener back if the view is attached
        // again.
        removeOnLayoutChangeListener(layoutChangeListener);
    }

    // Places the image above the vertical middle, either of the screen (mode 2 in an Activity) or of this view.
    public void adjustImageMargin() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1088, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1088, new Class[0], Void.TYPE);
            return;
        }

        // Measured heights are 0 before the first measure, so a call from setCenterMode before
        // layout works from zeros until the listener recomputes after the next layout.
        int imageHeight = imageView.getMeasuredHeight();
        int selfHeight = getMeasuredHeight();
        int top;

        if (this.centerMode == 2 && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            Point point = ViewUtils.getScreenSize(activity);
            int[] location = new int[2];
            getLocationOnScreen(location);
            // The distance from this view's top to the screen's middle, minus the image height.
            // Example: a screen height of 2000, this view's top at 200 on screen and an image
            // height of 300 give 1000 - 200 - 300 = 500.
            top = point.y / 2 - location[1] - imageHeight;
        } else {
            // Example: a view height of 1200 and an image height of 300 give 600 - 300 = 300.
            // Either branch can give a negative margin when the image is taller than the space
            // above the middle.
            top = selfHeight / 2 - imageHeight;
        }

        // The cast requires the image's params to support margins, which the inflated layout's
        // parent of the image has to provide.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();

        // Setting the params requests another layout, which fires this listener again; returning
        // when the margin is already right keeps that from repeating without end.
        if (layoutParams.topMargin == top) {
            return;
        }

        layoutParams.topMargin = top;
        imageView.setLayoutParams(layoutParams);
    }

    
    public PlaceholderView setTitle(String title) {

        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 1089, new Class[]{String.class}, PlaceholderView.class)) {
            return (PlaceholderView)PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 1089, new Class[]{String.class}, PlaceholderView.class);
        }

        // Writes straight to the view; the title field, already cleared by bindContent, is not
        // updated.
        this.messageText.setText(title);
        return this;
    }

    
    public PlaceholderView setButtonText(String buttonText) {

        if (PatchProxy.isSupport(new Object[]{buttonText}, this, changeQuickRedirect, false, 1090, new Class[]{String.class}, PlaceholderView.class)) {
            return (PlaceholderView)PatchProxy.accessDispatch(new Object[]{buttonText}, this, changeQuickRedirect, false, 1090, new Class[]{String.class}, PlaceholderView.class);
        }

        this.actionButton.setText(buttonText);

        // Null or empty text hides the button. Non-empty text shows it only if it was GONE, so a
        // button made INVISIBLE elsewhere stays invisible.
        if (StringUtils.isEmpty(buttonText)) {
            this.actionButton.setVisibility(View.GONE);
        } else {
            if (this.actionButton.getVisibility() == View.GONE) {
                this.actionButton.setVisibility(View.VISIBLE);
            }
        }

        return this;
    }

    
    public PlaceholderView setImageResource(int imageResId) {

        if (PatchProxy.isSupport(new Object[]{new Integer(imageResId)}, this, changeQuickRedirect, false, 1091, new Class[]{Integer.TYPE}, PlaceholderView.class)) {
            return (PlaceholderView)PatchProxy.accessDispatch(new Object[]{new Integer(imageResId)}, this, changeQuickRedirect, false, 1091, new Class[]{Integer.TYPE}, PlaceholderView.class);
        }

        this.imageView.setImageResource(imageResId);
        return this;
    }

    
    public PlaceholderView setImage(Drawable drawable) {

        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, 1092, new Class[]{Drawable.class}, PlaceholderView.class)) {
            return (PlaceholderView)PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, 1092, new Class[]{Drawable.class}, PlaceholderView.class);
        }

        this.imageView.setImageDrawable(drawable);
        return this;
    }

    
    public PlaceholderView setCenterMode(int centerMode) {

        if (PatchProxy.isSupport(new Object[]{new Integer(centerMode)}, this, changeQuickRedirect, false, 1093, new Class[]{Integer.TYPE}, PlaceholderView.class)) {
            return (PlaceholderView)PatchProxy.accessDispatch(new Object[]{new Integer(centerMode)}, this, changeQuickRedirect, false, 1093, new Class[]{Integer.TYPE}, PlaceholderView.class);
        }

        this.centerMode = centerMode;
        // Recomputes the margin at once rather than waiting for the next layout.
        adjustImageMargin();
        return this;
    }

    
    public PlaceholderView setButtonClickListener(OnClickListener onClickListener) {

        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, 1094, new Class[]{OnClickListener.class}, PlaceholderView.class)) {
            return (PlaceholderView)PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, 1094, new Class[]{OnClickListener.class}, PlaceholderView.class);
        }

        this.actionButton.setOnClickListener(onClickListener);
        return this;
    }

    
    public PlaceholderView setTextClickListener(OnClickListener onClickListener) {

        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, 1095, new Class[]{OnClickListener.class}, PlaceholderView.class)) {
            return (PlaceholderView)PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, 1095, new Class[]{OnClickListener.class}, PlaceholderView.class);
        }

        this.messageText.setOnClickListener(onClickListener);
        return this;
    }

    public int getCenterMode() {
        return centerMode;
    }

    @Override
    public void setVisibility(int visibility) {

        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 1096, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 1096, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Returns early when the visibility is unchanged, so the super call is made only for a
        // real change.
        if (getVisibility() == visibility) {
            return;
        }

        super.setVisibility(visibility);
    }
}
