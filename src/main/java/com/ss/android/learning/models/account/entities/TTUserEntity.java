/*
 * Login result from the TT account endpoints. It adds new_user, session_key and user_id to what
 * AccountBaseResponse holds, and isNewUser keeps the raw int.
 */
package com.ss.android.learning.models.account.entities;

import com.google.gson.annotations.SerializedName;
import com.ss.android.learning.models.account.responses.AccountBaseResponse;

public class TTUserEntity extends AccountBaseResponse {
    @SerializedName("new_user")
    public int isNewUser;
    @SerializedName("session_key")
    public String sessionKey;
    @SerializedName("user_id")
    public long userId;

}
