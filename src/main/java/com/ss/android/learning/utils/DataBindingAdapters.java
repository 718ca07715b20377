/*
 * Supplies custom Android data binding adapters that map layout attributes onto views: size,
 * margins, padding, visibility, text, fonts, backgrounds, Lottie animations, switch colors and
 * Fresco image loading. Data binding picks each static adapter by its attribute name and parameter
 * types, so two adapters can share one attribute when their value types differ. Every adapter
 * except setPlayingState first offers the call to PatchProxy and returns early if patchRedirect
 * handles it. The two image URI adapters build a Fresco ImageRequest with a postprocessor and
 * install a new controller on a SimpleDraweeView. Their postprocessors publish results on message
 * buses instead of returning them: the decoded bitmap in a BitmapHolder, or, for rank 1, a muted
 * palette color in a FirstRankEvent.
 */
package com.ss.android.learning.utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.palette.graphics.Palette;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.common.utility.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.kyleduo.switchbutton.SwitchButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.audio.events.BitmapHolder;
import com.ss.android.learning.models.rank.events.FirstRankEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.MessageBus;

public class DataBindingAdapters {
    /**
     * Shared by every static adapter in this class: each one passes it to PatchProxy. When it
     * supplies a replacement for a method, that replacement runs instead of the body below it.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindingAdapter("android:layout_width")
    public static void setLayoutWidth(View view, float width) {
        // When PatchProxy.isSupport reports that patchRedirect supports this method, the arguments
        // are forwarded through accessDispatch with the same fixed number and signature, and the
        // body is skipped. The same guard opens the other adapters and the anonymous process and
        // onGenerated methods.
        if (PatchProxy.isSupport(new Object[]{view, new Float(width)}, null, patchRedirect, true, 8432, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(width)}, null, patchRedirect, true, 8432, new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // The view must already have layout params, because the width is written into the existing
        // object. The float is truncated toward zero, so 48.7f becomes 48 pixels. Calling
        // setLayoutParams again makes the view request a new layout with the changed width.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) width;
        view.setLayoutParams(lp);
    }

    /**
     * With requireAll false, either attribute may be missing from the layout; a missing uri or
     * postprocessor arrives here as null.
     */
    @BindingAdapter(value = {"uri", "postprocessor"}, requireAll = false)
    public static void setImageUriWithPostprocessor(ImageView view, String uri, Postprocessor postprocessor) {
        if (PatchProxy.isSupport(new Object[]{view, uri, postprocessor}, null, patchRedirect, true, 8436, new Class[]{ImageView.class, String.class, Postprocessor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, uri, postprocessor}, null, patchRedirect, true, 8436, new Class[]{ImageView.class, String.class, Postprocessor.class}, Void.TYPE);
            return;
        }
        // A null uri clears the image instead of starting a request, and no postprocessor is
        // created.
        if (uri == null) {
            view.setImageURI(null);
        } else {

            // This fallback processor is built on every non-null uri but is only attached when no
            // postprocessor was bound; otherwise it is discarded unused.
            BasePostprocessor processor = new BasePostprocessor() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void process(Bitmap bitmap) {
                    if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeRedirect, false, 8473, new Class[]{Bitmap.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeRedirect, false, 8473, new Class[]{Bitmap.class}, Void.TYPE);
                        return;
                    }
                    super.process(bitmap);

                    // Every bitmap this request decodes is posted on the MessageBus as a
                    // BitmapHolder, so subscribers receive each image loaded through "uri" when no
                    // postprocessor is bound.
                    BitmapHolder holder = new BitmapHolder(bitmap);
                    MessageBus.getInstance().post(holder);
                }
            };
            // A bound postprocessor replaces the fallback entirely, so in that case no
            // BitmapHolder is posted for this request.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(uri))
                    .setPostprocessor(postprocessor != null ? postprocessor : processor)
                    .build();

