/*
 * Puts the app's data managers and a few helpers into two registries: classes paired with
 * ServiceProvider factories in ServiceLocator, and classes paired with ServiceFactory factories in
 * ServiceManager. registerForGlobal first lets four managers register themselves with the Context.
 * It then installs one factory per class. Each factory that needs a Context reads it from a single
 * WeakReference captured at the start, so no factory holds the Context strongly. A class must be
 * looked up in the registry it was put in. Most method and factory bodies begin with a PatchProxy
 * check that can forward the call and return early.
 */
package com.ss.android.learning.models;

import android.content.Context;

import com.bytedance.learning.customerservicesdk.CustomerServiceProxy;
import com.bytedance.learning.customerservicesdk.CustomerServiceProxyImpl;
import com.bytedance.news.common.service.manager.ServiceFactory;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.service.ServiceProvider;
import com.ss.android.download.api.DownloadService;
import com.ss.android.learning.common.network.okhttp.DownloadInitializer;
import com.ss.android.learning.components.popup.AudioBannerScheduler;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.book.BookDataManager;
import com.ss.android.learning.models.category.CourseCategoryDataManager;
import com.ss.android.learning.models.challenge.ChallengeDataManager;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.LocalCourseDataManager;
import com.ss.android.learning.models.course.PurchaseCourseDataManager;
import com.ss.android.learning.models.course.SubscribeDataManager;
import com.ss.android.learning.models.download.DownloadDataManager;
import com.ss.android.learning.models.download.DownloadQueueConfig;
import com.ss.android.learning.models.download.DownloadQueueDataManager;
import com.ss.android.learning.models.ebook.EBookDataManager;
import com.ss.android.learning.models.feedback.FeedbackDataManager;
import com.ss.android.learning.models.found.FoundDataManager;
import com.ss.android.learning.models.history.HistoryDataManager;
import com.ss.android.learning.models.index.CategoryDataManager;
import com.ss.android.learning.models.index.FeedRecommendDataManager;
import com.ss.android.learning.models.index.SearchDataManager;
import com.ss.android.learning.models.promotionactivity.PromotionActivityDataManager;
import com.ss.android.learning.models.redemption.RedemptionDataManager;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.sdk.ImpressionDataManger;
import com.ss.android.learning.models.setting.AppLogDataManager;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.models.setting.PreferenceDataManager;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.trade.CouponDataManager;
import com.ss.android.learning.models.update.UpdateDataManager;
import com.ss.android.learning.utils.abtest.AbManager;

import java.lang.ref.WeakReference;

/**
 * Holds no instance state. All work happens in static methods that share the class-level redirect
 * field below.
 */
