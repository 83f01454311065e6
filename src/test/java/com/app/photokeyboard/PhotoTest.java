package com.app.photokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import com.app.photokeyboard.model.Keyboard.Keyboard;
import com.app.photokeyboard.utils.BaseApp;
import com.app.photokeyboard.utils.SaveConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Change photo: gallery or camera, then the crop screen, then the keyboard's background.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    /**
     * Taps "Change photo" and chooses the given entry of the picture dialog.
     */
    private static ShadowActivity.IntentForResult choosePhoto(MainActivity main, View screen, int which) throws InterruptedException {
        screen.findViewById(R.id.constarintlayout_image).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        AppTestSupport.waitFor(() -> !dialog.isShowing());
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /**
     * Delivers the picked photo and runs the crop screen it opens; returns that screen.
     */
    private static Activity cropScreen(MainActivity main, Intent picker, Intent pickerResult) {
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, pickerResult);
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        return Robolectric.buildActivity(CropActivity.class, crop).setup().get();
    }

    private static void returnToCustomise(MainActivity main, Activity crop) {
        shadowOf(main).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static File jpeg(File file, int width, int height, int exifOrientation) throws Exception {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
        exif.saveAttributes();
        return file;
    }

    @Test
    public void aGalleryPhotoIsCroppedIntoTheBackground() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        View screen = CustomiseTest.openCustomise(main);
        File photo = jpeg(new File(main.getCacheDir(), "gallery.jpg"), 80, 40, ExifInterface.ORIENTATION_NORMAL);

        ShadowActivity.IntentForResult gallery = choosePhoto(main, screen, 0);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Activity crop = cropScreen(main, gallery.intent, new Intent().setData(Uri.fromFile(photo)));
        crop.findViewById(R.id.img_tick).performClick();
        returnToCustomise(main, crop);

        Keyboard saved = BaseApp.getInstance().getPreferences().getKeyboardData();
        assertEquals(SaveConstant.flagURI, saved.getFlag());
        Bitmap background = BitmapFactory.decodeFile(Uri.parse(saved.getFileBackground()).getPath());
        assertEquals(40, background.getWidth());
        assertEquals(20, background.getHeight());
        Drawable preview = ((ImageView) screen.findViewById(R.id.iv)).getDrawable();
        assertEquals(40, ((BitmapDrawable) preview).getBitmap().getWidth());
    }

    @Test
    public void aCameraPhotoIsTurnedUprightBeforeTheCrop() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        View screen = CustomiseTest.openCustomise(main);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(camera, filter);

        ShadowActivity.IntentForResult capture = choosePhoto(main, screen, 1);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.app.photokeyboard.fileprovider", output.getAuthority());
        // The camera app writes its photo, on its side, into the file behind that URI.
        File[] pictures = main.getExternalFilesDir("Pictures").listFiles();
        jpeg(pictures[0], 80, 40, ExifInterface.ORIENTATION_ROTATE_90);
        Activity crop = cropScreen(main, capture.intent, null);
        crop.findViewById(R.id.img_tick).performClick();
        returnToCustomise(main, crop);

        Bitmap background = BitmapFactory.decodeFile(Uri.parse(
                BaseApp.getInstance().getPreferences().getKeyboardData().getFileBackground()).getPath());
        assertEquals(20, background.getWidth());
        assertEquals(40, background.getHeight());
    }

    @Test
    public void closingTheCropLeavesTheKeyboardAsItWas() throws Exception {
        MainActivity main = AppTestSupport.launchToMain().get();
        View screen = CustomiseTest.openCustomise(main);
        String before = BaseApp.getInstance().getPreferences().getKeyboardData().getFileBackground();
        File photo = jpeg(new File(main.getCacheDir(), "gallery.jpg"), 80, 40, ExifInterface.ORIENTATION_NORMAL);

        Activity crop = cropScreen(main, choosePhoto(main, screen, 0).intent, new Intent().setData(Uri.fromFile(photo)));
        crop.findViewById(R.id.img_close).performClick();
        returnToCustomise(main, crop);

        assertTrue(crop.isFinishing());
        assertEquals(before, BaseApp.getInstance().getPreferences().getKeyboardData().getFileBackground());
    }
}
