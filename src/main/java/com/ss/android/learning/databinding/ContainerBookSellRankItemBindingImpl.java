/*
 * Binds one book sell-rank entry onto a card. It fills the title, author, a thumbnail with a
 * label, buy-count text, discount text, price, a rank number and an abstract whose line limit
 * follows the expand flag, and puts a click listener on the root. Each setter stores its input,
 * ORs one bit into mDirtyFlags under the lock and requests a rebind. executeBindings swaps the
 * bits out, derives display values only for the groups that changed, and writes only the affected
 * views. The bits are: item 0x1, showPrice 0x2, click listener 0x8, rank 0x10, expand 0x20, and
 * 0x40 forces everything; 0x4 is never set. Patchable methods first defer to PatchProxy when a
 * replacement is registered through quickRedirect.
 */
package com.ss.android.learning.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.article.common.impression.ImpressionRelativeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.book.entities.BookSellRankItem;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;

public class ContainerBookSellRankItemBindingImpl extends ContainerBookSellRankItemBinding {
    public static ChangeQuickRedirect quickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the item layout is located by id, at slot 10; slots 0 to 9 are tagged views, which
        // is why mapBindings below is sized 11.
        sViewsWithIds.put(R.id.common_card_item_image, 10);
    }

    @NonNull
    private final ImpressionRelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    // 属性修改位标志
    private long mDirtyFlags = -1L;

    public ContainerBookSellRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

    }

    private ContainerBookSellRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes which view each base field receives: author 5, price 7, title 4,
        // thumbnail 2, item layout 10, rank number 1, abstract 6. Slots 0, 3, 8 and 9 are kept as
        // private fields here.
        super(bindingComponent, root,
                0
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (SimpleDraweeView) bindings[2]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
        );

        // Every tagged view has its mapping tag cleared; itemLayout, which was found by id, is
        // skipped.
        this.authorView.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        this.thumbImage.setTag(null);
        this.mboundView0 = (ImpressionRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.countView.setTag(null);
        this.abstractionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6075, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6075, new Class[0], Void.TYPE);
            return;
        }

        synchronized (this) {
            // 0x40 is part of every mask that executeBindings tests, so a full bind writes each
            // view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 6076, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 6076, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // A null value for id 150, 204 or 101 throws NullPointerException when it is unboxed into
        // the boolean parameter. A value of the wrong type throws ClassCastException, and an
        // unknown id returns false.
        if (122 == variableId) {
            setItem((BookSellRankItem) variable);
        } else if (150 == variableId) {
            setShowPrice((Boolean) variable);
        } else if (204 == variableId) {
            setVip((Boolean) variable);
        } else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (125 == variableId) {
            setRank((Integer) variable);
        } else if (101 == variableId) {
            setExpanded(((Boolean) variable).booleanValue());
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BookSellRankItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, quickRedirect, false, 6077, new Class[]{BookSellRankItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, quickRedirect, false, 6077, new Class[]{BookSellRankItem.class}, Void.TYPE);
            return;
        }
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setShowPrice(boolean showPrice) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showPrice ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6078, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showPrice ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6078, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        this.mShowPrice = showPrice;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
     * never reads mIsVip.
     */
    public void setVip(boolean vip) {
        this.mIsVip = vip;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, quickRedirect, false, 6079, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickListener}, this, quickRedirect, false, 6079, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setRank(@Nullable Integer rank) {
        if (PatchProxy.isSupport(new Object[]{rank}, this, quickRedirect, false, 6080, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rank}, this, quickRedirect, false, 6080, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        this.mRank = rank;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        if (PatchProxy.isSupport(new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6081, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 6081, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        this.mExpand = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6082, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 6082, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Bits are read and cleared together, so changes made while this pass runs mark a new pass
        // instead of vanishing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 获取数据源
        BookSellRankItem item = mItem;
        boolean showPrice = mShowPrice;
        android.view.View.OnClickListener clickListener = mClickListener;

        Integer rank = mRank;
        boolean expand = mExpand;

        java.lang.String itemThumbLabel;

        java.lang.String rankString = null;

        java.lang.String itemTitle;
        java.lang.String itemAuthorName;
        java.lang.String thumbImageUrl;
        boolean itemThumbLabelVisibility;
        boolean itemInvalid;
        DiscountInfoEntity discountInfo;
        java.lang.String discountInfoDiscountText;
        boolean discountTextNotEmpty;
        CharSequence priceText;
        java.lang.String buyNumIntoPrice;

        // 0x43 covers item, showPrice or a full refresh, because the price depends on both
        // showPrice and the item's discount info. The inner 0x41 test handles the values that come
        // from the item alone. With flags 0x2 alone, the item texts stay null and are not written,
        // and only priceText is rebuilt.
        if ((dirtyFlags & 0x43L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                int buyNum;
                java.lang.String thumbUri;
                if (item != null) {
                    itemThumbLabel = item.thumbLabel;
                    itemTitle = item.title;
                    buyNum = item.buyNum;
                    itemAuthorName = item.authorName;
                    thumbUri = item.getThumbUri();
                } else {
                    // A null item yields buyNum 0, so the buy-count line is still formatted from
                    // zero rather than skipped.
                    buyNum = 0;
                    thumbUri = null;
                    itemThumbLabel = null;
                    itemTitle = null;
                    itemAuthorName = null;
                }

                // read item != null
                itemInvalid = item == null;
                if ((dirtyFlags & 0x41L) != 0) {
                    if (itemInvalid) {
                        // These are derived bits. 0x800 marks a present item and gates the read of
                        // abstraction further down, while 0x1000 is set but never tested.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                boolean itemThumbLabelEmpty = TextUtils.isEmpty(itemThumbLabel);
                java.lang.String CountFormat = PriceFormatter.formatCount(buyNum);
                // 按卡片图片尺寸生成图片地址
                thumbImageUrl = ImageUrlHelper.buildImageUrl(thumbUri,
                        (int) this.thumbImage.getResources().getDimension(R.dimen.found_rank_card_item_image_size),
                        (int) this.thumbImage.getResources().getDimension(R.dimen.found_rank_card_item_image_size));
                itemThumbLabelVisibility = !itemThumbLabelEmpty;
                java.lang.String CountFormatPrice = this.mboundView9.getResources().getString(R.string.bought_count_month);
                // The count text from PriceFormatter.formatCount is substituted into the
                // bought_count_month resource pattern.
                buyNumIntoPrice = String.format(CountFormatPrice, CountFormat);
            } else {
                itemInvalid = false;
                thumbImageUrl = null;
                buyNumIntoPrice = null;
                itemThumbLabelVisibility = false;
                itemThumbLabel = null;
                itemTitle = null;
                itemAuthorName = null;
            }

            // read item.discountInfo
            if (item != null) {
                discountInfo = item.discountInfo;
            } else {
                discountInfo = null;
            }

            if ((dirtyFlags & 0x41L) != 0) {
                if (discountInfo != null) {
                    // 取折扣文本
                    discountInfoDiscountText = discountInfo.getDiscountText();
                } else {
                    discountInfoDiscountText = null;
                }
                discountTextNotEmpty = !TextUtils.isEmpty(discountInfoDiscountText);

                // 有折扣信息?
                if ((dirtyFlags & 0x41L) != 0) {
                    if (discountTextNotEmpty) {
                        // 0x400 means the discount text is non-empty and is the only route to a
                        // visible discount label; 0x200 is set but never tested.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                discountInfoDiscountText = null;
                discountTextNotEmpty = false;
            }

            priceText = CourseHelper.formatPriceText(showPrice, discountInfo);
        } else {
            itemInvalid = false;
            thumbImageUrl = null;
            itemAuthorName = null;
            priceText = null;
            buyNumIntoPrice = null;
            itemThumbLabelVisibility = false;
            itemThumbLabel = null;
            discountInfo = null;
            discountInfoDiscountText = null;
            itemTitle = null;
            discountTextNotEmpty = false;
        }
        //获取卡片序号
        if ((dirtyFlags & 0x50L) != 0) {
            // safeUnbox turns a null rank into 0, so null shows "0", while a rank of 3 shows "3".
            rankString = ((String.valueOf(ViewDataBinding.safeUnbox(rank))));
        }

        int ExpandIntoMaxLines;
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (expand) {
                    // 0x100 and 0x80 record which branch was taken, but nothing reads them.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // 展开和闭合
            ExpandIntoMaxLines = (expand) ? (1) : (2);
        } else {
            ExpandIntoMaxLines = 0;
        }

        java.lang.String itemAbstraction;
        // Abstraction is read only when this pass saw a present item; otherwise it stays null.
        if ((dirtyFlags & 0x800L) != 0 && item != null) {
            itemAbstraction = item.abstraction;
        } else {
            itemAbstraction = null;
        }

        boolean discountInfoDiscountTextVisibility;
        if ((dirtyFlags & 0x400L) != 0) {
            int discountInfoVipFreeFlag;
            if (discountInfo != null) {
                discountInfoVipFreeFlag = discountInfo.getVipFreeFlag();
            } else {
                discountInfoVipFreeFlag = 0;
            }
            // vip免费时不显示折扣文本
            boolean VipFreeFlag = discountInfoVipFreeFlag == 1;
            discountInfoDiscountTextVisibility = !VipFreeFlag;
        } else {
            discountInfoDiscountTextVisibility = false;
        }

        java.lang.String abstractionText;
        if ((dirtyFlags & 0x41L) != 0) {
            // 有一项不成立则为false
            discountInfoDiscountTextVisibility = discountInfoDiscountTextVisibility && discountTextNotEmpty;
            // A null item swaps in the empty_string resource, so the abstract text is overwritten
            // rather than left as before.
            if (itemInvalid) {
                abstractionText = this.abstractionView.getResources().getString(R.string.empty_string);
            } else {
                abstractionText = itemAbstraction;
            }
        } else {
            abstractionText = null;
            discountInfoDiscountTextVisibility = false;
        }

        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.authorView, itemAuthorName);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            // The thumbnail URL goes through the project adapter with a fixed second argument of
            // 0.
            DataBindingAdapters.setMaskUriAndRank(this.thumbImage, thumbImageUrl, 0);
            TextViewBindingAdapter.setText(this.mboundView3, itemThumbLabel);
            // The thumbnail label is visible only when its text is non-empty, matching the isEmpty
            // test above.
            DataBindingAdapters.setVisibility(this.mboundView3, Boolean.valueOf(itemThumbLabelVisibility));
            TextViewBindingAdapter.setText(this.mboundView8, discountInfoDiscountText);
            DataBindingAdapters.setVisibility(this.mboundView8, Boolean.valueOf(discountInfoDiscountTextVisibility));
            TextViewBindingAdapter.setText(this.mboundView9, buyNumIntoPrice);
            TextViewBindingAdapter.setText(this.abstractionView, abstractionText);
        }
        // 显示价格
        if ((dirtyFlags & 0x43L) != 0) {
            // Written under the same 0x43 mask that built priceText, so the view never gets a
            // value that this pass skipped.
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }

        if ((dirtyFlags & 0x48L) != 0) {
            // The listener is attached to the impression-tracking root only, so a tap anywhere on
            // the card reaches it.
            this.mboundView0.setOnClickListener(clickListener);

        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.countView, rankString);

        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Written only when expand or a full refresh is dirty, so a bind for other inputs
            // keeps the current line limit.
            this.abstractionView.setMaxLines(ExpandIntoMaxLines);

        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a field change to
        // handle.
        return false;
    }
}
