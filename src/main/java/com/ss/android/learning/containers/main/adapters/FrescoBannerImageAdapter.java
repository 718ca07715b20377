/*
 * Supplies the banner library with page views and image loading through ImageLoaderInterface.
 * createImageView builds a padded ImpressionFrameLayout around a rounded Fresco image view with a
 * fixed id. displayImage finds that image view by id, loads the banner's URL into it, and binds an
 * impression for the banner to the outer frame. Impressions need setImpressionPresenter and
 * setEntity to have been called; without them images still load and the impression step quietly
 * returns.
 */
package com.ss.android.learning.containers.main.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.bytedance.article.common.impression.ImpressionItemView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.index.entities.BannerEntity;
import com.ss.android.learning.models.index.entities.FeedBannerListEntity;
import com.ss.android.learning.utils.DimenUtils;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * @Description: 自定义的Banner 图片加载器，使用fresco对图片进行加载
 **/
public class FrescoBannerImageAdapter implements ImageLoaderInterface<View> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gives the impression manager and the group-level impression item that each banner impression
     * is bound under. It may be null.
     */
    private ImpressionPresenter mImpressionPresenter;
    /**
     * The banner list the pages belong to. Every banner's impression takes its cell type and
     * gdExtJson from this list.
     */
    private FeedBannerListEntity mEntity;

    public void setImpressionPresenter(ImpressionPresenter mImpressionPresenter) {
        this.mImpressionPresenter = mImpressionPresenter;
    }

    public void setEntity(FeedBannerListEntity entity) {
        mEntity = entity;
    }

    @Override
    public void displayImage(Context context, Object path, View view) {
        if (PatchProxy.isSupport(new Object[]{context, path, view}, this, changeQuickRedirect, false, 3782, new Class[]{Context.class, Object.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, path, view}, this, changeQuickRedirect, false, 3782, new Class[]{Context.class, Object.class, View.class}, Void.TYPE);
            return;
        }
        BannerEntity bannerEntity = (BannerEntity) path;
        if (bannerEntity == null || view == null) {
            return;
        }
        // A null imgUrl becomes an empty string, which Uri.parse turns into an empty Uri. A
        // non-null URL goes through ImageUrlHelper.buildNoopImageUrl first.
        String url = bannerEntity.imgUrl == null ? "" : ImageUrlHelper.buildNoopImageUrl(bannerEntity.imgUrl);
        Uri uri = Uri.parse(url);
        // The id was set in createImageView. A page view built some other way lacks it, and the
        // method returns before loading an image or binding an impression.
        SimpleDraweeView simpleDraweeView = view.findViewById(R.id.feed_banner_image);
        if (simpleDraweeView == null) {
            return;
        }
        simpleDraweeView.setImageURI(uri);
        // The outer view is passed on, not the drawee, because only the outer frame is an
        // ImpressionItemView.
        onBindImpressionItem(bannerEntity, view);
    }

    @Override
    public View createImageView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 3783, new Class[]{Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 3783, new Class[]{Context.class}, View.class);
        }

        // The outer view is what onBindImpressionItem receives, and it must be an ImpressionItemView for the
        // impression to register.
        ImpressionFrameLayout layout = new ImpressionFrameLayout(context);
        Resources resources = context.getResources();
        // The padding is horizontal only, using the same dimension on the left and right, so
        // banners line up with the margins of other feed cells.
        int padding = resources.getDimensionPixelSize(R.dimen.feed_cell_common_margin_horizon);
        layout.setPadding(padding, 0, padding, 0);

        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // The placeholder color, the stretch-to-fill scale type and the 4dp rounded corners are
        // applied only when the view has a hierarchy.
        if (hierarchy != null) {
            hierarchy.setPlaceholderImage(new ColorDrawable(context.getResources().getColor(R.color.a6)));
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            // DimenUtils converts 4dp into pixels for the current display before it is used as the
            // corner radius.
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(DimenUtils.dpToPx(resources, 4.0f)));
        }
        simpleDraweeView.setId(R.id.feed_banner_image);
        // The image fills the padded frame in both directions.
        simpleDraweeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(simpleDraweeView);
        return layout;
    }

    public void onBindImpressionItem(BannerEntity bannerEntity, View itemView) {
        if (PatchProxy.isSupport(new Object[]{bannerEntity, itemView}, this, changeQuickRedirect, false, 3784, new Class[]{BannerEntity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bannerEntity, itemView}, this, changeQuickRedirect, false, 3784, new Class[]{BannerEntity.class, View.class}, Void.TYPE);
            return;
        }
        // Each missing piece ends the method quietly: no presenter, a view that cannot record
        // impressions, or no banner list set.
        if (mImpressionPresenter == null
                || !(itemView instanceof ImpressionItemView)
                || mEntity == null) {
            return;
        }
        // Only the banner id changes from page to page. The cell type and gdExtJson come from the
        // list entity, so every banner in one list shares them.
        ImpressionItem impressionItem = new ImpressionItem(mEntity.getCellType(), bannerEntity.bannerId, mEntity.getGdExtJson());
        ImpressionItemView impressionItemView = (ImpressionItemView) itemView;
        // The presenter is checked again for its manager and its own item, because both are needed
        // for the bind call below.
        if (mImpressionPresenter.getImpressionManager() == null
                || mImpressionPresenter.getImpressionItem() == null) {
            return;
        }
        // The presenter's item, the banner's item and the frame are handed to the manager
        // together.
        mImpressionPresenter.getImpressionManager().bindImpression(mImpressionPresenter.getImpressionItem(),
                impressionItem, impressionItemView);
    }

}
