/*
 * Describes items that carry a text resource, an icon resource and a recommended flag. ShareType
 * lists share destinations, each with an action id and a platform name, and ShareDispatcher keys
 * its factories by these values. Action lists other operations with ids from 1000, and
 * ActionListener receives Action values.
 */
package com.ss.android.learning.common.share.shareImpl.interfaces.sharelets;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.R;

public interface IAction {

    int getTextResId();

    /**
     * Get icon resource id
     *
     * @return image resource id
     */
    int getIconResId();

    /**
     * True marks an item as recommended; of all constants here, only GENERATE_POSTER returns true.
     */
    boolean isRecommend();


    enum ShareType implements IAction {
        /**
         * Action ids 0 and 1 sit well below the Action enum's 1000 to 1002, so ids from the two
         * enums never collide.
         */
        WEIXIN(R.string.share_type_weixin, R.drawable.share_weixin, 0, "weixin"),
        WEIXIN_MOMENTS(R.string.share_type_weixin_moments, R.drawable.share_weixin_timeline, 1, "weixin_moments");

        public static ChangeQuickRedirect changeQuickRedirect;
        public int textResId = 0;
        public int iconResId = 0;
        public int actionId = 0;
        /**
         * A lowercase string key for each type, for example "weixin_moments" for WEIXIN_MOMENTS.
         */
        public String platformName = "";

        ShareType(int textResId, int icon, int id, String platformName) {
            this.textResId = textResId;
            this.iconResId = icon;
            this.actionId = id;
            this.platformName = platformName;
        }


        @Override
        public int getTextResId() {
            return textResId;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        public int getActionId() {
            return actionId;
        }

        @Override
        public boolean isRecommend() {
            // No share type is ever recommended.
            return false;
        }

        public String getPlatformName() {
            return platformName;
        }


    }


    enum Action implements IAction {
        SAVE_IMAGE(R.string.save_to_gallery, R.drawable.share_save_gallery, 1000),
        CANCEL_SUBSCRIBE(R.string.cancel_subscribe, R.drawable.share_cancel_subscribe, 1001),
        /**
         * The fourth argument sets isRecommend, so this is the only recommended action.
         */
        GENERATE_POSTER(R.string.generate_poster,R.drawable.share_generate_poster,1002,true);

        public static ChangeQuickRedirect changeQuickRedirect;
        private int textResId = 0;
        private int iconResId = 0;
        private int actionId = 0;

        private boolean isRecommend;

        /**
         * The three-argument form sets isRecommend to false and is used by SAVE_IMAGE and
         * CANCEL_SUBSCRIBE.
         */
        Action(int textResId, int icon, int id){
            this(textResId, icon, id, false);
        }

        Action(int textResId, int icon, int id, boolean isRecommend) {
            this.textResId = textResId;
            this.iconResId = icon;
            this.actionId = id;
            this.isRecommend = isRecommend;
        }

        @Override
        public int getTextResId() {
            return textResId;
        }

        @Override
        public int getIconResId() {
            return iconResId;
        }

        public int getActionId() {
            return actionId;
        }

        @Override
        public boolean isRecommend() {
            return isRecommend;
        }
    }


}
