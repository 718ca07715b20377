package com.ss.android.learning.models.im.interfaces;

import com.bytedance.im.core.model.Conversation;

import io.reactivex.Observable;

import java.util.List;

/**
 * 消息会话列表的数据源。
 */
public interface IMConversationDataSource {

	/**
	 * 新建单聊会话入口
	 */
	Observable<String> createSingleConversation(long userId);

	/**
	 * 新建群聊会话入口
	 */
	Observable<String> createGroupConversation(int bizType, List<Long> members);

	//拉取所有会话
	Observable<List<Conversation>> getAllConversation();

	//以会话id为基准进行单个会话内容的拉取
	Observable<Conversation> getConversation(String conversationId);

	//删除会话
	void deleteConversation(String conversationId);
}
