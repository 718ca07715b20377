/*
 * Binds a FeedCommonInfoEntity, a boolean held in showTag and a click listener onto the views of a
 * top column card. It fills title and abstract text, a sized thumbnail, a buy count, a discount
 * label, promise and price text, and a new-item tag. Each setter stores its value, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose mask overlaps them. Bit 1 is the entity, 2 the
 * showTag flag, 16 the listener and 32 a full refresh, while 64 and 128 are added during a pass to
 * record whether discount text was found.
 */
package com.ss.android.learning.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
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
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;

public class ContainerMainTopColumnCardItemBindingImpl extends ContainerMainTopColumnCardItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array that
     * mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Passed to every PatchProxy check below; when PatchProxy.isSupport reports a redirect for a
     * method's numeric id, the call goes to PatchProxy.accessDispatch and the method body is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    @NonNull
    private final ImpressionLinearLayout impressionLayout;
    @NonNull
    private final SimpleDraweeView thumbImage;
    @NonNull
    private final TextView buyNumText;
    @NonNull
    private final TextView promiseText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView discountText;
    /**
     * Bit set of pending changes; after construction every read and write of it shown here happens
     * inside synchronized (this).
     */
    private long dirtyFlags;

    static {
        // Slots 9 and 10 are found by view id rather than by binding tag, and both are handed to
        // the base constructor.
        sViewsWithIds.put(R.id.common_card_item_image, 9);
        sViewsWithIds.put(R.id.bottom_text, 10);
    }

    public ContainerMainTopColumnCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the bindings array and must cover the highest slot used (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ContainerMainTopColumnCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[10], (android.widget.RelativeLayout) bindings[9], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[4]);
        // -1 marks every bit; the invalidateAll call at the end of the constructor replaces it
        // with 32.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate each bound view.
        this.titleView.setTag(null);
        this.impressionLayout = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        this.impressionLayout.setTag(null);
        this.thumbImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.thumbImage.setTag(null);
        this.buyNumText = (android.widget.TextView) bindings[3];
        this.buyNumText.setTag(null);
        this.promiseText = (android.widget.TextView) bindings[6];
        this.promiseText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[7];
        this.priceText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[8];
        this.discountText.setTag(null);
        this.coverImage.setTag(null);
        this.abstractView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6476, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6476, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // 32 is part of every mask tested in executeBindings (33, 35, 48 and 32), so the next
            // pass rewrites every bound view, including the background that is set only on this
            // bit.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left by a setter or by invalidateAll counts as pending until executeBindings
            // clears the field.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6477, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6477, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (122 == variableId) {
            setFeedCommonInfo((FeedCommonInfoEntity) variable);
            return true;
        } else if (150 == variableId) {
            // The Boolean variables are unboxed, so passing null for ids 150, 204 or 166 throws
            // NullPointerException.
            setShowAbstract(((Boolean) variable).booleanValue());
            return true;
        } else if (204 == variableId) {
            setIconVisible(((Boolean) variable).booleanValue());
            return true;
        } else if (166 == variableId) {
            setShowHeader(((Boolean) variable).booleanValue());
            return true;
        } else if (36 != variableId) {
            return false;
        } else {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
    }

    @Override
    public void setFeedCommonInfo(@Nullable FeedCommonInfoEntity FeedCommonInfo) {
        if (PatchProxy.isSupport(new Object[]{FeedCommonInfo}, this, patchRedirect, false, 6478, new Class[]{FeedCommonInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{FeedCommonInfo}, this, patchRedirect, false, 6478, new Class[]{FeedCommonInfoEntity.class}, Void.TYPE);
            return;
        }
        // The field is written before the lock is taken; bit 1 makes the next pass recompute all
        // entity-derived text, images and visibility.
        this.feedInfo = FeedCommonInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setShowAbstract(boolean showAbstract) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showAbstract ? (byte) 1 : 0)}, this, patchRedirect, false, 6479, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showAbstract ? (byte) 1 : 0)}, this, patchRedirect, false, 6479, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The value goes into showTag; bit 2 alone makes the next pass redo only the price and
        // promise texts (mask 35) and leave the mask-33 views untouched.
        this.showTag = showAbstract;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    public void setIconVisible(boolean iconVisible) {
        // Only stores the value in the showAbstract field: no dirty bit, no property notification
        // and no rebind request, and executeBindings here does not read that field.
        this.showAbstract = iconVisible;
    }

    @Override
    public void setShowHeader(boolean showHeader) {
        // Like setIconVisible, this only stores the field and does not schedule a pass.
        this.showHeader = showHeader;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, patchRedirect, false, 6480, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickListener}, this, patchRedirect, false, 6480, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 16 only affects the click listener on the root impression layout (mask 48).
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        boolean hasDiscount;
        boolean showNewTag;
        String buyNumText2;
        String abstraction;
        CharSequence promiseItemCountText;
        CharSequence priceText2;
        String imageUrl;
        String titleText;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6481, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6481, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter that runs after this point
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedCommonInfoEntity info = this.feedInfo;
        boolean showAbstract = this.showTag;
        View.OnClickListener clickListener = this.clickListener;
        // Starts true and is cleared by the two checks after the mask-35 block.
        boolean discountVisible = true;
        String discount = null;
        DiscountInfoEntity discountInfo = null;
        // 35 is 1 | 2 | 32: entity, showTag or full refresh.
        if ((dirtyFlags2 & 35) != 0) {
            // 33 is 1 | 32, so entity-derived values are recomputed only when the entity changed
            // or everything was invalidated.
            if ((dirtyFlags2 & 33) != 0) {
                int buyNum;
                String coverUri;
                // With a null entity the texts stay null and the buy count is 0, so the buy line
                // becomes the formatted 0 followed by the fixed suffix.
                if (info != null) {
                    abstraction = info.getAbstraction();
                    titleText = info.getTitle();
                    coverUri = info.getHorizontalThumbUri();
                    buyNum = info.getBuyNum();
                } else {
                    coverUri = null;
                    abstraction = null;
                    titleText = null;
                    buyNum = 0;
                }
                showNewTag = FeedCommonInfoEntity.showNewTag(info);
                // The width and height come from dimension resources and are truncated to int,
                // e.g. 120.5 px becomes 120.
                imageUrl = ImageUrlHelper.buildImageUrl(coverUri, (int) this.thumbImage.getResources().getDimension(R.dimen.feed_top_column_item_image_width), (int) this.thumbImage.getResources().getDimension(R.dimen.feed_top_column_item_image_height));
                buyNumText2 = PriceFormatter.formatCount(buyNum) + "人已购";
            } else {
                imageUrl = null;
                abstraction = null;
                buyNumText2 = null;
                titleText = null;
                showNewTag = false;
            }
            int promiseItemCount;
            // Read on any mask-35 pass, not just mask 33, because price and promise text depend on
            // both the entity and showTag.
            if (info != null) {
                promiseItemCount = info.getPromiseItemCount();
                discountInfo = info.discountInfo;
            } else {
                discountInfo = null;
                promiseItemCount = 0;
            }
            if ((dirtyFlags2 & 33) != 0) {
                if (discountInfo != null) {
                    discount = discountInfo.getDiscountText();
                }
                // TextUtils.isEmpty treats null and "" alike, so hasDiscount is true only for
                // non-empty discount text.
                hasDiscount = !TextUtils.isEmpty(discount);
                if ((dirtyFlags2 & 33) != 0) {
                    // Bits 128 and 64 are set only in the local copy; they never reach
                    // this.dirtyFlags and only steer the visibility checks below.
                    if (hasDiscount) {
                        dirtyFlags2 |= 128;
                    } else {
                        dirtyFlags2 |= 64;
                    }
                }
            } else {
                hasDiscount = false;
            }
            // Both texts are derived from showTag together with discountInfo, which is null when
            // the entity or its discount info is null.
            priceText2 = CourseHelper.formatPriceText(showAbstract, discountInfo);
            promiseItemCountText = CourseHelper.formatPromiseItemCount(showAbstract, discountInfo, promiseItemCount);
        } else {
            titleText = null;
            imageUrl = null;
            abstraction = null;
            promiseItemCountText = null;
            priceText2 = null;
            buyNumText2 = null;
            hasDiscount = false;
            showNewTag = false;
        }
        // discount label is shown only when there is discount text and the item is not VIP-free
        if ((dirtyFlags2 & 128) != 0) {
            // Example: discount text present and VIP-free flag 0 sets bit 128 and leaves the label
            // visible; flag 1 hides it; empty text sets bit 64 and the else branch hides it.
            if ((discountInfo != null ? discountInfo.getVipFreeFlag() : 0) == 1) {
                discountVisible = false;
            }
        } else {
            discountVisible = false;
        }
        // On a pass without bit 1 or 32 this forces false, but that value is unused because the
        // mask-33 views are not written in that pass.
        if ((dirtyFlags2 & 33) != 0) {
            if (!hasDiscount) {
                discountVisible = false;
            }
        } else {
            discountVisible = false;
        }
        if ((33 & dirtyFlags2) != 0) {
            // titleView receives the entity's abstraction text and abstractView its title.
            TextViewBindingAdapter.setText(this.titleView, abstraction);
            DataBindingAdapters.setImageUrl(this.thumbImage, imageUrl);
            TextViewBindingAdapter.setText(this.buyNumText, buyNumText2);
            TextViewBindingAdapter.setText(this.discountText, discount);
            DataBindingAdapters.setVisibility(this.discountText, Boolean.valueOf(discountVisible));
            // coverImage visibility follows showNewTag computed from the entity.
            DataBindingAdapters.setVisibility(this.coverImage, Boolean.valueOf(showNewTag));
            TextViewBindingAdapter.setText(this.abstractView, titleText);
        }
        if ((dirtyFlags2 & 48) != 0) {
            this.impressionLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags2 & 35) != 0) {
            TextViewBindingAdapter.setText(this.promiseText, promiseItemCountText);
            TextViewBindingAdapter.setText(this.priceText, priceText2);
        }
        // The new-tag drawable is constant, so it is applied only on a full refresh.
        if ((dirtyFlags2 & 32) != 0) {
            ViewBindingAdapter.setBackground(this.coverImage, getDrawableFromResource(this.coverImage, R.drawable.feed_new_tag));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 local fields, so no observable field is registered and
        // none can trigger a rebind.
        return false;
    }
}
