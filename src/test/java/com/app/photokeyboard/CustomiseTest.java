/*
 * Checks the customise screen (ChangeImageFragment), which draws a preview keyboard from the saved
 * Keyboard in the app's preferences and writes back each change made through its colour pickers,
 * opacity bar and layout buttons. Most tests save a known theme with saveTheme, open the screen
 * through the main menu with openCustomise, and then read both the preferences and the preview's q
 * key. pickRed drives the colour dialog the way a finger would. In the expected key colours the
 * saved opacity appears as the top, alpha byte of the ARGB value.
 */
package com.app.photokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.photokeyboard.fragment.ChangeImageFragment;
import com.app.photokeyboard.fragment.FontFragment;
import com.app.photokeyboard.model.Keyboard.Keyboard;
import com.app.photokeyboard.utils.BaseApp;
import com.app.photokeyboard.utils.SaveConstant;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class CustomiseTest {

    /**
     * Opens the customise screen from the main screen's menu, as a user does.
     */
    static View openCustomise(MainActivity main) throws InterruptedException {
        shadowOf(main).clickMenuItem(R.id.action_customise);
        Fragment[] screen = new Fragment[1];
        AppTestSupport.waitFor(() -> (screen[0] = main.getSupportFragmentManager().findFragmentById(R.id.container))
                instanceof ChangeImageFragment && screen[0].getView() != null);
        return screen[0].getView();
    }

    /**
     * A theme as SetThemeActivity saves it, with a background photo in the app's files.
     */
    static Keyboard saveTheme(String fileFont) throws Exception {
        // The photo is copied into the app's files directory under a fixed name; Files.copy with
        // no options fails if that file exists, so this runs at most once per test.
        File background = new File(BaseApp.getInstance().getFilesDir(), "background.png");
        Files.copy(Paths.get("stubs/data/files/forest_background.png"), background.toPath());
        Keyboard keyboard = new Keyboard();
        keyboard.setKeyBackgroundColor("#1B5E20");
        keyboard.setBackgroundAlpha("70");
        keyboard.setKeyTextColor("#FFFF00");
        keyboard.setKeyBorderColor("#FF000000");
        keyboard.setFlag(SaveConstant.flagURI);
        keyboard.setFileBackground(background.getAbsolutePath());
        keyboard.setFileFont(fileFont);
        BaseApp.getInstance().getPreferences().setKeyboardData(keyboard);
        return keyboard;
    }

    static int keyColor(View screen) {
        // The key's background is a GradientDrawable whose fill, alpha byte included, is the
        // colour under test.
        return ((GradientDrawable) screen.findViewById(R.id.tv_q).getBackground()).getColor().getDefaultColor();
    }

    /**
     * Touches the colour wheel at the right edge (full red) and presses the dialog's ok.
     */
    private static void pickRed() throws InterruptedException {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Waits for layout, since a wheel of zero width has no point to touch.
        AppTestSupport.waitFor(() -> findWheel(dialog.getWindow().getDecorView()).getWidth() > 0);
        ColorPickerView picker = findWheel(dialog.getWindow().getDecorView());
        // One pixel in from the right edge keeps the touch inside the view, at mid height.
        float x = picker.getWidth() - 1, y = picker.getHeight() / 2f;
        picker.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Returns only once the dialog is gone, so callers read the saved keyboard after the ok
        // has been handled.
        AppTestSupport.waitFor(() -> !dialog.isShowing());
    }

    private static ColorPickerView findWheel(View view) {
        // Depth-first search of the view tree that returns the first ColorPickerView found, or
        // null when there is none.
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theScreenShowsTheSavedKeyboard() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        saveTheme("helvetic_aneue.ttf");

        View screen = openCustomise(main);

        // Color.YELLOW is opaque #FFFF00, the key text colour saveTheme stored.
        assertEquals(Color.YELLOW, ((TextView) screen.findViewById(R.id.tv_q)).getCurrentTextColor());
        // Opacity 70 becomes alpha B2, that is 178, which is 70% of 255 (178.5) with the fraction
        // dropped, in front of the saved key colour 1B5E20.
        assertEquals(Color.parseColor("#B21B5E20"), keyColor(screen));
        assertEquals(70, ((SeekBar) screen.findViewById(R.id.seekBar)).getProgress());
        assertEquals("70%", ((TextView) screen.findViewById(R.id.tvCapacity)).getText().toString());
        assertNotNull(((TextView) screen.findViewById(R.id.tv_q)).getTypeface());
    }

    @Test
    public void aFreshInstallStartsFromTheDefaultKeyboard() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();

        View screen = openCustomise(main);

        // Nothing was saved before, yet a keyboard is stored once the screen opens: font
        // helvetic_aneue.ttf and opacity 50.
        Keyboard saved = BaseApp.getInstance().getPreferences().getKeyboardData();
        assertEquals("helvetic_aneue.ttf", saved.getFileFont());
        assertEquals("50", saved.getBackgroundAlpha());
        assertEquals(50, ((SeekBar) screen.findViewById(R.id.seekBar)).getProgress());
    }

    @Test
    public void theKeyTextColourPickerSavesAndShowsTheColour() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        saveTheme("helvetic_aneue.ttf");
        View screen = openCustomise(main);

        screen.findViewById(R.id.tv_fontcolor).performClick();
        pickRed();

        // The picker saves eight-digit lowercase ARGB, unlike the six-digit form saveTheme wrote.
        assertEquals("#ffff0000", BaseApp.getInstance().getPreferences().getKeyboardData().getKeyTextColor());
        assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.tv_q)).getCurrentTextColor());
    }

    @Test
    public void aNearlyTransparentKeyTextColourShowsAgainWhenTheScreenReopens() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        saveTheme("helvetic_aneue.ttf");
        View screen = openCustomise(main);

        screen.findViewById(R.id.tv_fontcolor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppTestSupport.waitFor(() -> findWheel(dialog.getWindow().getDecorView()) != null);
        ((SeekBar) ((ViewGroup) findWheel(dialog.getWindow().getDecorView()).getParent()).getChildAt(1)).setProgress(8);
        pickRed();
        assertEquals("#08ff0000", BaseApp.getInstance().getPreferences().getKeyboardData().getKeyTextColor());

        // Reopening rebuilds the screen from the stored colour, so the low alpha must survive the
        // round trip.
        View reopened = openCustomise(main);
        assertEquals(Color.parseColor("#08ff0000"), ((TextView) reopened.findViewById(R.id.tv_q)).getCurrentTextColor());
    }

    @Test
    public void theKeyColourPickerSavesTheColourAtHalfOpacity() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        saveTheme("helvetic_aneue.ttf");
        View screen = openCustomise(main);

        screen.findViewById(R.id.tv_color).performClick();
        pickRed();

        Keyboard saved = BaseApp.getInstance().getPreferences().getKeyboardData();
        assertEquals("#ffff0000", saved.getKeyBackgroundColor());
        // Picking a key colour sets the opacity back to 50 although the theme was saved at 70, so
        // the key is drawn with alpha 80, that is 128.
        assertEquals("50", saved.getBackgroundAlpha());
        assertEquals(Color.parseColor("#80FF0000"), keyColor(screen));
    }

    @Test
    public void theOpacitySeekBarSavesItsStep() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        saveTheme("helvetic_aneue.ttf");
        View screen = openCustomise(main);

        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(20);

        // setProgress calls the bar's listener at once, which saves the step as a string.
        assertEquals("20", BaseApp.getInstance().getPreferences().getKeyboardData().getBackgroundAlpha());
        assertEquals("20%", ((TextView) screen.findViewById(R.id.tvCapacity)).getText().toString());
        // Opacity 20 becomes alpha 33, that is 51, exactly 20% of 255.
        assertEquals(Color.parseColor("#331B5E20"), keyColor(screen));
    }

    @Test
    public void portraitAndLandscapeChangeTheKeys() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        // No theme is saved here, so the layout buttons act on the default keyboard.
        View screen = openCustomise(main);
        View key = screen.findViewById(R.id.tv_q);

        screen.findViewById(R.id.btn_landscape).performClick();
        // Landscape gives the keys a top padding of 20 pixels and portrait gives 25.
        assertEquals(20, key.getPaddingTop());

        screen.findViewById(R.id.btn_portrait).performClick();
        assertEquals(25, key.getPaddingTop());
    }

    @Test
    public void theFontScreenAndTheCustomiseScreenOpenAndBackReturns() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        openCustomise(main).findViewById(R.id.tv_font).performClick();
        AppTestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FontFragment);
        assertEquals("Choose Font Style", main.getSupportActionBar().getTitle().toString());

        main.onBackPressed();
        AppTestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChangeImageFragment);
        assertEquals("Customise", main.getSupportActionBar().getTitle().toString());
        // Back from the font screen leaves the static SaveConstant.setBack empty.
        assertEquals("", SaveConstant.setBack);

        main.onBackPressed();
        // A second back leaves the customise screen and shows the tab content again.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.tabs_content).getVisibility() == View.VISIBLE);
        assertEquals("Photo Keyboard", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void tryItOpensTheDialogOnlyWhenThisKeyboardIsTheDefault() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        View screen = openCustomise(main);
        Dialog before = ShadowDialog.getLatestDialog();

        screen.findViewById(R.id.fab_bar).performClick();
        // While another input method is the default, the click opens no dialog, so the latest
        // dialog is still the earlier one.
        assertTrue(ShadowDialog.getLatestDialog() == before);

        // Makes the app's own keyboard service the default input method.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.app.photokeyboard/.PhotoKeyboardService");
        screen.findViewById(R.id.fab_bar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The try-it dialog is recognised by its edtMsg field.
        assertNotNull(dialog.findViewById(R.id.edtMsg));
        assertFalse(dialog == before);
    }
}
