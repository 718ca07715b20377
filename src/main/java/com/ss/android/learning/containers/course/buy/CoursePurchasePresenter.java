/*
 * Presents the bottom guide of a course page, whose actions lead to the vip-buy page or the course
 * payment page. The host supplies the course and a params JSON string through setCourseInfo, and
 * the current tab through setMediaType. onResume then refetches VIP info and the course into the
 * view. The view reports taps through the CourseActionListener callbacks onShow and onHide, which
 * log an event tagged with the tab's entrance source before routing. A successful login started
 * with request code 4096 reloads the course and opens payment if the course still lacks VIP
 * access.
 */
package com.ss.android.learning.containers.course.buy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.learning.retroapplog.RetroAppLogProxy;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.common.config.AppLogConfig;
import com.ss.android.learning.common.mvp.ActivityDelegate;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.containers.course.analytics.CourseVipEvents;
import com.ss.android.learning.containers.course.views.CourseActionListener;
import com.ss.android.learning.containers.course.views.CourseBottomGuideView;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.VipListInfoEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class CoursePurchasePresenter extends ActivityDelegate<CourseBottomGuideView> implements CourseActionListener
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Event interface created by RetroAppLogProxy; each call reports one analytics event with the
	 * entrance source and params.
	 */
	private CourseVipEvents logger = RetroAppLogProxy.create(CourseVipEvents.class);
	private CourseInfoEntity course;
	/**
	 * Must be a JSON object string. onShow and openPurchaseWebView parse it, so invalid JSON means
	 * the vip-buy page does not open and payment receives an empty param string.
	 */
	private String params;
	/**
	 * Set through setMediaType and read by getEntranceSource: 1 means audio, 2 means video, and
	 * anything else gives an empty entrance source.
	 */
	private int mediaType;
	
	@Override
	public Class<CourseBottomGuideView> getDelegateClass()
	{
		return CourseBottomGuideView.class;
	}
	
	@Override
	public void onViewBound()
	{
		// A redirect found by PatchProxy takes over the call; most methods and listeners here
		// share this guard.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3057, new Class[0], void.class))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3057, new Class[0], void.class);
			return;
		}
		
		super.onViewBound();
		// The view starts calling onShow and onHide on this presenter only from here on.
		delegate.setListener(this);
	}
	
	@Override
	public void onStop()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3058, new Class[0], void.class))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3058, new Class[0], void.class);
			return;
		}
		super.onStop();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Both requests run again whenever the host resumes. The course reload keeps the stored
		// course in step with what the view shows.
		loadVipInfo();
		// The callback both stores and shows the fresh entity, so later payment calls use the
		// reloaded course.
		loadCourseInfo(new CourseInfoCallback() {
			public static ChangeQuickRedirect changeQuickRedirect;
			
			@Override
			public void onCourseInfoLoaded(CourseInfoEntity entity)
			{
				if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 3069,
						new Class[]{CourseInfoEntity.class}, void.class))
				{
					PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 3069,
							new Class[]{CourseInfoEntity.class}, void.class);
					return;
				}
				course = entity;
				delegate.showCourseInfo(entity);
			}
		});
	}
	
	/**
	 * Does nothing until setCourseInfo has stored a course, because the request needs its id and
	 * extJson. The fetched entity goes to callback when one is given, errors go to
	 * RxSubscribeUtil.errorConsumer, and the subscription is kept in disposables.
	 */
	private void loadCourseInfo(final CourseInfoCallback callback)
	{
		if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 3059,
				new Class[]{CourseInfoCallback.class}, void.class))
		{
			PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, 3059,
					new Class[]{CourseInfoCallback.class}, void.class);
			return;
		}
		
		if (course == null)
		{
			return;
		}
		
		CourseDataManager courseDataManager = ServiceManager.getService(CourseDataManager.class);
		ValueHolder<BaseResponse<CourseInfoEntity>> vh = new ValueHolder<>();
		RxSubscribeUtil.subscribeTrackedWithErrorHandler(
				courseDataManager.getCourseInfo(
						course.getCourseId(),
						1,
						0,
						1,
						course.extJson,
						vh
				),
			new Consumer<CourseInfoEntity>() {
				public static ChangeQuickRedirect changeQuickRedirect;
				
				@Override
				public void accept(CourseInfoEntity courseInfo) throws Exception
				{
					handleCourseInfo(courseInfo);
				}
 
				public void handleCourseInfo(CourseInfoEntity courseInfoEntity) throws Exception
				{
					if (PatchProxy.isSupport(new Object[]{courseInfoEntity}, this, changeQuickRedirect, false, 3070,
							new Class[]{CourseInfoEntity.class}, void.class))
					{
						PatchProxy.accessDispatch(new Object[]{courseInfoEntity}, this, changeQuickRedirect, false, 3070,
								new Class[]{CourseInfoEntity.class}, void.class);
						return;
					}
					if (callback != null)
					{
						callback.onCourseInfoLoaded(courseInfoEntity);
					}
				}
			},
			RxSubscribeUtil.errorConsumer,
			disposables);
	}
	
	private void loadVipInfo()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3060, new Class[0], void.class))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3060, new Class[0], void.class);
			return;
		}
		
		AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
		// Unlike loadCourseInfo, this passes no error consumer of its own to subscribeTracked.
		RxSubscribeUtil.subscribeTracked(
				accountDataManager.getVipInfo(),
				new Consumer<VipListInfoEntity>() {
					public static ChangeQuickRedirect changeQuickRedirect;
					
					@Override
					public void accept(VipListInfoEntity vipListInfoEntity) throws Exception
					{
						handleVipInfo(vipListInfoEntity);
					}
 
					public void handleVipInfo(VipListInfoEntity vipListInfoEntity) {
						if (PatchProxy.isSupport(new Object[]{vipListInfoEntity}, this, changeQuickRedirect, false, 3071,
								new Class[]{VipListInfoEntity.class}, void.class))
						{
							PatchProxy.accessDispatch(new Object[]{vipListInfoEntity}, this, changeQuickRedirect, false, 3071,
									new Class[]{VipListInfoEntity.class}, void.class);
							return;
						}
						delegate.showVipInfo(vipListInfoEntity);
					}
				},
				disposables);
	}
	
	/**
	 * Has to run before onResume's reload can fetch anything, and before onShow or onHide, which
	 * read params and course.
	 */
	public void setCourseInfo(CourseInfoEntity course, String params)
	{
		if (PatchProxy.isSupport(new Object[]{course, params}, this, changeQuickRedirect, false, 3061,
				new Class[]{CourseInfoEntity.class, String.class}, void.class))
		{
			PatchProxy.accessDispatch(new Object[]{course, params}, this, changeQuickRedirect, false, 3061,
					new Class[]{CourseInfoEntity.class, String.class}, void.class);
			return;
		}
		this.course = course;
		this.params = params;
		delegate.showCourseInfo(course);
	}
	
	public void onCourseItemSelected(CourseItemInfoEntity courseItem)
	{
		if (PatchProxy.isSupport(new Object[]{courseItem}, this, changeQuickRedirect, false, 3062,
				new Class[]{CourseItemInfoEntity.class}, void.class))
		{
			PatchProxy.accessDispatch(new Object[]{courseItem}, this, changeQuickRedirect, false, 3062,
					new Class[]{CourseItemInfoEntity.class}, void.class);
			return;
		}
		delegate.showCourseItem(courseItem);
	}
	
	/**
	 * Stored for getEntranceSource and also shown as the active tab.
	 */
	public void setMediaType(int mediaType)
	{
		if (PatchProxy.isSupport(new Object[]{new Integer(mediaType)}, this, changeQuickRedirect, false, 3063,
				new Class[]{int.class}, void.class))
		{
			PatchProxy.accessDispatch(new Object[]{new Integer(mediaType)}, this, changeQuickRedirect, false, 3063,
					new Class[]{int.class}, void.class);
			return;
		}
		this.mediaType = mediaType;
		delegate.showTab(mediaType);
	}
	
	@Override
	public void onShow()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3064, new Class[0], void.class))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3064, new Class[0], void.class);
			return;
		}
		// With no live activity, nothing is logged or opened.
		if (activityRef.get() == null)
		{
			return;
		}
		// Example: mediaType 2 gives video_detail for both the logged event and the entrance
		// params.
		String entranceSource = getEntranceSource();
		logger.logBecomeVip(entranceSource, params);
		JSONObject option = AppLogConfig.buildEntranceParams(entranceSource);
		try
		{
			// If params fails to parse, the stack trace is printed and the vip-buy page is not
			// opened, even though the event was already logged.
			JSONObject paramObj = new JSONObject(params);
			RouterHelper.openWebWithGdExtDefault((Context) activityRef.get(), "vip-buy", null, option.toString(), paramObj.toString());
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onHide()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3065, new Class[0], void.class))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3065, new Class[0], void.class);
			return;
		}
		if (activityRef.get() == null)
		{
			return;
		}
		
		// Logged before the login check, so taps from logged-out users are counted too.
		logger.logPurchase(getEntranceSource(), params);
		
		AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
		if (accountDataManager.isLogin())
		{
			openPurchaseWebView();
		}
		else
		{
			// Uses request code 4096, which is the code onActivityResult checks before resuming
			// the purchase.
			RouterHelper.createUserRequest(activityRef.get(), "purchase").a(4096);
		}
	}
	
	private void openPurchaseWebView()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3066, new Class[0], void.class))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3066, new Class[0], void.class);
			return;
		}
		// Stays empty if params fails to parse; otherwise it becomes params plus entrance, for
		// example entrance audio_detail for mediaType 1.
		String param = "";
		try
		{
			JSONObject paramObj = new JSONObject(params);
			paramObj.put("entrance", getEntranceSource());
			param = paramObj.toString();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		RouterHelper.openConfirmPaymentForCourse((Context) activityRef.get(), course, param);
	}
	
	private String getEntranceSource()
	{
		String entranceSource = "";
		int mediaType = this.mediaType;
		if (mediaType == 2)
		{
			entranceSource = "video_detail";
		}
		else if (mediaType == 1)
		{
			entranceSource = "audio_detail";
		}
		return entranceSource;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
				changeQuickRedirect, false, 3067, new Class[]{int.class, int.class, Intent.class}, void.class))
		{
			PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
					changeQuickRedirect, false, 3067, new Class[]{int.class, int.class, Intent.class}, void.class);
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK for request 4096 whose from extra equals purchase continues the
		// purchase. TextUtils.equals treats a missing extra as no match.
		if(resultCode == Activity.RESULT_OK && requestCode == 4096){
			boolean isPurchase = TextUtils.equals("purchase", data.getStringExtra("from") );
			if(isPurchase){
				refreshAfterPurchase();
			}
		}
	}
	
	/**
	 * Reloads the course after login; if the fresh entity lacks VIP access, the payment page
	 * opens. The callback neither stores nor shows that entity, so openPurchaseWebView passes the
	 * course held before the reload.
	 */
	private void refreshAfterPurchase(){
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3068, new Class[0], void.class))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3068, new Class[0], void.class);
			return;
		}
		
		loadCourseInfo(new CourseInfoCallback() {
			public static ChangeQuickRedirect changeQuickRedirect;
			
			@Override
			public void onCourseInfoLoaded(CourseInfoEntity courseInfoEntity)
			{
				if (PatchProxy.isSupport(new Object[]{courseInfoEntity}, this, changeQuickRedirect, false, 3072,
						new Class[]{CourseInfoEntity.class}, void.class))
				{
					PatchProxy.accessDispatch(new Object[]{courseInfoEntity}, this, changeQuickRedirect, false, 3072,
							new Class[]{CourseInfoEntity.class}, void.class);
					return;
				}
				if (!CourseHelper.hasVipAccess(courseInfoEntity))
				{
					openPurchaseWebView();
				}
			}
		});
	}
	
	/**
	 * One-method hook through which loadCourseInfo hands back the fetched course, so onResume and
	 * refreshAfterPurchase can treat the same fetch differently.
	 */
	interface CourseInfoCallback
	{
		void onCourseInfoLoaded(CourseInfoEntity courseInfo);
	}
}
