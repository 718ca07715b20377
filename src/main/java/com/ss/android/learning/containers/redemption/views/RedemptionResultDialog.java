/*
 * Dialog that presents the outcome of a redemption. The first show() runs onCreate, which inflates
 * the binding and creates a RedemptionResultModel. show(entity, closable) then maps the entity's
 * type to one of four result kinds and fills the model's title, subtitle, expiry text and image
 * URI for that kind. Taps reach it through RedeemItem: the close action dismisses at once, while
 * the goods action opens the item's content page and dismisses 600 ms later on a main-thread
 * handler. dismiss clears that handler, so no delayed call outlives the dialog.
 */
package com.ss.android.learning.containers.redemption.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.redemption.listeners.RedeemItem;
import com.ss.android.learning.containers.redemption.models.RedemptionResultModel;
import com.ss.android.learning.databinding.DialogRedeemResultBinding;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.redemption.entities.RedemptionItemEntity;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.TimeFormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RedemptionResultDialog extends Dialog implements RedeemItem {
    public static ChangeQuickRedirect patchRedirect;

    private DialogRedeemResultBinding binding;
    private RedemptionResultModel model;
    private Resources resources;
    private RedemptionItemEntity entity;
    private Handler handler;
    /**
     * Sent as the entrance value in the JSON extra when opening content.
     */
    private String entranceName = "mine_tab_redeem_code";

    public RedemptionResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public RedemptionResultDialog(@NonNull Context context) {
        this(context, R.style.TransparentBackgroundDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 4385, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 4385, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);

        // Main-looper handler for the delayed dismiss in onGoodsClick; it exists only once the
        // first show() has run onCreate.
        this.handler = new Handler(Looper.getMainLooper());

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_redeem_result, null, false);
        setContentView(binding.getRoot());
        // The back key closes the dialog but a tap outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.resources = getContext().getResources();
        this.model = new RedemptionResultModel();

        // The layout reads the model for content and calls this dialog's RedeemItem methods on
        // taps.
        binding.setRedemptionResultModel(model);
        binding.setRedeemItem(this);
    }

    public void show(RedemptionItemEntity entity, boolean closable) {
        if (PatchProxy.isSupport(new Object[]{entity, new Byte(closable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4386, new Class[]{RedemptionItemEntity.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity, new Byte(closable ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4386, new Class[]{RedemptionItemEntity.class, boolean.class}, Void.TYPE);
            return;
        }

        // Kept for onGoodsClick, which reads goodsId and type from it.
        this.entity = entity;
        model.closable.set(closable);

        // Setting the result kind also updates buttonVisible through the model's callback.
        int resultType = resultTypeOf(entity);
        model.resultType.set(resultType);

        // Every case reads entity.info, so callers pass an entity whose info is set; kinds are 1
        // to 4, so one case always applies.
        switch (resultType) {
            case 1:
                model.title.set(entity.info.message);
                model.subtitle.set(resources.getString(R.string.dialog_redeem_result_vip_secondary_text));

                // vipExpireTime is scaled by 1000L, treating it as seconds and formatting
                // milliseconds; the long literal keeps the product in long range.
                String expireTimeStr = DateUtils.formatDateChinese(entity.info.vipExpireTime * 1000L);
                model.expireText.set(expireTimeStr);
                // A res-scheme URI whose path is the drawable's resource id, stored as the image
                // for the VIP picture.
                Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.redeem_result_vip))
                        .build();
                model.imageUri.set(uri.toString());
                break;
            case 2:
            case 3:
                model.title.set(entity.info.title);

                String secondaryText;
                float width, height;
                // Kind 2 shows a lesson count with the course image size, kind 3 a formatted
                // duration with the book image size.
                if (resultType == 2) {
                    secondaryText = String.format("共%s节", entity.info.promiseItemCount);
                    width = getContext().getResources().getDimension(R.dimen.dialog_redeem_result_course_img_width);
                    height = getContext().getResources().getDimension(R.dimen.dialog_redeem_result_course_img_height);
                } else {
                    secondaryText = String.format("时长%s", TimeFormatUtils.formatDuration(entity.info.duration));
                    width = getContext().getResources().getDimension(R.dimen.dialog_redeem_result_book_img_width);
                    height = getContext().getResources().getDimension(R.dimen.dialog_redeem_result_book_img_height);
                }
                // Subtitle reads author, a vertical bar, then the secondary text.
                model.subtitle.set(String.format("%s | %s", entity.info.authorName, secondaryText));
                // getDimension returns pixels; dividing by density gives dp for buildImageUrlDp,
                // e.g. 240 px at density 3.0 becomes 80 dp.
                float density = resources.getDisplayMetrics().density;
                model.imageUri.set(ImageUrlHelper.buildImageUrlDp(entity.info.thumbUriMap.square, width / density, height / density));
                break;
            case 4:
                model.title.set(entity.info.message);
                // uri is declared in case 1 and reused here, as all cases share one scope; it is
                // assigned before use.
                uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.redeem_result_others))
                        .build();
                model.imageUri.set(uri.toString());
                break;
        }
    }

    @Override public void onDismissClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 4387, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 4387, new Class[]{View.class}, Void.TYPE);
            return;
        }

        dismiss();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4388, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4388, new Class[0], Void.TYPE);
            return;
        }
        // Drops the pending delayed dismiss and anything else posted to this handler, so nothing
        // queued runs after the dialog closes.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    @Override public void onGoodsClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 4389, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 4389, new Class[]{View.class}, Void.TYPE);
            return;
        }

        //打开商详,延迟关闭弹窗
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entrance", entranceName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Passes the raw server type, not the mapped result kind, along with the goods id and the
        // entrance JSON.
        RouterHelper.openContent(getContext(), entity.info.goodsId, entity.type, jsonObject.toString());
        // Dismisses 600 ms later, keeping the dialog up while the content page opens; an earlier
        // dismiss removes this runnable.
        handler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4390, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4390, new Class[0], Void.TYPE);
                    return;
                }

                dismiss();
            }
        }, 600);
    }

    // 1: VIP, 2: 课程, 3: 书, 4: 其他
    private static int resultTypeOf(RedemptionItemEntity redemptionItemEntity) {
        // Server types 10, 11, 12 and 20 all map to VIP, 1 and 2 to course and book, and every
        // other value to 4.
        switch (redemptionItemEntity.type) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 10:
            case 11:
            case 12:
            case 20:
                return 1;
            default:
                return 4;
        }
    }
}
