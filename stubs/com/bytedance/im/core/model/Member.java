// Stand-in for the IM SDK's conversation member (com.bytedance.im.core.model.Member).
package com.bytedance.im.core.model;

public class Member {
    final long uid;

    public Member(long uid) {
        this.uid = uid;
    }
}
