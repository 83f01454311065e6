/*
 * Adds an Accept header and a bearer token from the stored token data to each request passing
 * through the OkHttp chain, and on a 401 trades the refresh token for a new pair and retries the
 * request once. intercept copies the stored tokens into static fields, refreshToken posts the
 * static refresh token through the injected client and saves the returned pair, and logout clears
 * storage when the server refuses it. The static token fields are shared by every instance and
 * thread, and the injected client's monitor serialises refreshes.
 */
package com.app.photokeyboard.utils;

import android.content.Context;
import android.util.Log;

import com.app.photokeyboard.model.Token.Register;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AuthorizationInterceptor implements Interceptor {
    private static final String TAG = "TTT";
    /**
     * Static, so all instances and threads share the last values copied; refreshToken() posts
     * whatever this field holds at that moment.
     */
    private static String accessToken;
    private static String refreshToken;
    private Context context;
    private final OkHttpClient okHttpClient;

    public AuthorizationInterceptor(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder();

        requestBuilder.header("Accept", "application/json");
        // Token data is read again on each request, so a pair saved by a refresh is picked up by
        // the next request.
        if (BaseApp.getInstance().getTokenSP().getTokenData() != null) {
            if (BaseApp.getInstance().getTokenSP().getTokenData().getAccessToken() != null) {
                accessToken = BaseApp.getInstance().getTokenSP().getTokenData().getAccessToken();
            } else {
                // Null tokens are replaced, so the static fields are never null after this block.
                accessToken = "";
            }
            if (BaseApp.getInstance().getTokenSP().getTokenData().getRefreshToken() != null) {
                refreshToken = BaseApp.getInstance().getTokenSP().getTokenData().getRefreshToken();
            } else {
                refreshToken = "";
            }
            setAuthHeader(requestBuilder, accessToken);
            Log.d(TAG, "intercept: ifffff");
        } else {
            accessToken = "";
            refreshToken = "";
            Log.d(TAG, "intercept: elseeee");
        }

        Request request = requestBuilder.build();
        Response response = chain.proceed(request);
        // Only a 401 while token data is stored leads to a refresh; with nothing stored the 401
        // goes back to the caller untouched.
        if (response.code() == 401 && BaseApp.getInstance().getTokenSP().getTokenData() != null) {
            // The refresh runs while holding the client's lock, so concurrent 401 responses
            // refresh one at a time. Only a request sent with the token still stored refreshes;
            // one sent before another thread's refresh is retried with the new token.
            synchronized (okHttpClient) {
                String currentToken = BaseApp.getInstance().getTokenSP().getTokenData().getAccessToken();
                // The header is rebuilt in the same format setAuthHeader writes, so equality means
                // this request carried the token that is still stored.
                if (currentToken != null && String.format("Bearer %s", currentToken).equals(request.header("Authorization"))) {
                    int refreshResult = refreshToken();
                    // A result of 2 falls through to the retry below; it also comes back after a
                    // network failure or a status other than 200 or 401, and then the retry uses
                    // the token still stored.
                    if (refreshResult != 2) {
                        if (refreshResult == 4) {
                            logout();
                        }
                        return response;
                    }
                }
                // With no access token stored, the original 401 is returned at the end.
                if (BaseApp.getInstance().getTokenSP().getTokenData().getAccessToken() != null) {
                    String newAccessToken = BaseApp.getInstance().getTokenSP().getTokenData().getAccessToken();
                    // The builder still holds the original URL, body and Accept header, and
                    // header() replaces the earlier Authorization value.
                    setAuthHeader(requestBuilder, newAccessToken);
                    // OkHttp sends a request again only once the first response is closed.
                    response.close();
                    return chain.proceed(requestBuilder.build());
                }
            }
        }

        return response;
    }

    private void setAuthHeader(Request.Builder builder, String token) {
        if (token != null) {
            builder.header("Authorization", String.format("Bearer %s", token));
        }
    }

    // Returns 4 when the server rejects the refresh token, otherwise 2.
    private int refreshToken() {
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("refresh_token", refreshToken).build();
        // The "auth.refresh.url" setting points the refresh at another server.
        Request request = new Request.Builder()
                .url(System.getProperty("auth.refresh.url", "https://auth-service.example/api/user/getnewtoken"))
                .method("POST", requestBody)
                .build();
        try {
            // Runs synchronously on the calling thread, while intercept still holds the client's
            // lock.
            Response response = okHttpClient.newCall(request).execute();
            if (response.code() == 200) {
                Log.d(TAG, "refreshToken: Autorized");

                String str = response.body().string();
                Log.d(TAG, "AccessToken: before");
                Log.d(TAG, "refreshToken: before");

                Register responseToken = new Gson().fromJson(str, Register.class);
                // The old pair is cleared before the new one, taken from the response's success
                // payload, is saved.
                BaseApp.getInstance().getTokenSP().clearData();
                BaseApp.getInstance().getTokenSP().setTokenSP(responseToken.getSuccess());
                Log.d(TAG, "AccessToken: after");
                Log.d(TAG, "refreshToken: after");

                return 2;
            }
            response.close();
            // The status code stays readable after the response is closed.
            if (response.code() == 401) {
                return 4;
            }
        } catch (IOException e) {
            // A network failure is only logged and ends in the final return of 2.
            e.printStackTrace();
        }
        return 2;
    }

    private int logout() {
        // The refused token pair is forgotten, so the next launch registers the device again.
        BaseApp.getInstance().getTokenSP().clearData();
        return 0;
    }
}
