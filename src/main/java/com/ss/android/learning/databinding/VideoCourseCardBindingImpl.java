/*
 * Binds a course card layout to course data, flags and click listeners. Each setter stores its
 * value, ORs one bit into mDirtyFlags and requests a rebind; executeBindings later snapshots and
 * clears those bits and writes only the views whose inputs changed. Course details drive the cover
 * image, title, abstract, buy count, discount label and the two price texts, while the boolean
 * flags choose button visibility, margins and the secondary button's colors. Bit 0x800, set by
 * invalidateAll from the constructor, is part of every view-writing mask, so the first pass writes
 * every bound view.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;

/**
 * Concrete binding whose constructor resolves 19 view slots and whose setters map the abstract
 * variables of VideoCourseCardBinding onto the m-prefixed fields that executeBindings reads.
 */
public class VideoCourseCardBindingImpl extends VideoCourseCardBinding {
  /**
   * Consulted by the PatchProxy guards at the top of most methods; when a guard reports support,
   * the call goes to accessDispatch and the generated body is skipped.
   */
  public static ChangeQuickRedirect changeRedirect;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Views that carry an id but no binding expression, mapped to slots 13 through 18 of the
    // bindings array; slots 0 to 12 are the bound views.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.border_line, 13);
    sViewsWithIds.put(R.id.container, 14);
    sViewsWithIds.put(R.id.course_image, 15);
    sViewsWithIds.put(R.id.course_info, 16);
    sViewsWithIds.put(R.id.course_abstraction, 17);
    sViewsWithIds.put(R.id.expand_button, 18);
  }

  // each bit marks a changed variable; 0x800 forces a full rebind
  private long mDirtyFlags = -1L;

  /**
   * Bound views with no public field in the base class, kept here so executeBindings can write
   * them; each is taken from its bindings slot in the constructor.
   */
  @NonNull
  private final ImpressionFrameLayout rootLayout;
  @NonNull
  private final ConstraintLayout cardLayout;
  @NonNull
  private final LinearLayout buttonLayout;
  @NonNull
  private final Button priceButton;
  @NonNull
  private final Button vipBuyButton;
  @NonNull
  private final SimpleDraweeView coverImage;
  @NonNull
  private final TextView discountView;

  public VideoCourseCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 19 slots from root; sIncludes is null, so no included layouts
    // are resolved.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private VideoCourseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count, so there are no observable fields for onFieldChange, and
    // hands twelve slots to the base class in its declared parameter order.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (com.ss.android.learning.components.extendabletext.ExpandableTextView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Clearing each view's tag removes the layout's binding marker once the view has been
    // resolved.
    this.priceView.setTag(null);
    this.descriptionView.setTag(null);
    this.rootLayout = (ImpressionFrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardLayout = (ConstraintLayout) bindings[1];
    this.cardLayout.setTag(null);
    this.buttonLayout = (LinearLayout) bindings[10];
    this.buttonLayout.setTag(null);
    this.priceButton = (Button) bindings[11];
    this.priceButton.setTag(null);
    this.vipBuyButton = (Button) bindings[12];
    this.vipBuyButton.setTag(null);
    this.coverImage = (SimpleDraweeView) bindings[2];
    this.coverImage.setTag(null);
    this.discountView = (TextView) bindings[7];
    this.discountView.setTag(null);
    this.newTagView.setTag(null);
    this.statusView.setTag(null);
    this.titleView.setTag(null);
    this.discountPriceView.setTag(null);
    // setRootTag links the root view to this binding; invalidateAll then sets the full-rebind bit
    // so the first executeBindings writes every bound view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Replaces rather than ORs the dirty flags with 0x800, since that bit alone already selects
   * every view write in executeBindings.
   */
  @Override
  public void invalidateAll() {
    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 7159, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 7159, new Class[0], Void.TYPE);
        return;
    }
    synchronized(this) {
        mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true from construction until the first executeBindings clears the flags, and again
    // after invalidateAll or any setter except setCourseItemInfo.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, changeRedirect, false, 7160, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, changeRedirect, false, 7160, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
    boolean variableSet = true;
    if (122 == variableId) {
      setCourseItemInfo((com.ss.android.learning.models.course.entities.CourseItemInfoEntity) variable);
    }
    else if (150 == variableId) {
      setExpanded((boolean) variable);
    }
    else if (60 == variableId) {
      setSelected((boolean) variable);
    }
    else if (53 == variableId) {
      setSecondaryClickListener((android.view.View.OnClickListener) variable);
    }
    else if (36 == variableId) {
      setDetailClickListener((android.view.View.OnClickListener) variable);
    }
    else if (80 == variableId) {
      setCourseInfo((com.ss.android.learning.models.course.entities.CourseInfoEntity) variable);
    }
    else if (147 == variableId) {
      setCardTitle((java.lang.String) variable);
    }
    else if (199 == variableId) {
      setPrimaryClickListener((android.view.View.OnClickListener) variable);
    }
    else if (44 == variableId) {
      setShowProgress((Boolean) variable);
    }
    else if (13 == variableId) {
      setShowDivider((boolean) variable);
    }
    else if (155 == variableId) {
      setCardSubtitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
    public void setCourseItemInfo(@Nullable com.ss.android.learning.models.course.entities.CourseItemInfoEntity CourseItemInfo) {
      this.mCourseItemInfo = CourseItemInfo;
  }
  @Override
  public void setExpanded(boolean Expanded) {
    if (PatchProxy.isSupport(new Object[]{new Byte(Expanded ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 7161, new Class[]{Boolean.TYPE}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{new Byte(Expanded ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 7161, new Class[]{Boolean.TYPE}, Void.TYPE);
        return;
    }
    this.mIsVip = Expanded;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(150);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean Selected) {
    if (PatchProxy.isSupport(new Object[]{new Byte(Selected ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 7162, new Class[]{Boolean.TYPE}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{new Byte(Selected ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 7162, new Class[]{Boolean.TYPE}, Void.TYPE);
        return;
    }
    this.mIsPrimary = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
    if (PatchProxy.isSupport(new Object[]{SecondaryClickListener}, this, changeRedirect, false, 7163, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{SecondaryClickListener}, this, changeRedirect, false, 7163, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
        return;
    }
    this.mPrimaryClickListener2 = SecondaryClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  @Override
  public void setDetailClickListener(@Nullable android.view.View.OnClickListener DetailClickListener) {
    if (PatchProxy.isSupport(new Object[]{DetailClickListener}, this, changeRedirect, false, 7164, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{DetailClickListener}, this, changeRedirect, false, 7164, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
        return;
    }
    this.mCardClickListener = DetailClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  public void setCourseInfo(@Nullable com.ss.android.learning.models.course.entities.CourseInfoEntity CourseInfo) {
    if (PatchProxy.isSupport(new Object[]{CourseInfo}, this, changeRedirect, false, 7165, new Class[]{com.ss.android.learning.models.course.entities.CourseInfoEntity.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{CourseInfo}, this, changeRedirect, false, 7165, new Class[]{com.ss.android.learning.models.course.entities.CourseInfoEntity.class}, Void.TYPE);
        return;
    }
    this.mCourseInfo = CourseInfo;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }
  @Override
  public void setCardTitle(@Nullable java.lang.String CardTitle) {
    if (PatchProxy.isSupport(new Object[]{CardTitle}, this, changeRedirect, false, 7166, new Class[]{java.lang.String.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{CardTitle}, this, changeRedirect, false, 7166, new Class[]{java.lang.String.class}, Void.TYPE);
        return;
    }
    this.mButtonText = CardTitle;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }
  @Override
  public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
    if (PatchProxy.isSupport(new Object[]{PrimaryClickListener}, this, changeRedirect, false, 7167, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{PrimaryClickListener}, this, changeRedirect, false, 7167, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
        return;
    }
    this.mVipClickListener = PrimaryClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(199);
    super.requestRebind();
  }
  @Override
  public void setShowProgress(boolean ShowProgress) {
    if (PatchProxy.isSupport(new Object[]{new Byte(ShowProgress ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 7168, new Class[]{Boolean.TYPE}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{new Byte(ShowProgress ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 7168, new Class[]{Boolean.TYPE}, Void.TYPE);
        return;
    }
    this.mVipPriceEnabled = ShowProgress;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setShowDivider(boolean ShowDivider) {
    if (PatchProxy.isSupport(new Object[]{new Byte(ShowDivider ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 7169, new Class[]{Boolean.TYPE}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{new Byte(ShowDivider ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 7169, new Class[]{Boolean.TYPE}, Void.TYPE);
        return;
    }
    this.mFreeVip = ShowDivider;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setCardSubtitle(@Nullable java.lang.String CardSubtitle) {
    if (PatchProxy.isSupport(new Object[]{CardSubtitle}, this, changeRedirect, false, 7170, new Class[]{java.lang.String.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{CardSubtitle}, this, changeRedirect, false, 7170, new Class[]{java.lang.String.class}, Void.TYPE);
        return;
    }
    this.mPrimaryButtonText = CardSubtitle;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 7171, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 7171, new Class[0], Void.TYPE);
        return;
    }
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a setter running during this pass leaves
    // its bit set for the next pass instead of having it lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The fields are read outside the lock; the snapshot bits only decide which views get written.
    boolean isVip = mIsVip;
    boolean isPrimary = mIsPrimary;
    View.OnClickListener primaryClickListener2 = mPrimaryClickListener2;
    View.OnClickListener cardClickListener = mCardClickListener;
    CourseInfoEntity courseInfo = mCourseInfo;
    String buttonText = mButtonText;
    View.OnClickListener vipClickListener = mVipClickListener;
    boolean vipPriceEnabled = mVipPriceEnabled;
    boolean freeVip = mFreeVip;
    String primaryButtonText = mPrimaryButtonText;
    boolean isNew;
    String imageUrl;
    DiscountInfoEntity discountInfo;
    CharSequence priceText;
    CharSequence promisePriceText;
    String discountText;
    boolean hasDiscount;
    String abstraction;
    String buyCountText;
    String title;
    // 0x822 covers course info, mIsVip and full rebind, which are the inputs of the price texts;
    // the narrower 0x820 guards the values that come only from the course.
    if ((dirtyFlags & 0x822L) != 0) {
        long courseInfoDirty = dirtyFlags & 0x820L;
        if (courseInfoDirty != 0L) {
            int buyNum;
            String thumbUri;
            // A null course yields null texts and thumbnail, no new tag and a buy count of 0.
            if (courseInfo != null) {
                abstraction = courseInfo.getAbstraction();
                thumbUri = courseInfo.getThumbUri();
                title = courseInfo.getTitle();
                buyNum = courseInfo.getBuyNum();
                isNew = courseInfo.isNew;
            } else {
                thumbUri = null;
                abstraction = null;
                title = null;
                isNew = false;
                buyNum = 0;
            }
            // Both width and height come from the same dimension resource, truncated to int
            // pixels; for example 90.6px requests a 90 by 90 image.
            imageUrl = ImageUrlHelper.buildImageUrl(thumbUri,
                    (int) coverImage.getResources().getDimension(R.dimen.feed_common_card_item_image_size),
                    (int) coverImage.getResources().getDimension(R.dimen.feed_common_card_item_image_size));
            // The count is formatted by PriceFormatter and followed by a fixed suffix; a null
            // course gives the formatted form of 0.
            buyCountText = PriceFormatter.formatCount(buyNum) + "\u4eba\u5df2\u8d2d";
        } else {
            imageUrl = null;
            buyCountText = null;
            abstraction = null;
            title = null;
            isNew = false;
        }
        int promiseItemCount;
        // Read outside the 0x820 branch because the price texts also need the discount info when
        // only mIsVip changed.
        if (courseInfo != null) {
            discountInfo = courseInfo.getDiscountInfo();
            promiseItemCount = courseInfo.getPromiseItemCount();
        } else {
            discountInfo = null;
            promiseItemCount = 0;
        }
        // Both texts depend on mIsVip and the discount info; promisePriceText also uses the
        // promised item count, which is 0 for a null course.
        priceText = CourseHelper.formatPriceText(isVip, discountInfo);
        promisePriceText = CourseHelper.formatPromiseItemCount(isVip, discountInfo, promiseItemCount);
        if (courseInfoDirty != 0L) {
            if (discountInfo != null) {
                discountText = discountInfo.getDiscountText();
            } else {
                discountText = null;
            }
            // Any non-empty discount text counts as a discount; a null or empty text hides the
            // discount label further down.
            hasDiscount = !TextUtils.isEmpty(discountText);
            if (courseInfoDirty != 0L) {
                // Bit 0x20000 is a marker kept only in the local copy, never stored back, that
                // lets the later block read vipFreeFlag only when a discount exists.
                if (hasDiscount) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            discountText = null;
            hasDiscount = false;
        }
    } else {
        imageUrl = null;
        title = null;
        discountInfo = null;
        promisePriceText = null;
        buyCountText = null;
        discountText = null;
        abstraction = null;
        priceText = null;
        isNew = false;
        hasDiscount = false;
    }
    // 0x804 is mIsPrimary or full rebind; both the color and the drawable are resolved against
    // vipBuyButton's resources.
    long buttonStyleDirty = dirtyFlags & 0x804L;
    int buttonTextColor;
    Drawable buttonBackground;
    if (buttonStyleDirty != 0L) {
        if (buttonStyleDirty != 0L) {
            if (isPrimary) {
                dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
            } else {
                dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
            }
        }
        Button colorTarget;
        int colorRes;
        // True picks color a1 with border_btn_primary; false picks a7 with border_btn_vip_buy.
        if (isPrimary) {
            colorTarget = vipBuyButton;
            colorRes = R.color.a1;
        } else {
            colorTarget = vipBuyButton;
            colorRes = R.color.a7;
        }
        buttonTextColor = getColorFromResource(colorTarget, colorRes);
        Button backgroundTarget;
        int backgroundRes;
        if (isPrimary) {
            backgroundTarget = vipBuyButton;
            backgroundRes = R.drawable.border_btn_primary;
        } else {
            backgroundTarget = vipBuyButton;
            backgroundRes = R.drawable.border_btn_vip_buy;
        }
        buttonBackground = getDrawableFromResource(backgroundTarget, backgroundRes);
    } else {
        buttonBackground = null;
        buttonTextColor = 0;
    }
    // 0x900 is mVipPriceEnabled or full rebind; true picks the margin dimension and false the
    // no-margin dimension for priceButton's right side.
    long vipPriceDirty = dirtyFlags & 0x900L;
    float priceButtonMargin;
    if (vipPriceDirty != 0L) {
        if (vipPriceDirty != 0L) {
            if (vipPriceEnabled) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
        }
        if (vipPriceEnabled) {
            priceButtonMargin = priceButton.getResources().getDimension(R.dimen.video_essence_price_vip_button_margin);
        } else {
            priceButtonMargin = priceButton.getResources().getDimension(R.dimen.video_essence_price_vip_button_no_margin);
        }
    } else {
        priceButtonMargin = 0.0F;
    }
    float vipBuyButtonMargin;
    // 0xb00 adds mVipPriceEnabled to the mFreeVip mask, but the margin itself is computed only
    // under 0xa00, the same mask as the write that uses it.
    if ((dirtyFlags & 0xb00L) != 0L) {
        if ((dirtyFlags & 0xa00L) != 0L) {
            if (freeVip) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0xb00L) != 0L) {
            if (freeVip) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
        }
        if ((dirtyFlags & 0xa00L) != 0L) {
            if (freeVip) {
                vipBuyButtonMargin = vipBuyButton.getResources().getDimension(R.dimen.video_essence_price_vip_button_margin);
            } else {
                vipBuyButtonMargin = vipBuyButton.getResources().getDimension(R.dimen.video_essence_price_vip_button_no_margin);
            }
        } else {
            vipBuyButtonMargin = 0.0F;
        }
    } else {
        vipBuyButtonMargin = 0.0F;
    }
    if ((dirtyFlags & 0x400000L) != 0L && (dirtyFlags & 0x900L) != 0L) {
        if (vipPriceEnabled) {
            dirtyFlags |= 0x200000L;
        } else {
            dirtyFlags |= 0x100000L;
        }
    }
    boolean freeVipVisible;
    boolean showDiscount;
    // vipFreeFlag is read only when a discount exists; a flag of 1 hides the discount label and
    // any other value, including 0 for null discount info, shows it.
    if ((dirtyFlags & 0x20000L) != 0L) {
        int vipFreeFlag;
        if (discountInfo != null) {
            vipFreeFlag = discountInfo.getVipFreeFlag();
            freeVipVisible = true;
        } else {
            vipFreeFlag = 0;
            freeVipVisible = true;
        }
        showDiscount = vipFreeFlag != 1;
    } else {
        freeVipVisible = true;
        showDiscount = false;
    }
    // showDiscount stays true only if course info changed and a discount text exists. Example: a
    // text with vipFreeFlag 0 shows the label, while a text with flag 1, or an empty text, hides
    // it.
    long courseInfoDirty = dirtyFlags & 0x820L;
    if (courseInfoDirty != 0L) {
        if (!hasDiscount) {
            showDiscount = false;
        }
    } else {
        showDiscount = false;
    }
    long buttonsDirty = dirtyFlags & 0xb00L;
    // freeVipVisible is true on every path, so the row is shown when mFreeVip is true, otherwise
    // when mVipPriceEnabled is true; both false hides it.
    boolean showButtons = buttonsDirty != 0L ? !freeVip ? vipPriceEnabled : freeVipVisible : false;
    if ((dirtyFlags & 0x822L) != 0L) {
        // Written whenever course info, mIsVip or a full rebind is pending.
        TextViewBindingAdapter.setText(this.priceView, promisePriceText);
        TextViewBindingAdapter.setText(this.discountPriceView, priceText);
    }
    // All course-only views update together, including the discount label's visibility and the new
    // tag's visibility.
    if (courseInfoDirty != 0L) {
        TextViewBindingAdapter.setText(this.descriptionView, abstraction);
        DataBindingAdapters.setImageUrl(this.coverImage, imageUrl);
        TextViewBindingAdapter.setText(this.discountView, discountText);
        DataBindingAdapters.setVisibility(this.discountView, Boolean.valueOf(showDiscount));
        DataBindingAdapters.setVisibility(this.newTagView, Boolean.valueOf(isNew));
        TextViewBindingAdapter.setText(this.statusView, buyCountText);
        TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x810L) != 0L) {
        this.cardLayout.setOnClickListener(cardClickListener);
    }
    if (buttonsDirty != 0L) {
        DataBindingAdapters.setVisibility(this.buttonLayout, Boolean.valueOf(showButtons));
    }
    // With mVipPriceEnabled true, vipBuyButton shows and priceButton gets the margin dimension on
    // its right side.
    if ((dirtyFlags & 0x900L) != 0L) {
        DataBindingAdapters.setMarginRight(this.priceButton, priceButtonMargin);
        DataBindingAdapters.setVisibility(this.vipBuyButton, Boolean.valueOf(vipPriceEnabled));
    }
    if ((dirtyFlags & 0x880L) != 0L) {
        this.priceButton.setOnClickListener(vipClickListener);
    }
    if ((dirtyFlags & 0x840L) != 0L) {
        TextViewBindingAdapter.setText(this.priceButton, buttonText);
    }
    // With mFreeVip true, priceButton shows and vipBuyButton gets the margin dimension on its left
    // side; with both flags true both margins apply.
    if ((dirtyFlags & 0xa00L) != 0L) {
        DataBindingAdapters.setVisibility(this.priceButton, Boolean.valueOf(freeVip));
        DataBindingAdapters.setMarginLeft(this.vipBuyButton, vipBuyButtonMargin);
    }
    if ((dirtyFlags & 0x804L) != 0L) {
        ViewBindingAdapter.setBackground(this.vipBuyButton, buttonBackground);
        this.vipBuyButton.setTextColor(buttonTextColor);
    }
    if ((dirtyFlags & 0x808L) != 0L) {
        this.vipBuyButton.setOnClickListener(primaryClickListener2);
    }
    if ((dirtyFlags & 0xc00L) != 0L) {
        TextViewBindingAdapter.setText(this.vipBuyButton, primaryButtonText);
    }
    // The new tag's background depends on no variable, so it is set only on a full rebind.
    if ((dirtyFlags & 0x800L) != 0L) {
        ViewBindingAdapter.setBackground(this.newTagView, getDrawableFromResource(this.newTagView, R.drawable.feed_new_tag));
    }
  }
}
