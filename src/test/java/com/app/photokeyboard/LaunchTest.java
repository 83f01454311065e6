package com.app.photokeyboard;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstLaunchRegistersAndShowsTheCategoryTabs() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        AppTestSupport.waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("Nature", tabs.getTabAt(0).getText().toString());
    }
}
