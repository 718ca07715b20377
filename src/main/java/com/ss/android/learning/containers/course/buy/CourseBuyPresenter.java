/*
 * Drives the buy action bar on a course detail page. bindCourse reads the course, the current user
 * and the VIP setting, works out a free-preview mode, and writes the matching texts, flags and
 * click listeners into the view's data binding. Those listeners lead to openPreview, borrowCourse
 * and onPurchaseClick, which open web pages, ask for login, or call buyCourse for zero-price
 * courses. The course and freeType fields are shared state: bindCourse replaces both, and the
 * listeners read them only when clicked, so they act on the latest binding.
 */
package com.ss.android.learning.containers.course.buy;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.purchase.PurchaseFreeCourse;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.mvp.ActivityDelegate;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.course.analytics.ContentDetailAnalytics;
import com.ss.android.learning.containers.course.views.CourseBuyActionBarView;
import com.ss.android.learning.databinding.ContainerCourseBuyActionBarBinding;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.PriceFormatter;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter bound to a CourseBuyActionBarView through ActivityDelegate. onViewBound performs the
 * first bindCourse with the course given to the constructor.
 */
public class CourseBuyPresenter extends ActivityDelegate<CourseBuyActionBarView>
{
	/**
	 * Static redirect slot consulted by the PatchProxy guards of this class's own methods; each
	 * anonymous listener below carries its own slot.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Looked up once at construction. It supplies the current user and the login state each time
	 * bindCourse, onPurchaseClick and borrowCourse run.
	 */
	private AccountDataManager accountManager = ServiceManager.getService(AccountDataManager.class);
	/**
	 * Free-preview mode computed in bindCourse: 0 means no free items, 2 means the first free
	 * item's itemType passes CourseHelper.hasBit1Set, and 1 covers every other case. It picks the
	 * title, the free-course button text, and whether the share listener opens a preview.
	 */
	private int freeType = 1;
	private CourseInfoEntity course;
	/**
	 * Caller's params string, passed unchanged to analytics and to the router calls.
	 */
	private String pageParams;
	private String pageType;

	public CourseBuyPresenter(CourseInfoEntity course, String params)
	{
		this.course = course;
		this.pageParams = params;
		// pageType keeps whatever JsonUtils.putJsonValue returns for params with page_type set to
		// content_detail, while pageParams keeps the caller's string.
		this.pageType = JsonUtils.putJsonValue(params, "page_type", "content_detail");
	}

	@Override
	public Class<CourseBuyActionBarView> getDelegateClass()
	{
		return CourseBuyActionBarView.class;
	}

