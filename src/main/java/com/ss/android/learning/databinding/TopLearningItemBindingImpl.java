/*
 * Binds a top learning item entity to a card made of a cover image, title, author, item count,
 * duration and a subscribe tag. setItem stores the entity, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads every needed field of the entity in one pass and uses whether
 * the item is a book to pick the thumbnail and to choose between the count and the duration text,
 * before writing all the views. The subscribe tag's fixed text and border are written only on a
 * full invalidation (bit 0x4), never on an item change.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;
import com.ss.android.learning.models.course.entities.TopLearningItemEntity;
import com.ss.android.learning.utils.CardResourceHelper;
import com.ss.android.learning.utils.DataBindingAdapters;

public class TopLearningItemBindingImpl extends TopLearningItemBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views found by id take slots 7 to 10 and slots 0 to 6 hold the views whose tags the
        // constructor clears, giving the 11 slots passed to mapBindings.
        viewIdMap.put(R.id.divider, 7);
        viewIdMap.put(R.id.list_title, 8);
        viewIdMap.put(R.id.detail, 9);
        viewIdMap.put(R.id.go_course, 10);
    }
    // views
    @NonNull
    private final ImpressionLinearLayout rootLayout4;
    @NonNull
    private final SimpleDraweeView coverImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView authorText;
    @NonNull
    private final TextView promiseText;
    @NonNull
    private final TextView durationText;
    @NonNull
    private final TextView subscribeText;
    /**
     * Bit 0x1 means the item changed and 0x4 means full invalidation. executeBindings adds 0x8 to
     * 0x100 to its local copy to record the book branch, and only 0x20 and 0x40 are read back. The
     * starting value of -1 makes a binding pending from construction.
     */
    private long dirtyFlags = -1;

    public TopLearningItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private TopLearningItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 7, 10 and 8 fill the base class's rootLayout, divider, icon and listTitle in
        // that order, and zero local fields means no observable is watched.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9], (View) bindings[7], (ImageView) bindings[10]
                , (TextView) bindings[8]);
        this.rootLayout4 = (ImpressionLinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.coverImage = (SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.authorText = (TextView) bindings[3];
        this.authorText.setTag(null);
        this.promiseText = (TextView) bindings[4];
        this.promiseText.setTag(null);
        this.durationText = (TextView) bindings[5];
        this.durationText.setTag(null);
        this.subscribeText = (TextView) bindings[6];
        this.subscribeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7138, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7138, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assignment discards pending bits and leaves only 0x4, which also lies inside the 0x5
            // mask, so the next pass rewrites both the item views and the subscribe tag.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 7139, new Class[]{int.class, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 7139, new Class[]{int.class, Object.class}, Boolean.TYPE);
        }
            boolean variableSet = true;
        // Id 117 goes to setItem and 187 to setRank; any other id returns false so the caller
        // knows this layout does not declare it.
        if (117 == variableId) {
            setItem((TopLearningItemEntity) variable);
        }
        else if (187 == variableId) {
            setRank((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    @Override
    public void setItem(@Nullable TopLearningItemEntity item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 7140, new Class[]{TopLearningItemEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 7140, new Class[]{TopLearningItemEntity.class}, Void.TYPE);
            return;
        }
        this.item = item;
        synchronized (this) {
            // OR keeps a pending 0x4, so a full invalidation still happens when the item is set
            // before the first pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    public void setRank(@Nullable Integer rank) {
        this.rank = rank;
        }
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7141, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7141, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock lets a setter that runs during this
            // pass mark its bit for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopLearningItemEntity item = this.item;

        String coverImageSquThumb = null;
        boolean itemIsBook = false;
        String durationTextResourcGetString = null;
        int itemGetPromiseItemCount = 0;
        int promiseTextVISIBLE = 0;
        float coverImageFloat = 0;
        String itemGetHumanReadDur = null;
        boolean itemIsActivateReward = false;
        int itemGetContentType = 0;
        int durationTextVISIBLE = 0;
        String promiseTextIO = null;
        String itemGetAuthorName = null;
        String coverImageUri = null;
        String itemGetTitle = null;
        String coverImageVerPz = null;
        // 0x5 is an item change or full invalidation. With a null item every local keeps its
        // default, so the card is treated as a non-book with null title and author and a count
        // formatted from zeros.
        if ((dirtyFlags & 0x5L) != 0) {

            if (item != null) {
                // read item.promiseItemCount
                itemGetPromiseItemCount = item.getPromiseItemCount();
                // read item.authorName
                itemGetAuthorName = item.getAuthorName();
                // read item.title
                itemGetTitle = item.getTitle();
                // read item.humanReadDuration
                itemGetHumanReadDur = item.getHumanReadDuration();
                // read item.contentType
                itemGetContentType = item.getContentType();
                // read item.isBook
                itemIsBook = item.isBook();
                // read item.activateReward
                itemIsActivateReward = item.isActivateReward();
            }
            // books use the vertical thumb (0x40), other items the square thumb (0x20)
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsBook) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // The duration string fills a resource format with the human-readable duration. The
            // thumb height comes from CardResourceHelper by content type, and the count text comes
            // from content type and count.
            durationTextResourcGetString = String.format(durationText.getResources().getString(R.string.container_subscribe_duration), itemGetHumanReadDur);
            coverImageFloat = CardResourceHelper.getDimensionForType(CardResourceHelper.subscribeThumbHeights,itemGetContentType);
            promiseTextIO = CardResourceHelper.formatItemCount(itemGetContentType,itemGetPromiseItemCount);
            // The two visibilities are complementary: a book shows the duration and hides the
            // count, and any other item does the reverse.
            durationTextVISIBLE = itemIsBook ? View.VISIBLE : View.GONE;
            promiseTextVISIBLE = itemIsBook ? View.GONE : View.VISIBLE;
        }
        // Only the chosen branch's bit is set, so a book never reads its square thumb and a
        // non-book never reads its vertical one.
        if ((dirtyFlags & 0x20L) != 0) {
            if (item != null) {
                // read item.squareThumbUri
                coverImageSquThumb = item.getSquareThumbUri();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (item != null) {
                // read item.verticalThumbUri
                coverImageVerPz = item.getVerticalThumbUri();
            }
        }
        // Worked case: setItem with a book sets 0x1, the 0x5 block adds 0x40, the vertical thumb
        // is read, and coverImageUri takes it.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemIsBook) {
                coverImageUri = coverImageVerPz;
            }
            else {
                coverImageUri = coverImageSquThumb;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All item-derived views are written together whenever 0x5 is hit, and the subscribe
            // tag is shown only when the item has its reward activated.
            CourseItemViewModel.setLayoutHeight(this.coverImage, coverImageFloat);
            CourseItemViewModel.setThumbUrl(this.coverImage, coverImageUri);
            TextViewBindingAdapter.setText(this.titleText, itemGetTitle);
            TextViewBindingAdapter.setText(this.authorText, itemGetAuthorName);
            TextViewBindingAdapter.setText(this.promiseText, promiseTextIO);
            this.promiseText.setVisibility(promiseTextVISIBLE);
            TextViewBindingAdapter.setText(this.durationText, durationTextResourcGetString);
            this.durationText.setVisibility(durationTextVISIBLE);
            DataBindingAdapters.setVisibility(this.subscribeText, itemIsActivateReward);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when 0x4 is set, which only invalidateAll does, so the tag's label and
            // border come from resources and do not change with the item.
            TextViewBindingAdapter.setText(this.subscribeText, subscribeText.getResources().getString(R.string.container_subscribe_free_subscribe));
            DataBindingAdapters.setBorder(this.subscribeText, getColorFromResource(this.subscribeText, R.color.a10), this.subscribeText.getResources().getDimension(R.dimen.purchased_item_tag_border_radius), null, this.subscribeText.getResources().getDimension(R.dimen.purchased_item_tag_border_width));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is never a change to handle, so this always returns
        // false.
        return false;
    }

}
