package com.ss.android.learning.models.trade.event;

/**
 * 表示从优惠券推送进入到某个页面
 */

public class EnterFromCouponPushEvent {
}
