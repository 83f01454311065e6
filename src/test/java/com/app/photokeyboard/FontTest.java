/*
 * Tests the font screen (FontFragment), which shows bundled system fonts, online fonts from the
 * stub server and downloaded fonts in three lists. openFonts reaches it through the customise
 * screen; keyFont goes back to the customise screen and reads which font the preview's q key uses,
 * so it has to come after all work on the font screen.
 */
package com.app.photokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.photokeyboard.fragment.ChangeImageFragment;
import com.app.photokeyboard.fragment.FontFragment;
import com.app.photokeyboard.model.font.FontList;
import com.app.photokeyboard.utils.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTypeface;

import java.io.File;
import java.util.List;

/**
 * The font screen, opened from the customise screen's tv_font.
 */
@RunWith(RobolectricTestRunner.class)
public class FontTest {

    private static View openFonts(MainActivity main) throws InterruptedException {
        CustomiseTest.openCustomise(main).findViewById(R.id.tv_font).performClick();
        View[] screen = new View[1];
        // The system list fills without the network, so its rows mark the screen as shown even
        // offline.
        AppTestSupport.waitFor(() -> (screen[0] = main.findViewById(R.id.rvSystemFont)) != null
                && ((RecyclerView) screen[0]).getChildCount() > 0);
        // The screen is the system list's parent, under which the other two lists are looked up.
        return (View) screen[0].getParent();
    }

    private static RecyclerView list(View screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * The family the preview's q key is drawn with: an asset's path or a file's name.
     */
    private static String keyFont(MainActivity main) throws InterruptedException {
        // Leaves the font screen, so any reads on it must come before this call.
        main.onBackPressed();
        AppTestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChangeImageFragment
                && main.findViewById(R.id.tv_q) != null);
        Typeface typeface = ((TextView) main.findViewById(R.id.tv_q)).getTypeface();
        // Robolectric's shadow records the family the Typeface was created from.
        return ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    @Test
    public void aFontScreenLeftByARotationWhileItsFontsLoadIsNotFilledLater() throws Exception {
        ActivityController<MainActivity> main = AppTestSupport.launchToMain();
        FontFragment fonts = new FontFragment();
        // The fragment is added without a container, so its online request is under way outside
        // the visible screen when recreate runs.
        main.get().getSupportFragmentManager().beginTransaction().add(fonts, "fonts").commitNow();
        RecyclerView online = list(fonts.getView(), R.id.rvOnlineFont);

        main.recreate();
        long answered = System.currentTimeMillis() + 2_000;
        // A fixed wait, since the check is that nothing fills the old list later.
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > answered);

        assertNull(online.getAdapter());
    }

    @Test
    public void aDownloadedFontBecomesTheKeyboardsFont() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        View screen = openFonts(main);
        RecyclerView online = list(screen, R.id.rvOnlineFont);
        // The stub server offers two online fonts.
        AppTestSupport.waitFor(() -> online.getChildCount() == 2);

        online.getChildAt(0).findViewById(R.id.imgDownload).performClick();
        RecyclerView downloaded = list(screen, R.id.rvDownloadedFont);
        AppTestSupport.waitFor(() -> downloaded.getChildCount() == 1);
        List<FontList> stored = BaseApp.getInstance().getFontPreferences().getFontData();
        File font = new File(stored.get(0).getFontUrl());
        // The download is stored as a local file of the same size as the stub's mono.ttf.
        assertEquals(new File("stubs/data/files/mono.ttf").length(), font.length());
        // A downloaded row hides its download button.
        assertEquals(View.GONE, downloaded.getChildAt(0).findViewById(R.id.imgDownload).getVisibility());

        downloaded.getChildAt(0).findViewById(R.id.imgFontImg).performClick();
        // imgFontIcon appearing on the row marks it as the selected font.
        AppTestSupport.waitFor(() -> downloaded.getChildAt(0).findViewById(R.id.imgFontIcon).getVisibility() == View.VISIBLE);
        // A downloaded font is saved by its absolute path.
        assertEquals(font.getAbsolutePath(), BaseApp.getInstance().getPreferences().getKeyboardData().getFileFont());

        assertEquals(font.getName(), keyFont(main));
    }

    @Test
    public void aBundledFontIsLoadedFromTheAssets() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        View screen = openFonts(main);

        list(screen, R.id.rvSystemFont).getChildAt(0).performClick();

        assertEquals("helvetic_aneue.ttf", BaseApp.getInstance().getPreferences().getKeyboardData().getFileFont());
        // A bundled font is saved by bare file name and loaded from under fonts/ in the assets.
        assertEquals("fonts/helvetic_aneue.ttf", keyFont(main));
    }

    @Test
    public void offlineTheFontScreenShowsTheAlert() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is gone before the font screen opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        openFonts(main);

        // No further wait is made: the alert is expected to be showing by the time openFonts
        // returns.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet connection", shadowOf(alert).getTitle().toString());
    }
}
