/*
 * Shows a compact overlay that, when shown, widens from a collapsed width to an expanded width and
 * then fades in a replay button, a divider and a message text, passing button clicks to an
 * OnReplayClickListener. Sizes and durations come from styled attributes with fallback values, and
 * dp sizes are turned into pixels by dpToPx. A playing flag ties the methods together: show starts
 * the animation only when it is clear, hide clears it and restores the collapsed size, pause and
 * resume only toggle visibility while it is set, and the expansion animator's listener also sets
 * and clears it. Apart from the constructor and getListener, each method first asks PatchProxy
 * whether a replacement is registered for its id and, if so, dispatches there instead of running
 * its own body.
 */
package com.ss.android.learning.components.replaymessageview;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.animation.ObjectAnimatorBuilder;

public class ReplayMessageView extends FrameLayout {
    
    /**
     * Read by PatchProxy in each method of this class; anonymous listeners below declare their own
     * field of the same name, which their checks use instead.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Both widths are in pixels, resolved once in the constructor.
     */
    private float collapsedWidth;
    private float expandedWidth;
    private int animDuration;
    private int fadeDuration;
    private FrameLayout backgroundLayout;
    private RelativeLayout innerLayout;
    private Button replayButton;
    private TextView messageText;
    private View verticalLine;
    private OnReplayClickListener listener;
    private GradientDrawable backgroundDrawable;
    /**
     * Lets onMeasure force the collapsed size only on its first pass, so later passes keep
     * whatever width and height the layout params then hold.
     */
    private boolean measurePending = true;
    private boolean playing = false;
    /**
     * Set by pause and cleared by resume, and only while playing is true.
     */
    private boolean hiddenByUser = false;

