/*
 * Turns websocket frames into IMChannelMsg objects by copying encoding, payload type, method and
 * payload. Frames whose method is not 1 give null.
 */
package com.ss.android.learning.models.im.ws;

import com.ss.android.websocket.internal.IFrame;
import com.ss.android.websocket.ws.parser.PayloadParser;

public class WSParser implements PayloadParser {

	@Override
	public Object parse(IFrame iFrame) {
		Object object = null;
		switch (iFrame.getMethod()) {
			case 1:
				object = this.generateIMChannelMsg(iFrame);
				break;
		}
		return object;
	}

	private IMChannelMsg generateIMChannelMsg(IFrame iFrame) {
		IMChannelMsg imChannelMsg = null;
		try {
			imChannelMsg = new IMChannelMsg();
			imChannelMsg.setPayloadEncoding(iFrame.getPayloadEncoding());
			imChannelMsg.setPayloadType(iFrame.getPayloadType());
			imChannelMsg.setMethod(iFrame.getMethod());
			imChannelMsg.setPayload(iFrame.getPayload());
		} catch (Exception e) {
			// A failure while copying also gives null, so callers cannot tell it apart from an
			// unhandled method.
			imChannelMsg = null;
		}
		return imChannelMsg;
	}
}
