/*
 * loadData and requestFoundData run one feed request at a time through FoundDataManager, on the io
 * scheduler, and deliver its outcome on the main thread. A success goes to onDataLoaded, which
 * keeps the entity, filters each JSON cell through parseCell and pushes the list and placeholder
 * state to the view. A failure goes to handleError. infoEntity is the shared state: once set, it
 * blocks silent reloads and decides how errors are shown. setView must be called before any result
 * arrives, because the callbacks use the view without a null check.
 */
package com.ss.android.learning.containers.found.presenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.mvp.SimpleFragmentDelegate;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.components.genericadapters.ViewHolderBinderHelper;
import com.ss.android.learning.containers.found.helpers.FoundModelType;
import com.ss.android.learning.containers.found.list.FoundListFragment2;
import com.ss.android.learning.models.found.FoundDataManager;
import com.ss.android.learning.models.found.entities.FoundInfoEntity;
import com.ss.android.learning.models.found.entities.FoundModel;
import com.ss.android.learning.models.found.events.FoundCountDownEvent;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.messagebus.BusProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the found-page feed, turns its JSON cells into typed models and drives FoundListFragment2's
 * loading, empty and error states.
 */
public class FoundPresenter extends SimpleFragmentDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set through setView. The load callbacks dereference it directly, so it must be non-null by
     * the time a result or error is delivered.
     */
    private FoundListFragment2 view;
    private FoundDataManager dataManager = ServiceLocator.getInstance().getService(FoundDataManager.class);
    /**
     * Last entity delivered. Once non-null, it turns silent loads into no-ops, and when it has
     * content, errors become toasts instead of full-page screens.
     */
    private FoundInfoEntity infoEntity;
    /**
     * The request currently feeding the view. It is replaced on each request, disposed in
     * onDestroy and nulled by the doOnDispose action.
     */
    private Disposable loadDisposable;
    /**
     * Copied from the response wrapper whenever the holder has a value; a response with no wrapper
     * value keeps the previous string.
     */
    private String gdExtJson;

    public static FoundPresenter newInstance() {
        // When PatchProxy.isSupport accepts these arguments, accessDispatch takes the call and the
        // body is skipped. Every method here except setView and the two accept wrappers starts
        // this way.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 3482, new Class[0], FoundPresenter.class)) {
            return (FoundPresenter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 3482, new Class[0], FoundPresenter.class);
        } else {
            return new FoundPresenter();
        }
    }

    public void setView(FoundListFragment2 view) {
        this.view = view;
    }

    public void loadData(boolean showLoading, boolean returnFromCache) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(returnFromCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3483, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(returnFromCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3483, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Plain loads never come from the countdown, so a failure here posts no countdown event.
        requestFoundData(showLoading, returnFromCache, false);
    }

    public void requestFoundData(final boolean showLoading, boolean returnFromCache, final boolean isFromCountDown) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(returnFromCache ? (byte) 1 : (byte) 0), new Byte(isFromCountDown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3484, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(returnFromCache ? (byte) 1 : (byte) 0), new Byte(isFromCountDown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3484, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A load without a spinner is dropped once any entity has arrived. For example,
        // loadData(false, true) after a successful load returns here before the cache is even
        // checked.
        if (!showLoading && this.infoEntity != null) {
            return;
        }
        // work mode passed to the data manager; a cache request overrides the loading choice
        int loadType = showLoading ? 2 : 3;
        // Traced: showLoading true and no cache request gives 2; showLoading false gives 3. With
        // returnFromCache, the result is 3 if the manager has a cached load and 0 if not, whatever
        // showLoading was.
        if (returnFromCache) {
            if (this.dataManager.hasLoadCache()) {
                loadType = 3;
            } else {
                loadType = 0;
            }
        }
        // The earlier request is cancelled first, so a slow older response cannot overwrite the
        // view after a newer one starts.
        if (this.loadDisposable != null) {
            this.loadDisposable.dispose();
        }
        // Handed to getFoundData and read back in onDataLoaded to get the response wrapper
        // alongside the entity.
        final ValueHolder<BaseResponse<FoundInfoEntity>> holder = new ValueHolder();
        // doOnDispose sits upstream of the scheduler operators, so disposing the returned handle
        // runs it. subscribeOn moves the fetch to io, and observeOn brings both callbacks to the
        // main thread, where the view is touched.
        this.loadDisposable = this.dataManager.getFoundData(loadType, showLoading, holder).doOnDispose(new Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() throws Exception {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3491, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3491, new Class[0], Void.TYPE);
                    return;
                }
                // Clearing the field on dispose keeps onDestroy and the next request from
                // disposing a handle that is already gone.
                FoundPresenter.this.loadDisposable = null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FoundInfoEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(FoundInfoEntity entity) throws Exception {
                onEntity(entity);
            }

            public void onEntity(FoundInfoEntity entity) throws Exception {
                if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 3489, new Class[]{FoundInfoEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 3489, new Class[]{FoundInfoEntity.class}, Void.TYPE);
                    return;
                }
                // The same holder passed to getFoundData is handed on, so onDataLoaded can read
                // the wrapper for this response.
                FoundPresenter.this.onDataLoaded(entity, holder);
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 3490, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 3490, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // The error is handled first, then both the pull-to-refresh and load-more
                // indicators are stopped, as on the success path.
                FoundPresenter.this.handleError(throwable, isFromCountDown);
                FoundPresenter.this.view.finishRefresh();
                FoundPresenter.this.view.finishLoadMore();
            }
        });
    }

    /**
     * Nothing happens if the entity or holder is null. An entity with null content is still
     * stored, so later silent loads are skipped, and the view shows the empty-server error.
     */
    private void onDataLoaded(FoundInfoEntity entity, ValueHolder<BaseResponse<FoundInfoEntity>> holder) {
        if (PatchProxy.isSupport(new Object[]{entity, holder}, this, changeQuickRedirect, false, 3485, new Class[]{FoundInfoEntity.class, ValueHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity, holder}, this, changeQuickRedirect, false, 3485, new Class[]{FoundInfoEntity.class, ValueHolder.class}, Void.TYPE);
        } else if (entity != null && holder != null) {
            this.infoEntity = entity;
            // The holder can be empty even when an entity arrived; the old gdExtJson then stays.
            if (holder.getValue() != null) {
                this.gdExtJson = holder.getValue().getGdExtJson();
            }
            if (entity.content != null) {
                List<FoundModel> list = new ArrayList();
                Iterator it = entity.content.iterator();
                while (it.hasNext()) {
                    // Cells that parseCell rejects are skipped, so the list can be shorter than
                    // content.
                    parseCell((JsonElement) it.next(), list);
                }
                this.view.setItems(list);
                this.view.hideLoading();
                // Emptiness is judged after filtering. For example, three cells of unknown types
                // give an empty list and the empty-server error, although content was not empty.
                if (list.isEmpty()) {
                    this.view.showEmptyServerError();
                } else {
                    this.view.hidePlaceholder();
                }
                this.view.finishLoadMore();
                this.view.finishRefresh();
            } else {
                this.view.setItems(new ArrayList());
                this.view.hideLoading();
                this.view.showEmptyServerError();
                this.view.finishLoadMore();
                this.view.finishRefresh();
            }
        }
    }

    /**
     * Each check below drops the cell silently when it fails: it must be an object with a numeric
     * cell_type, that number must map to a FoundModelType with a model class, and the cast model
     * must be non-null and not ignored. A cell with cell_type "5" as a string fails isNumber and
     * is dropped.
     */
    private void parseCell(JsonElement cellElement, List<FoundModel> list) {
        if (PatchProxy.isSupport(new Object[]{cellElement, list}, this, changeQuickRedirect, false, 3486, new Class[]{JsonElement.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cellElement, list}, this, changeQuickRedirect, false, 3486, new Class[]{JsonElement.class, List.class}, Void.TYPE);
        } else if (cellElement != null && cellElement.isJsonObject()) {
            JsonObject jsonObject = cellElement.getAsJsonObject();
            if (jsonObject.has("cell_type")) {
                JsonElement element = jsonObject.get("cell_type");
                if (element.isJsonPrimitive()) {
                    JsonPrimitive primitive = element.getAsJsonPrimitive();
                    if (primitive.isNumber()) {
                        FoundModelType type = ViewHolderBinderHelper.getEnumTypeById(FoundModelType.class, primitive.getAsInt());
                        if (type != null) {
                            Class clazz = ViewHolderBinderHelper.getSpecModelType(type);
                            if (clazz != null) {
                                FoundModel model = (FoundModel) ViewHolderBinderHelper.castModel(cellElement, clazz);
                                // ignoreThisModel lets a model that parsed correctly still exclude
                                // itself from the list.
                                if (model != null && !model.ignoreThisModel()) {
                                    list.add(model);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void handleError(Throwable throwable, boolean isFromCountDown) {
        if (PatchProxy.isSupport(new Object[]{throwable, new Byte(isFromCountDown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3487, new Class[]{Throwable.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable, new Byte(isFromCountDown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3487, new Class[]{Throwable.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A failed countdown refresh still posts an event, with hours and minutes set to zero and
        // fetchBack set to true.
        if (isFromCountDown) {
            FoundCountDownEvent event = new FoundCountDownEvent();
            event.setHoursMinutes(0L, 0L);
            event.fetchBack = true;
            BusProvider.post(event);
        }
        // A full-page error appears only when nothing is on screen. Otherwise the existing items
        // stay and ErrorToastUtils reports the failure.
        if (this.infoEntity == null || this.infoEntity.content == null || this.infoEntity.content.size() == 0) {
            // A NetworkError gets the network error screen; any other throwable gets the generic
            // server error screen.
            if (throwable instanceof NetworkError) {
                this.view.showNetworkError();
            } else {
                this.view.showServerError();
            }
        } else {
            ErrorToastUtils.showErrorToast(LearningApplication.getInstance().getContext(), throwable);
        }
    }

    /**
     * Any load still in flight is dropped when the page goes away, before super.onDestroy. Its
     * result never reaches the view, and doOnDispose clears the field.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3488, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3488, new Class[0], Void.TYPE);
            return;
        }
        if (this.loadDisposable != null) {
            this.loadDisposable.dispose();
        }
        super.onDestroy();
    }
}
