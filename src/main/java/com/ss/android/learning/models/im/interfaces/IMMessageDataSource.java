/*
 * Contract for one conversation's messages. Load and paging requests deliver lists through the
 * subject from getMessageListSubject, sends take either a Message or content with a card type, and
 * stop and resume control updates.
 */
package com.ss.android.learning.models.im.interfaces;

import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.ss.android.learning.models.im.entities.IMBaseContent;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.List;

/**
 * 单个会话内消息的数据源。
 */
public interface IMMessageDataSource {


	//初始化消息列表
	void initMessageList();

	Conversation getConversation();

	/**
	 * 拉取更早的消息。
	 */
	void requestOlderMessage();

	/**
	 * 拉取最新消息。
	 */
	void requestNewerMessage();

	//消息列表的订阅源
	Subject<List<Message>> getMessageListSubject();

	//标记自己已读某个会话
	Observable<Object> markRead();

	//添加一条消息
	Message addMessage(Message msg);

	//发送消息
	boolean sendMessage(Message msg);

	boolean sendMessage(IMBaseContent content, int cardType);

	//停止相关的消息更新。
	void stop();

	void resume();

}