public final class ModelRegister {
    /**
     * Read by the PatchProxy checks in this class's static methods. Each anonymous factory below
     * declares its own field of the same name, so a redirect for a factory's create() is found on
     * that factory class, not here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Installs the entries that later lookups in either registry depend on. The Context is passed
     * strongly only to the four self-registering managers at the top; every factory reaches it
     * through the weak reference.
     */
    public static void registerForGlobal(Context context) {
        // When PatchProxy reports a redirect for this static call (null target, static flag true),
        // the whole registration is forwarded. The method then returns without registering
        // anything itself.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 7470, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 7470, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Captured once and shared by every factory below that needs a Context. Factories
        // dereference it only inside create(), so if the Context has been garbage-collected by
        // then, get() yields null and that null reaches the manager's constructor.
        final WeakReference weakReference = new WeakReference(context);
        // AccountDataManager must be resolvable from ServiceManager before the
        // DownloadQueueDataManager factory below runs, because that factory reads the current user
        // from it.
        AccountDataManager.register(context);
        SettingDataManager.register();
        HistoryDataManager.register(context);
        LocalCourseDataManager.register(context);
        // Passes false as a third argument to register, as the Found, Book and Feedback
        // registrations also do. The other ServiceLocator registrations in this file use the
        // two-argument form.
        ServiceLocator.getInstance().register(PreferenceDataManager.class, new ServiceProvider<PreferenceDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public PreferenceDataManager create() {
                // Per-factory redirect check. If a redirect is installed for this create(), its
                // returned object is cast and handed back instead of a new PreferenceDataManager.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7472, new Class[0], PreferenceDataManager.class)) {
                    return (PreferenceDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7472, new Class[0], PreferenceDataManager.class);
                }
                // Built with whatever the weak reference yields at call time, which is null once
                // the Context has been collected.
                return new PreferenceDataManager((Context) weakReference.get());
            }
        }, false);
        // ServiceManager entries use ServiceFactory. CourseDataManager needs no Context, so this
        // anonymous class never refers to the weak reference and keeps no link to it.
        ServiceManager.registerService(CourseDataManager.class, new ServiceFactory<CourseDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public CourseDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7483, new Class[0], CourseDataManager.class)) {
                    return (CourseDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7483, new Class[0], CourseDataManager.class);
                }
                return new CourseDataManager();
            }
        });
        ServiceManager.registerService(CommentDataManager.class, new ServiceFactory<CommentDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public CommentDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7491, new Class[0], CommentDataManager.class)) {
                    return (CommentDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7491, new Class[0], CommentDataManager.class);
                }
                return new CommentDataManager();
            }
        });
        ServiceManager.registerService(ResourceDataManager.class, new ServiceFactory<ResourceDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ResourceDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7492, new Class[0], ResourceDataManager.class)) {
                    return (ResourceDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7492, new Class[0], ResourceDataManager.class);
                }
                return new ResourceDataManager((Context) weakReference.get());
            }
        });
        ServiceLocator.getInstance().register(LocalSettingDataManager.class, new ServiceProvider<LocalSettingDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public LocalSettingDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7493, new Class[0], LocalSettingDataManager.class)) {
                    return (LocalSettingDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7493, new Class[0], LocalSettingDataManager.class);
                }
                return new LocalSettingDataManager();
            }
        });
        // DownloadDataManager and DownloadQueueDataManager are separate ServiceManager entries.
        // Only the queue manager's factory also pulls account state, so only it depends on
        // AccountDataManager.
        ServiceManager.registerService(DownloadDataManager.class, new ServiceFactory<DownloadDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public DownloadDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7494, new Class[0], DownloadDataManager.class)) {
                    return (DownloadDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7494, new Class[0], DownloadDataManager.class);
                }
                return new DownloadDataManager((Context) weakReference.get());
            }
        });
        ServiceManager.registerService(DownloadQueueDataManager.class, new ServiceFactory<DownloadQueueDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public DownloadQueueDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7495, new Class[0], DownloadQueueDataManager.class)) {
                    return (DownloadQueueDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7495, new Class[0], DownloadQueueDataManager.class);
                }
                // Resolved when the queue manager is created, not when this factory is registered.
                // The user id therefore reflects whatever getCurrentUser() returns at that moment.
                UserEntity currentUser = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
                // A null current user gives a null user id; otherwise the id goes through
                // Long.valueOf, so an id of 1024 gives Long 1024. Each creation also gets a fresh
                // DownloadQueueConfig.
                return new DownloadQueueDataManager((Context) weakReference.get(), new DownloadQueueConfig(), currentUser != null ? Long.valueOf(currentUser.id) : null);
            }
        });
        ServiceManager.registerService(ChallengeDataManager.class, new ServiceFactory<ChallengeDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ChallengeDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7496, new Class[0], ChallengeDataManager.class)) {
                    return (ChallengeDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7496, new Class[0], ChallengeDataManager.class);
                }
                return new ChallengeDataManager();
            }
        });
        // CategoryDataManager from the index package goes into ServiceLocator, while
        // CourseCategoryDataManager further down goes into ServiceManager. Each must be fetched
        // from its own registry.
        ServiceLocator.getInstance().register(CategoryDataManager.class, new ServiceProvider<CategoryDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public CategoryDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7497, new Class[0], CategoryDataManager.class)) {
                    return (CategoryDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7497, new Class[0], CategoryDataManager.class);
                }
                return new CategoryDataManager((Context) weakReference.get());
            }
        });
        // The Found, Book and EBook managers each receive the weak Context. Only the first two
        // pass the false flag to register.
        ServiceLocator.getInstance().register(FoundDataManager.class, new ServiceProvider<FoundDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public FoundDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7473, new Class[0], FoundDataManager.class)) {
                    return (FoundDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7473, new Class[0], FoundDataManager.class);
                }
                return new FoundDataManager((Context) weakReference.get());
            }
        }, false);
        ServiceLocator.getInstance().register(BookDataManager.class, new ServiceProvider<BookDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BookDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7474, new Class[0], BookDataManager.class)) {
                    return (BookDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7474, new Class[0], BookDataManager.class);
                }
                return new BookDataManager((Context) weakReference.get());
            }
        }, false);
        ServiceLocator.getInstance().register(EBookDataManager.class, new ServiceProvider<EBookDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public EBookDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7475, new Class[0], EBookDataManager.class)) {
                    return (EBookDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7475, new Class[0], EBookDataManager.class);
                }
                return new EBookDataManager((Context) weakReference.get());
            }
        });
        ServiceManager.registerService(PurchaseCourseDataManager.class, new ServiceFactory<PurchaseCourseDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public PurchaseCourseDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7476, new Class[0], PurchaseCourseDataManager.class)) {
                    return (PurchaseCourseDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7476, new Class[0], PurchaseCourseDataManager.class);
                }
                return new PurchaseCourseDataManager((Context) weakReference.get());
            }
        });
        // Registered alongside the data managers, although it comes from the popup components
        // package. Its factory needs no Context.
        ServiceManager.registerService(AudioBannerScheduler.class, new ServiceFactory<AudioBannerScheduler>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public AudioBannerScheduler create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7477, new Class[0], AudioBannerScheduler.class)) {
                    return (AudioBannerScheduler) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7477, new Class[0], AudioBannerScheduler.class);
                }
                return new AudioBannerScheduler();
            }
        });
        ServiceManager.registerService(ImpressionDataManger.class, new ServiceFactory<ImpressionDataManger>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ImpressionDataManger create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7478, new Class[0], ImpressionDataManger.class)) {
                    return (ImpressionDataManger) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7478, new Class[0], ImpressionDataManger.class);
                }
                return new ImpressionDataManger((Context) weakReference.get());
            }
        });
        ServiceManager.registerService(CourseCategoryDataManager.class, new ServiceFactory<CourseCategoryDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public CourseCategoryDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7479, new Class[0], CourseCategoryDataManager.class)) {
                    return (CourseCategoryDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7479, new Class[0], CourseCategoryDataManager.class);
                }
                return new CourseCategoryDataManager();
            }
        });
        // Like the four calls at the top, UpdateDataManager registers itself. Anything it resolves
        // inside register() can see only the entries installed above this line.
        UpdateDataManager.register();
        ServiceLocator.getInstance().register(FeedbackDataManager.class, new ServiceProvider<FeedbackDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public FeedbackDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7480, new Class[0], FeedbackDataManager.class)) {
                    return (FeedbackDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7480, new Class[0], FeedbackDataManager.class);
                }
                return new FeedbackDataManager();
            }
        }, false);
        ServiceLocator.getInstance().register(SubscribeDataManager.class, new ServiceProvider<SubscribeDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public SubscribeDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7481, new Class[0], SubscribeDataManager.class)) {
                    return (SubscribeDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7481, new Class[0], SubscribeDataManager.class);
                }
                return new SubscribeDataManager((Context) weakReference.get());
            }
        });
        // The Search, Coupon, Redemption and PromotionActivity factories take no Context and only
        // construct their object.
        ServiceManager.registerService(SearchDataManager.class, new ServiceFactory<SearchDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public SearchDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7482, new Class[0], SearchDataManager.class)) {
                    return (SearchDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7482, new Class[0], SearchDataManager.class);
                }
                return new SearchDataManager();
            }
        });
        ServiceManager.registerService(CouponDataManager.class, new ServiceFactory<CouponDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public CouponDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7484, new Class[0], CouponDataManager.class)) {
                    return (CouponDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7484, new Class[0], CouponDataManager.class);
                }
                return new CouponDataManager();
            }
        });
        ServiceLocator.getInstance().register(AbManager.class, new ServiceProvider<AbManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public AbManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7485, new Class[0], AbManager.class)) {
                    return (AbManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7485, new Class[0], AbManager.class);
                }
                return new AbManager((Context) weakReference.get());
            }
        });
        ServiceManager.registerService(RedemptionDataManager.class, new ServiceFactory<RedemptionDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public RedemptionDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7486, new Class[0], RedemptionDataManager.class)) {
                    return (RedemptionDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7486, new Class[0], RedemptionDataManager.class);
                }
                return new RedemptionDataManager();
            }
        });
        ServiceManager.registerService(FeedRecommendDataManager.class, new ServiceFactory<FeedRecommendDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public FeedRecommendDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7487, new Class[0], FeedRecommendDataManager.class)) {
                    return (FeedRecommendDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7487, new Class[0], FeedRecommendDataManager.class);
                }
                return new FeedRecommendDataManager((Context) weakReference.get());
            }
        });
        ServiceManager.registerService(PromotionActivityDataManager.class, new ServiceFactory<PromotionActivityDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public PromotionActivityDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7488, new Class[0], PromotionActivityDataManager.class)) {
                    return (PromotionActivityDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7488, new Class[0], PromotionActivityDataManager.class);
                }
                return new PromotionActivityDataManager();
            }
        });
        // Debug registrations are added only when LocalEnvHelper reports a local environment. In
        // other environments AppLogDataManager enters ServiceLocator only if the public
        // debugRegister is called from elsewhere.
        if (LocalEnvHelper.isLocalEnv()) {
            debugRegister();
        }
        // Registered after the debug branch, so it is installed whichever way that check goes.
        ServiceManager.registerService(DownloadService.class, new ServiceFactory<DownloadService>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public DownloadService create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7489, new Class[0], DownloadService.class)) {
                    return (DownloadService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7489, new Class[0], DownloadService.class);
                }
                // Returns the service held by DownloadInitializer's downloader instead of
                // constructing one, so that downloader owns the instance and its setup. The state
                // the downloader is in when this runs decides which service comes back.
                return DownloadInitializer.getDownloader().getDownloadService();
            }
        });
        // Customer service is built into the app: its proxy is the app's own.
        ServiceManager.registerService(CustomerServiceProxy.class, new ServiceFactory<CustomerServiceProxy>() {
            // Unlike the other factories, this one has no redirect check and no use of the
            // Context.
            @Override
            public CustomerServiceProxy create() {
                // Each create() call constructs a new CustomerServiceProxyImpl; reuse across
                // lookups depends on ServiceManager.
                return new CustomerServiceProxyImpl();
            }
        });
    }

    public static void registerForActivity(Context context) {
    }

    /**
     * Registers services meant for local environments. It reads the same class-level redirect
     * field as registerForGlobal, so it can be forwarded the same way.
     */
    public static void debugRegister() {
        // Uses if/else rather than an early return. The registration in the else branch runs only
        // when no redirect handles the call.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7471, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7471, new Class[0], Void.TYPE);
        } else {
            // AppLogDataManager goes into ServiceLocator through the two-argument register and
            // needs no Context. That is why this method can run without the weak reference held by
            // registerForGlobal.
            ServiceLocator.getInstance().register(AppLogDataManager.class, new ServiceProvider<AppLogDataManager>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public AppLogDataManager create() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7490, new Class[0], AppLogDataManager.class)) {
                        return (AppLogDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7490, new Class[0], AppLogDataManager.class);
                    }
                    // Returns a fresh AppLogDataManager on each create() call; whether one
                    // instance is reused is up to ServiceLocator.
                    return new AppLogDataManager();
                }
            });
        }
    }
}
