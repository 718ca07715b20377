/*
 * Privacy alert view callbacks: close, or open the agreement or privacy-policy page;
 * UserPrivacyAlertActivity implements them.
 */
package com.ss.android.learning.containers.account.interfaces;

import android.view.View;

public interface PrivacyAlertCallback {

    /**
     * 关闭回调
     */
    void onClose(View view);

    /**
     * 网络服务协议
     */
    void goAgreement(View view);

    /**
     * 隐私政策
     */
    void goPrivacyPolicy(View view);


}
