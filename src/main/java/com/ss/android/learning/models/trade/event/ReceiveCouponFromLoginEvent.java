package com.ss.android.learning.models.trade.event;

/**
 * 表示通过登录领取优惠券
 */

public class ReceiveCouponFromLoginEvent {

}
