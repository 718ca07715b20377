// Stand-in for the IM SDK's message attachment (com.bytedance.im.core.model.Attachment).
package com.bytedance.im.core.model;

import java.util.Map;

public class Attachment {
    private String localPath;
    private String msgUuid;
    private Map<String, String> ext;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }
}
