/*
 * Fetches the search-box word through LearningApi on an IO thread and delivers each response on
 * the Android main thread. For every emitted response it posts a SearchBoxWordUpdateEvent carrying
 * the response data on BusProvider. Separately, a SearchWordInfoRsp can be stored as JSON in the
 * searchBoxWord preferences and read back later. Save and load share one key, so load returns
 * whatever was saved most recently.
 */
package com.ss.android.learning.models.index;

import android.content.SharedPreferences;

import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.api.service.LearningApi;
import com.ss.android.learning.api.model.GetSearchBoxWordRequest;
import com.ss.android.learning.api.model.GetSearchBoxWordResponse;
import com.ss.android.learning.api.model.SearchWordInfoRsp;
import com.ss.android.learning.models.setting.PreferenceDataManager;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SearchDataManager {
    public static final String SEARCH_BOX_WORD = "searchBoxWord";
    public static final String SEARCH_SOURCE = "source";
    private static final String KEY_SEARCH_BOX_WORD = "search_box_word";
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<GetSearchBoxWordResponse> getSearchBoxWord() {
        // When PatchProxy reports a patch for this method, the dispatched result is returned and
        // the body below is skipped; every method here opens with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8012, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8012, new Class[0], Observable.class);
        }
        // Nothing is requested until the caller subscribes. doOnNext sits after observeOn, so the
        // bus event is posted on the main thread before the caller's own onNext runs.
        return LearningApi.searchBoxWord(new GetSearchBoxWordRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<GetSearchBoxWordResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(GetSearchBoxWordResponse getSearchBoxWordResponse) throws Exception {
                if (PatchProxy.isSupport(new Object[]{getSearchBoxWordResponse}, this, changeQuickRedirect, false, 8016, new Class[]{GetSearchBoxWordResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{getSearchBoxWordResponse}, this, changeQuickRedirect, false, 8016, new Class[]{GetSearchBoxWordResponse.class}, Void.TYPE);
                } else {
                    BusProvider.post(new SearchBoxWordUpdateEvent(getSearchBoxWordResponse.data));
                }
            }
        });
    }

    private SharedPreferences getSearchBoxWordPreference() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8013, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8013, new Class[0], SharedPreferences.class);
        }
        // The file comes from the PreferenceDataManager held by ServiceLocator, under the name in
        // SEARCH_BOX_WORD rather than KEY_SEARCH_BOX_WORD.
        return ServiceLocator.getInstance().get(PreferenceDataManager.class).getSharedPreferences(SEARCH_BOX_WORD);
    }

    public void saveSearchBoxWord(SearchWordInfoRsp searchWordInfoRsp) {
        if (PatchProxy.isSupport(new Object[]{searchWordInfoRsp}, this, changeQuickRedirect, false, 8014, new Class[]{SearchWordInfoRsp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchWordInfoRsp}, this, changeQuickRedirect, false, 8014, new Class[]{SearchWordInfoRsp.class}, Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = getSearchBoxWordPreference().edit();
        edit.putString(KEY_SEARCH_BOX_WORD, JsonUtils.toJson(searchWordInfoRsp));
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so a
        // following load already sees the new value.
        edit.apply();
    }

    public SearchWordInfoRsp loadSearchBoxWord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8015, new Class[0], SearchWordInfoRsp.class)) {
            return (SearchWordInfoRsp) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8015, new Class[0], SearchWordInfoRsp.class);
        }
        // An absent key yields the empty default. Only a string for which k.a returns false is
        // parsed; otherwise null is returned, so callers must handle null before the first save.
        String json = getSearchBoxWordPreference().getString(KEY_SEARCH_BOX_WORD, "");
        if (!k.a(json)) {
            return JsonUtils.fromJson(json, SearchWordInfoRsp.class);
        }
        return null;
    }
}