	@Override
	public void onViewBound()
	{
		// When PatchProxy reports a redirect on changeQuickRedirect, the call goes to
		// accessDispatch and the body below is skipped; most methods and listeners here open with
		// this same guard.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3073, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3073, new Class[0], void.class);
			return;
		}
		super.onViewBound();
		// Runs after super.onViewBound because bindCourse needs delegate.getBinding() to return
		// the bound view's binding.
		bindCourse(course);
	}

	public void bindCourse(CourseInfoEntity courseInfo)
	{
		if (PatchProxy.isSupport(new Object[]{courseInfo}, this, changeQuickRedirect, false, 3074,
				new Class[]{CourseInfoEntity.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{courseInfo}, this, changeQuickRedirect, false, 3074,
					new Class[]{CourseInfoEntity.class}, void.class);
			return;
		}
		// Stored first, so the later reads of course in this method, the listeners and buyCourse
		// all see this entity.
		this.course = courseInfo;
		ContainerCourseBuyActionBarBinding binding = delegate.getBinding();
		UserEntity userInfo = accountManager.getCurrentUser();
		// A logged-out user (getCurrentUser returning null) counts as non-VIP.
		boolean isVip = userInfo !=null && userInfo.isVip;

		String priceInfo = PriceFormatter.formatPrice(course.getPrice());
		List<CourseItemInfoEntity> items = CourseHelper.filterFreeItems(course.getItems());
		// Example: null or empty free items give freeType 0 and a disabled bar. Three free items
		// whose first itemType passes the bit test give 2. Free items whose first one fails it
		// give 1.
		if (items == null || items.size() < 1) {
			freeType = 0;
		} else {
			freeType = 1;
			if (CourseHelper.hasBit1Set(items.get(0).itemType)) {
				freeType = 2;
			}
		}
		// Set before the price branches on purpose, because the VIP branches may disable the bar
		// again; moving this line later would re-enable it for them.
		binding.setEnabled(freeType != 0);
		// freeType 0 calls no setTitle, so the title from any earlier binding stays.
		switch (freeType) {
			case 1:
				binding.setTitle(getResources2().getString(R.string.container_course_buy_action_bar_free_listen));
				break;
			case 2:
				binding.setTitle(getResources2().getString(R.string.container_course_buy_action_bar_free_watch));
				break;
			default:
				break;
		}
		SettingData settingData = ServiceManager.getService(SettingDataManager.class).getSettingData();
		// Branch order matters. A zero price always takes the free path, even when VIP borrowing
		// is on. The borrow path needs both the AB-test VIP switch and a non-zero vipFreeFlag on
		// discountInfo.
		if (CourseHelper.isZeroValue(course.getPrice())) {
			// 免费课
			bindFreeCourse(binding, userInfo);
		} else if (settingData.getAbTestHasVip() && course.discountInfo.getVipFreeFlag() != 0) {
			// 普通课可借阅
			binding.setFavorited(true);
			// VIP users get a disabled bar, the borrow label as button text and the formatted
			// price as subtitle. Others get the VIP buy text and the buy label, with the second
			// flag taken from course.isShowPrice().
			if (userInfo != null && userInfo.isVip) {
				binding.setEnabled(false);
				bindBuyButton(binding, true, false, " " + getString2(R.string.container_course_buy_action_bar_borrow), priceInfo);
			} else {
				bindBuyButton(binding, true, course.isShowPrice(), courseInfo.discountInfo.getVipBuyText(),
						getString2(R.string.container_course_buy_action_bar_buy));
			}
		} else {
			// Example: displayPrice 1999 with discountPrice 1499 gives the plain buy button. With
			// displayPrice 1999, discountPrice 1999 and vipDiscountPrice 999 for a non-VIP user,
			// the bar shows the VIP buy text, is selected and gets count 1000.
			if (course.discountInfo.displayPrice > course.discountInfo.discountPrice) {
				// 普通非 VIP 减价
				bindBuyButton(binding, false, true, "", getString2(R.string.container_course_buy_action_bar_buy));
			} else if (!isVip && course.discountInfo.displayPrice != course.discountInfo.vipDiscountPrice) {
				// VIP 购买价和普通非 VIP 价格不同
				bindBuyButton(binding, true, true, course.discountInfo.getVipBuyText(), getString2(R.string.container_course_buy_action_bar_buy));
				// Only a lower VIP price marks the bar selected and sets the price difference as
				// count. A higher VIP price still shows the VIP text but sets no count.
				if (course.discountInfo.displayPrice > course.discountInfo.vipDiscountPrice) {
					binding.setSelected(true);
					binding.setCount(course.discountInfo.displayPrice - course.discountInfo.vipDiscountPrice);
				}
			} else {
				// 全价
				bindBuyButton(binding, false, true, "", getString2(R.string.container_course_buy_action_bar_buy));
			}
		}


		// freeType and course are read at click time. Both free modes open the same all-lessons
		// preview, freeType 0 opens nothing, and the click is logged in every case.
		binding.setShareClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v)
			{
				if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3081, new Class[]{View.class}, void.class)) {
					PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3081, new Class[]{View.class},
							void.class);
					return;
				}
				CourseHelper.filterFreeItems(course.getItems());
				if (freeType == 1) {
					openPreview();
				} else if (freeType == 2) {
					openPreview();
				}
				ContentDetailAnalytics.logContentDetailEntrance("click_preview_button", course.getCourseId(), "preview_button",
						pageParams);
			}
		});
	}

	/**
	 * onPurchaseClick calls this for a logged-in user on a zero-price course. The request is
	 * registered in disposables. Success sets user perm type 4 on the in-memory course; failure
	 * shows an error toast.
	 */
	public void buyCourse() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3075, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3075, new Class[0], void.class);
			return;
		}
		new PurchaseFreeCourse(disposables).execute(new PurchaseFreeCourse.PurchaseParams(course.courseId, course.goodsId, pageParams), new Consumer<Object>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void accept(Object purchasedFreeCourseEntity) throws Exception
			{
				if (PatchProxy.isSupport(new Object[]{purchasedFreeCourseEntity}, this, changeQuickRedirect, false, 3082,
						new Class[]{Object.class}, void.class)) {
					PatchProxy.accessDispatch(new Object[]{purchasedFreeCourseEntity}, this, changeQuickRedirect, false, 3082,
							new Class[]{Object.class}, void.class);
					return;
				}
				// Only the stored course changes; nothing here rebinds the bar.
				course.setUserPermType(4);
			}
		}, new Consumer<Throwable>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void accept(Throwable throwable) throws Exception
			{
				handleError(throwable);
			}

			public void handleError(Throwable throwable) throws Exception
			{
				if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 3083,
						new Class[]{Throwable.class}, void.class)) {
					PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 3083,
							new Class[]{Throwable.class}, void.class);
					return;
				}
				// The toast uses the application context rather than the activity reference.
				ErrorToastUtils.showErrorToast(LearningApplication.initVersionAndChannel().getContext(), throwable);
			}
		});
	}

	/**
	 * Relies on freeType having been computed earlier in bindCourse. A VIP user on a course whose
	 * own vipFreeFlag is 1 gets a disabled bar. The button text follows freeType, and 0 falls back
	 * to the audio text.
	 */
	private void bindFreeCourse(ContainerCourseBuyActionBarBinding binding, UserEntity userInfo)
	{
		if (PatchProxy.isSupport(new Object[]{binding, userInfo}, this, changeQuickRedirect, false, 3076,
				new Class[]{ContainerCourseBuyActionBarBinding.class, UserEntity.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{binding, userInfo}, this, changeQuickRedirect, false, 3076,
					new Class[]{ContainerCourseBuyActionBarBinding.class, UserEntity.class}, void.class);
			return;
		}
		if (course.getVipFreeFlag() == 1 && userInfo != null && userInfo.isVip) {
			binding.setEnabled(false);
		}
		String buttonText;
		switch (freeType) {
			case 1:
				buttonText = getString2(R.string.buy_free_audio_course);
				break;
			case 2:
				buttonText = getString2(R.string.buy_free_video_course);
				break;
			default:
				buttonText = getString2(R.string.buy_free_audio_course);
				break;
		}
		bindBuyButton(binding, false, true, "", buttonText);
	}

	/**
	 * Writes one bar state: the favorited and loading flags, cartText as button text, buyText as
	 * subtitle, and the cart listener (borrowCourse) and buy listener (onPurchaseClick).
	 */
	private void bindBuyButton(ContainerCourseBuyActionBarBinding binding,
							   boolean favorited, boolean loading, String cartText, String buyText)
	{
		// The boolean arguments enter the guard's argument array boxed as Byte 1 or 0.
		if (PatchProxy.isSupport(new Object[]{binding, new Byte(favorited ? (byte) 1 : (byte) 0),
				new Byte(loading ? (byte) 1 : (byte) 0), cartText, buyText}, this, changeQuickRedirect, false, 3077,
				new Class[]{ContainerCourseBuyActionBarBinding.class, boolean.class, boolean.class, String.class,
				String.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{binding, new Byte(favorited ? (byte) 1 : (byte) 0),
					new Byte(loading ? (byte) 1 : (byte) 0), cartText, buyText}, this, changeQuickRedirect, false, 3077,
					new Class[]{ContainerCourseBuyActionBarBinding.class, boolean.class, boolean.class, String.class,
					String.class}, void.class);
			return;
		}
		binding.setFavorited(favorited);
		binding.setLoading(loading);
		binding.setButtonText(cartText);
		binding.setCartClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v)
			{
				if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3084, new Class[]{View.class}, void.class)) {
					PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3084, new Class[]{View.class},
							void.class);
					return;
				}
				borrowCourse();
			}
		});
		binding.setSubtitle(buyText);
		binding.setBuyClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onClick(View v)
			{
				if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3085, new Class[]{View.class}, void.class)) {
					PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3085, new Class[]{View.class},
							void.class);
					return;
				}
				onPurchaseClick();
			}
		});
	}

	/**
	 * The click is logged before the login check. A logged-in user on a zero-price course goes to
	 * buyCourse. A logged-in user on a priced course gets the confirm-payment page. A logged-out
	 * user gets a login popup started for result with request code 20000.
	 */
	private void onPurchaseClick()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3078, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3078, new Class[0], void.class);
			return;
		}
		ContentDetailAnalytics.logContentDetailEntrance("click_purchase", course.getCourseId(), "content_detail", pageParams);
		if (accountManager.isLogin()) {
			if (CourseHelper.isZeroValue(course.price)) {
				buyCourse();
			}else{
				RouterHelper.openConfirmPaymentForCourse((Context) activityRef.get(), course, pageParams);
			}
		} else {
			Intent intent = RouterHelper.createUserRequestWithPopup((Context) activityRef.get(), "purchase", true)
					.buildIntent();
			activityRef.get().startActivityForResult(intent, 20000);
		}
	}

	/**
	 * 提交借阅请求
	 */
	private void borrowCourse()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3079, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3079, new Class[0], void.class);
			return;
		}
		// VIP users borrow directly: vipBorrow runs on the goods id, and success sets user perm
		// type 2 and posts a BorrowGoodsSuccess bridge call carrying goods_id on the message bus.
		// Non-VIP users are sent to the vip-buy web page instead.
		UserEntity userInfo = accountManager.getCurrentUser();
		if (userInfo != null && userInfo.isVip) {
			RxSubscribeUtil.subscribeTrackedWithErrorHandler(ServiceManager.getService(CourseDataManager.class).vipBorrow(course.goodsId), new Consumer<Boolean>() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void accept(Boolean result) throws Exception
				{
					handleBorrowSuccess(result);
				}

				public void handleBorrowSuccess(Boolean result) throws Exception
				{
					if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 3086,
							new Class[]{Boolean.class}, void.class)) {
						PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 3086,
								new Class[]{Boolean.class}, void.class);
						return;
					}
					course.setUserPermType(2);
					JSONObject data = new JSONObject();
					data.put("goods_id", course.getGoodsId());
					BusProvider.post(new BridgeCall("BorrowGoodsSuccess", data));
				}
			}, new Consumer<Throwable>() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void accept(Throwable throwable) throws Exception
				{
					handleError(throwable);
				}

				public void handleError(Throwable throwable) throws Exception
				{
					if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 3087,
							new Class[]{Throwable.class}, void.class)) {
						PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 3087,
								new Class[]{Throwable.class}, void.class);
						return;
					}
					ErrorToastUtils.showErrorToast(LearningApplication.initVersionAndChannel().getContext(), throwable);
				}

			}, disposables);
			// This is logged right after subscribing, so it records the click whether or not the
			// borrow later succeeds.
			ContentDetailAnalytics.logContentDetailEntrance("click_borrow", course.getCourseId(), "content_detail",
					pageParams);
		} else {
			// The option holds a params object with entrance content_detail and the course id. If
			// a put throws, the stack trace is printed and the page still opens with whatever was
			// built so far.
			JSONObject option = new JSONObject();
			JSONObject params = new JSONObject();
			try {
				params.put("entrance", "content_detail");
				params.put("content_id", course.getCourseId());
				option.put("params", params);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			RouterHelper.openWebWithGdExtDefault((Context) activityRef.get(), "vip-buy", null, option.toString(),
					pageParams);
			ContentDetailAnalytics.logContentDetailEntrance("click_become_vip", course.getCourseId(), "content_detail",
					pageParams);
		}
	}

	/**
	 * Opens the all-lessons web page with the course's progress records, the whole course as JSON,
	 * and entrance preview_button. A JSONException skips the remaining puts, but the page is still
	 * opened.
	 */
	private void openPreview()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3080, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3080, new Class[0], void.class);
			return;
		}
		JSONObject option = new JSONObject();
		JSONObject params = new JSONObject();
		try {
			option.put("records", CourseHelper.buildProgressJson(course.courseId));
			option.put("content", JsonUtils.toJsonObject(course));
			params.put("entrance", "preview_button");
			option.put("params", params);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		RouterHelper.openWebWithGdExtDefault((Context) activityRef.get(), "all-lessons", null, option.toString(), pageParams);
	}

}
