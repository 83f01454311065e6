package com.app.photokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.photokeyboard.model.Token.Token;
import com.app.photokeyboard.utils.BaseApp;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A request answered 401 refreshes the token once and is sent again; a refused refresh ends in the
 * error toast and forgets the token, so the next launch registers again.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    private static void storeToken(String accessToken, String refreshToken) {
        BaseApp.getInstance().getTokenSP().setTokenSP(new Gson().fromJson(
                "{\"access_token\":\"" + accessToken + "\",\"refresh_token\":\"" + refreshToken + "\"}", Token.class));
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheRequestRetried() throws Exception {
        AppTestSupport.launchToMain();
        String refreshToken = BaseApp.getInstance().getTokenSP().getTokenData().getRefreshToken();
        storeToken("expired", refreshToken);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        AppTestSupport.waitFor(() -> tabs.getTabCount() == 3);

        Token refreshed = BaseApp.getInstance().getTokenSP().getTokenData();
        assertNotEquals("expired", refreshed.getAccessToken());
        assertNotEquals(refreshToken, refreshed.getRefreshToken());
    }

    @Test
    public void aRefusedRefreshEndsInTheErrorToastAndTheNextLaunchRegistersAgain() throws Exception {
        AppTestSupport.server();
        storeToken("expired", "forgotten");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("ERROR IN FETCHING API RESPONSE. Try again: HTTP 401 Unauthorized", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());
        assertNull(BaseApp.getInstance().getTokenSP().getTokenData());

        MainActivity next = AppTestSupport.launchToMain().get();
        TabLayout tabs = next.findViewById(R.id.tabs);
        AppTestSupport.waitFor(() -> tabs.getTabCount() == 3);
        assertNotEquals("expired", BaseApp.getInstance().getTokenSP().getTokenData().getAccessToken());
    }
}
