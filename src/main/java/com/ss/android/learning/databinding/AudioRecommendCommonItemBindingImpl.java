/*
 * Binds a FeedCardItemViewModel's observable fields to a card layout: several text views, a cover
 * image whose URL size depends on the list position, a price label that is shown or hidden by
 * rule, and a fixed tag image. Setters and observer callbacks only OR bits into dirtyFlags under
 * the instance lock and ask for a rebind. executeBindings later takes those bits and clears them,
 * reads just the fields whose bits are set, re-registers observers on them and writes the results
 * to the views. Bit 8192 means a full refresh and is part of every mask, so the constructor's call
 * to invalidateAll makes the first pass bind everything.
 */
package com.ss.android.learning.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.models.FeedCardItemViewModel;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.utils.CardResourceHelper;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;

public class AudioRecommendCommonItemBindingImpl extends AudioRecommendCommonItemBinding {
    /**
     * Checked at the start of most methods: when PatchProxy.isSupport reports a handler for that
     * method's index, the call goes through accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Puts the title_text view at slot 9 of the array built by mapBindings, so that view, which
     * has no binding expression, is still found and handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with the full-refresh
     * bit. Bit 1 << n belongs to observer slot n (0 to 9), 2048 to the click listener, 4096 to the
     * position and 8192 to a full refresh. Bits 16384 to 131072 record which side of two
     * conditionals the current pass took.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ImpressionLinearLayout rootLayout2;

    @NonNull
    private final SimpleDraweeView coverImage2;

    @NonNull
    private final TextView priceText;

    @NonNull
    private final TextView soldCountText;

    static {
        sViewsWithIds.put(R.id.title_text, 9);
    }

    public AudioRecommendCommonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the number of view slots: indices 0 to 8 hold the bound views and 9 holds
        // title_text from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    private AudioRecommendCommonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The superclass keeps the views at slots 1, 3, 4, 5, 6 and 9, and this class keeps slots
        // 0, 2, 7 and 8 in its own fields.
        super(bindingComponent, root, 10, (RelativeLayout) objs[1], (TextView) objs[5], (TextView) objs[6], (TextView) objs[4], (ImageView) objs[3], (TextView) objs[9]);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout2 = (ImpressionLinearLayout) objs[0];
        this.rootLayout2.setTag(null);
        this.coverImage2 = (SimpleDraweeView) objs[2];
        this.coverImage2.setTag(null);
        this.priceText = (TextView) objs[7];
        this.priceText.setTag(null);
        this.soldCountText = (TextView) objs[8];
        this.soldCountText.setTag(null);
        this.timeView.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5670, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5670, new Class[0], Void.TYPE);
            return;
        }
        // Assigning instead of OR-ing drops any pending bits, and none are lost, because 8192
        // alone selects every branch of executeBindings.
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row are folded into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is pending, including right after construction.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5671, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5671, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // Sends a binding variable id to its setter and reports whether the id belongs to this
        // layout. For ids 204 and 173 the value is unboxed, so passing null throws
        // NullPointerException.
        boolean variableSet = true;
        if (122 == variableId) {
            setItem((FeedCardItemViewModel) variable);
        } else if (204 == variableId) {
            setSelected(((Boolean) variable).booleanValue());
        } else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (173 == variableId) {
            setPosition(((Integer) variable).intValue());
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FeedCardItemViewModel Item) {
        if (PatchProxy.isSupport(new Object[]{Item}, this, changeQuickRedirect, false, 5672, new Class[]{FeedCardItemViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Item}, this, changeQuickRedirect, false, 5672, new Class[]{FeedCardItemViewModel.class}, Void.TYPE);
            return;
        }
        // Slot 0 moves the property observer from the old item to the new one, so whole-item
        // notifications reach onViewModelChanged. The item's inner fields are registered later,
        // during executeBindings.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // The id 122 matches the one setVariable routes to setItem.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    /**
     * Only stores the flag: unlike the other setters, it marks no dirty bit and requests no
     * rebind.
     */
    public void setSelected(boolean Selected) {
        this.selected = Selected;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, changeQuickRedirect, false, 5673, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, changeQuickRedirect, false, 5673, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 2048 is only in the click mask 10240, so this rebind reassigns the root click
            // listener and changes nothing else.
            this.dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(Position)}, this, changeQuickRedirect, false, 5674, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(Position)}, this, changeQuickRedirect, false, 5674, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.position = Position;
        synchronized (this) {
            // Bit 4096 is in masks 12417 and 12288, so a new position recomputes the cover URL
            // size and the root layout's width and height.
            this.dirtyFlags |= 4096L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 5675, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 5675, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // localFieldId is the slot given to updateRegistration. Each handler sets bit 1 << slot
        // (for example, slot 7 sets 128) and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((FeedCardItemViewModel) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onSubtitleChanged((ObservableField<CharSequence>) object, fieldId);
            case 3:
                return onTopFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onSoldCountChanged((ObservableField<CharSequence>) object, fieldId);
            case 5:
                return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onPriceVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onCoverChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onRankChanged((ObservableField<Integer>) object, fieldId);
            case 9:
                return onPriceChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The handlers differ only in the bit they set. They react to fieldId 0, the notification for
     * a change of the whole observable, and return false for any other id.
     */
    private boolean onViewModelChanged(FeedCardItemViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onSubtitleChanged(ObservableField<CharSequence> Subtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onTopFlagChanged(ObservableField<Boolean> TopFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onSoldCountChanged(ObservableField<CharSequence> SoldCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onLoadingChanged(ObservableField<Boolean> Loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onPriceVisibleChanged(ObservableField<Boolean> PriceVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onCoverChanged(ObservableField<String> Cover, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onRankChanged(ObservableField<Integer> Rank, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    private boolean onPriceChanged(ObservableField<String> Price, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5676, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5676, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each field is read once after the snapshot, so the whole pass works from one item,
        // listener and position.
        FeedCardItemViewModel item = this.item;
        View.OnClickListener clickHandler = this.clickListener;
        int position = this.position;
        CharSequence subTitle;
        CharSequence discountPriceStr;
        String coverImageUrl;
        String subtitleStr;
        String priceStr;
        boolean hasPriceStr;
        Boolean showNewTopFlag;
        String timeStr;
        int timeLineCount;
        // 13311 covers observer bits 0 to 9, the position and a full refresh. When only the click
        // listener changed, the block is skipped and every local value keeps its default.
        if ((dirtyFlags & 13311) != 0) {
            if ((dirtyFlags & 8195) != 0) {
                ObservableField<String> title = item != null ? item.title : null;
                // Registering again on each pass moves the observer to the current item's field
                // object, so fields of a replaced item stop triggering updates.
                updateRegistration(1, title);
                if (title != null) {
                    timeStr = title.get();
                } else {
                    timeStr = null;
                }
            } else {
                timeStr = null;
            }
            if ((dirtyFlags & 8197) != 0) {
                ObservableField<CharSequence> subTitleField = item != null ? item.priceText : null;
                updateRegistration(2, subTitleField);
                if (subTitleField != null) {
                    subTitle = subTitleField.get();
                } else {
                    subTitle = null;
                }
            } else {
                subTitle = null;
            }
            // A true multiLine value limits timeView to 1 line; false, or null unboxed to false,
            // allows 2. Bits 32768 and 16384 record which branch was taken.
            long topFlagDirty = dirtyFlags & 8201;
            if (topFlagDirty != 0) {
                ObservableField<Boolean> showTagFlag = item != null ? item.multiLine : null;
                updateRegistration(3, showTagFlag);
                boolean showTag = ViewDataBinding.safeUnbox(showTagFlag != null ? showTagFlag.get() : null);
                // Record which branch of the conditional was taken
                if (topFlagDirty != 0) {
                    if (showTag) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                if (showTag) {
                    timeLineCount = 1;
                } else {
                    timeLineCount = 2;
                }
            } else {
                timeLineCount = 0;
            }
            if ((dirtyFlags & 8209) != 0) {
                // The value read here ends up in titleView.
                ObservableField<CharSequence> discountPriceField = item != null ? item.discountPriceText : null;
                updateRegistration(4, discountPriceField);
                if (discountPriceField != null) {
                    discountPriceStr = discountPriceField.get();
                } else {
                    discountPriceStr = null;
                }
            } else {
                discountPriceStr = null;
            }
            if ((dirtyFlags & 8225) != 0) {
                ObservableField<Boolean> showNewFlag = item != null ? item.isNew : null;
                updateRegistration(5, showNewFlag);
                if (showNewFlag != null) {
                    showNewTopFlag = showNewFlag.get();
                } else {
                    showNewTopFlag = null;
                }
            } else {
                showNewTopFlag = null;
            }
            if ((dirtyFlags & 12417) != 0) {
                ObservableField<String> coverImageField = item != null ? item.thumbUri : null;
                updateRegistration(7, coverImageField);
                if (coverImageField != null) {
                    coverImageUrl = coverImageField.get();
                } else {
                    coverImageUrl = null;
                }
            } else {
                coverImageUrl = null;
            }
            if ((dirtyFlags & 8449) != 0) {
                ObservableField<Integer> buyCount = item != null ? item.buyNum : null;
                updateRegistration(8, buyCount);
                // buyNum is unboxed (null becomes 0), passed to PriceFormatter.formatCount, and
                // the returned text gets the suffix 人已购. For example, a count of 3 yields the
                // formatted 3 followed by 人已购.
                subtitleStr = PriceFormatter.formatCount(ViewDataBinding.safeUnbox(buyCount != null ? buyCount.get() : null)) + "人已购";
            } else {
                subtitleStr = null;
            }
            // Mask 8769 includes bit 64 of the vipFree observer, so a change of that flag also
            // reruns this block and the visibility rule below.
            long priceDirty = dirtyFlags & 8769;
            if (priceDirty != 0) {
                ObservableField<String> priceField = item != null ? item.discountText : null;
                updateRegistration(9, priceField);
                if (priceField != null) {
                    priceStr = priceField.get();
                } else {
                    priceStr = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing field counts as no
                // price. Bit 131072 or 65536 then records which case holds.
                hasPriceStr = !TextUtils.isEmpty(priceStr);
                if (priceDirty != 0) {
                    if (hasPriceStr) {
                        dirtyFlags |= 131072;
                    } else {
                        dirtyFlags |= 65536;
                    }
                }
            } else {
                priceStr = null;
                hasPriceStr = false;
            }
        } else {
            subTitle = null;
            discountPriceStr = null;
            timeStr = null;
            coverImageUrl = null;
            subtitleStr = null;
            priceStr = null;
            showNewTopFlag = null;
            timeLineCount = 0;
            hasPriceStr = false;
        }
        long clickDirty = dirtyFlags & 10240;
        long coverDirty = dirtyFlags & 12417;
        float coverWidth;
        String coverImageUrl2;
        float coverHeight;
        if (coverDirty != 0) {
            // The width chosen for this position is used for both dimensions of the requested
            // image. For example, 120.7f is truncated to 120 and the URL asks for 120 x 120.
            coverWidth = CardResourceHelper.getDimensionForType(CardResourceHelper.cardImageSizesAlt, position);
            int coverSize = (int) coverWidth;
            ImageUrlHelper.buildImageUrl(coverImageUrl, coverSize, coverSize);
            coverImageUrl2 = ImageUrlHelper.buildImageUrl(coverImageUrl, coverSize, coverSize);
            if ((dirtyFlags & 12288) != 0) {
                // Height from rankImageSizes is needed only when the root layout is resized below,
                // which happens on a position change or a full refresh.
                coverHeight = CardResourceHelper.getDimensionForType(CardResourceHelper.rankImageSizes, position);
            } else {
                coverHeight = 0.0f;
            }
        } else {
            coverImageUrl2 = null;
            coverWidth = 0.0f;
            coverHeight = 0.0f;
        }
        boolean showPriceText;
        // Bit 131072 is set in this same pass only when the price text is non-empty, so vipFree is
        // observed and read only then. A true vipFree hides the label.
        if ((dirtyFlags & 131072) != 0) {
            ObservableField<Boolean> vipPromotion = item != null ? item.vipFree : null;
            updateRegistration(6, vipPromotion);
            showPriceText = !ViewDataBinding.safeUnbox(vipPromotion != null ? vipPromotion.get() : null);
        } else {
            showPriceText = false;
        }
        long priceVisibleDirty = dirtyFlags & 8769;
        // Net rule: the price label is visible when the text is non-empty and vipFree is not true.
        // "9.9" with vipFree false or null shows it; "9.9" with vipFree true, or an empty text,
        // hides it.
        if (priceVisibleDirty != 0) {
            if (!hasPriceStr) {
                showPriceText = false;
            }
        } else {
            showPriceText = false;
        }
        if ((dirtyFlags & 12288) != 0) {
            // Width comes from cardImageSizesAlt and height from rankImageSizes, both picked by
            // the current position.
            DataBindingAdapters.setLayoutWidth(this.rootLayout, coverWidth);
            CourseItemViewModel.setLayoutHeight(this.rootLayout, coverHeight);
        }
        if ((dirtyFlags & 8209) != 0) {
            TextViewBindingAdapter.setText(this.titleView, discountPriceStr);
        }
        if ((dirtyFlags & 8197) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subTitle);
        }
        if (clickDirty != 0) {
            this.rootLayout2.setOnClickListener(clickHandler);
        }
        if (coverDirty != 0) {
            DataBindingAdapters.setImageUrl(this.coverImage2, coverImageUrl2);
        }
        // Mask 8705 leaves out bit 64, since vipFree affects only the label's visibility and not
        // its text.
        if ((dirtyFlags & 8705) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceStr);
        }
        if (priceVisibleDirty != 0) {
            DataBindingAdapters.setVisibility(this.priceText, Boolean.valueOf(showPriceText));
        }
        if ((dirtyFlags & 8449) != 0) {
            TextViewBindingAdapter.setText(this.soldCountText, subtitleStr);
        }
        if ((dirtyFlags & 8201) != 0) {
            this.timeView.setMaxLines(timeLineCount);
        }
        if ((dirtyFlags & 8195) != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeStr);
        }
        // The tag drawable never changes, so it is set only on a full refresh.
        if ((dirtyFlags & 8192) != 0) {
            ViewBindingAdapter.setBackground(this.coverImage, getDrawableFromResource(this.coverImage, R.drawable.feed_new_tag));
        }
        if ((dirtyFlags & 8225) != 0) {
            // showNewTopFlag is null when the item or its isNew field is null, and it is passed on
            // as it is.
            DataBindingAdapters.setVisibility(this.coverImage, showNewTopFlag);
        }
    }
}
