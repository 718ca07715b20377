/*
 * Binds one rank list row to a FeedCardItemViewModel, a rank index and a click listener, and
 * pushes the model's observable fields into the row's text, image and visibility attributes.
 * Setters and onFieldChange only OR bits into dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then recomputes only the views whose masks
 * overlap them. Each ObservableField read during binding is registered in a numbered slot (0 is
 * the model, 1 to 9 its fields), and onFieldChange maps that slot back to its dirty bit. Bit 8192
 * marks a full refresh and is part of every mask.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.models.FeedCardItemViewModel;
import com.ss.android.learning.containers.rank.sort.RankConfig;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;

public class RankCommonItemBindingImpl extends RankCommonItemBinding {
    /**
     * PatchProxy.isSupport checks this hook at the top of the methods that test it; when it
     * reports support, the call goes to PatchProxy.accessDispatch with that method's own constant
     * id, and the local body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    // region binding data

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids to binding slots 10 to 12; mapBindings fills the other slots from the root
     * and the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-change bits: 1 is the model, 2 to 512 its nine observable fields, 2048 the click
     * listener, 4096 the rank index and 8192 a full refresh. Starting at -1 (all bits) makes
     * hasPendingBindings true even before invalidateAll narrows it to 8192.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView rankIndexText2;
    @NonNull
    private final SimpleDraweeView courseImage;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView countText;

    static {
        viewIdMap.put(R.id.rank_index, 10);
        viewIdMap.put(R.id.course_image, 11);
        viewIdMap.put(R.id.title_text, 12);
    }

    // endregion

    // region bindings

    public RankCommonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: index 0 is the root RelativeLayout and 1 to 12 are the row's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private RankCommonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots (0 to 9) that updateRegistration may use in
        // executeBindings.
        super(bindingComponent, root, 10
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[12]
        );
        // mapBindings has already resolved these views, so their layout tags are cleared.
        this.titleView.setTag(null);
        this.rankIndexText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankIndexText2 = (TextView) bindings[2];
        this.rankIndexText2.setTag(null);
        this.courseImage = (SimpleDraweeView) bindings[3];
        this.courseImage.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.countText = (TextView) bindings[9];
        this.countText.setTag(null);
        this.coverImage.setTag(null);
        this.descriptionView.setTag(null);
        this.tagImage.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        this.invalidateAll();
    }

    // endregion

    // region property

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7059, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7059, new Class[0], Void.TYPE);
        } else {
            synchronized (this) {
                // Assigning 8192 alone is enough because every mask tested in executeBindings
                // includes it. For example, 8192 & 8195 is nonzero, so the abstraction text is
                // re-read.
                this.dirtyFlags = 8192L;
            }
            this.requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, patchRedirect, false, 7060, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, patchRedirect, false, 7060, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        } else {
            // Any id other than the four handled below leaves the binding untouched and returns
            // false.
            boolean variableSet = true;
            if (122 == variableId) {
                this.setViewModel((FeedCardItemViewModel) variable);
            } else if (204 == variableId) {
                this.setChecked((Boolean) variable);
            } else if (36 == variableId) {
                this.setClickListener((View.OnClickListener) variable);
            } else if (125 == variableId) {
                this.setRankIndex((Integer) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    @Override
    public void setViewModel(@Nullable FeedCardItemViewModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, patchRedirect, false, 7061, new Class[]{FeedCardItemViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, patchRedirect, false, 7061, new Class[]{FeedCardItemViewModel.class}, Void.TYPE);
        } else {
            // Slot 0 watches the model itself; passing null drops the previous model's listener.
            this.updateRegistration(0, model);
            this.viewModel = model;
            synchronized (this) {
                // Bit 1 is in every model-derived mask, so a new model re-reads all nine fields on
                // the next pass.
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(122);
            super.requestRebind();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, patchRedirect, false, 7062, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickListener}, this, patchRedirect, false, 7062, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.clickListener = clickListener;
            synchronized (this) {
                // Bit 2048 is only read through mask 10240, which sets the root layout's click
                // listener.
                this.dirtyFlags |= 2048L;
            }
            this.notifyPropertyChanged(36);
            super.requestRebind();
        }
    }

    @Override
    public void setRankIndex(@Nullable Integer rankIndex) {
        if (PatchProxy.isSupport(new Object[]{rankIndex}, this, patchRedirect, false, 7063, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rankIndex}, this, patchRedirect, false, 7063, new Class[]{Integer.class}, Void.TYPE);
        } else {
            this.rankIndex = rankIndex;
            synchronized (this) {
                // Bit 4096 pairs with 8192 in mask 12288, which drives the rank text and the two
                // visibility flags.
                this.dirtyFlags |= 4096L;
            }
            this.notifyPropertyChanged(125);
            super.requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{localFieldId, object, fieldId}, this, patchRedirect, false, 7064, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{localFieldId, object, fieldId}, this, patchRedirect, false, 7064, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        } else {
            // localFieldId is the slot number given to updateRegistration, so each case must stay
            // aligned with the slot used in executeBindings. For example, slot 9 is
            // viewModel.discountText. Unknown slots return false.
            switch (localFieldId) {
                case 0:
                    return this.onItemChanged((FeedCardItemViewModel) object, fieldId);
                case 1:
                    return this.onTitleChanged((ObservableField) object, fieldId);
                case 2:
                    return this.onSubtitleChanged((ObservableField) object, fieldId);
                case 3:
                    return this.onExpandedChanged((ObservableField) object, fieldId);
                case 4:
                    return this.onDescriptionChanged((ObservableField) object, fieldId);
                case 5:
                    return this.onHighlightChanged((ObservableField) object, fieldId);
                case 6:
                    return this.onBadgeChanged((ObservableField) object, fieldId);
                case 7:
                    return this.onCoverChanged((ObservableField) object, fieldId);
                case 8:
                    return this.onSoldCountChanged((ObservableField) object, fieldId);
                case 9:
                    return this.onPriceLabelChanged((ObservableField) object, fieldId);
                default:
                    return false;
            }
        }
    }

    private boolean onItemChanged(FeedCardItemViewModel item, int fieldId) {
        // Field id 0 is the all-properties change; any other property id from the model is
        // ignored. Setting bit 1 makes the next pass re-read everything derived from the model.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 is registered to viewModel.abstraction, so bit 2 refreshes descriptionView's text.
     */
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 holds viewModel.priceText; bit 4 refreshes rankIndexText.
     */
    private boolean onSubtitleChanged(ObservableField<CharSequence> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 holds viewModel.multiLine; bit 8 recomputes descriptionView's max lines.
     */
    private boolean onExpandedChanged(ObservableField<Boolean> expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 holds viewModel.discountPriceText; bit 16 refreshes titleView.
     */
    private boolean onDescriptionChanged(ObservableField<CharSequence> description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 holds viewModel.isNew; bit 32 refreshes tagImage's visibility.
     */
    private boolean onHighlightChanged(ObservableField<Boolean> highlight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 holds viewModel.vipFree. Bit 64 falls in mask 8769, so the discount text block reruns
     * and re-reads vipFree when that text is non-empty.
     */
    private boolean onBadgeChanged(ObservableField<Boolean> badge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7 holds viewModel.thumbUri; bit 128 rebuilds courseImage's url.
     */
    private boolean onCoverChanged(ObservableField<String> cover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8 holds viewModel.buyNum; bit 256 rebuilds the sold count text.
     */
    private boolean onSoldCountChanged(ObservableField<Integer> soldCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 9 holds viewModel.discountText; bit 512 refreshes statusText and its visibility.
     */
    private boolean onPriceLabelChanged(ObservableField<String> priceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, RankCommonItemBindingImpl.patchRedirect, false, 7065, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, RankCommonItemBindingImpl.patchRedirect, false, 7065, new Class[0], Void.TYPE);
        } else {
            long dirtyFlags;
            // Snapshot and clear under the lock. A change that arrives during this pass sets fresh
            // bits and is bound on the next pass instead of being lost.
            synchronized (this) {
                dirtyFlags = RankCommonItemBindingImpl.this.dirtyFlags;
                RankCommonItemBindingImpl.this.dirtyFlags = 0L;
            }
            // Read once so all blocks below work from the same model reference.
            FeedCardItemViewModel viewModel = RankCommonItemBindingImpl.this.viewModel;
            CharSequence priceText = null;
            CharSequence discountPriceText = null;
            String abstraction = null;
            int badgeMaxLine = 0;
            Boolean badgeVisible = null;
            boolean vipStatusEnable = false;
            String thumbUri = null;
            String thumbUriString = null;
            String soldCountText = null;
            String coverUrl = null;
            boolean titleHighLighted = false;
            // 9215 is 8192 plus bits 1 to 512. This section therefore runs for a full refresh, a
            // new model or any model field change, while a change to only clickListener or
            // rankIndex skips it.
            if ((dirtyFlags & 9215L) != 0) {
                if ((dirtyFlags & 8195L) != 0) {
                    // With no model the field is null, updateRegistration drops slot 1's listener,
                    // and null is bound as the abstraction text.
                    ObservableField<String> abstractionField = viewModel != null ? viewModel.abstraction : null;
                    updateRegistration(1, abstractionField);

                    if (abstractionField != null) {
                        abstraction = abstractionField.get();
                    }
                }
                if ((dirtyFlags & 8197L) != 0) {
                    ObservableField<CharSequence> priceTextField = viewModel != null ? viewModel.priceText : null;
                    updateRegistration(2, priceTextField);

                    if (priceTextField != null) {
                        priceText = priceTextField.get();
                    }
                }
                if ((dirtyFlags & 8201L) != 0) {
                    ObservableField<Boolean> expand = viewModel != null ? viewModel.multiLine : null;
                    updateRegistration(3, expand);

                    // safeUnbox turns a missing model or a null value into false.
                    boolean expandMode = ViewDataBinding.safeUnbox(expand != null ? expand.get() : null);
                    if ((dirtyFlags & 8201L) != 0) {
                        if (expandMode) {
                            dirtyFlags |= 32768L;
                        } else {
                            dirtyFlags |= 16384L;
                        }
                    }
                    // multiLine true gives 1 max line; false or null gives 2.
                    badgeMaxLine = expandMode ? 1 : 2;
                }
                if ((dirtyFlags & 8209L) != 0) {
                    ObservableField<CharSequence> discountPriceTextField = viewModel != null ? viewModel.discountPriceText : null;
                    updateRegistration(4, discountPriceTextField);

                    if (discountPriceTextField != null) {
                        discountPriceText = discountPriceTextField.get();
                    }
                }
                if ((dirtyFlags & 8225L) != 0) {
                    ObservableField<Boolean> badge = viewModel != null ? viewModel.isNew : null;
                    updateRegistration(5, badge);
                    // Kept boxed, so a null isNew reaches setVisibility as null.
                    badgeVisible = badge != null ? badge.get() : null;
                }
                if ((dirtyFlags & 8321L) != 0) {
                    ObservableField<String> thumbUriObservable = viewModel != null ? viewModel.thumbUri : null;
                    updateRegistration(7, thumbUriObservable);

                    thumbUri = thumbUriObservable != null ? thumbUriObservable.get() : null;

                    // The same dimension is used for width and height, and the int cast drops any
                    // fraction, e.g. 72.5 becomes 72.
                    thumbUriString = ImageUrlHelper.buildImageUrl(thumbUri,
                            (int) courseImage.getResources().getDimension(R.dimen.feed_common_card_item_image_size),
                            (int) courseImage.getResources().getDimension(R.dimen.feed_common_card_item_image_size));
                }
                if ((dirtyFlags & 8449L) != 0) {
                    ObservableField<Integer> soldNum = viewModel != null ? viewModel.buyNum : null;
                    updateRegistration(8, soldNum);

                    // A null buyNum unboxes to 0, so the count text is still built, from 0.
                    int soldCount = ViewDataBinding.safeUnbox(soldNum != null ? soldNum.get() : null);

                    // The output of formatCount is followed by a fixed Chinese suffix.
                    soldCountText = PriceFormatter.formatCount(soldCount) + "人已购";
                }
                if ((dirtyFlags & 8769L) != 0) {
                    ObservableField<String> cover = viewModel != null ? viewModel.discountText : null;
                    updateRegistration(9, cover);

                    coverUrl = cover != null ? cover.get() : null;
                    // A non-empty discountText selects bit 131072, and a null or empty one selects
                    // 65536. That choice gates the vipFree read below.
                    titleHighLighted = !TextUtils.isEmpty(coverUrl);
                    if ((dirtyFlags & 8769L) != 0) {
                        if (titleHighLighted) {
                            dirtyFlags |= 131072L;
                        } else {
                            dirtyFlags |= 65536L;
                        }
                    }
                }
            }
            // Nonzero when the click listener changed or on a full refresh.
            long auxParam = dirtyFlags & 10240L;
            boolean rankIndexInvalid = false;
            boolean rankIndexValid = false;
            if ((dirtyFlags & 12288L) != 0) {
                // A null rankIndex unboxes to 0 before the check; the two flags are always
                // opposite.
                rankIndexValid = RankConfig.isValidRank(ViewDataBinding.safeUnbox(rankIndex));
                rankIndexInvalid = !rankIndexValid;
            }
            // the vip flag is only read when the discount text is not empty
            if ((dirtyFlags & 131072L) != 0) {
                // Slot 6 is registered only on this path, so with an empty discount text vipFree
                // is neither read nor re-registered.
                ObservableField<Boolean> vipStatus = viewModel != null ? viewModel.vipFree : null;
                updateRegistration(6, vipStatus);

                // The flag is the negation of vipFree; a null vipFree counts as false and yields
                // true.
                vipStatusEnable = !ViewDataBinding.safeUnbox(vipStatus != null ? vipStatus.get() : null);
            }
            // Worked: discountText "x" with vipFree false gives true, while vipFree true or an
            // empty discountText gives false. If none of bits 1, 64, 512 or 8192 is dirty, the
            // flag is false, but the statusText visibility update below uses the same mask and is
            // skipped.
            if ((dirtyFlags & 8769L) != 0) {
                vipStatusEnable = vipStatusEnable && titleHighLighted;
            } else {
                vipStatusEnable = false;
            }

            // apply attributes

            if ((dirtyFlags & 8201L) != 0) {
                // Each view is written only when its mask overlaps the dirty bits, so untouched
                // views keep their current values.
                this.descriptionView.setMaxLines(badgeMaxLine);
            }
            if ((dirtyFlags & 8195L) != 0) {
                // descriptionView carries abstraction, titleView carries discountPriceText and
                // rankIndexText carries priceText.
                TextViewBindingAdapter.setText(this.descriptionView, abstraction);
            }
            if ((dirtyFlags & 8209L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, discountPriceText);
            }
            if ((dirtyFlags & 8197L) != 0) {
                TextViewBindingAdapter.setText(this.rankIndexText, priceText);
            }
            if (auxParam != 0) {
                this.rootLayout.setOnClickListener(clickListener);
            }
            if ((dirtyFlags & 12288L) != 0) {
                // Exactly one of rankIndexText2 and coverImage gets a true flag: the text when
                // isValidRank rejects the index, coverImage when it accepts it.
                DataBindingAdapters.setTextFromInt(this.rankIndexText2, rankIndex);
                DataBindingAdapters.setVisibility(this.rankIndexText2, Boolean.valueOf(rankIndexInvalid));
                DataBindingAdapters.setVisibility(this.coverImage, Boolean.valueOf(rankIndexValid));
            }
            if ((dirtyFlags & 8321L) != 0) {
                DataBindingAdapters.setImageUrl(this.courseImage, thumbUriString);
            }
            if ((dirtyFlags & 8705L) != 0) {
                // The text does not depend on vipFree, so its mask 8705 omits bit 64, while the
                // visibility mask 8769 includes it.
                TextViewBindingAdapter.setText(this.statusText, coverUrl);
            }
            if ((dirtyFlags & 8769L) != 0) {
                DataBindingAdapters.setVisibility(this.statusText, Boolean.valueOf(vipStatusEnable));
            }
            if ((dirtyFlags & 8449L) != 0) {
                TextViewBindingAdapter.setText(this.countText, soldCountText);
            }
            if ((dirtyFlags & 8192L) != 0) {
                // The new-tag drawable is a fixed resource, so it is set only on a full refresh.
                ViewBindingAdapter.setBackground(this.tagImage, RankCommonItemBindingImpl.this.getDrawableFromResource(this.tagImage, R.drawable.feed_new_tag));
            }
            if ((dirtyFlags & 8225L) != 0) {
                // tagImage's visibility follows isNew and is refreshed on bit 32, a model change
                // or a full refresh.
                DataBindingAdapters.setVisibility(this.tagImage, badgeVisible);
            }
        }
    }
    // endregion
}
