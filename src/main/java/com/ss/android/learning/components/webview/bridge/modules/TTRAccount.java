/*
 * Lets web pages read account data through two bridge calls. refreshUserInfo asks the account
 * manager to refresh and maps each emitted user into a success response, so the reply is
 * asynchronous. getUserInfo answers at once with the user the manager already holds. Both calls
 * look up AccountDataManager from ServiceManager each time.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import com.bytedance.frameworks.core.service.ServiceManager;
import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * 用户相关JSB
 */
@BridgeModule("TTRAccount")
public class TTRAccount extends BaseBridgeModule {

	/**
	 * 手动刷新UserInfo
	 */
	@BridgeMethod("refreshUserInfo")
	public Observable refreshUserInfo(JSONObject params) {
		// Passes true to the manager's refresh. Each UserEntity the Observable emits becomes one
		// success response, so the page gets a reply only once the refresh emits.
		return ServiceManager.getService(AccountDataManager.class).refreshUserInfo(true).map(new Function<UserEntity, JSONObject>() {
			@Override
			public JSONObject apply(UserEntity userEntity) throws Exception {
				return BaseBridgeModule.createSuccessJSONObjectResponse(userEntity);
			}
		});
	}

	/**
	 * 获取缓中的UserInfo
	 */
	@BridgeMethod("getUserInfo")
	public JSONObject getUserInfo(JSONObject params) {
		// The held user goes straight into the success wrapper, and no refresh is started here.
		return createSuccessJSONObjectResponse(ServiceManager.getService(AccountDataManager.class).getCurrentUser());
	}
}
