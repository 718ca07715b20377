/*
 * Keeps the signed-in user for the app and routes account work to two services. register puts a
 * factory in ServiceManager that builds the manager and restores the saved user from
 * SharedPreferences. After that, each path that changes the user goes through setCurrentUser,
 * which posts an AccountChangeEvent on BusProvider and writes the user back to preferences. Login
 * and refresh flows take a TTUserEntity from TTAccountService, fetch the full UserEntity from
 * AccountService, copy the session key and id across, and install the result. Logout clears the
 * user, the persisted keys and the WebView session cookies, while restoring a saved user writes
 * those cookies.
 */
package com.ss.android.learning.models.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.bytedance.article.common.utility.StringUtils;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.service.manager.PickUpClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.helpers.RewardHelper;
import com.ss.android.learning.models.account.entities.PurchasedUpdateInfo;
import com.ss.android.learning.models.account.entities.TTUserEntity;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.entities.VipListInfoEntity;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.account.events.AccountLoginEvent;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.learning.models.account.responses.AccountBaseResponse;
import com.ss.android.learning.models.account.services.AccountService;
import com.ss.android.learning.models.account.services.TTAccountService;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.models.setting.PreferenceDataManager;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 帐号体系的数据管理.
 */
public class AccountDataManager {

    /**
     * Log tag used when persisting or restoring the user fails.
     */
    public final static String TAG = "AccountDataManager";
    /**
     * Sync authority under which addAutoSyncAccount marks the app's account syncable and enables
     * automatic and periodic sync.
     */
    public final static String ACCOUNT_AUTHORITY = "com.ss.android.learning.account";

    /**
     * Period in seconds, the unit addPeriodicSync expects: 20 * 60 = 1200 s, so a sync is
     * requested about every 20 minutes.
     */
    private static final int SYNC_PERIOD = 20 * 60;
    // 帐号信息的SharedPreferences KEY
    public static final String KEY_PREFERENCE_ACCOUNT = "__ACCOUNT__";
    /**
     * This key and the two below are written together when a user is saved and removed together
     * when the user is cleared.
     */
    private static final String KEY_ACCOUNT_JSON = "accountJson";        //账号信息，json格式
    private static final String KEY_ACCOUNT_USER_ID = "userId";        //用户ID
    private static final String KEY_DEVICE_ACTIVATE_TIMESTAMP = "activateTimeStamp"; //设备激活时间
    /**
     * Minimum gap in milliseconds between non-forced refreshes: 20 * 60 * 1000 = 1,200,000 ms, or
     * 20 minutes. It is public and not final, so other code can change the throttle at run time.
     */
    public static long REFRESH_USER_INFO_INTERVAL = 20 * 60 * 1000;

    /**
     * Robust patch hook. Each method below first asks PatchProxy whether a redirect is installed
     * for its id and, if so, returns what the redirect gives and skips its own body. Each
     * anonymous class holds its own field of this name for the same purpose.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Application context from the constructor, used for the network check and the cookie flush
     * after login.
     */
    private Context mContext;
    // 当前登录用户
    private UserEntity mCurrentUser;

    // 是否正在刷新用户信息
    private boolean mIsRefreshingUserInfo;
    // 上次刷新用户信息的时间
    private long mLastTimeToRefreshUserInfo;