    public ReplayMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.replay_view_layout, this);

        // Fallbacks when the attributes are absent are a 40dp collapsed width, a 200dp expanded
        // width, an animation duration of 800 and a fade duration of 300.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReplayMessageView);
        collapsedWidth = typedArray.getDimension(3,dpToPx(context.getResources(),40));
        expandedWidth = typedArray.getDimension(0,dpToPx(context.getResources(),200));
        animDuration = typedArray.getInteger(1,800);
        fadeDuration = typedArray.getInteger(2,300);
        typedArray.recycle();
        backgroundLayout = (FrameLayout) findViewById(R.id.black_drawable_fragment_layout);
        innerLayout = (RelativeLayout) backgroundLayout.findViewById(R.id.inner_layout);
        // The cast needs the layout's background to be a GradientDrawable, or the constructor
        // throws ClassCastException.
        backgroundDrawable = (GradientDrawable)backgroundLayout.getBackground();
        replayButton = (Button)innerLayout.findViewById(R.id.replay);
        verticalLine = innerLayout.findViewById(R.id.ver_line);
        messageText = (TextView) innerLayout.findViewById(R.id.msg_text);
        // Starts with the content hidden and dimmed, the same state each new animation starts
        // from.
        reset();
    }

    /**
     * Hides the button, divider and text and sets the inner layout's alpha to 0.3, so that
     * fadeInContent later has a visible fade up to 1.
     */
    private void reset(){
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1273, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1273, new Class[0], Void.TYPE);
        } else {
            setViewsVisibility(GONE);
            backgroundLayout.setAlpha(0.8f);
            innerLayout.setAlpha(0.3f);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeRedirect, false, 1274, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeRedirect, false, 1274, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // The first measure pass also sets a fixed 40dp height, the same size hide restores.
        if(measurePending){
            measurePending = false;
            getLayoutParams().width = (int)collapsedWidth;
            getLayoutParams().height = (int) dpToPx(getResources(), 40);
        }
    }

    /**
     * Applies one visibility to the three content views only; the container and background are
     * left as they are.
     */
    public void setViewsVisibility(final int visibility){
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeRedirect, false, 1275, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeRedirect, false, 1275, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            replayButton.setVisibility(visibility);
            verticalLine.setVisibility(visibility);
            messageText.setVisibility(visibility);
        }
    }

    public void playAnimation(){
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1276, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1276, new Class[0], Void.TYPE);
            return;
        }

        // A short partial expansion, then the full expansion that reveals the content
        ObjectAnimatorBuilder.of(this).alphaTo(1f).duration((long)(animDuration / 3.0))
                .widthTo((int)(expandedWidth * 0.3))
                .start();


        // The integer cast comes before the doubling: with 800, the first phase lasts (long)266.67
        // = 266 and this one 532. At density 2, expandedWidth is 400.5, so the first phase targets
        // (int)120.15 = 120 and this one 400.
        ObjectAnimatorBuilder builder = ObjectAnimatorBuilder.of(this).duration((long)(animDuration / 3.0) * 2)
                .widthTo((int)expandedWidth);
        builder.listener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeRedirect, false, 1284, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeRedirect, false, 1284, new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // Resets the content at the start, so a restarted animation does not show content
                // left visible by an earlier run.
                reset();
                playing = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeRedirect, false, 1285, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeRedirect, false, 1285, new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // Reveals the content only once the full width is reached, then fades the inner
                // layout from 0.3 up to 1.
                setViewsVisibility(VISIBLE);
                fadeInContent();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeRedirect, false, 1286, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeRedirect, false, 1286, new Class[]{Animator.class}, Void.TYPE);
                } else {
                    // Cancelling clears playing, so a later show can start the animation again.
                    playing = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeRedirect, false, 1287, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeRedirect, false, 1287, new Class[]{Animator.class}, Void.TYPE);
                } else {
                    // Each repeat re-hides the content, which then appears only after the final
                    // end.
                    reset();
                }
            }
        });
        builder.start();
    }

    private void fadeInContent(){
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1277, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1277, new Class[0], Void.TYPE);
        } else {
            // Animates only the inner layout, so the background keeps the 0.8 alpha set in reset.
            ObjectAnimatorBuilder.of(innerLayout).alphaTo(1f).duration((long)fadeDuration).start();
        }
    }

    /**
     * Adds 0.5 so that the callers' int cast rounds to the nearest pixel: 40dp at density 2 gives
     * 80.5, which becomes 80.
     */
    public static float dpToPx(final Resources res, final float dp) {
        if (PatchProxy.isSupport(new Object[]{res, new Float(dp)}, null, changeRedirect, true, 1278, new Class[]{Resources.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{res, new Float(dp)}, null, changeRedirect, true, 1278, new Class[]{Resources.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        return dp * res.getDisplayMetrics().density + 0.5f;
    }

    public OnReplayClickListener getListener() {
        return listener;
    }

    /**
     * Stores the listener and attaches a click handler to the replay button; until this is called,
     * clicks on the button have no handler from this class.
     */
    public void setListener(OnReplayClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeRedirect, false, 1279, new Class[]{OnReplayClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeRedirect, false, 1279, new Class[]{OnReplayClickListener.class}, Void.TYPE);
            return;
        }
        this.listener = listener;
        replayButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 1288, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 1288, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Calls the listener passed to setListener, so a null argument makes a later click
                // throw NullPointerException.
                listener.onReplayClick(v);
            }
        });
    }
    /**
     * Does nothing while already playing, so repeated calls neither restart nor stack animations.
     * playing is also set here, not only when the animator starts.
     */
    public void show(){
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1280, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1280, new Class[0], Void.TYPE);
            return;
        }
        if(playing) return;
        setVisibility(VISIBLE);
        playAnimation();
        playing = true;
    }

    /**
     * Restores the collapsed size and the reset content state, so the next show starts from the
     * same point as the first.
     */
    public void hide(){
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1281, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1281, new Class[0], Void.TYPE);
            return;
        }
        setVisibility(GONE);
        playing = false;
        getLayoutParams().width = (int)collapsedWidth;
        getLayoutParams().height = (int) dpToPx(getResources(), 40);
        reset();
    }

    /**
     * Hides the view only while playing and leaves playing set, so resume can show it again
     * without replaying the animation.
     */
    public void pause(){
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1282, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1282, new Class[0], Void.TYPE);
            return;
        }
        if(playing){
            setVisibility(GONE);
            hiddenByUser = true;
        }
    }

    /**
     * Has effect only while playing; after hide, playing is clear and the view stays gone.
     */
    public void resume(){
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 1283, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 1283, new Class[0], Void.TYPE);
            return;
        }
        if(playing){
            hiddenByUser = false;
            setVisibility(VISIBLE);
        }
    }
    
    /**
     * Receives the replay button view on each click.
     */
    public interface OnReplayClickListener{
        void onReplayClick(View view);
    }
}
