/*
 * Configures and shows a share dialog through chained setters, or shares directly without any
 * dialog. Most setters push their value into the current ShareDialog straight away. setChannel,
 * setListener and setUrl also keep their value in fields that doShare hands to ShareHelper
 * together with a share type. show attaches a new ShareHelper as the dialog's dispatcher, shows
 * the dialog, and then replaces it with an empty one, so dialog settings must be applied again
 * before each show. The Activity is held only weakly, and every use reads it afresh through get().
 */
package com.ss.android.learning.common.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.content.ShareInfo;
import com.ss.android.learning.common.share.core.dialog.ShareDialog;
import com.ss.android.learning.common.share.core.helper.ShareHelper;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ActionListener;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public class ShareBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A weak reference keeps this builder from holding the Activity alive; once the Activity is
     * collected, get() returns null, and that null is what gets passed to ShareDialog and
     * ShareHelper.
     */
    private WeakReference<Activity> activityRef;
    /**
     * doShare uses this default until setUrl is called with a non-empty value; the dialog receives
     * no URL unless setUrl is called.
     */
    private String url = "url";
    /**
     * Replaced by a fresh instance after each show, so it only holds settings made since the last
     * show.
     */
    private ShareDialog dialog;
    /**
     * Also handed to doShare; it stays null if setListener was never called.
     */
    private ShareCallback listener;
    /**
     * Also handed to doShare; it stays null if setChannel was never called.
     */
    private ShareInfo channel;

    public ShareBuilder(Activity activity){
        this.activityRef = new WeakReference<>(activity);
        this.dialog = new ShareDialog(activityRef.get());
    }

    public ShareBuilder setChannel(ShareInfo channel){

        if (PatchProxy.isSupport(new Object[]{channel}, this, changeQuickRedirect, false, 689, new Class[]{ShareInfo.class}, ShareBuilder.class)) {
            return (ShareBuilder)PatchProxy.accessDispatch(new Object[]{channel}, this, changeQuickRedirect, false, 689, new Class[]{ShareInfo.class}, ShareBuilder.class);
        }
        this.channel = channel;
        dialog.setShareInfo(channel);
        return this;
    }
    public ShareBuilder setListener(ShareCallback listener){

        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 690, new Class[]{ShareCallback.class}, ShareBuilder.class)) {
            return (ShareBuilder)PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 690, new Class[]{ShareCallback.class}, ShareBuilder.class);
        }
        this.listener = listener;
        dialog.setShareListener(listener);
        return this;
    }
    public ShareBuilder setShareContent(ActionListener actionListener){

        if (PatchProxy.isSupport(new Object[]{actionListener}, this, changeQuickRedirect, false, 691, new Class[]{ActionListener.class}, ShareBuilder.class)) {
            return (ShareBuilder)PatchProxy.accessDispatch(new Object[]{actionListener}, this, changeQuickRedirect, false, 691, new Class[]{ActionListener.class}, ShareBuilder.class);
        }
        // Only the dialog receives this listener; doShare does not use it.
        dialog.setActionListener(actionListener);
        return this;
    }

    /**
     * Shares immediately through ShareHelper with the stored channel, listener and url, bypassing
     * the dialog, so title, actions and click listener have no effect here.
     */
    public void doShare(IAction.ShareType type){

        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 692, new Class[]{IAction.ShareType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 692, new Class[]{IAction.ShareType.class}, Void.TYPE);
            return;
        }
        new ShareHelper(activityRef.get()).share(channel,listener,url, type);
    }
    public ShareBuilder setUrl(String url){

        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 693, new Class[]{String.class}, ShareBuilder.class)) {
            return (ShareBuilder)PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 693, new Class[]{String.class}, ShareBuilder.class);
        }
        // A null or empty URL is ignored, and the previous value (at first the default) stays in
        // effect for both doShare and the dialog.
        if(TextUtils.isEmpty(url)){
            return this;
        }
        this.url = url;
        dialog.setUrl(url);
        return this;
    }
    public ShareBuilder setActions(List<IAction> actions){

        if (PatchProxy.isSupport(new Object[]{actions}, this, changeQuickRedirect, false, 694, new Class[]{List.class}, ShareBuilder.class)) {
            return (ShareBuilder)PatchProxy.accessDispatch(new Object[]{actions}, this, changeQuickRedirect, false, 694, new Class[]{List.class}, ShareBuilder.class);
        }
        // A null or empty list is ignored, leaving whatever actions the dialog already has.
        if(actions == null || actions.size() == 0){
            return this;
        }
            dialog.setActions(actions);
        return this;
    }
    public ShareBuilder setText(CharSequence title){

        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 695, new Class[]{CharSequence.class}, ShareBuilder.class)) {
            return (ShareBuilder)PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 695, new Class[]{CharSequence.class}, ShareBuilder.class);
        }
        // The text becomes the dialog's share title only; doShare does not use it.
        dialog.setShareTitle(title);
        return this;
    }
    public ShareBuilder setClickListener(View.OnClickListener listener){

        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 696, new Class[]{View.OnClickListener.class}, ShareBuilder.class)) {
            return (ShareBuilder)PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 696, new Class[]{View.OnClickListener.class}, ShareBuilder.class);
        }
        // Applied to the dialog's title, not to the share actions.
        dialog.setTitleClickListener(listener);
        return this;
    }
    public ShareBuilder show(){

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 697, new Class[0], ShareBuilder.class)) {
            return (ShareBuilder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 697, new Class[0], ShareBuilder.class);
        }
        // Each show builds a new ShareHelper from the current Activity reference.
        ShareHelper dispatcher = new ShareHelper(activityRef.get());
        if(dialog == null){
            dialog = new ShareDialog(activityRef.get());
        }
        dialog.setDispatcher(dispatcher);
        dialog.show();
        // Start with a fresh dialog for the next configuration
        dialog = new ShareDialog(activityRef.get());
        // channel, listener and url stay in the builder's fields, so doShare still sees them, but
        // the new dialog starts without any of them.
        return this;
    }
}
