/*
 * Adapts the IM SDK's callback-based conversation list model to RxJava streams. The constructor is
 * private, so instances come only from the creator set up in register(), and each one registers
 * one inner observer with the shared ConversationListModel. Each query or create call stores its
 * subscriber's emitter in that observer and then asks the model to act; the matching model
 * callback emits the result once, completes and clears the emitter. Because each kind of request
 * has a single emitter slot, a second query or create started before the first answers replaces
 * the first emitter, and only the latest subscriber gets the result.
 */
package com.ss.android.learning.models.im;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.service.registry.ServiceCreator;
import com.bytedance.frameworks.service.registry.ServiceRegistry;
import com.bytedance.im.core.internal.queue.CoreCallback;
import com.bytedance.im.core.internal.queue.CoreResponse;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationListModel;
import com.bytedance.im.core.model.ConversationListObserver;
import com.bytedance.im.core.model.Member;
import com.ss.android.learning.models.im.interfaces.IMConversationDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class IMConversationDataManager implements IMConversationDataSource {

    private static final String TAG = IMConversationDataManager.class.getSimpleName();

    /**
     * Must run before ServiceRegistry.getService is asked for this class, because the registered
     * creator is the only way to build one from outside.
     */
    public static void register() {

        ServiceRegistry.registerService(IMConversationDataManager.class, new ServiceCreator<IMConversationDataManager>() {
            @Override
            public IMConversationDataManager create() {
                return new IMConversationDataManager();
            }
        });
    }

    private ConversationListModel mConversationListModel;
    private EmitterConversationListObserver mEmitterConversationListObserver;

    /**
     * One observer per manager, registered here, receives every model callback that the streams
     * below depend on.
     */
    private IMConversationDataManager() {
        mConversationListModel = ConversationListModel.getInstance();
        mEmitterConversationListObserver = new EmitterConversationListObserver();
        mConversationListModel.addObserver(mEmitterConversationListObserver);
    }

    /**
     * Nothing happens until subscription. Each subscription stores its emitter, then triggers
     * queryConversations, and the answer comes back in onQueryConversation. If no answer arrives
     * within 5000 ms the stream fails with a timeout, and the emitter slot is cleared so a late
     * answer is dropped.
     */
    @Override
    public Observable<List<Conversation>> getAllConversation() {

        return Observable.create(new ObservableOnSubscribe<List<Conversation>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Conversation>> emitter){

                Logger.debug(TAG, "getAllConversation()");
                // The emitter is stored before the query starts so that an answer delivered right
                // away on this thread still finds it.
                mEmitterConversationListObserver.setQueryConversationEmitter(emitter);
                mConversationListModel.queryConversations();
            }
        }).timeout(5000L, TimeUnit.MILLISECONDS).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.error(TAG, "getAllConversation() Error: " + throwable);
                mEmitterConversationListObserver.setQueryConversationEmitter(null);
            }
        });
    }

    @Override
    public Observable<Conversation> getConversation(String chatId) {
        // The lookup runs when this method is called, not on subscription. A chat id the model
        // does not hold gives an error to the subscriber.
        Conversation conversation = mConversationListModel.getConversation(chatId);
        return conversation != null ? Observable.just(conversation) : Observable.<Conversation>error(new Throwable("getConversation() no conversation:" + chatId));
    }

    /**
     * Creation starts only on subscription. Unlike getAllConversation there is no timeout here, so
     * the stream stays open until the model calls back.
     */
    @Override
    public Observable<String> createSingleConversation(final long userId) {

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter){

                // The result arrives through onCreateConversation, not through onSuccess. A
                // failure ends this stream with an error, as in createGroupConversation.
                mEmitterConversationListObserver.setCreateConversationEmitter(emitter);
                mConversationListModel.createSingleConversation(userId, new CoreCallback() {
                    @Override
                    public void onSuccess(CoreResponse iCoreResponse) {
                    }

                    @Override
                    public void onFailure(CoreResponse iCoreResponse) {
                        emitter.onError(new Throwable("createSingleConversation() onFailure errorCode:" + iCoreResponse.getErrorCode() + "ErrorMsg:" + iCoreResponse.getErrorMsg()));
                        // Clearing the slot after onError stops a later onCreateConversation from
                        // emitting onto an ended stream.
                        mEmitterConversationListObserver.setCreateConversationEmitter(null);
                    }
                });
            }
        });
    }

    /**
     * Same flow as createSingleConversation, for a group of the given type and member ids; the new
     * conversation id arrives through onCreateConversation, followed at once by completion.
     */
    @Override
    public Observable<String> createGroupConversation(final int type, final List<Long> ids) {

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter){

                mEmitterConversationListObserver.setCreateConversationEmitter(emitter);
                Logger.debug(TAG, "createGroupConversation():" + Thread.currentThread().getName());
                mConversationListModel.createGroupConversation(type, ids, new CoreCallback() {
                    @Override
                    public void onSuccess(CoreResponse iCoreResponse) {
                        Logger.debug(TAG, "createGroupConversation() onSuccess");
                    }

                    @Override
                    public void onFailure(CoreResponse iCoreResponse) {

                        Logger.error(TAG, "createGroupConversation() onFailure:" + iCoreResponse.getErrorCode() + iCoreResponse.getErrorMsg());
                        emitter.onError(new Throwable("createGroupConversation() onFailure errorCode:" + iCoreResponse.getErrorCode() + "ErrorMsg:" + iCoreResponse.getErrorMsg()));
                        mEmitterConversationListObserver.setCreateConversationEmitter(null);
                    }
                });
            }
        });
    }

    /**
     * The result is not reported back to the caller, and the observer's onDeleteConversation does
     * nothing, so no stream learns of the deletion.
     */
    @Override
    public void deleteConversation(String chatId) {
        mConversationListModel.deleteConversation(chatId);
    }

    /**
     * The single bridge between model callbacks and pending Rx emitters, holding at most one query
     * emitter and one create emitter at a time. The update, delete and member callbacks are empty,
     * so those model events reach no stream.
     */
    private class EmitterConversationListObserver extends ConversationListObserver {

        private ObservableEmitter<List<Conversation>> queryConversationEmitter;
        /**
         * Package-visible, unlike the query slot; in this file it is written only through its
         * setter and in onCreateConversation.
         */
        ObservableEmitter<String> createConversationEmitter;

        public void setQueryConversationEmitter(ObservableEmitter<List<Conversation>> emitter) {
            queryConversationEmitter = emitter;
        }

        public void setCreateConversationEmitter(ObservableEmitter<String> emitter) {
            createConversationEmitter = emitter;
        }


        @Override
        public void onUpdateConversation(Conversation conversation) {

        }

        @Override
        public void onDeleteConversation(Conversation conversation) {

        }

        /**
         * Any creation the model reports completes the pending create stream, whichever request it
         * answers; with no pending emitter the event is only logged.
         */
        @Override
        public void onCreateConversation(Conversation conversation) {
            Logger.debug(TAG, "onCreateConversation()");
            if(createConversationEmitter != null) {
                createConversationEmitter.onNext(conversation.getConversationId());
                createConversationEmitter.onComplete();
                // Cleared after completion so a repeated callback does not emit onto a finished
                // emitter.
                createConversationEmitter = null;
            }
        }

        @Override
        public void onLoadMember(String s, List<Member> list) {

        }

        public void onUpdateMembers(List<Member> list) {

        }

        public void onAddMembers(List<Member> list) {

        }

        public void onRemoveMembers(List<Member> list) {

        }

        /**
         * The map values are copied into a new list, so the emitted list is a snapshot that later
         * map changes do not touch; its order follows the map's own iteration order.
         */
        @Override
        public void onQueryConversation(Map<String, Conversation> map) {

            Logger.debug(TAG, "EmitterConversationListObserver " + "onQueryConversation() list:" + new ArrayList(map.values()));

            if(queryConversationEmitter != null) {
                queryConversationEmitter.onNext(new ArrayList(map.values()));
                queryConversationEmitter.onComplete();
                queryConversationEmitter = null;
            }
        }
    }
}
