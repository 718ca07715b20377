/*
 * Wraps the user object that Gson reads from the user_info key of a login or user response.
 */
package com.ss.android.learning.models.account.responses;

import com.google.gson.annotations.SerializedName;
import com.ss.android.learning.models.account.entities.UserEntity;

public class LoginResponse {
    @SerializedName("user_info")
    public UserEntity user;
}
