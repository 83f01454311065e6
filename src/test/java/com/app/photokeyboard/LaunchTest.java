package com.app.photokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.app.photokeyboard.model.Token.Token;
import com.app.photokeyboard.utils.BaseApp;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstLaunchRegistersAndShowsTheCategoryTabs() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();

        assertNotNull(BaseApp.getInstance().getTokenSP().getTokenData().getAccessToken());
        TabLayout tabs = main.findViewById(R.id.tabs);
        AppTestSupport.waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("Nature", tabs.getTabAt(0).getText().toString());
        assertEquals("New", tabs.getTabAt(2).getText().toString());
        assertEquals("Photo Keyboard", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void laterLaunchKeepsTheStoredToken() throws Exception {
        AppTestSupport.launchToMain();
        Token token = BaseApp.getInstance().getTokenSP().getTokenData();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.nextStarted(splash, MainActivity.class);

        assertEquals(token.getAccessToken(), BaseApp.getInstance().getTokenSP().getTokenData().getAccessToken());
    }

    @Test
    public void deniedPermissionsCloseTheSplashWithAToast() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int code = shadowOf(splash).getLastRequestedPermission().requestCode;

        splash.onRequestPermissionsResult(code, shadowOf(splash).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        assertTrue(splash.isFinishing());
        assertEquals("Some permissions are denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedRegistrationShowsTheErrorToast() throws Exception {
        AppTestSupport.server();
        // Without a device id the server refuses the registration.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.grantRequestedPermissions(splash);

        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR IN FETCHING API RESPONSE"));
        assertNull(BaseApp.getInstance().getTokenSP().getTokenData());
        assertFalse(splash.isFinishing());
    }
}
