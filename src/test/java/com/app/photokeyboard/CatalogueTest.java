/*
 * Drives the catalogue against the stub server's data: the main screen's ViewPager holds one
 * AllCategoryFragment per category, and a theme row opens SetThemeActivity for a result. showTab
 * and openFirstTheme are reused from other classes to reach a loaded page and a theme's preview
 * intent. The tests follow a theme from preview to saved keyboard and on to the customise screen,
 * and check the failed download, empty category, offline and rotation paths.
 */
package com.app.photokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.photokeyboard.fragment.AllCategoryFragment;
import com.app.photokeyboard.fragment.ChangeImageFragment;
import com.app.photokeyboard.model.Keyboard.Keyboard;
import com.app.photokeyboard.utils.BaseApp;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Selects the tab and returns its category page's view once the server has answered.
     */
    static View showTab(MainActivity main, int index) throws InterruptedException {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The pager's adapter is only set once the categories arrive, so selecting a page earlier
        // would have nothing to select.
        AppTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > index);
        pager.setCurrentItem(index);
        View[] page = new View[1];
        AppTestSupport.waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Pages are matched by their "position" argument rather than by order in the
                // fragment manager, since the pager keeps neighbouring pages alive too; an
                // AllCategoryFragment without arguments would throw here.
                if (fragment instanceof AllCategoryFragment && fragment.getView() != null
                        && fragment.getArguments().getInt("position") == index) {
                    page[0] = fragment.getView();
                    RecyclerView list = page[0].findViewById(R.id.recycler_view);
                    // A page counts as loaded once its list shows a row or its tvNoData text is
                    // visible, which covers both a category with themes and an empty one.
                    return list.getChildCount() > 0 || page[0].findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE;
                }
            }
            return false;
        });
        return page[0];
    }

    static Intent openFirstTheme(MainActivity main) throws InterruptedException {
        RecyclerView list = showTab(main, 0).findViewById(R.id.recycler_view);
        // The first row's click is expected to start the preview for a result; if nothing was
        // started, reading .intent throws on null.
        list.getChildAt(0).performClick();
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    @Test
    public void aThemeSetFromItsPreviewOpensTheCustomiseScreen() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        RecyclerView list = showTab(main, 0).findViewById(R.id.recycler_view);
        // Tab 0 of the stub data holds two themes.
        assertEquals(2, list.getAdapter().getItemCount());

        Intent preview = openFirstTheme(main);
        SetThemeActivity setTheme = Robolectric.buildActivity(SetThemeActivity.class, preview).setup().get();
        assertEquals("Nature", ((Toolbar) setTheme.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(setTheme.getString(R.string.banner_ad_unit_id), ((AdView) setTheme.findViewById(R.id.adView)).getAdUnitId());

        setTheme.findViewById(R.id.btnTheme).performClick();
        // The button downloads the theme image before finishing, so the test waits instead of
        // checking right after the click.
        AppTestSupport.waitFor(setTheme::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(setTheme).getResultCode());
        Keyboard saved = BaseApp.getInstance().getPreferences().getKeyboardData();
        assertEquals("#FFFFFF", saved.getKeyTextColor());
        assertEquals("50", saved.getBackgroundAlpha());
        // The saved background is a local file path, and a non-empty file shows the image was
        // written.
        assertTrue(new File(saved.getFileBackground()).length() > 0);

        // Hands the preview's result back to the main screen, matched to the request by the same
        // intent, which swaps in the customise fragment.
        shadowOf(main).receiveResult(preview, Activity.RESULT_OK, new Intent());
        AppTestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChangeImageFragment);
        assertEquals("Customise", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aThemeWhoseImageCannotBeFetchedStaysUnsetAndSaysSo() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        Intent preview = openFirstTheme(main);
        Keyboard theme = (Keyboard) preview.getSerializableExtra("Theme");
        // A background the server does not have, then one with no address at all.
        for (String background : new String[]{theme.getFileBackground() + ".missing", ""}) {
            theme.setFileBackground(background);
            preview.putExtra("Theme", theme);
            SetThemeActivity setTheme = Robolectric.buildActivity(SetThemeActivity.class, preview).setup().get();
            // The toast count is taken before the click because the earlier pass leaves its toast
            // as the latest one.
            int shown = ShadowToast.shownToastCount();

            setTheme.findViewById(R.id.btnTheme).performClick();
            AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > shown);

            assertEquals("Theme image could not be downloaded. Try again.", ShadowToast.getTextOfLatestToast());
            assertFalse(setTheme.isFinishing());
            // A failed download leaves no keyboard saved at all.
            assertNull(BaseApp.getInstance().getPreferences().getKeyboardData());
        }
    }

    @Test
    public void aCategoryPageLeftByARotationWhileItsThemesLoadIsNotFilledLater() throws Exception {
        ActivityController<MainActivity> main = AppTestSupport.launchToMain();
        AppTestSupport.waitFor(() -> ((TabLayout) main.get().findViewById(R.id.tabs)).getTabCount() == 3);
        // The page is added without a container, so it has a view but sits outside the pager; its
        // request for category "1" is under way when recreate runs.
        AllCategoryFragment page = AllCategoryFragment.newInstance(0, "1", "Nature");
        main.get().getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);

        main.recreate();
        long answered = System.currentTimeMillis() + 2_000;
        // A fixed two-second wait stands in for a condition because what is checked is that
        // nothing happens.
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > answered);

        // The old page's list, left behind by the rotation, must not get an adapter when the
        // answer arrives.
        assertNull(list.getAdapter());
    }

    @Test
    public void backFromThePreviewReturnsCanceledAndSavesNothing() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        ActivityController<SetThemeActivity> setTheme = Robolectric.buildActivity(SetThemeActivity.class, openFirstTheme(main)).setup();

        setTheme.get().onBackPressed();

        assertTrue(setTheme.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setTheme.get()).getResultCode());
        assertEquals(null, BaseApp.getInstance().getPreferences().getKeyboardData());
    }

    @Test
    public void aCategoryWithoutThemesShowsTheNoDataText() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        View page = showTab(main, 2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvNoData).getVisibility());
        // The empty category hides its list entirely rather than showing it empty.
        assertEquals(View.GONE, page.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void aCategoryOpenedOfflineShowsTheAlert() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        // Loads tab 0 while still online, so the later alert comes only from the lost network.
        showTab(main, 0);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet connection", shadowOf(alert).getTitle().toString());
    }
}
