/*
 * Maps each share type to a factory and builds a sharelet for a requested type, bound to one share
 * context. The one-argument constructor registers the Weixin session and timeline factories, and
 * the other takes a caller's map. Both copy the entries into per-instance state at construction.
 * Each getSharelet call looks up the type and asks its factory to create a sharelet from the
 * stored context.
 */
package com.ss.android.learning.common.share.shareImpl.interfaces.dispatch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.shareImpl.interfaces.dispatch.factory.MomentsShareletFactory;
import com.ss.android.learning.common.share.shareImpl.interfaces.dispatch.factory.ShareletFactory;
import com.ss.android.learning.common.share.shareImpl.interfaces.dispatch.factory.WeixinShareletFactory;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.Sharelet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ShareDispatcher {

    /**
     * When a Robust patch is set here, PatchProxy diverts the static and instance methods below to
     * it; while null, the method bodies run as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by all instances; createDefaultFactories fills it, and each dispatcher built with the
     * one-argument constructor copies it.
     */
    private static final Map<IAction.ShareType, ShareletFactory<? extends Sharelet>> factories = new HashMap<>();

    private final Map<IAction.ShareType, ShareletFactory<? extends Sharelet>> factoryMap = new HashMap<>();

    /**
     * Holds exactly the keys of factoryMap; getSharelet checks it before the map lookup.
     */
    private final Set<IAction.ShareType> supportedTypes = new HashSet<>();

    private final ShareContext context;

    public ShareDispatcher(ShareContext context, Map<IAction.ShareType, ShareletFactory<? extends Sharelet>> factories) {
        // A null context is rejected up front because the shown factories call getActivity on it
        // inside create.
        if (context == null) {
            throw new IllegalArgumentException("share context is null");
        }
        this.context = context;
        // putAll copies the entries, so later changes to the caller's map do not reach this
        // dispatcher; a null map throws NullPointerException here.
        this.factoryMap.putAll(factories);
        for (IAction.ShareType shareType : this.factoryMap.keySet()) {
            this.supportedTypes.add(shareType);
        }
    }

    public ShareDispatcher(ShareContext context) {
        this(context, createDefaultFactories());
    }

    /**
     * Puts two entries into the static map and returns that same map, so repeated calls replace
     * the two factories under the same keys.
     */
    private static Map<IAction.ShareType, ShareletFactory<? extends Sharelet>> createDefaultFactories() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 731, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 731, new Class[0], Map.class);
        }
        factories.put(IAction.ShareType.WEIXIN, new WeixinShareletFactory());
        factories.put(IAction.ShareType.WEIXIN_MOMENTS, new MomentsShareletFactory());
        return factories;
    }

    /**
     * Returns null when the type is not registered or its entry is null; for example, a dispatcher
     * built with only WEIXIN returns null for WEIXIN_MOMENTS.
     */
    public Sharelet getSharelet(IAction.ShareType shareType) {
        if (PatchProxy.isSupport(new Object[]{shareType}, this, changeQuickRedirect, false, 732, new Class[]{IAction.ShareType.class}, Sharelet.class)) {
            return (Sharelet) PatchProxy.accessDispatch(new Object[]{shareType}, this, changeQuickRedirect, false, 732, new Class[]{IAction.ShareType.class}, Sharelet.class);
        } else if (!supportedTypes.contains(shareType)) {
            return null;
        } else {
            ShareletFactory<? extends Sharelet> factory = factoryMap.get(shareType);
            return factory == null ? null : factory.create(context);
        }
    }
}
