/*
 * Binds one ChallengeItemEntity to an eight-view challenge row: a tag, two fixed badges, the
 * title, creator, participant count and thumbnail. setItem and invalidateAll set low bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads the
 * item once and works out the tag's text, colour and visibility. It then pushes every value
 * through DataBindingAdapters or TextViewBindingAdapter. Bits above 0x2 are set only inside
 * executeBindings, to record which branch each derived value took.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.challenge.entities.ChallengeItemEntity;
import com.ss.android.learning.utils.DataBindingAdapters;
import com.ss.android.learning.utils.PriceFormatter;

public class ContainerChallengeItemBindingImpl extends ContainerChallengeItemBinding {
  /**
   * Hook for PatchProxy. Each method below first asks whether a patch handles its method id; if
   * so, the patched body runs and this body is skipped.
   */
  public static ChangeQuickRedirect redirectTarget;

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Both are null, so no views are looked up by id; mapBindings fills every slot from the views
   * tagged in the layout.
   */
  @Nullable private static final SparseIntArray includedViewIds = null;

  @NonNull
  private final LinearLayout linearLayout;

  @NonNull
  private final TextView tagView;

  @NonNull
  private final TextView tagCountView;

  @NonNull
  private final TextView tagTextView;

  @NonNull
  private final TextView titleTextView;

  @NonNull
  private final TextView creatorTextView;

  @NonNull
  private final TextView participateTextView;

  @NonNull
  private final SimpleDraweeView thumbImageView;

  public ContainerChallengeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has eight slots, 0 to 7. The private constructor casts them in this order: root,
    // tag, tag count, tag text, title, creator, participate, thumbnail.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, includedViewIds));
  }

  private ContainerChallengeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is watched, which is why onFieldChange returns false.
    super(bindingComponent, root, 0);
    this.linearLayout = (LinearLayout) bindings[0];
    // Clears the tag that identified the view for mapBindings; every view below gets the same
    // treatment.
    this.linearLayout.setTag(null);
    this.tagView = (TextView) bindings[1];
    this.tagView.setTag(null);
    this.tagCountView = (TextView) bindings[2];
    this.tagCountView.setTag(null);
    this.tagTextView = (TextView) bindings[3];
    this.tagTextView.setTag(null);
    this.titleTextView = (TextView) bindings[4];
    this.titleTextView.setTag(null);
    this.creatorTextView = (TextView) bindings[5];
    this.creatorTextView.setTag(null);
    this.participateTextView = (TextView) bindings[6];
    this.participateTextView.setTag(null);
    this.thumbImageView = (SimpleDraweeView) bindings[7];
    this.thumbImageView.setTag(null);
    // setRootTag ties this binding to the root view. invalidateAll then makes the first pass bind
    // every view, even before setItem is called.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, 6112, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, 6112, new Class[0], void.class);
      return;
    }

    synchronized (this) {
        // Assigned, not ORed: 0x2 means rebind everything, which covers any pending bits and
        // replaces the all-ones starting value.
        dirtyFlags = 0x2L;
    }
    // Schedules executeBindings instead of running it now, so several setter calls cost one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Read under the same lock that the setters and executeBindings use to write dirtyFlags.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (PatchProxy.isSupport(new Object[] {new Integer(variableId), variable}, this, redirectTarget, false, 6113,
        new Class[] {int.class, Object.class}, boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[] {new Integer(variableId), variable}, this, redirectTarget, false, 6113,
          new Class[] {int.class, Object.class}, boolean.class);
    }

    boolean variableSet = true;
    // 122 is the id setItem reports through notifyPropertyChanged. Any other id returns false, and
    // a value that is not a ChallengeItemEntity throws ClassCastException.
    if (122 == variableId) {
        setItem((ChallengeItemEntity) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable ChallengeItemEntity item) {
    if (PatchProxy.isSupport(new Object[] {item}, this, redirectTarget, false, 6114, new Class[] {ChallengeItemEntity.class},
        void.class)) {
      PatchProxy.accessDispatch(new Object[] {item}, this, redirectTarget, false, 6114, new Class[] {ChallengeItemEntity.class},
          void.class);
      return;
    }

    // The item is stored before its bit is set, so the pass that the bit triggers reads the new
    // value.
    this.challengeItem = item;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(122);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, 6115, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, 6115, new Class[0], void.class);
      return;
    }

    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock: a setter that runs during the pass sets fresh bits for
      // another pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    ChallengeItemEntity challengeItem = this.challengeItem;
    // 0x3 is item changed (0x1) or full rebind (0x2); with neither set, the item is not read and
    // every value takes a default.
    long itemDirtyFlags = dirtyFlags & 0x3L;
    boolean challengeItemUserParticipated;
    int challengeStartDateCountdown;
    boolean challengeItemUserCannotParticipate;
    boolean challengeItemIsChallengeFinished;
    int tagColor;
    String creatorText;
    boolean countdownPassed;
    String participateText;
    String imageUrl;
    String itemTitle;
    int challengeItemTitleIndent;

    if (itemDirtyFlags != 0) {
        int challengeItemParticipateCount;
        String challengeItemCreator;
        String challengeItemThumbUri;
        if (challengeItem != null) {
            itemTitle = challengeItem.getTitle();
            challengeItemUserParticipated = challengeItem.isUserParticipated();
            challengeItemParticipateCount = challengeItem.getParticipateCount();
            challengeItemCreator = challengeItem.getCreator();
            challengeStartDateCountdown = challengeItem.challengeStartDateCountdown();
            challengeItemThumbUri = challengeItem.getThumbUri();
            challengeItemUserCannotParticipate = challengeItem.userCannotParticipate();
            challengeItemTitleIndent = challengeItem.getTitleIndent();
            challengeItemIsChallengeFinished = challengeItem.isChallengeFinished();
        } else {
            // With no item, countdown 0 later counts as started, cannot-participate false allows
            // the tag, and finished false keeps it visible. The tag therefore shows the started
            // text.
            challengeItemThumbUri = null;
            itemTitle = null;
            challengeItemCreator = null;
            challengeItemUserParticipated = false;
            challengeItemParticipateCount = 0;
            challengeStartDateCountdown = 0;
            challengeItemIsChallengeFinished = false;
            challengeItemUserCannotParticipate = false;
            challengeItemTitleIndent = 0;
        }
        if (itemDirtyFlags != 0) {
            // 0x8/0x80 record a participating user and 0x4/0x40 a non-participating one; later
            // code tests 0x4 to decide whether userCannotParticipate matters.
            if (challengeItemUserParticipated) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
            }
        }

        // read challengeItem.userParticipated ? @color/a10 : @color/grey50
        tagColor = getColorFromResource(tagView, challengeItemUserParticipated ? R.color.a10 : R.color.grey50);
        String participateCountText = PriceFormatter.formatCount(challengeItemParticipateCount);
        // read challengeItem.creator formatted by @string/challenge_creator
        creatorText = String.format(creatorTextView.getResources().getString(R.string.challenge_creator), challengeItemCreator);
        // read challengeItem.challengeStartDateCountdown() < 0
        countdownPassed = challengeStartDateCountdown < 0;
        // The thumbnail URL is built for a square of feed_challenge_image_size, with each
        // dimension truncated to whole pixels.
        imageUrl = ImageUrlHelper.buildImageUrl(challengeItemThumbUri,
            (int) thumbImageView.getResources().getDimension(R.dimen.feed_challenge_image_size),
            (int) thumbImageView.getResources().getDimension(R.dimen.feed_challenge_image_size));
        if ((dirtyFlags & 0x3L) != 0) {
            // 0x20 marks a negative countdown and 0x10 a countdown of zero or more; only the 0x10
            // case is later tested for exactly zero.
            if (countdownPassed) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read the formatted participate count by @string/challenge_participate_count
        participateText = String.format(participateTextView.getResources().getString(R.string.challenge_participate_count), participateCountText);
    } else {
        itemTitle = null;
        participateText = null;
        imageUrl = null;
        creatorText = null;
        tagColor = 0;
        challengeItemTitleIndent = 0;
        countdownPassed = false;
        challengeItemUserParticipated = false;
        challengeStartDateCountdown = 0;
        challengeItemIsChallengeFinished = false;
        challengeItemUserCannotParticipate = false;
    }
    boolean canShowTag = false;
    if ((dirtyFlags & 0x4L) != 0) {
            // read !challengeItem.userCannotParticipate()
            canShowTag = !challengeItemUserCannotParticipate;
    }
    boolean showStartedText = false;
    if ((dirtyFlags & 0x10L) != 0) {
            // read challengeItem.challengeStartDateCountdown() == 0
            showStartedText = challengeStartDateCountdown == 0;
    }
    long tagDirtyFlags = dirtyFlags & 0x3L;
    if (tagDirtyFlags != 0) {
        // Overrides the bit-gated results. Together they give canShowTag = participated or not
        // barred, and showStartedText = countdown <= 0.
        if (challengeItemUserParticipated) {
            canShowTag = true;
        }
        if (countdownPassed) {
            showStartedText = true;
        }
        if (tagDirtyFlags != 0) {
            // 0x800/0x400 record canShowTag true/false, and 0x200/0x100 record showStartedText
            // true/false; both are read below.
            if (canShowTag) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (showStartedText) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
    } else {
        canShowTag = false;
        showStartedText = false;
    }
    // read !challengeItem.isChallengeFinished
    boolean challengeNotFinished = (dirtyFlags & 0x800L) != 0 ? !challengeItemIsChallengeFinished : false;
    boolean tagVisible;
    String tagText;
    // 0x100 means not yet started, so the countdown number fills challenge_start_countdown.
    // Example: not participated, not barred, countdown 3, not finished gives that text with the
    // tag visible. A countdown of -2 would instead give challenge_started.
    if ((dirtyFlags & 0x100L) != 0) {
        // read @string/challenge_start_countdown
        tagVisible = false;
        tagText = String.format(tagView.getResources().getString(R.string.challenge_start_countdown), challengeStartDateCountdown);
    } else {
        tagVisible = false;
        tagText = null;
    }
    long bindDirtyFlags = 0x3L & dirtyFlags;
    if (bindDirtyFlags != 0) {
        // The text is replaced only when the challenge has started; otherwise the countdown text
        // from above stays.
        if (showStartedText) {
            // read @string/challenge_started
            tagText = tagView.getResources().getString(R.string.challenge_started);
        }
        if (canShowTag) {
            tagVisible = challengeNotFinished;
        }
    } else {
        tagText = null;
    }
    // All item-driven views are written together whenever 0x1 or 0x2 is set, even if only one
    // value changed.
    if (bindDirtyFlags != 0) {
        TextViewBindingAdapter.setText(this.tagView, tagText);
        DataBindingAdapters.setVisibility(this.tagView, Boolean.valueOf(tagVisible));
        DataBindingAdapters.setBorder(this.tagView, Integer.valueOf(tagColor),
            Float.valueOf(this.tagView.getResources().getDimension(R.dimen.challenge_tag_border_radius)),
            (Integer) null, (Float) null);
        // The two badges take their visibility straight from userCannotParticipate and
        // isChallengeFinished, apart from the tag's own rules.
        DataBindingAdapters.setVisibility(this.tagCountView, Boolean.valueOf(challengeItemUserCannotParticipate));
        DataBindingAdapters.setVisibility(this.tagTextView, Boolean.valueOf(challengeItemIsChallengeFinished));
        DataBindingAdapters.setIndentText(this.titleTextView, itemTitle, null, challengeItemTitleIndent);
        TextViewBindingAdapter.setText(this.creatorTextView, creatorText);
        TextViewBindingAdapter.setText(this.participateTextView, participateText);
        DataBindingAdapters.setImageUrl(this.thumbImageView, imageUrl);
    }
    // Only a full rebind reaches here. These borders use the fixed colour a3 and depend on no
    // variable, so setItem never resets them.
    if ((dirtyFlags & 0x2L) != 0) {
        DataBindingAdapters.setBorder(this.tagCountView, Integer.valueOf(getColorFromResource(tagCountView, R.color.a3)),
            Float.valueOf(this.tagCountView.getResources().getDimension(R.dimen.challenge_tag_border_radius)),
            (Integer) null, (Float) null);
        DataBindingAdapters.setBorder(this.tagTextView, Integer.valueOf(getColorFromResource(tagTextView, R.color.a3)),
            Float.valueOf(this.tagTextView.getResources().getDimension(R.dimen.challenge_tag_border_radius)),
            (Integer) null, (Float) null);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

}
