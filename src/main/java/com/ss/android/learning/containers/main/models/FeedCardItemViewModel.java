/*
 * Holds the observable display state for one feed card and fills it from any of five content
 * entity types. Each bind method copies shared fields and then stores the discount info. It then
 * recomputes priceText from checked and discountInfo, and some bind methods also recompute
 * discountPriceText from contentType and promiseCount. setChecked triggers the same recomputation,
 * and bindTitle measures the rendered title to set multiLine.
 */
package com.ss.android.learning.containers.main.models;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.models.audio.models.AudioRecommendItem;
import com.ss.android.learning.models.book.entities.BookGuessLikeItem;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.ebook.models.EBookPageEntity;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;

public class FeedCardItemViewModel extends BaseObservable {
    public ObservableField<String> abstraction = new ObservableField<>("");
    public ObservableField<Integer> promiseItemCount = new ObservableField<>(0);
    public ObservableField<Integer> buyNum = new ObservableField<>(0);                   //卖出个数
    public ObservableField<String> label = new ObservableField<>("");                    //标签
    public ObservableField<String> authorName = new ObservableField<>("");
    public ObservableField<String> thumbUri = new ObservableField<>("");
    public ObservableField<Boolean> isNew = new ObservableField<>(false);                //是否为新内容
    public ObservableField<Integer> contentType = new ObservableField<>(0);
    public ObservableField<Boolean> multiLine = new ObservableField<>(false);            //抽象试图是否需要展示多行， 根据标题是否多行定的
    public ObservableField<Boolean> checked = new ObservableField<>(false);              //当前是否显示已购买（控制价格显示）
    public ObservableField<CharSequence> priceText = new ObservableField<>();            //要显示的价格
    public ObservableField<CharSequence> discountPriceText = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> discountText = new ObservableField<>("");             //优惠文案
    public ObservableField<Boolean> vipFree = new ObservableField<>(false);              //是否VIP免费
    public ObservableField<DiscountInfoEntity> discountInfo = new ObservableField<>();

    /**
     * Plain copy of the promised item count, passed to the discount price formatter; it is not
     * observable, so changing it alone does not refresh any text.
     */
    private int promiseCount;

    /**
     * bindDiscountInfo must come before updatePriceText, and contentType must be set before
     * updateDiscountPriceText, because both update methods read those fields rather than taking
     * arguments.
     */
    public void bindFeedCommonInfo(FeedCommonInfoEntity feedCommonInfo) {
        abstraction.set(feedCommonInfo.abstraction);
        authorName.set(feedCommonInfo.authorName);
        label.set(feedCommonInfo.label);
        promiseItemCount.set(feedCommonInfo.promiseItemCount);
        isNew.set(FeedCommonInfoEntity.showNewTag(feedCommonInfo));
        buyNum.set(feedCommonInfo.buyNum);
        thumbUri.set(feedCommonInfo.getThumbUri());
        contentType.set(feedCommonInfo.contentType);
        promiseCount = feedCommonInfo.promiseItemCount;
        title.set(feedCommonInfo.title);
        bindDiscountInfo(feedCommonInfo.discountInfo);
        updatePriceText();
        updateDiscountPriceText();
    }

    /**
     * Unlike the course and audio variants, this leaves promiseItemCount and promiseCount
     * untouched and does not refresh discountPriceText, so those keep whatever an earlier bind
     * set.
     */
    public void bindBookGuessLikeItem(BookGuessLikeItem bookGuessLikeItem) {
        abstraction.set(bookGuessLikeItem.abstraction);
        authorName.set(bookGuessLikeItem.authorName);
        label.set(bookGuessLikeItem.thumbLabel);
        isNew.set(isNewBook(bookGuessLikeItem));
        buyNum.set(bookGuessLikeItem.buyNum);
        thumbUri.set(bookGuessLikeItem.getThumbUri());
        contentType.set(bookGuessLikeItem.contentType);
        title.set(bookGuessLikeItem.title);
        bindDiscountInfo(bookGuessLikeItem.discountInfo);
        updatePriceText();
    }

    public void bindCourseInfo(CourseInfoEntity courseInfo) {
        abstraction.set(courseInfo.abstraction);
        authorName.set(courseInfo.authorName);
        label.set(courseInfo.label);
        promiseItemCount.set(courseInfo.promiseItemCount);
        isNew.set(courseInfo.isNew);
        buyNum.set(courseInfo.buyNum);
        thumbUri.set(courseInfo.getThumbUri());
        contentType.set(courseInfo.contentType);
        title.set(courseInfo.title);
        bindDiscountInfo(courseInfo.discountInfo);
        promiseCount = courseInfo.promiseItemCount;
        updatePriceText();
        updateDiscountPriceText();
    }

