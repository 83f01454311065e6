package com.app.photokeyboard;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way Android does, with Robolectric as its host and the stub API server on
 * this machine: the application, then the launcher SplashActivity, the permissions granted as a user
 * grants them, the registration, and the main screen. It prints what that screen shows. Run it by
 * name (README); the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        System.out.println("Stub API server: " + AppTestSupport.server().apiUrl());
        MainActivity main = AppTestSupport.launchToMain().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        AppTestSupport.waitFor(() -> tabs.getTabCount() > 0);
        RecyclerView themes = CatalogueTest.showTab(main, 0).findViewById(R.id.recycler_view);

        System.out.println("Screen: " + main.getSupportActionBar().getTitle());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("  tab: " + tabs.getTabAt(i).getText());
        }
        System.out.println("  themes in \"" + tabs.getTabAt(0).getText() + "\": " + themes.getAdapter().getItemCount());
    }
}
