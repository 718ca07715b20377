/*
 * Loads the book feed through the cache-aware ViewPagerCacheDataManager base and also offers
 * guess-like and subject-list requests that bypass that base. getBookData builds the feed request
 * and passes it to getData, keyed by this class, then reduces each emitted Pair to its entity. The
 * class overrides the base hooks getCacheKey, convertJSONToData and mergeInfo. Because mergeInfo
 * returns the web copy, a fetched feed takes precedence over any local one.
 */
package com.ss.android.learning.models.book;

import android.content.Context;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.containers.readingitem.model.SubjectListResponse;
import com.ss.android.learning.models.book.apis.IBookApi;
import com.ss.android.learning.models.book.entities.BookInfoEntity;
import com.ss.android.learning.models.index.ViewPagerCacheDataManager;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class BookDataManager extends ViewPagerCacheDataManager<Class, BookInfoEntity> {

    /**
     * Type values for getSubjectListData; the chosen value is forwarded unchanged to the API call.
     */
    public static final int ALL_SUBJECT = 0;
    public static final int BOOK_SUBJECT = 1;
    public static final int ALBUM_SUBJECT = 2;

    /**
     * Evaluated once at class initialization.
     */
    private static final String HOST = DomainConfig.getBaseUrl();

    public BookDataManager(Context context) {
        super(context);
    }

    private IBookApi getBookApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7589, new Class[0], IBookApi.class)) {
            return (IBookApi)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7589, new Class[0], IBookApi.class);
        } else {
            // A new service proxy per call from the shared Request client for HOST.
            return Request.instance().getClient(HOST).create(IBookApi.class);
        }
    }

    public Observable<BookInfoEntity> getBookData(int position, boolean updateWithFetch, ValueHolder<BaseResponse<BookInfoEntity>> cache) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Byte.valueOf((byte)(updateWithFetch ? 1 : 0)), cache}, this, changeQuickRedirect, false, 7590, new Class[]{Integer.TYPE, Boolean.TYPE, ValueHolder.class}, Observable.class)) {
            return (Observable)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Byte.valueOf((byte)(updateWithFetch ? 1 : 0)), cache}, this, changeQuickRedirect, false, 7590, new Class[]{Integer.TYPE, Boolean.TYPE, ValueHolder.class}, Observable.class);
        } else {
            // The feed request is built before getData runs; getData receives it together with
            // this class as its key and the updateWithFetch flag.
            Observable<BookInfoEntity> request = Request.instance().requestData(getBookApi().getBookFeed(), cache);
            // getData emits (Integer, entity) pairs; only the entity is kept and the Integer is
            // dropped here.
            return getData(position, getClass(), request, updateWithFetch).map(new Function<Pair<Integer, BookInfoEntity>, BookInfoEntity>() {
                @Override
                public BookInfoEntity apply(Pair<Integer, BookInfoEntity> pair) {
                    return pair.second;
                }
            });
        }
    }

    public Observable<BookInfoEntity> getGuessLikeBookData(int itemIndex, ValueHolder<BaseResponse<BookInfoEntity>> cache) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(itemIndex), cache}, this, changeQuickRedirect, false, 7591, new Class[]{Integer.TYPE, ValueHolder.class}, Observable.class)) {
            return (Observable)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(itemIndex), cache}, this, changeQuickRedirect, false, 7591, new Class[]{Integer.TYPE, ValueHolder.class}, Observable.class);
        } else {
            // Goes straight to requestData with the caller's cache holder, bypassing getData and
            // its position handling.
            return Request.instance().requestData(getBookApi().getGuessLikeBookFeed(itemIndex), cache);
        }
    }

    public Observable<SubjectListResponse> getSubjectListData(int type, int limit, int offset) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), Integer.valueOf(limit), Integer.valueOf(offset)}, this, changeQuickRedirect, false, 7592, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class)) {
            return (Observable)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), Integer.valueOf(limit), Integer.valueOf(offset)}, this, changeQuickRedirect, false, 7592, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        } else {
            // No cache holder here, so this uses requestData's single-argument form.
            return Request.instance().requestData(getBookApi().getSubjectListInfo(type, limit, offset));
        }
    }

    @Override
    public String getCacheKey(Class cacheKey) {
        if (PatchProxy.isSupport(new Object[]{cacheKey}, this, changeQuickRedirect, false, 7593, new Class[]{Class.class}, String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[]{cacheKey}, this, changeQuickRedirect, false, 7593, new Class[]{Class.class}, String.class);
        } else {
            // The key is "book/" plus the full class name; because the class is final, getClass()
            // always gives the same key, e.g.
            // "book/com.ss.android.learning.models.book.BookDataManager", shared by getBookData
            // and hasLoadCache.
            return "book/" + cacheKey.getName();
        }
    }

    @Override
    public BookInfoEntity convertJSONToData(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 7594, new Class[]{String.class}, BookInfoEntity.class)) {
            return (BookInfoEntity)PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 7594, new Class[]{String.class}, BookInfoEntity.class);
        } else {
            // Turns stored JSON back into a BookInfoEntity via JsonUtils.
            return JsonUtils.fromJson(value, BookInfoEntity.class);
        }
    }

    public boolean hasLoadCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7595, new Class[0], Boolean.TYPE)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7595, new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // Checks the base class's cache state for the same class key used by getBookData.
            return hasLoadCache(getClass());
        }
    }

    @Override
    public BookInfoEntity mergeInfo(BookInfoEntity localInfo, BookInfoEntity webInfo, boolean isFetch) {
        // Always returns webInfo, ignoring localInfo and isFetch, so the network result replaces
        // local data.
        return webInfo;
    }

    /**
     * Hook field consulted by PatchProxy in each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
