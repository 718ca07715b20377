/*
 * Registry and dispatcher for bridge calls. At construction, each module's public @BridgeMethod
 * methods are indexed under "moduleName.methodName". handle() looks a name up, invokes it
 * reflectively with the call's JSONObject, and normalizes the return value into an Observable.
 * inject() hands one MessageBus to every registered module.
 */
package com.ss.android.learning.components.webview.bridge;

import android.util.Pair;

import com.ss.android.learning.components.webview.bridge.modules.TTRAccount;
import com.ss.android.learning.components.webview.bridge.modules.TTRConfig;
import com.ss.android.learning.components.webview.bridge.modules.TTRDownload;
import com.ss.android.learning.components.webview.bridge.modules.TTRFeedback;
import com.ss.android.learning.components.webview.bridge.modules.TTRGallery;
import com.ss.android.learning.components.webview.bridge.modules.TTRKeyboard;
import com.ss.android.learning.components.webview.bridge.modules.TTRLog;
import com.ss.android.learning.components.webview.bridge.modules.TTRNavi;
import com.ss.android.learning.components.webview.bridge.modules.TTRNetwork;
import com.ss.android.learning.components.webview.bridge.modules.TTRPay;
import com.ss.android.learning.components.webview.bridge.modules.TTRPlayer;
import com.ss.android.learning.components.webview.bridge.modules.TTRShare;
import com.ss.android.learning.components.webview.bridge.modules.TTRUI;
import com.ss.android.messagebus.MessageBus;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BridgeManager {

    /**
     * bridge模块
     */
    protected List<BaseBridgeModule> mBridgeModules = new LinkedList<>();
    /**
     * bridge方法
     */
    protected Map<String, Pair<Method, BaseBridgeModule>> mBridgeMethods = new LinkedHashMap<>();

    /**
     * Registration order decides collisions: if two modules expose the same qualified name, the
     * later addModules call overwrites the earlier entry.
     */
    public BridgeManager() {
        addModules(new TTRConfig());
        addModules(new TTRNavi());
        addModules(new TTRPlayer());
        addModules(new TTRAccount());
        addModules(new TTRNetwork());
        addModules(new TTRDownload());
        addModules(new TTRPay());
        addModules(new TTRUI());
        addModules(new TTRLog());
        addModules(new TTRKeyboard());
        addModules(new TTRShare());
        addModules(new TTRFeedback());
        addModules(new TTRGallery());
    }

    /**
     * inject
     * @param eventBus  eventBus
     */
    public void inject(MessageBus eventBus) {
        for (BaseBridgeModule module : mBridgeModules) {
            module.inject(eventBus);
        }
    }

    /**
     * 添加模块
     *
     * @param bridgeModule  BaseBridgeModule
     */
    protected void addModules(BaseBridgeModule bridgeModule) {
        Class cls = bridgeModule.getClass();
        BridgeModule module = (BridgeModule) cls.getAnnotation(BridgeModule.class);
        // A class without @BridgeModule is neither indexed nor kept in mBridgeModules, so it never
        // receives inject() either.
        if (module != null) {
            mBridgeModules.add(bridgeModule);
            String moduleName = module.value();
            // getMethods returns public methods only, including inherited ones, so annotated
            // methods must be public to be found.
            Method[] methods = cls.getMethods();
            for (Method method : methods) {
                BridgeMethod bridgeMethod = method.getAnnotation(BridgeMethod.class);
                if (bridgeMethod != null) {
                    // Example: a module annotated "app" with a method annotated "close" registers
                    // the key "app.close". That key must equal the func value the page sends.
                    mBridgeMethods.put(moduleName + "." + bridgeMethod.value(), new Pair<>(method, bridgeModule));
                }
            }
        }
    }

    /**
     * 处理
     *
     * @param method     方法名称
     * @param jsonParams method 参数
     * @return
     */
    public Observable<JSONObject> handle(String method, JSONObject jsonParams) {
        Pair<Method, BaseBridgeModule> bridgePair = mBridgeMethods.get(method);
        if (bridgePair != null) {
            try {
                // The method is invoked with exactly one argument, the params object, so each
                // bridge method must take a single JSONObject-compatible parameter. An argument
                // mismatch or an exception thrown by the method is caught below and yields null.
                Object result = bridgePair.first.invoke(bridgePair.second, jsonParams);
                if (result instanceof JSONObject) {
                    return Observable.just((JSONObject) result);
                } else if (result instanceof Observable) {
                    return (Observable) result;
                } else if (result == null) {
                    return Observable.just(BaseBridgeModule.createSuccessResponse(null));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Null means no reply. Unknown names, invocation failures, and return values that are
        // neither JSONObject, Observable nor null all end here, and BridgeWebViewClient.execute
        // then sends nothing.
        return null;
    }
}