    public static void register(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 7501, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 7501, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The factory keeps only a weak reference, so the registration itself does not hold the
        // passed context; create reads it when the manager is built.
        final WeakReference<Context> weakContext = new WeakReference<>(context);
        ServiceManager.registerService(AccountDataManager.class, new PickUpClickListener<AccountDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public AccountDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7534, new Class[0], AccountDataManager.class)) {
                    return (AccountDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7534, new Class[0], AccountDataManager.class);
                }
                // Loading runs right after construction, so whoever first obtains the manager
                // already sees the restored login, its cookies, and one AccountChangeEvent from no
                // user to that user.
                AccountDataManager manager = new AccountDataManager(weakContext.get());
                manager.loadUserData();
                return manager;
            }
        });
    }

    public AccountDataManager(Context context) {
        // Only the application context is kept, so the long-lived manager holds no Activity.
        mContext = context.getApplicationContext();
        // Registers this instance on the message bus as soon as it is built.
        BusProvider.register(this);
    }

    /**
     * 获取当前登录用户
     *
     * @return 当前登录用户，如果为空则没有登录
     */
    public UserEntity getCurrentUser() {
        return mCurrentUser;
    }

    /**
     * 设置当前登录用户
     *
     * @param user 登录用户
     */
    public void setCurrentUser(final UserEntity user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, 7502, new Class[]{UserEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, 7502, new Class[]{UserEntity.class}, Void.TYPE);
            return;
        }
        // Identity compare: passing the same object again posts nothing and skips the save, but an
        // equal copy in a new object still posts an event and is saved again. Null to null also
        // returns here, so clearing an empty session posts no event.
        if (mCurrentUser == user) {
            return;
        }
        UserEntity oldEntity = mCurrentUser;

        // The event is posted before the field changes; the bus delivers it later on the main
        // thread, so getCurrentUser() then gives the new user. The event carries both the old and
        // the new user.
        BusProvider.post(new AccountChangeEvent(user, oldEntity));

        mCurrentUser = user;

        // Persisting after each change keeps preferences in step with memory; for a null user this
        // removes the stored keys.
        saveUserData();
    }

    /**
     * 是否登录
     *
     * @return true时表示已经登录
     */
    public boolean isLogin() {
        // Login state is only whether a user object is held; no session key or expiry is checked.
        return mCurrentUser != null;
    }

    /**
     * 获取TT帐号服务
     *
     * @return TT帐号服务
     */
    public TTAccountService getTTService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7503, new Class[0], TTAccountService.class)) {
            return (TTAccountService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7503, new Class[0], TTAccountService.class);
        }
        // A new service object is built on every call; nothing is cached here.
        return new TTAccountService();
    }

    /**
     * 获取帐号服务
     *
     * @return 帐号服务
     */
    public AccountService getService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7504, new Class[0], AccountService.class)) {
            return (AccountService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7504, new Class[0], AccountService.class);
        }
        // Likewise a fresh AccountService per call, so callers should not expect shared state
        // between calls.
        return new AccountService();
    }

    /**
     * 请求验证码
     *
     * @param mobile     手机号码
     * @param hasAccount 是否是已经有账号
     * @param captcha    图形验证码
     */
    public Observable<Double> requestAuthCode(String mobile, Boolean hasAccount, String captcha) {
        if (PatchProxy.isSupport(new Object[]{mobile, hasAccount, captcha}, this, changeQuickRedirect, false, 7505, new Class[]{String.class, Boolean.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{mobile, hasAccount, captcha}, this, changeQuickRedirect, false, 7505, new Class[]{String.class, Boolean.class, String.class}, Observable.class);
        }
        // Passed straight to the TT service; the stream's Double comes from that service.
        return getTTService().requestAuthCode(mobile, hasAccount, captcha);
    }

    /**
     * 请求验证码
     *
     * @param mobile      手机号码
     * @param type        类型
     * @param captchaCode 图形验证码
     */
    public Observable<Double> requestAuthCode(final String mobile, int type, String captchaCode) {
        if (PatchProxy.isSupport(new Object[]{mobile, new Integer(type), captchaCode}, this, changeQuickRedirect, false, 7506, new Class[]{String.class, Integer.TYPE, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{mobile, new Integer(type), captchaCode}, this, changeQuickRedirect, false, 7506, new Class[]{String.class, Integer.TYPE, String.class}, Observable.class);
        }
        // The int-type form of the same request; the false fourth argument is passed through as
        // is.
        return getTTService().requestAuthCode(mobile, type, captchaCode, false);
    }

    /**
     * 请求绑定或解绑手机的验证码
     *
     * @param mobile     手机号码
     * @param isUnbind   是否是解绑, true表示解绑
     * @param ticket 图形验证码
     */
    public Observable<Double> requestBindAuthCode(final String mobile, String ticket, boolean isUnbind) {
        if (PatchProxy.isSupport(new Object[]{mobile, ticket, new Byte(isUnbind ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7507, new Class[]{String.class, String.class, Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{mobile, ticket, new Byte(isUnbind ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7507, new Class[]{String.class, String.class, Boolean.TYPE}, Observable.class);
        }
        // Arguments reach the TT service in this order, ticket before isUnbind, unlike the doc
        // list above.
        return getTTService().requestBindAuthCode(mobile, ticket, isUnbind);
    }

    /**
     * 登录
     *
     * @param mobile   手机号码
     * @param authCode 手机验证码
     * @param type     登录类型
     */
    public Observable<UserEntity> login(String mobile, String authCode, int type) {
        if (PatchProxy.isSupport(new Object[]{mobile, authCode, new Integer(type)}, this, changeQuickRedirect, false, 7508, new Class[]{String.class, String.class, Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{mobile, authCode, new Integer(type)}, this, changeQuickRedirect, false, 7508, new Class[]{String.class, String.class, Integer.TYPE}, Observable.class);
        }
        // The TT login result goes through ttUserToUser with reloadInfo true, whose own doOnNext
        // installs and saves the user before the step below runs, so the login event follows the
        // user change.
        return ttUserToUser(getTTService().login(mobile, authCode, type), true)
                .doOnNext(new Consumer<UserEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NonNull UserEntity userEntity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{userEntity}, this, changeQuickRedirect, false, 7535, new Class[]{UserEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{userEntity}, this, changeQuickRedirect, false, 7535, new Class[]{UserEntity.class}, Void.TYPE);
                            return;
                        }
                        // A cookie flush failure is caught and only printed, so it cannot turn a
                        // successful login into an onError.
                        try {
                            CookieSyncManager.createInstance(mContext).sync();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        BusProvider.post(new AccountLoginEvent(userEntity));
                    }
                });
    }

    /**
     * 重置密码
     *
     * @param mobile   手机号码
     * @param authCode 验证码
     * @param password 新密码
     */
    public Observable<TTUserEntity> resetPwd(String mobile, String authCode, String password) {
        if (PatchProxy.isSupport(new Object[]{mobile, authCode, password}, this, changeQuickRedirect, false, 7509, new Class[]{String.class, String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{mobile, authCode, password}, this, changeQuickRedirect, false, 7509, new Class[]{String.class, String.class, String.class}, Observable.class);
        }
        // Reset returns the raw TT user and does not install it as the current user.
        return getTTService().resetPwd(mobile, authCode, password);
    }

    /**
     * 绑定解绑手机号码
     *
     * @param mobile     手机号码
     * @param authCode   验证码
     * @param ticket 图形验证码
     * @param isUnbind   是否是解绑, true表示解绑
     */
    public Observable<AccountBaseResponse> bindMobile(String mobile, String authCode, String ticket, boolean isUnbind) {
        if (PatchProxy.isSupport(new Object[]{mobile, authCode, ticket, new Byte(isUnbind ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7510, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{mobile, authCode, ticket, new Byte(isUnbind ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7510, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Observable.class);
        }
        // The bind result is passed through; the current user is not refreshed here.
        return getTTService().bindMobile(mobile, authCode, ticket, isUnbind);
    }

    /**
     * 在新线程中添加同步帐号
     *
     * @param context 上下文
     */
    public Observable<Boolean> addAutoSyncAccountAsync(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 7511, new Class[]{Context.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 7511, new Class[]{Context.class}, Observable.class);
        }
        // Cold stream: nothing runs until subscribed; then the account work runs on a new thread
        // and the stream completes without emitting any Boolean.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 7536, new Class[]{ObservableEmitter.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 7536, new Class[]{ObservableEmitter.class}, Void.TYPE);
                    return;
                }
                addAutoSyncAccount(context);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread());
    }

    /**
     * 为当前的应用程序添加一个自动同步帐号。
     */
    public void addAutoSyncAccount(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 7512, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 7512, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // A null context adds no account and reports nothing.
        if (null == context) {
            return;
        }

        try {
            String packageName = context.getPackageName();
            // Account name is the app label and type is the package name; if either is empty
            // nothing is registered. A missing label resource makes getString throw, which the
            // outer catch absorbs.
            String accountName = context.getString(context.getApplicationInfo().labelRes);
            if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(packageName)) {
                return;
            }

            Account account = new Account(accountName, packageName);
            AccountManager am = AccountManager.get(context);
            // addAccountExplicitly returns false when the account already exists; the result is
            // ignored, so the sync settings below are applied again on each call.
            am.addAccountExplicitly(account, null, null);

            ContentResolver.setIsSyncable(account, ACCOUNT_AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, ACCOUNT_AUTHORITY, true);
            // With the same account, authority and empty extras, a repeated call updates the
            // existing periodic sync's period instead of adding another.
            ContentResolver.addPeriodicSync(account, ACCOUNT_AUTHORITY, new Bundle(), SYNC_PERIOD);

            // Every other account whose name differs from this app's label and whose type equals
            // the literal type string is removed; the app's own account is kept by the name check.
            Account[] accounts = am.getAccounts();
            int len = accounts.length;
            for (int i = 0; i < len; i++) {
                Account acc = accounts[i];
                if (acc == null) {
                    continue;
                }
                //自己的不需要删除，老的才需要删除
                if (!accountName.equals(acc.name)) {
                    if ("com.ss.android.article.news".equals(acc.type)) {
                        removeAccount(context, acc);
                    }
                }
            }

        } catch (Throwable e) {
            // Any failure, including Errors from the account manager, is printed and swallowed, so
            // callers get no signal.
            e.printStackTrace();
        }
    }

    private void removeAccount(Context context, Account account) {
        if (PatchProxy.isSupport(new Object[]{context, account}, this, changeQuickRedirect, false, 7513, new Class[]{Context.class, Account.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, account}, this, changeQuickRedirect, false, 7513, new Class[]{Context.class, Account.class}, Void.TYPE);
            return;
        }
        // A null account is ignored.
        if (null == account) {
            return;
        }
        AccountManager am = AccountManager.get(context);
        // From API 22 the account is removed explicitly and synchronously; older versions fall
        // back to the asynchronous removeAccount with no callback or handler, so removal finishes
        // later and its result is never seen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            am.removeAccountExplicitly(account);
        } else {
            am.removeAccount(account, null, null);
        }
    }

    private Observable<UserEntity> ttUserToUser(Observable<TTUserEntity> ttUserObservable, final boolean reloadInfo) {
        if (PatchProxy.isSupport(new Object[]{ttUserObservable, new Byte(reloadInfo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7514, new Class[]{Observable.class, Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{ttUserObservable, new Byte(reloadInfo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7514, new Class[]{Observable.class, Boolean.TYPE}, Observable.class);
        }
        // Carries the TT user from the flatMap step to the doOnNext step, which only receives the
        // UserEntity; each call gets its own holder.
        final ValueHolder<TTUserEntity> ttUserPlaceholder = new ValueHolder<>();

        return ttUserObservable
                .flatMap(new Function<TTUserEntity, ObservableSource<UserEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ObservableSource<UserEntity> apply(@NonNull TTUserEntity entity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 7538, new Class[]{TTUserEntity.class}, ObservableSource.class)) {
                            return (ObservableSource) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 7538, new Class[]{TTUserEntity.class}, ObservableSource.class);
                        }
                        ttUserPlaceholder.setValue(entity);

                        // The full profile is fetched from AccountService; reloadInfo is the only
                        // flag that varies between callers, true for login and third-party login,
                        // false for refresh.
                        return getService().getUser(true, true, reloadInfo, true, true);
                    }
                })
                .doOnNext(new Consumer<UserEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NonNull UserEntity userEntity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{userEntity}, this, changeQuickRedirect, false, 7537, new Class[]{UserEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{userEntity}, this, changeQuickRedirect, false, 7537, new Class[]{UserEntity.class}, Void.TYPE);
                            return;
                        }
                        // Clears the refresh flag on any successful conversion, whether a refresh
                        // or a login produced it.
                        mIsRefreshingUserInfo = false;

                        TTUserEntity ttUser = ttUserPlaceholder.getValue();
                        // The session key and id from the TT response overwrite those in the
                        // fetched profile; for example a TT userId of 42 replaces whatever id
                        // getUser returned.
                        userEntity.sessionKey = ttUser.sessionKey;
                        userEntity.id = ttUser.userId;

                        // Installing posts the change event and persists the merged user.
                        setCurrentUser(userEntity);
                    }
                });
    }

    /**
     * 刷新用户信息
     *
     * @param bForce true, 强制刷新, false, 自动智能刷新
     */
    public Observable<UserEntity> refreshUserInfo(boolean bForce) {
        if (PatchProxy.isSupport(new Object[]{new Byte(bForce ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7515, new Class[]{Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(bForce ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7515, new Class[]{Boolean.TYPE}, Observable.class);
        }
        // Non-forced calls are throttled: an empty stream while a refresh is in flight, or when
        // too little time passed. Example: last refresh at 1,000,000 ms, now 1,900,000 ms, gap
        // 900,000 < 1,200,000, so empty. Forced calls skip both checks.
        if (!bForce) {
            if (mIsRefreshingUserInfo) {
                return Observable.empty();
            }
            if ((System.currentTimeMillis() - mLastTimeToRefreshUserInfo) < REFRESH_USER_INFO_INTERVAL) {
                return Observable.empty();
            }
        }

        // These checks apply to forced calls too; no user or no network gives an empty stream and
        // leaves the timestamp and flag unchanged.
        if (!isLogin()) {
            return Observable.empty();
        }

        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            return Observable.empty();
        }

        // Timestamp and flag are set at call time, not on subscription, so a second non-forced
        // call returns empty even if the first stream is never subscribed.
        mLastTimeToRefreshUserInfo = System.currentTimeMillis();
        mIsRefreshingUserInfo = true;

        // isLogin() is true at this point because of the check above; reloadInfo is false. The
        // error handler clears the flag so a failed refresh does not block later ones.
        return ttUserToUser(getTTService().getUserInfo(isLogin()), false)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mIsRefreshingUserInfo = false;
                    }
                });
    }

    /**
     * 刷新用户信息，自动判断是否刷新
     */
    public Observable<UserEntity> refreshUserInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7516, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7516, new Class[0], Observable.class);
        }
        // Default entry point, subject to the in-flight and interval throttle.
        return refreshUserInfo(false);
    }

    private SharedPreferences getAccountSharedPreferences() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7517, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7517, new Class[0], SharedPreferences.class);
        }
        // All account keys live in one preferences file named by KEY_PREFERENCE_ACCOUNT, fetched
        // through PreferenceDataManager from ServiceLocator.
        return ServiceLocator.getInstance().get(PreferenceDataManager.class).getSharedPreferences(KEY_PREFERENCE_ACCOUNT);
    }

    public void saveUserData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7518, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7518, new Class[0], Void.TYPE);
            return;
        }
        try {
            // The JSON holds the whole user; the id and activation time are also stored as longs,
            // and getDeviceActivateTimeStamp reads that key without parsing the JSON.
            SharedPreferences.Editor editor = getAccountSharedPreferences().edit();
            if (mCurrentUser != null) {
                editor.putLong(KEY_ACCOUNT_USER_ID, mCurrentUser.id);
                editor.putLong(KEY_DEVICE_ACTIVATE_TIMESTAMP, mCurrentUser.deviceActivateTs);
                editor.putString(KEY_ACCOUNT_JSON, JsonUtils.toJson(mCurrentUser));
            } else {
                editor.remove(KEY_ACCOUNT_JSON);
                editor.remove(KEY_ACCOUNT_USER_ID);
                editor.remove(KEY_DEVICE_ACTIVATE_TIMESTAMP);
            }
            // apply writes to disk asynchronously; any exception while building the edit is
            // logged, not thrown.
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * 返回当前设备激活时间
     */
    public long getDeviceActivateTimeStamp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7519, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7519, new Class[0], Long.TYPE)).longValue();
        }
        // Returns 0 when nothing is stored, as after logout removes the key, or when reading
        // fails.
        try {
            SharedPreferences preferences = getAccountSharedPreferences();
            return preferences.getLong(KEY_DEVICE_ACTIVATE_TIMESTAMP, 0L);
        } catch (Exception e) {
            return 0L;
        }
    }

    private void loadUserData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7520, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7520, new Class[0], Void.TYPE);
            return;
        }
        try {
            SharedPreferences preferences = getAccountSharedPreferences();
            // Missing or empty JSON leaves the user null and posts no event.
            String json = preferences.getString(KEY_ACCOUNT_JSON, null);
            if (StringUtils.isEmpty(json)) {
                return;
            }

            // The parsed user goes through setCurrentUser, which posts a change event from no user
            // and saves the same data back.
            UserEntity currentUser = JsonUtils.fromJson(json, UserEntity.class);
            setCurrentUser(currentUser);

            // Cookies are restored only when parsing produced a user; addAccountCookie also skips
            // an empty session key.
            if (currentUser != null) {
                // 设置用户Cookie
                addAccountCookie(currentUser.sessionKey);
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

    }

    /**
     * 检查昵称
     *
     * @param userName 用户昵称
     */
    public Observable<Boolean> checkUserName(String userName) {
        if (PatchProxy.isSupport(new Object[]{userName}, this, changeQuickRedirect, false, 7521, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{userName}, this, changeQuickRedirect, false, 7521, new Class[]{String.class}, Observable.class);
        }
        // Passed to AccountService unchanged.
        return getService().checkUserName(userName);
    }

    /**
     * 第三方登录
     *
     * @param tag  登录类型
     * @param id   第三方登录id
     */
    public Observable<UserEntity> loginFrom(String tag, String id) {
        if (PatchProxy.isSupport(new Object[]{tag, id}, this, changeQuickRedirect, false, 7522, new Class[]{String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tag, id}, this, changeQuickRedirect, false, 7522, new Class[]{String.class, String.class}, Observable.class);
        }
        // Same flow as login, with reloadInfo true, but without the cookie flush.
        return ttUserToUser(getTTService().ssoCallback(tag, id), true)
                .doOnNext(new Consumer<UserEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NonNull UserEntity userEntity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{userEntity}, this, changeQuickRedirect, false, 7539, new Class[]{UserEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{userEntity}, this, changeQuickRedirect, false, 7539, new Class[]{UserEntity.class}, Void.TYPE);
                            return;
                        }
                        BusProvider.post(new AccountLoginEvent(userEntity));
                    }
                });
    }

    public Observable<AccountBaseResponse> refreshAuthCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7523, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7523, new Class[0], Observable.class);
        }
        // Passed to the TT service unchanged.
        return getTTService().refreshAuthCode();
    }

    /**
     * 登出
     */
    public Observable<AccountBaseResponse> logout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7524, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7524, new Class[0], Observable.class);
        }
        // Local logout runs only when the server call emits a response; if the request fails,
        // user, preferences and cookies stay as they were.
        return getTTService().logout()
                .doOnNext(new Consumer<AccountBaseResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NonNull AccountBaseResponse accountBaseResponse) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{accountBaseResponse}, this, changeQuickRedirect, false, 7540, new Class[]{AccountBaseResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{accountBaseResponse}, this, changeQuickRedirect, false, 7540, new Class[]{AccountBaseResponse.class}, Void.TYPE);
                            return;
                        }
                        logoutWithoutRequest();
                    }
                });
    }

    /**
     * 直接登出，不需要发起网络请求
     */
    public void logoutWithoutRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7525, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7525, new Class[0], Void.TYPE);
            return;
        }
        // Order: the login date is recorded first, then setCurrentUser(null) posts the change
        // event and removes saved keys, cookies are cleared, and the logout event is posted last.
        RewardHelper.recordAccountLoginDate();
        setCurrentUser(null);

        clearAccountCookie();

        BusProvider.post(new AccountLogoutEvent());
    }

    /**
     * 清空webview的cookies
     */
    public void clearAccountCookie() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7526, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7526, new Class[0], Void.TYPE);
            return;
        }
        // Each session cookie is overwritten with an empty value and an expiry in the past, which
        // makes WebView drop it; sessionid and sid_tt are the two names addAccountCookie sets.
        CookieManager.getInstance().setCookie(".apihost.example", "sid_tt=; expires=Thu Jan 01 1970 08:00:00 GMT;");
        CookieManager.getInstance().setCookie(".apihost.example", "uid_tt=; expires=Thu Jan 01 1970 08:00:00 GMT;");
        CookieManager.getInstance().setCookie(".apihost.example", "sessionid=;expires=Thu Jan 01 1970 08:00:00 GMT;");
        CookieManager.getInstance().setCookie(".apihost.example", "sid_guard=;expires=Thu Jan 01 1970 08:00:00 GMT;");
    }

    /**
     * 设置Cookie
     *
     * @param sessionId 设置的session id
     */
    public void addAccountCookie(String sessionId) {
        if (PatchProxy.isSupport(new Object[]{sessionId}, this, changeQuickRedirect, false, 7527, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sessionId}, this, changeQuickRedirect, false, 7527, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }

        // Locale.US keeps day and month names in English, and the GMT zone makes the formatted
        // time match the literal 'GMT' suffix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // 3000 * 864000 = 2,592,000,000 ms, 30 days ahead. Max-Age below is 2,591,999 s, one
        // second short of 30 days, and takes precedence over expires where both are honoured.
        Date expire = new Date(System.currentTimeMillis() + (3000L * 864000));

        CookieManager manager = CookieManager.getInstance();


        // The same session id goes under two cookie names, both scoped to the domain and path /.
        String cookieSession = "sessionid=" + sessionId + "; Domain=.apihost.example; expires=" + dateFormat.format(expire) + "; Max-Age=2591999; Path=/;";
        String cookieUid = "sid_tt=" + sessionId + "; Domain=.apihost.example; expires=" + dateFormat.format(expire) + "; Max-Age=2591999; Path=/;";
        // Turns on WebView cookie acceptance before the cookies are written.
        manager.setAcceptCookie(true);
        // Four literal hosts over http and https plus the configured base URL each receive both
        // cookies.
        String[] domainArray = new String[]{
                "http://course.apihost.example",
                "https://course.apihost.example",
                "http://main.apihost.example",
                "https://main.apihost.example",
                DomainConfig.getBaseUrl()
        };

        for (String url : domainArray) {
            manager.setCookie(url, cookieSession);
            manager.setCookie(url, cookieUid);
        }
    }

    /**
     * 获取充值金额列表
     *
     * @return 充值金额
     */
    public Observable<Object> getRechargeAmountList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7528, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7528, new Class[0], Observable.class);
        }
        return getService().getRechargeAmountList();
    }

    /**
     * 更新充值列表
     */
    public void updateRechargeAmountList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7529, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7529, new Class[0], Void.TYPE);
            return;
        }
        // observeOn moves serializing and storing onto a new thread; errors go to the shared error
        // consumer, and the Disposable is not kept, so the request cannot be cancelled.
        getService().getRechargeAmountList().observeOn(Schedulers.newThread()).subscribe(new Consumer<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object listResponse) throws Exception {
                if (PatchProxy.isSupport(new Object[]{listResponse}, this, changeQuickRedirect, false, 7541, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{listResponse}, this, changeQuickRedirect, false, 7541, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The response is stored as a JSON string through LocalSettingDataManager.
                String json = JsonUtils.toJson(listResponse);
                ServiceLocator.getInstance().obtain(LocalSettingDataManager.class).setRechargeList(json);
            }
        }, RxSubscribeUtil.errorConsumer);
    }

    /**
     * 初始化充值金额列表
     */
    public void initRechargeAmountList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7530, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7530, new Class[0], Void.TYPE);
            return;
        }
        // Waits up to 2000 ms for LocalSettingDataManager; only a null cached list triggers a
        // network fetch, so an existing list is not refreshed here.
        LocalSettingDataManager manager = ServiceLocator.getInstance().getWithTimeout(LocalSettingDataManager.class, 2000L);
        if (manager.getRechargeList() == null) {
            updateRechargeAmountList();
        }
    }

    /**
     * 设置提醒推送
     *
     * @param pushTag         通知标识符
     * @param switchReminded  提醒开关
     */
    public Observable<Object> setRemindPush(String pushTag, int switchReminded) {
        if (PatchProxy.isSupport(new Object[]{pushTag, new Integer(switchReminded)}, this, changeQuickRedirect, false, 7531, new Class[]{String.class, Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{pushTag, new Integer(switchReminded)}, this, changeQuickRedirect, false, 7531, new Class[]{String.class, Integer.TYPE}, Observable.class);
        }
        // Passed to AccountService unchanged; switchReminded is sent as given.
        return getService().setRemindPush(pushTag, switchReminded);
    }

    /**
     * 获取已购内容的更新信息
     */
    public Observable<PurchasedUpdateInfo> getUpdateInfo(Long updateId) {
        if (PatchProxy.isSupport(new Object[]{updateId}, this, changeQuickRedirect, false, 7532, new Class[]{Long.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{updateId}, this, changeQuickRedirect, false, 7532, new Class[]{Long.class}, Observable.class);
        }
        // Passed to AccountService unchanged with the given update id.
        return getService().getUpdateInfo(updateId);
    }

    /**
     * 获取大会员价格列表信息
     */
    public Observable<VipListInfoEntity> getVipInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7533, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7533, new Class[0], Observable.class);
        }
        // Passed to AccountService unchanged.
        return getService().getVipListInfo();
    }

}