    public void bindAudioRecommendItem(AudioRecommendItem audioRecommendItem) {
        abstraction.set(audioRecommendItem.abstraction);
        authorName.set(audioRecommendItem.authorName);
        label.set(audioRecommendItem.label);
        promiseItemCount.set(audioRecommendItem.promiseItemCount);
        isNew.set(audioRecommendItem.isNew);
        buyNum.set(audioRecommendItem.buyNum);
        thumbUri.set(audioRecommendItem.getThumbUri());
        contentType.set(audioRecommendItem.contentType);
        title.set(audioRecommendItem.title);
        bindDiscountInfo(audioRecommendItem.discountInfo);
        promiseCount = audioRecommendItem.promiseItemCount;
        updatePriceText();
        updateDiscountPriceText();
    }

    /**
     * Like the book variant, this refreshes only priceText; discountPriceText keeps its previous
     * value.
     */
    public void bindEBookPage(EBookPageEntity eBookPage) {
        abstraction.set(eBookPage.abstraction);
        authorName.set(eBookPage.authorName);
        label.set(eBookPage.label);
        promiseItemCount.set(eBookPage.promiseItemCount);
        isNew.set(EBookPageEntity.showNewTag(eBookPage));
        buyNum.set(eBookPage.buyNum);
        bindDiscountInfo(eBookPage.discountInfo);
        contentType.set(eBookPage.contentType);
        thumbUri.set(eBookPage.getThumbUri());
        promiseCount = eBookPage.promiseItemCount;
        title.set(eBookPage.title);
        updatePriceText();
    }

    /**
     * Both texts depend on checked, so each is reformatted with the current discount info and
     * promise count.
     */
    public void setChecked(boolean isChecked) {
        checked.set(isChecked);
        updatePriceText();
        updateDiscountPriceText();
    }

    /**
     * The line count is only known after layout, so the title text is set at once and measured in
     * a one-shot pre-draw listener.
     */
    public void bindTitle(final TextView theTextView) {
        theTextView.setText(title.get());
        final ViewTreeObserver observer = theTextView.getViewTreeObserver();
        if (observer == null) {
            return;
        }
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver observer = theTextView.getViewTreeObserver();
                if (observer == null || theTextView == null) {
                    return false;
                }
                // Removing the listener first means multiLine is computed once per bind and not on
                // every frame.
                observer.removeOnPreDrawListener(this);
                // For example, a title wrapped onto 2 or 3 lines gives true and a 1-line title
                // gives false.
                if (theTextView.getLineCount() >= 2) {
                    multiLine.set(true);
                } else {
                    multiLine.set(false);
                }
                // Returning true lets this draw pass go ahead; the false branch above cancels it.
                return true;
            }
        });
    }

    /**
     * A null argument leaves vipFree and discountText at their previous values but clears
     * discountInfo, so later price formatting receives null.
     */
    private void bindDiscountInfo(DiscountInfoEntity discountInfo) {
        if (discountInfo != null) {
            vipFree.set(CourseHelper.isOneValue(discountInfo.vipFreeFlag));
            discountText.set(discountInfo.discountText);
        }
        this.discountInfo.set(discountInfo);
    }

    /**
     * False for a null item as well as for one whose isNew flag is false.
     */
    private boolean isNewBook(BookGuessLikeItem bookGuessLikeItem) {
        return bookGuessLikeItem != null && bookGuessLikeItem.isNew;
    }

    private void updatePriceText() {
        priceText.set(
                CourseHelper.formatPriceText(
                        checked.get(),
                        discountInfo.get()
                )
        );
    }

    /**
     * When contentType is anything but 1, discountPriceText is not touched. For example,
     * contentType 1 with promiseCount 12 formats from checked, the current discountInfo and 12.
     */
    private void updateDiscountPriceText() {
        // 仅在 contentType 为 1 时更新
        if(contentType.get() == 1) {
            discountPriceText.set(
                    CourseHelper.formatPromiseItemCount(
                            checked.get(),
                            discountInfo.get(),
                            promiseCount
                    )
            );
        }
    }
}
