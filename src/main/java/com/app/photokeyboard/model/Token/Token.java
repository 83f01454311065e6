package com.app.photokeyboard.model.Token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The token pair the server hands out at registration and at refresh. TokenSP keeps it as JSON, and
 * AuthorizationInterceptor sends the access token and refreshes with the refresh token.
 */
public class Token {
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