            // setOldController lets Fresco reuse the view's current controller when it can,
            // instead of allocating a new one for each binding.
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request);
            // The parameter is typed ImageView, but the cast means the bound view must be a
            // SimpleDraweeView or a ClassCastException is thrown here.
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view;
            controller.setOldController(simpleDraweeView.getController());
            simpleDraweeView.setController((PipelineDraweeController) controller.build());
        }
    }

    /**
     * With requireAll false, a missing rank arrives as 0 and a missing maskUri as null. Only rank
     * 1 leads to a color being posted.
     */
    @BindingAdapter(value = {"maskUri", "rank"}, requireAll = false)
    public static void setMaskUriAndRank(ImageView view, String uri, int rank) {
        if (PatchProxy.isSupport(new Object[]{view, uri, new Integer(rank)}, null, patchRedirect, true, 8437, new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, uri, new Integer(rank)}, null, patchRedirect, true, 8437, new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // As in setImageUriWithPostprocessor, a null uri clears the image and builds no request.
        if (uri == null) {
            view.setImageURI(null);
        } else {

            BasePostprocessor processor = new BasePostprocessor() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void process(Bitmap bitmap) {
                    if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeRedirect, false, 8474, new Class[]{Bitmap.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeRedirect, false, 8474, new Class[]{Bitmap.class}, Void.TYPE);
                        return;
                    }
                    super.process(bitmap);
                    // Every other rank stops after the base processing step. For example, rank 2
                    // loads the image normally but posts no FirstRankEvent.
                    if (rank != 1) {
                        return;
                    }
                    // The one-element array gives the anonymous listener something it can write
                    // into, since a local captured by an inner class must be effectively final.
                    Palette.Swatch[] swatchs = new Palette.Swatch[1];
                    // generate with a listener computes the palette asynchronously, so onGenerated
                    // runs later and this process call returns before any event is posted.
                    Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onGenerated(@NonNull Palette palette) {
                            if (PatchProxy.isSupport(new Object[]{palette}, this, changeRedirect, false, 8475, new Class[]{Palette.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{palette}, this, changeRedirect, false, 8475, new Class[]{Palette.class}, Void.TYPE);
                                return;
                            }
                            // The muted swatch can be null when the palette finds no muted color;
                            // in that case nothing is posted and subscribers receive no event for
                            // this image.
                            swatchs[0] = palette.getMutedSwatch();
                            if (null == swatchs[0]) {//兜底处理
                                return;
                            }
                            // getRgb returns the swatch color as a packed int, which
                            // FirstRankEvent.of wraps for subscribers on the BusProvider bus.
                            BusProvider.post(FirstRankEvent.of(swatchs[0].getRgb()));
                        }
                    });
                }
            };
            // Unlike the uri adapter, no caller-supplied postprocessor can replace this one, so
            // the rank check always runs on the decoded bitmap.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(uri))
                    .setPostprocessor(processor)
                    .build();

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request);
            // As above, the view must be a SimpleDraweeView for the cast to succeed, and the
            // previous controller is offered for reuse.
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view;
            controller.setOldController(simpleDraweeView.getController());
            simpleDraweeView.setController((PipelineDraweeController) controller.build());
        }
    }

    @BindingAdapter("android:src")
    public static void setImageSrc(ImageView view, int resId) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(resId)}, null, patchRedirect, true, 8438, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(resId)}, null, patchRedirect, true, 8438, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only positive ids are applied; 0 or a negative value leaves the current image in place
        // rather than clearing it.
        if (resId > 0) view.setImageResource(resId);
    }

    @BindingAdapter("imageUrl")
    public static void setImageUrl(SimpleDraweeView view, String url) {
        if (PatchProxy.isSupport(new Object[]{view, url}, null, patchRedirect, true, 8439, new Class[]{SimpleDraweeView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, url}, null, patchRedirect, true, 8439, new Class[]{SimpleDraweeView.class, String.class}, Void.TYPE);
            return;
        }
        // SimpleDraweeView's setImageURI(String) starts a Fresco load for the URL string as given.
        view.setImageURI(url);
    }

    @BindingAdapter("blurUrl")
    public static void setBlurUrl(SimpleDraweeView view, String url) {
        if (PatchProxy.isSupport(new Object[]{view, url}, null, patchRedirect, true, 8440, new Class[]{SimpleDraweeView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, url}, null, patchRedirect, true, 8440, new Class[]{SimpleDraweeView.class, String.class}, Void.TYPE);
            return;
        }
        // Blurring and loading are delegated to ImageUtils.loadBlurredImage, passing the fixed
        // arguments 20 and 20.
        ImageUtils.loadBlurredImage(view, url, 20, 20);
    }

    @BindingAdapter("android:rating")
    public static void setRating(RatingBar view, Double rating) {
        if (PatchProxy.isSupport(new Object[]{view, rating}, null, patchRedirect, true, 8442, new Class[]{RatingBar.class, Double.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, rating}, null, patchRedirect, true, 8442, new Class[]{RatingBar.class, Double.class}, Void.TYPE);
            return;
        }
        // The Double is narrowed to float for RatingBar, so 3.5 becomes 3.5f.
        view.setRating(rating.floatValue());
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void setMarginBottom(View view, float bottom) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(bottom)}, null, patchRedirect, true, 8444, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(bottom)}, null, patchRedirect, true, 8444, new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // The view's params must be MarginLayoutParams for this cast. Only the bottom margin
        // changes: with margins 4, 8, 4, 8 and bottom 16.9f, the result is 4, 8, 4, 16.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, (int) bottom);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:layout_marginTop")
    public static void setMarginTop(View view, float top) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(top)}, null, patchRedirect, true, 8445, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(top)}, null, patchRedirect, true, 8445, new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // Same pattern for the top edge. The other three margins are read back and kept, and the
        // float is truncated, so 12.6f becomes 12.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, (int) top, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:layout_marginRight")
    public static void setMarginRight(View view, float right) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(right)}, null, patchRedirect, true, 8446, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(right)}, null, patchRedirect, true, 8446, new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // Only the right margin is replaced; left, top and bottom are copied from the current
        // params before setMargins overwrites all four.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, (int) right, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:layout_marginLeft")
    public static void setMarginLeft(View view, float left) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(left)}, null, patchRedirect, true, 8447, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(left)}, null, patchRedirect, true, 8447, new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // Only the left margin is replaced. The MarginLayoutParams cast applies here too.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins((int) left, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("android:visibility")
    public static void setVisibility(View view, Boolean state) {
        if (PatchProxy.isSupport(new Object[]{view, state}, null, patchRedirect, true, 8449, new Class[]{View.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, state}, null, patchRedirect, true, 8449, new Class[]{View.class, Boolean.class}, Void.TYPE);
            return;
        }
        // A null state leaves the visibility as it is. false maps to GONE, not INVISIBLE, so the
        // view also gives up its layout space.
        if (state == null) {
            return;
        }
        view.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("visibility_after")
    public static void setVisibilityAfter(View view, Boolean state) {
        if (PatchProxy.isSupport(new Object[]{view, state}, null, patchRedirect, true, 8450, new Class[]{View.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, state}, null, patchRedirect, true, 8450, new Class[]{View.class, Boolean.class}, Void.TYPE);
            return;
        }
        // Delegates straight to setVisibility, so the null and GONE rules are the same under the
        // visibility_after attribute name.
        setVisibility(view, state);
    }

    /**
     * Boxed counterpart of setTextFromInt. A null Integer leaves the current text unchanged
     * instead of displaying anything.
     */
    @BindingAdapter("android:text")
    public static void setTextFromInteger(TextView view, Integer integer) {
        if (PatchProxy.isSupport(new Object[]{view, integer}, null, patchRedirect, true, 8451, new Class[]{TextView.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, integer}, null, patchRedirect, true, 8451, new Class[]{TextView.class, Integer.class}, Void.TYPE);
            return;
        }
        if (integer == null) {
            return;
        }
        // Converting to a String makes the number show as digits. TextView.setText(int) would read
        // it as a string resource id instead.
        view.setText(String.valueOf(integer));
    }

    @BindingAdapter("android:text")
    public static void setTextFromInt(TextView view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, null, patchRedirect, true, 8452, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, null, patchRedirect, true, 8452, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Primitive overload, picked for int expressions; 42 is shown as the text "42", never
        // looked up as a resource.
        view.setText(String.valueOf(i));
    }

    @BindingAdapter("android:textStyle")
    public static void setTextStyle(TextView view, int style) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(style)}, null, patchRedirect, true, 8456, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(style)}, null, patchRedirect, true, 8456, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Passing a null typeface makes TextView choose the default typeface for the requested
        // style, such as bold or italic, replacing any custom font set before.
        view.setTypeface(null, style);
    }


    @BindingAdapter("android:layout_weight")
    public static void setLayoutWeight(View view, float weight) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(weight)}, null, patchRedirect, true, 8457, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(weight)}, null, patchRedirect, true, 8457, new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // The cast requires the parent to be a LinearLayout. The null check only covers a view
        // with no layout params yet, in which case the weight is silently dropped.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.weight = weight;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("pauseAnimation")
    public static void setPauseAnimation(LottieAnimationView view, Boolean isPause) {
        if (PatchProxy.isSupport(new Object[]{view, isPause}, null, patchRedirect, true, 8458, new Class[]{LottieAnimationView.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, isPause}, null, patchRedirect, true, 8458, new Class[]{LottieAnimationView.class, Boolean.class}, Void.TYPE);
            return;
        }
        // true pauses the animation at its current frame; false resumes it from that frame rather
        // than restarting it.
        if (isPause) {
            view.pauseAnimation();
        } else {
            view.resumeAnimation();
        }
    }

    /**
     * With requireAll false, any of the four values may be missing and arrives as null. A new
     * GradientDrawable is built on every call and replaces the view's whole background.
     */
    @BindingAdapter(value = {"border_bgColor", "border_radius", "border_color", "border_width"}, requireAll = false)
    public static void setBorder(View view, Integer color, Float radius,
                                 Integer strokeColor, Float strokeWidth) {
        if (PatchProxy.isSupport(new Object[]{view, color, radius, strokeColor, strokeWidth}, null, patchRedirect, true, 8459, new Class[]{View.class, Integer.class, Float.class, Integer.class, Float.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, color, radius, strokeColor, strokeWidth}, null, patchRedirect, true, 8459, new Class[]{View.class, Integer.class, Float.class, Integer.class, Float.class}, Void.TYPE);
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (color != null) {
            gradientDrawable.setColor(color);
        }
        // A stroke needs both width and color; if only one is bound, no border is drawn. The width
        // is truncated, so 2.5f gives a 2 pixel stroke.
        if (strokeWidth != null && strokeColor != null) {
            gradientDrawable.setStroke(strokeWidth.intValue(),
                    strokeColor);
        }
        // The radius applies to all four corners equally.
        if (radius != null) {
            gradientDrawable.setCornerRadius(radius);
        }
        view.setBackground(gradientDrawable);
    }

    @BindingAdapter(value = {"font_name", "font_extension_name"}, requireAll = false)
    public static void setFont(View view, String fontName, String extensionName) {
        if (PatchProxy.isSupport(new Object[]{view, fontName, extensionName}, null, patchRedirect, true, 8463, new Class[]{View.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, fontName, extensionName}, null, patchRedirect, true, 8463, new Class[]{View.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // An empty or missing font name leaves the current typeface untouched.
        if (StringUtils.isEmpty(fontName)) {
            return;
        }
        // The extension defaults to ttf, so font_name "title" with no extension loads the asset at
        // fonts/title.ttf.
        String extension = extensionName;
        if (StringUtils.isEmpty(extensionName)) {
            extension = "ttf";
        }
        Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), String.format("fonts/%s.%s", fontName, extension));
        // The cast means the view must be a TextView; createFromAsset has already run by this
        // point.
        TextView textView = TextView.class.cast(view);
        textView.setTypeface(font);
    }

    @BindingAdapter("strikeThrough")
    public static void setStrikeThrough(TextView textView, boolean strikeThrough) {
        if (PatchProxy.isSupport(new Object[]{textView, new Byte(strikeThrough ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 8464, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, new Byte(strikeThrough ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 8464, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        textView.getPaintFlags();
        // OR sets the strike-through bit and AND with its complement clears it; other paint flags
        // such as underline are left unchanged either way.
        if (strikeThrough) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (!strikeThrough) {
            textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }

    }

    @BindingAdapter(value = {"indent_text", "indent_image", "indent_margin"}, requireAll = false)
    public static void setIndentText(TextView textView, String text, Drawable drawable, int margin) {
        if (PatchProxy.isSupport(new Object[]{textView, text, drawable, new Integer(margin)}, null, patchRedirect, true, 8465, new Class[]{TextView.class, String.class, Drawable.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, text, drawable, new Integer(margin)}, null, patchRedirect, true, 8465, new Class[]{TextView.class, String.class, Drawable.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The leading space is a one-character slot for the image span at index 0. A null text
        // still renders, as the space followed by the word null.
        String content = " " + text;

        SpannableString spannableString = new SpannableString(content);
        if (drawable != null) {
            // ImageSpan draws the drawable within its bounds, so they are set to its intrinsic
            // size first; with empty bounds the image would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the image on just the placeholder space, so text
            // inserted at either edge is not covered by it.
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A margin of 0, which is also the default when the attribute is unbound, adds no span.
        // Otherwise only the first line is indented by margin pixels and later lines start at 0.
        if (margin != 0) {
            LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(margin, 0);
            spannableString.setSpan(span, 0, content.length(), 0);
        }

        textView.setText(spannableString);
    }

    @BindingAdapter("android:background")
    public static void setBackgroundColor(View view, int color) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(color)}, null, patchRedirect, true, 8467, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(color)}, null, patchRedirect, true, 8467, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Chosen for int color expressions bound to android:background; the int is applied as a
        // color, not as a drawable resource id.
        view.setBackgroundColor(color);
    }

    @BindingAdapter("lottie_fileName")
    public static void setLottieFileName(LottieAnimationView view, String url) {
        if (PatchProxy.isSupport(new Object[]{view, url}, null, patchRedirect, true, 8468, new Class[]{LottieAnimationView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, url}, null, patchRedirect, true, 8468, new Class[]{LottieAnimationView.class, String.class}, Void.TYPE);
            return;
        }

        // An empty or null name leaves the current animation running as is. Otherwise the named
        // animation is loaded and started at once.
        if (!StringUtils.isEmpty(url)) {
            view.setAnimation(url);
            view.playAnimation();
        }
    }

    @BindingAdapter("kswBackColor")
    public static void setBackColor(SwitchButton view, ColorStateList color) {
        if (PatchProxy.isSupport(new Object[]{view, color}, null, patchRedirect, true, 8469, new Class[]{SwitchButton.class, ColorStateList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, color}, null, patchRedirect, true, 8469, new Class[]{SwitchButton.class, ColorStateList.class}, Void.TYPE);
            return;
        }
        // The ColorStateList is passed straight to SwitchButton, so its state-specific colors
        // follow the switch's checked and enabled states.
        view.setBackColor(color);
    }

    /**
     * Relative padding follows the layout direction, so in a right-to-left layout the start value
     * lands on the right edge.
     */
    @BindingAdapter("android:paddingStart")
    public static void setPaddingStart(View view, float paddingStart) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(paddingStart)}, null, patchRedirect, true, 8470, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(paddingStart)}, null, patchRedirect, true, 8470, new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // setPaddingRelative takes start and end values. The start value is written to the start
        // slot and the current end padding is kept, truncated to int.
        view.setPaddingRelative((int) paddingStart, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    @BindingAdapter("android:paddingEnd")
    public static void setPaddingEnd(View view, float paddingEnd) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(paddingEnd)}, null, patchRedirect, true, 8471, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(paddingEnd)}, null, patchRedirect, true, 8471, new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // The end value goes into the end slot and the current start padding is kept.
        // The float is truncated.
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), (int) paddingEnd, view.getPaddingBottom());
    }

    @BindingAdapter("draweeBorderWidth")
    public static void setBorderWidth(SimpleDraweeView view, float borderWidth) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(borderWidth)}, null, patchRedirect, true, 8472, new Class[]{SimpleDraweeView.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(borderWidth)}, null, patchRedirect, true, 8472, new Class[]{SimpleDraweeView.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // When the hierarchy has no rounding params, the width is not applied, since a border
        // needs rounding params to hold it.
        if (view == null) {
            return;
        }
        RoundingParams params = view.getHierarchy().getRoundingParams();
        if (params == null) {
            return;
        }
        // The changed params are set back on the hierarchy so the new border width takes effect on
        // the view.
        params.setBorderWidth(borderWidth);
        view.getHierarchy().setRoundingParams(params);
    }

    /**
     * This adapter has no PatchProxy guard, and since the value is a primitive it sets the
     * selected state on every binding.
     */
    @BindingAdapter("playingState")
    public static void setPlayingState(TextView view, boolean playing) {
        // The play button is selected while playing; its selector shows the pause state then.
        view.setSelected(playing);
    }
}
