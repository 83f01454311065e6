/*
 * Shows a keyboard theme passed in through the launching intent and applies it when the user taps
 * the button. The tap copies the theme's colors into a new Keyboard held in a field. An AsyncTask
 * then downloads the theme's background image on a background thread and writes it into
 * app-private storage. Only after that write succeeds does the UI-thread callback attach the file
 * path to the Keyboard, store it in the app preferences and close with RESULT_OK. The keyboard and
 * imageFile fields carry state between these steps.
 */
package com.app.photokeyboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.photokeyboard.model.Keyboard.Keyboard;
import com.app.photokeyboard.utils.BaseApp;
import com.app.photokeyboard.utils.CommonMethod;
import com.app.photokeyboard.utils.SaveConstant;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class SetThemeActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "SetThemeActivity";
    private ImageView iv;
    private Button btnTheme;
    /**
     * Theme received from the intent extra "Theme"; its image, color and alpha fields feed both
     * the preview and setBGTheme.
     */
    private Keyboard keyboardData;
    private int position;
    private ProgressDialog mProgressDialog;
    /**
     * Built in setBGTheme and completed in onPostExecute, so it has to be assigned before the
     * download task starts.
     */
    Keyboard keyboard;
    /**
     * Set by the download task to the written file, and left or reset to null when the download or
     * the write fails; onPostExecute branches on it.
     */
    File imageFile;
    private AdView adView;
    private Toolbar mToolbar;
    private String toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_theme);


        setView();
    }

    public void setView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnTheme = findViewById(R.id.btnTheme);
        btnTheme.setOnClickListener(this);

        iv = findViewById(R.id.iv);

        // Banner Ads
        new FacebookExtras().setNativeBanner(true).build();
        adView = findViewById(R.id.adView);

        // creating adRequest and adding test device Ids: and loading ad
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getResources().getString(R.string.device_test_id))
                .build();
        // adding listener for ads
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
            }
        });

        adView.loadAd(adRequest);

        // get Bundle
        if (getIntent().getExtras() != null) {
            keyboardData = (Keyboard) getIntent().getSerializableExtra("Theme");
            position = getIntent().getIntExtra("Position", 0);
            toolbar_title = getIntent().getStringExtra("title");
            mToolbar.setTitle(toolbar_title);

            // Glide loads the theme's keyboard image into the preview and shows the placeholder
            // while loading and on error; RESOURCE caches the decoded, resized image rather than
            // the original download.
            Glide.with(this).load(keyboardData.getFileKeyboard()).
                    apply(RequestOptions.placeholderOf(R.drawable.placeholder).
                            diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                            error(R.drawable.placeholder)).into(iv);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back or by the toolbar's home button reports RESULT_CANCELED, so the caller
        // can tell that no theme was stored.
        Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTheme:
                Log.d(TAG, "setBGTheme: click: " + " / " + keyboardData.getKeyBorderColor() + "  /  " + keyboardData.getKeyTextColor());
                // Passes the theme's background file, which setBGTheme treats as a URL to
                // download, together with the theme's color and alpha strings.
                setBGTheme(keyboardData.getFileBackground(), keyboardData.getKeyBackgroundColor(),
                        keyboardData.getBackgroundAlpha(), keyboardData.getKeyTextColor(), keyboardData.getKeyBorderColor());
                break;
        }

    }

    public void setBGTheme(String imgurl, String keyBackgroundColor, String backgroundAlpha, String keyTextColor, String keyBorderColor) {
        Log.d(TAG, "setBGTheme: Image: " + imgurl + " / " + keyBorderColor + "  /  " + keyTextColor);
        GradientDrawable border = (GradientDrawable) getResources().getDrawable(R.drawable.border);
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so the
        // border color must take a form such as #RRGGBB or #AARRGGBB.
        border.setStroke(1, Color.parseColor(keyBorderColor));

        // A fresh Keyboard is built rather than reusing keyboardData. The font is always
        // helvetic_aneue.ttf, whatever the theme carried, and the background path is filled in
        // only after the download.
        keyboard = new Keyboard();
        keyboard.setKeyBackgroundColor(keyBackgroundColor);
        keyboard.setBackgroundAlpha(backgroundAlpha);
        keyboard.setKeyTextColor(keyTextColor);
        keyboard.setFlag(SaveConstant.flagURI);
        keyboard.setFileFont("helvetic_aneue.ttf");
        keyboard.setKeyBorderColor(keyBorderColor);


        // The argument becomes strings[0] in doInBackground; onPreExecute shows the progress
        // dialog on the UI thread before the network call begins.
        new DownloadsImage().execute(imgurl);

    }

    /**
     * Download Images
     */
    class DownloadsImage extends AsyncTask<String, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }


        @Override
        protected Void doInBackground(String... strings) {
            URL url = null;
            try {
                // A malformed URL returns here, before imageFile is touched.
                url = new URL(strings[0]);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }

            Bitmap bmp = null;
            try {
                // decodeStream returns null for data it can't decode as an image, and an
                // IOException also leaves bmp null; both cases end at the check below.
                bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Without an image (the fetch failed or was no image), imageFile stays null and
            // onPostExecute saves nothing.
            if (bmp == null) {
                return null;
            }
            // Every theme is written to the same file, files/BGImage/KeyboardBackground.png, so a
            // later successful apply overwrites the image an earlier one stored.
            File dirPath = new File(getFilesDir().getPath() + File.separator + "BGImage" + File.separator);
            if (!dirPath.exists()) {
                // mkdir creates only the last folder, which is enough here because the directory
                // from getFilesDir already exists.
                dirPath.mkdir();
            }

            imageFile = new File(dirPath, "KeyboardBackground.png");

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(imageFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                // PNG is lossless, so the quality value 100 has no effect. If opening the stream
                // failed, out is null and compress throws, so the catch below resets imageFile.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();


            } catch (Exception e) {
                e.printStackTrace();
                imageFile = null;
            } finally {
                // Closing runs after both success and failure so the file handle is released; a
                // failure to close is only logged and does not clear imageFile.
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideProgressDialog();
            // A failed download or write keeps the stored theme and this screen, so the user can
            // try again.
            if (imageFile == null) {
                Toast.makeText(getApplicationContext(), "Theme image could not be downloaded. Try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.d(TAG, "onPostExecute: Doneeeeeee download: " + imageFile.getAbsolutePath());

            // The absolute path is stored so the keyboard can later read the background from local
            // storage instead of from the network.
            keyboard.setFileBackground(imageFile.getAbsolutePath());
            BaseApp.getInstance().getPreferences().setKeyboardData(keyboard);

            Bundle bundle = new Bundle();
            bundle.putString("set_themes", "set_themes");
            // Logs a set_themes analytics event through the static Firebase Analytics instance
            // held by MainActivity.
            MainActivity.mFirebaseAnalytics.logEvent("set_themes", bundle);
            Toast.makeText(getApplicationContext(), "Your theme has been set.", Toast.LENGTH_SHORT).show();

            Intent data = new Intent();
            // RESULT_OK tells the caller that the preferences now hold the new theme.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every menu item, marking each one as handled. Only home acts, and it
        // goes through onBackPressed, so it also reports RESULT_CANCELED.
        return true;
    }


    /**
     * Progress Dialog
     */
    public void showProgressDialog() {
        // The dialog is created once and then reused; setCancelable(false) stops the back key from
        // dismissing it while the download runs, and the isFinishing check avoids showing it on an
        // activity that is closing.
        if (mProgressDialog == null) {
            mProgressDialog = CommonMethod.createProgressDialog(this);
            mProgressDialog.setCancelable(false);
        } else if (!isFinishing() && !mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    public void hideProgressDialog() {
        // Dismissing only a dialog that is showing lets this run on every path, including one
        // where no dialog was ever created.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
}
