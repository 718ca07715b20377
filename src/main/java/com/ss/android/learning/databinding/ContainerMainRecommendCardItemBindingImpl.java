/*
 * Binds a recommendation card layout to a FeedCommonInfoEntity and a click listener. Each setter
 * that drives views stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock and updates only the
 * views tied to the bits it found. Bit 0x1 stands for the card info, 0x10 for the click listener
 * and 0x40 for a full refresh set by invalidateAll, which the constructor calls so the first pass
 * writes every view. Image URLs are built for the pixel size of the view that shows them.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerMainRecommendCardItemBindingImpl extends ContainerMainRecommendCardItemBinding {
    /**
     * When a redirect is installed and PatchProxy.isSupport reports support for a method's index,
     * each guarded method below hands its arguments to PatchProxy.accessDispatch and skips its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag, keyed by id to their slot in the bindings array;
     * slots 7 and 8 are filled this way and passed to the superclass as plain views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_photo, 7);
        sViewsWithIds.put(R.id.sub_title_text, 8);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x40; all later reads and writes happen inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ImpressionLinearLayout cardLayout;
    @NonNull
    private final SimpleDraweeView thumbImage;
    @NonNull
    private final TextView titleText;

    public ContainerMainRecommendCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a 9-slot array from the inflated tree, placing tagged views by their
        // tag index and the views in sViewsWithIds by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ContainerMainRecommendCardItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 as the count of observable fields the binding watches, which is why
        // onFieldChange has nothing to react to; slots 6, 5, 7, 8, 2 and 3 become the superclass's
        // public views.
        super(bindingComponent, root, 0

                , (TextView) bindings[6]
                , (SimpleDraweeView) bindings[5]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Tags written into the layout for binding lookup are cleared once each view has been
        // captured.
        this.authorNameView.setTag(null);
        this.authorAvatarImage.setTag(null);
        this.cardLayout = (ImpressionLinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.thumbImage = (SimpleDraweeView) bindings[1];
        this.thumbImage.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.newTagImage.setTag(null);
        this.abstractView.setTag(null);
        // Marks root as belonging to this binding, then invalidateAll queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6442, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6442, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
            // Assigns rather than ORs, because every mask tested in executeBindings includes 0x40,
            // so the full-refresh bit alone reaches every block.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags; setters that set no bit leave
            // this result unchanged.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6443, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6443, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Each known variable id maps to one setter; an unknown id returns false so the caller can
        // tell the variable was not consumed. The Boolean casts unbox, so a null value for those
        // ids throws NullPointerException.
        boolean variableSet = true;
        if (122 == variableId) {
            setCardInfo((FeedCommonInfoEntity) variable);
        }
        else if (150 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (204 == variableId) {
            setShowTag((Boolean) variable);
        }
        else if (166 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (101 == variableId) {
            setShowNewTag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardInfo(@Nullable FeedCommonInfoEntity CardInfo) {
        if (PatchProxy.isSupport(new Object[]{CardInfo}, this, patchRedirect, false, 6444, new Class[]{FeedCommonInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CardInfo}, this, patchRedirect, false, 6444, new Class[]{FeedCommonInfoEntity.class}, Void.TYPE);
            return;
        }
        // The field is written before the lock is taken; the 0x1 bit is what makes the next
        // executeBindings pass re-read it.
        this.mCardInfo = CardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 122, then schedules executeBindings instead of touching
        // views here, so several setter calls before the next frame collapse into one pass.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read this field.
        this.mHighlighted = Highlighted;
    }
    public void setShowTag(boolean ShowTag) {
        // Stored the same way as setHighlighted, with no dirty bit or rebind request.
        this.mShowTag = ShowTag;
    }
    @Override
    public void setSelected(boolean Selected) {
        // Stored the same way as setHighlighted, with no dirty bit or rebind request.
        this.mSelected = Selected;
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, patchRedirect, false, 6445, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, patchRedirect, false, 6445, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x10 lets executeBindings reattach only the card's listener and leave the text
            // and images untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setShowNewTag(boolean ShowNewTag) {
        // Stored without a dirty bit; executeBindings derives the new-tag visibility from the card
        // info, not from mShowNewTag.
        this.mShowNewTag = ShowNewTag;
    }
    
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6446, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6446, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a setter that runs after this
            // point sets its bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so the whole pass uses one consistent value even if
        // a setter runs meanwhile.
        FeedCommonInfoEntity cardInfo = mCardInfo;
        View.OnClickListener clickListener = mClickListener;
        String abstraction = null;
        String title = null;
        String authorName = null;
        String avatarUrl = null;
        String thumbUrl = null;
        boolean showNewTag = false;

        // Mask 0x41 fires when the card info changed or on a full refresh. With a null card info
        // every string stays null, and the views are cleared rather than skipped.
        if ((dirtyFlags & 0x41L) != 0) {
            String authorAvatarUri = null;
            String thumbUri = null;
            if (cardInfo != null) {
                abstraction = cardInfo.getAbstraction();
                title = cardInfo.getTitle();
                authorAvatarUri = cardInfo.getAuthorAvatarUri();
                authorName = cardInfo.getAuthorName();
                thumbUri = cardInfo.getThumbUri();
            }

            // Evaluated even when cardInfo is null; the static helper receives the null and
            // decides the visibility.
            showNewTag = FeedCommonInfoEntity.showNewTag(cardInfo);
            // image urls are sized to the views they are shown in
            avatarUrl = ImageUrlHelper.buildImageUrl(authorAvatarUri,
                    (int) authorAvatarImage.getResources().getDimension(R.dimen.feed_recommend_item_image_size),
                    (int) authorAvatarImage.getResources().getDimension(R.dimen.feed_recommend_item_image_size));
            // getDimension returns pixels as a float and the cast truncates it, so 47.9 becomes
            // 47; the same value is passed as both size arguments.
            thumbUrl = ImageUrlHelper.buildImageUrl(thumbUri,
                    (int) thumbImage.getResources().getDimension(R.dimen.feed_common_card_item_image_size),
                    (int) thumbImage.getResources().getDimension(R.dimen.feed_common_card_item_image_size));
        }
        // Uses the same mask as the block above, so the views are written only in a pass where
        // those locals were just recomputed.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.authorNameView, authorName);
            DataBindingAdapters.setImageUrl(this.authorAvatarImage, avatarUrl);
            DataBindingAdapters.setImageUrl(this.thumbImage, thumbUrl);
            TextViewBindingAdapter.setText(this.titleText, title);
            DataBindingAdapters.setVisibility(this.newTagImage, Boolean.valueOf(showNewTag));
            TextViewBindingAdapter.setText(this.abstractView, abstraction);
        }
        // Mask 0x50 fires on the listener bit or a full refresh; a null listener is set as given,
        // replacing any earlier one.
        if ((dirtyFlags & 0x50L) != 0) {
            this.cardLayout.setOnClickListener(clickListener);
        }
        // The drawable depends on no variable, so it is applied only on a full refresh. After
        // construction the flags are 0x40 and all three blocks run, while a later setCardInfo
        // yields 0x1 and runs only the text and image block.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapter.setBackground(this.newTagImage, getDrawableFromResource(this.newTagImage, R.drawable.feed_new_tag));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered there is nothing to react to, so this always
        // reports no change.
        return false;
    }

}
