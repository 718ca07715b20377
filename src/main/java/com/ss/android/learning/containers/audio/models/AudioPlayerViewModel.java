/*
 * Shared observable state for the audio player screen, kept in one lazily created instance so
 * every view bound to it sees the same values. bindAudio copies one audio entity's title, author,
 * like state, cover URLs, position and duration text into the fields. bindCourse fills the
 * course-level fields, such as sale label, price and discount text, from a course entity and the
 * current user's VIP flag. The remaining setters push live playback state, and most methods first
 * give a PatchProxy hot patch the chance to replace them. Bound views observe the ObservableField
 * members, so writes here drive the UI.
 */
package com.ss.android.learning.containers.audio.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.ObservableField;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.containers.video.viewmodel.PlaybackProgress;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.helpers.ResourcesHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.UriMapEntity;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.utils.DimenUtils;
import com.ss.android.learning.utils.ImageUtils;
import com.ss.android.learning.utils.TimeFormatUtils;

import java.lang.ref.WeakReference;

public class AudioPlayerViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so the double-checked null test in getInstance never sees a partly constructed
     * object from another thread.
     */
    private static volatile AudioPlayerViewModel instance;
    private CourseInfoEntity courseInfo;
    /**
     * Held weakly so this process-wide singleton does not keep an Activity or view alive; replaced
     * on each bindAudio call.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<SimpleDraweeView> coverViewRef;
    /**
     * Pixel edge used for the square cover URL, read once when the singleton is built.
     */
    private int squareSize = DimenUtils.getImageSize();
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> authorName = new ObservableField<>("");
    public ObservableField<String> smallCoverUrl = new ObservableField<>("");
    public ObservableField<String> verticalCoverUrl = new ObservableField<>("");
    public ObservableField<String> thumbCoverUrl = new ObservableField<>("");
    public ObservableField<String> durationText = new ObservableField<>("");
    /**
     * Start with fixed labels for the speed and timer buttons.
     */
    public ObservableField<String> speedText = new ObservableField<>("倍速");
    public ObservableField<String> timerText = new ObservableField<>("定时");
    public ObservableField<Boolean> playing = new ObservableField<>(false);
    public ObservableField<Integer> loopMode = new ObservableField<>(1);
    public ObservableField<Boolean> loading = new ObservableField<>(false);
    public ObservableField<Boolean> liked = new ObservableField<>(false);
    public ObservableField<Integer> likeCount = new ObservableField<>(0);
    /**
     * contentType 1 is one of the two types whose square cover bindAudio loads unblurred.
     */
    public ObservableField<Integer> contentType = new ObservableField<>(1);

    public ObservableField<Integer> playMode = new ObservableField<>(0);
    /**
     * Filled by bindCourse: priceSpan from buildPriceText and discountText from buildDiscountText,
     * while itemCount mirrors the course's item count.
     */
    public ObservableField<CharSequence> priceSpan = new ObservableField<>();
    public ObservableField<CharSequence> discountText = new ObservableField<>();
    public ObservableField<Integer> itemCount = new ObservableField<>();

    public ObservableField<String> saleLabel = new ObservableField<>();
    public ObservableField<String> coverUrl = new ObservableField<>("");
    public ObservableField<String> courseTitle = new ObservableField<>("");
    public ObservableField<Boolean> purchased = new ObservableField<>(false);
    /**
     * No initial value, so it reads null until bindCourse runs.
     */
    public ObservableField<Boolean> isVip = new ObservableField<>();
    /**
     * Progress holder from the video player package; the constructor sets its maximum to 10000.
     */
    public PlaybackProgress progressState = new PlaybackProgress();
    /**
     * Written by bindCourse from the course's user permission type.
     */
    private int sourceType;

    /**
     * Double-checked locking: the unsynchronized test keeps the common path lock-free, and the
     * second test inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static AudioPlayerViewModel getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 2443, new Class[]{}, AudioPlayerViewModel.class)) {
            return (AudioPlayerViewModel) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 2443, new Class[]{}, AudioPlayerViewModel.class);
        }
        if (null == instance) {
            synchronized (AudioPlayerViewModel.class) {
                if (null == instance) {
                    instance = new AudioPlayerViewModel();
                }
            }
        }

        return instance;
    }

    /**
     * Private so getInstance is the only way to obtain the model.
     */
    private AudioPlayerViewModel() {
        progressState.setMaxProgress(10000);
    }

    /**
     * Loads imageUrl blurred through ImageUtils at width by height; bindAudio uses it at 20 by 20
     * for content types other than 1 and 3.
     */
    public static void loadImage(SimpleDraweeView view, String imageUrl,int width,int height) {
        if(PatchProxy.isSupport(new Object[]{view, imageUrl, width, height}, null,
                changeQuickRedirect, true, 2445, new Class[]{SimpleDraweeView.class, String.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, imageUrl, width, height}, null,
                    changeQuickRedirect, true, 2445, new Class[]{SimpleDraweeView.class, String.class, int.class, int.class}, void.class);
            return;
        }
        ImageUtils.loadBlurredImage(view, imageUrl,width,height);
    }

    public CourseInfoEntity getCourseInfo() {
        return courseInfo;
    }

    /**
     * Copies one audio entity into the per-audio fields and puts position into progressState as
     * the current position. A null context or entity changes nothing. Nullable parts of the entity
     * (interaction, title, author, cover map) leave the previous values in place, so text from an
     * earlier audio can remain.
     */
    public void bindAudio(Context context, IAudioEntity entity,int position) {
        if (PatchProxy.isSupport(new Object[]{context, entity, position}, this,
                changeQuickRedirect, false, 2446, new Class[]{Context.class, IAudioEntity.class,int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, entity, position}, this,
                    changeQuickRedirect, false, 2446, new Class[]{Context.class, IAudioEntity.class,int.class}, void.class);
            return;
        }
        if (null == entity || null == context) {
            return;
        }

        // When resolveChannel returns an object, the course id is reported to it through
        // playCourse with false, before any field is written.
        if (null != LearningApplication.resolveChannel()) {
            LearningApplication.resolveChannel().playCourse(entity.getCourseId(), false);
        }

        // The strong context parameter keeps the referent alive for the rest of this call, so
        // contextRef.get() below is not null here.
        contextRef = new WeakReference<>(context);
        String title = entity.getTitle();
        String authorName = entity.getAuthorName();
        UriMapEntity thumbUriMap = entity.getThumbUriMap();
        int duration = entity.getDuration();
        int contentType = entity.getContentType();
        IAudioEntity.Interaction interaction = entity.getInteraction();
        // Without interaction data, the like state and count from the previous audio stay as they
        // were.
        if (null != interaction) {
            liked.set(interaction.getIsDig());
            likeCount.set(interaction.getDigCount());
        }

        if (title != null) {
            this.title.set(title);
        }
        if (authorName != null) {
            this.authorName.set(authorName);
        }
        // contentType is written unconditionally and also selects blurred or plain cover loading
        // below.
        this.contentType.set(contentType);
        String coverUrl = null;
        if (null != thumbUriMap) {
            // A null or empty square URI skips every square-based field, so smallCoverUrl,
            // thumbCoverUrl and the cover view keep their old values.
            if (!StringUtils.isEmpty(thumbUriMap.square)) {
                coverUrl = thumbUriMap.square;
                coverUrl = ImageUrlHelper.buildImageUrl(coverUrl, squareSize,
                        squareSize);
                // The cover view is drawn directly only while a weak reference is set and its view
                // still exists.
                if (null != coverViewRef) {
                    if (null != coverViewRef.get()) {
                        // Types 1 and 3, or a null built URL, set the URI as-is; any other type
                        // loads a 20 by 20 blurred image. For example, contentType 2 with a valid
                        // URL takes the blurred path.
                        if (contentType == 1 || contentType == 3 || null == coverUrl) {
                            coverViewRef.get().setImageURI(coverUrl);
                        } else {
                            loadImage(coverViewRef.get(),coverUrl,20,20);
                        }
                    }
                }
                // 46dp converted to pixels for the screen density, e.g. about 138 px at a density
                // of 3.0.
                int bigPx = (int) UIUtils.dip2Px(contextRef.get(), 46.0f);
                // smallCoverUrl uses the squareSize URL, while thumbCoverUrl is rebuilt from the
                // raw square URI at 46dp.
                smallCoverUrl.set(coverUrl);

                thumbCoverUrl.set(ImageUrlHelper.buildImageUrl(thumbUriMap.square,
                        bigPx, bigPx));
            }
            if (!StringUtils.isEmpty(thumbUriMap.vertical)) {
                String verticalCoverUrl = thumbUriMap.vertical;
                // The vertical cover is requested through the dp variant at 156 by 222.
                verticalCoverUrl = ImageUrlHelper.buildImageUrlDp(verticalCoverUrl,156.0f,222.0f);
                this.verticalCoverUrl.set(verticalCoverUrl);
            }
        }

        // Seeds progress with the caller's start position; the duration text comes from the
        // entity, not from progressState.
        this.progressState.setCurrentPosition(position);
        this.durationText.set(TimeFormatUtils.formatDuration(duration));
    }

    /**
     * Stores info as courseInfo and fills the course-level fields. The VIP flag comes from the
     * current user and feeds isVip, discountText and priceSpan. A null context or info returns
     * before anything is written.
     */
    @SuppressLint("StringFormatMatches")
    public void bindCourse(Context context, CourseInfoEntity info) {
        if(PatchProxy.isSupport(new Object[]{context, info}, this, changeQuickRedirect, false, 2447, new Class[]{Context.class, CourseInfoEntity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, info}, this, changeQuickRedirect, false, 2447, new Class[]{Context.class, CourseInfoEntity.class}, void.class);
            return;
        }
        if (null == context || null == info) {
            return;
        }
        courseInfo = info;

        // Needs a non-null thumb URI map on info; the square cover is sized at 110 by 110 dp.
        String coverUrl = ImageUrlHelper.buildImageUrlDp(
                info.getThumbUriMap().square, 110.0f, 110.0f);

        boolean vip = false;
        // settingData may be null and is checked before use below; a missing user, or one without
        // isVip, leaves vip false.
        SettingData settingData = ServiceManager.getService(SettingDataManager.class).getSettingData();
        UserEntity userEntity = ServiceManager.getService(AccountDataManager.class)
                .getCurrentUser();
        if(userEntity != null && userEntity.isVip){
            vip = true;
        }

        // A zero price gives the free label. Otherwise the VIP label appears only when settings
        // enable the VIP test and the course is VIP-free, and the purchase label appears in every
        // other case. E.g. price 0 on a VIP-free course still shows the free label, since the
        // price test comes first.
        if (CourseHelper.isZeroValue(info.price)) {
            saleLabel.set(context.getResources().getString(R.string.buy_free_audio_course));
        } else {
            final String label = context.getResources().getString(R.string.audio_detail_sale_purchase);
            if (settingData != null && settingData.getAbTestHasVip()
                    && info.isVipFree()) {
                saleLabel.set(context.getResources().getString(R.string.audio_detail_sale_vip));
            }else{
                saleLabel.set(label);
            }
        }

        courseTitle.set(info.getTitle());
        this.coverUrl.set(coverUrl);
        this.itemCount.set(info.itemCount);
        this.isVip.set(vip);
        // Both texts depend on vip, so it is computed before them; discountText fills its count
        // string from info.itemCount.
        discountText.set(buildDiscountText(vip, info.discountInfo, info.itemCount));
        priceSpan.set(buildPriceText(info, vip));
        setSourceType(info.getUserPermType());

    }

    /**
     * Free courses get the price_free string, colored with vip_price_text_color over its whole
     * length. Otherwise the text comes from CourseHelper.formatPriceText with the VIP flag and
     * discount info and gets no span here.
     */
    private CharSequence buildPriceText(CourseInfoEntity info, boolean vip) {
        if(PatchProxy.isSupport(new Object[]{info, new Byte(vip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 2448, new Class[]{CourseInfoEntity.class, boolean.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{info, new Byte(vip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                    false, 2448, new Class[]{CourseInfoEntity.class, boolean.class}, CharSequence.class);
        }
        Resources r = ResourcesHelper.getResources();
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (CourseHelper.isZeroValue(info.price)) {
            text.append(r.getString(R.string.price_free));
            text.setSpan(new ForegroundColorSpan(r.getColor(R.color.vip_price_text_color)), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            text.append(CourseHelper.formatPriceText(vip, info.discountInfo));
        }

        return text;
    }

    /**
     * With no discount info the result is empty. Otherwise it is the item count format string
     * filled with itemCount, colored a2 when a discount applies and a1 when not.
     */
    public static CharSequence buildDiscountText(boolean vip, DiscountInfoEntity disInfo, int itemCount) {
        if(PatchProxy.isSupport(new Object[]{new Byte(vip ? (byte) 1 : (byte) 0), disInfo, itemCount}, null,
                changeQuickRedirect, true, 2449, new Class[]{boolean.class, DiscountInfoEntity.class, int.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Byte(vip ? (byte) 1 : (byte) 0), disInfo, itemCount}, null,
                    changeQuickRedirect, true, 2449, new Class[]{boolean.class, DiscountInfoEntity.class, int.class}, CharSequence.class);
        }
        Resources r = ResourcesHelper.getResources();
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (null == disInfo) {
            text.append(String.format(""));
        } else {
            text.append(String.format(r.getString(R.string.container_audio_promise_item_count), itemCount));
            // A discount applies when a VIP sees a lower VIP price or vipFreeFlag 1, or when any
            // user sees a lower discount price on a course whose vipFreeFlag is not 1. E.g. vip
            // false, discountPrice 50, displayPrice 100, vipFreeFlag 0 gives true and color a2;
            // vip false with vipFreeFlag 1 gives false whatever the prices.
            boolean discountFlag = vip && (disInfo.vipDiscountPrice < disInfo.displayPrice || disInfo.vipFreeFlag == 1);
            discountFlag = discountFlag || (disInfo.discountPrice < disInfo.displayPrice && disInfo.vipFreeFlag != 1);
            ForegroundColorSpan fg = discountFlag ? new ForegroundColorSpan(r.getColor(R.color.a2)) : new ForegroundColorSpan(r.getColor(R.color.a1));
            // The span runs from 0 to the text length, so the whole string is colored.
            text.setSpan(fg, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return text;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Reads login state from AccountDataManager on each call; nothing is cached here.
     */
    public boolean isLoggedIn() {
        if(PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, 2450, new Class[]{}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, 2450, new Class[]{}, boolean.class);
        }
        return ServiceManager.getService(AccountDataManager.class).isLogin();
    }

    /**
     * These setters only write observable fields, so bound views update through data binding; none
     * of them checks its value.
     */
    public void setPlaying(boolean playing) {
        if(PatchProxy.isSupport(new Object[]{new Byte(playing ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 2451, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(playing ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 2451, new Class[]{boolean.class}, void.class);
            return;
        }
        this.playing.set(playing);
    }

    public void setLoading(boolean loading) {
        if(PatchProxy.isSupport(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 2452, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 2452, new Class[]{boolean.class}, void.class);
            return;
        }
        this.loading.set(loading);
    }

    public void setLiked(boolean liked) {
        if(PatchProxy.isSupport(new Object[]{new Byte(liked ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 2453, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(liked ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 2453, new Class[]{boolean.class}, void.class);
            return;
        }
        this.liked.set(liked);
    }

    public void setProgress(int progress) {
        if(PatchProxy.isSupport(new Object[]{progress}, this,
                changeQuickRedirect, false, 2454, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{progress}, this,
                    changeQuickRedirect, false, 2454, new Class[]{int.class}, void.class);
            return;
        }
        this.progressState.setCurrentPosition(progress);
    }

    public void setBufferProgress(int buffer) {
        if(PatchProxy.isSupport(new Object[]{buffer}, this,
                changeQuickRedirect, false, 2456, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{buffer}, this,
                    changeQuickRedirect, false, 2456, new Class[]{int.class}, void.class);
            return;
        }
        this.progressState.setDuration((buffer));
    }

    public void setDuration(int duration) {
        if(PatchProxy.isSupport(new Object[]{duration}, this,
                changeQuickRedirect, false, 2457, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{duration}, this,
                    changeQuickRedirect, false, 2457, new Class[]{int.class}, void.class);
            return;
        }
        this.progressState.setSecondaryProgress(duration);
    }

    /**
     * Returns progressPercent from progressState, not the raw position given to setProgress or
     * bindAudio.
     */
    public int getProgress() {
        if(PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, 2459, new Class[]{}, int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, 2459, new Class[]{}, int.class);
        }
        return this.progressState.progressPercent.get();
    }

    public void setPlayMode(int mode) {
        if(PatchProxy.isSupport(new Object[]{mode}, this,
                changeQuickRedirect, false, 2460, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this,
                    changeQuickRedirect, false, 2460, new Class[]{int.class}, void.class);
            return;
        }
        this.playMode.set(mode);
    }

    public void setLoopMode(int loopMode) {
        if(PatchProxy.isSupport(new Object[]{loopMode}, this,
                changeQuickRedirect, false, 2461, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{loopMode}, this,
                    changeQuickRedirect, false, 2461, new Class[]{int.class}, void.class);
            return;
        }
        this.loopMode.set(loopMode);
    }

    public void setPurchased(boolean purchased) {
        if(PatchProxy.isSupport(new Object[]{new Byte(purchased ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 2462, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(purchased ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, 2462, new Class[]{boolean.class}, void.class);
            return;
        }
        this.purchased.set(purchased);
    }
}
