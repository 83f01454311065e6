/*
 * Exercises token handling against the stub server: each test plants a token in the app's token
 * store, drives a screen or raw API calls, and checks what the store holds afterwards. The first
 * two tests register through launchToMain to get a real refresh token and replace only the access
 * token with "expired"; the third plants a refresh token the server refuses. The concurrent test
 * holds the interceptor's lock so that two requests meet their 401 before either refreshes.
 */
package com.app.photokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.photokeyboard.model.Category.GetCategory;
import com.app.photokeyboard.model.Token.Token;
import com.app.photokeyboard.restclient.APIClient;
import com.app.photokeyboard.restclient.RetrofitClass;
import com.app.photokeyboard.utils.AuthorizationInterceptor;
import com.app.photokeyboard.utils.BaseApp;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/**
 * A request answered 401 refreshes the token once and is sent again; a refused refresh ends in the
 * error toast and forgets the token, so the next launch registers again.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    /**
     * Builds the Token through Gson from a JSON literal with no escaping, so neither value may
     * contain a quote or a backslash.
     */
    private static void storeToken(String accessToken, String refreshToken) {
        BaseApp.getInstance().getTokenSP().setTokenSP(new Gson().fromJson(
                "{\"access_token\":\"" + accessToken + "\",\"refresh_token\":\"" + refreshToken + "\"}", Token.class));
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheRequestRetried() throws Exception {
        AppTestSupport.launchToMain();
        // Keeps the refresh token the registration issued, so the refresh can succeed while only
        // the access token is stale.
        String refreshToken = BaseApp.getInstance().getTokenSP().getTokenData().getRefreshToken();
        storeToken("expired", refreshToken);

        // A fresh MainActivity requests the categories with the stale token; three tabs means the
        // retried request was answered.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        AppTestSupport.waitFor(() -> tabs.getTabCount() == 3);

        Token refreshed = BaseApp.getInstance().getTokenSP().getTokenData();
        assertNotEquals("expired", refreshed.getAccessToken());
        // The refresh replaces the refresh token as well as the access token.
        assertNotEquals(refreshToken, refreshed.getRefreshToken());
    }

    @Test
    public void requestsRefusedTogetherRefreshTheTokenOnceAndBothAreAnswered() throws Exception {
        AppTestSupport.launchToMain();
        storeToken("expired", BaseApp.getInstance().getTokenSP().getTokenData().getRefreshToken());
        RetrofitClass api = APIClient.getClient().create(RetrofitClass.class);
        // The interceptor refreshes while holding its client's lock; holding it here lets both
        // requests meet their 401 before either refreshes.
        Field client = AuthorizationInterceptor.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        // The interceptor is taken as the first one on APIClient's OkHttpClient, and the lock is
        // the object held in its private okHttpClient field.
        Object lock = client.get(((OkHttpClient) APIClient.getClient().callFactory()).interceptors().get(0));
        GetCategory[] answers = new GetCategory[2];
        Thread[] requests = new Thread[2];
        synchronized (lock) {
            for (int i = 0; i < 2; i++) {
                int index = i;
                requests[i] = new Thread(() -> answers[index] = api.getCategory().blockingFirst());
                requests[i].start();
            }
            long end = System.currentTimeMillis() + 10_000;
            // Waits up to ten seconds for both threads to be BLOCKED on that lock, which means
            // both have had their 401 and wait to refresh; on timeout the lock is released anyway.
            while ((requests[0].getState() != Thread.State.BLOCKED || requests[1].getState() != Thread.State.BLOCKED)
                    && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        }
        // join also makes the answers written by the request threads visible to this thread.
        requests[0].join(10_000);
        requests[1].join(10_000);

        assertEquals(3, answers[0].getData().size());
        assertEquals(3, answers[1].getData().size());
        assertNotEquals("expired", BaseApp.getInstance().getTokenSP().getTokenData().getAccessToken());
    }

    @Test
    public void aRefusedRefreshEndsInTheErrorToastAndTheNextLaunchRegistersAgain() throws Exception {
        AppTestSupport.server();
        // Only the server is started, so no registration runs and the planted refresh token is one
        // the server never issued.
        storeToken("expired", "forgotten");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("ERROR IN FETCHING API RESPONSE. Try again: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
        // The failed request builds no tabs, and the token store is emptied.
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());
        assertNull(BaseApp.getInstance().getTokenSP().getTokenData());

        // With no token stored, a new launch goes through registration again and the catalogue
        // loads.
        MainActivity next = AppTestSupport.launchToMain().get();
        TabLayout tabs = next.findViewById(R.id.tabs);
        AppTestSupport.waitFor(() -> tabs.getTabCount() == 3);
        assertNotEquals("expired", BaseApp.getInstance().getTokenSP().getTokenData().getAccessToken());
    }
}
