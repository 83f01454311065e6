/*
 * Shows a preview keyboard that the user restyles with a background photo, a key text colour, a
 * key colour with opacity, and portrait or landscape key padding. Each colour, opacity or photo
 * change is written at once into the Keyboard object saved in the app preferences. setView loads
 * that object, or seeds and saves defaults, paints the preview and then wires the controls. Each
 * handler changes one field, saves the whole object and repaints through setKeyBG, setKeyTextColor
 * or setKeyboardMode. A new background comes from the gallery or the camera and passes through
 * CropActivity before onActivityResult stores the cropped URI. The floating button opens a typing
 * test dialog when this app's keyboard is the default input method, and the system picker when it
 * is not.
 */
package com.app.photokeyboard.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.photokeyboard.CropActivity;
import com.app.photokeyboard.MainActivity;
import com.app.photokeyboard.R;
import com.app.photokeyboard.databinding.FragmentChangethemeBinding;
import com.app.photokeyboard.model.Keyboard.Keyboard;
import com.app.photokeyboard.utils.BaseApp;
import com.app.photokeyboard.utils.CommonMethod;
import com.app.photokeyboard.utils.SaveConstant;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChangeImageFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "ChangeImageFragment";
    /**
     * Generated binding for fragment_changetheme, set in onCreateView; every other method reads
     * views through it, so none may run before onCreateView.
     */
    private FragmentChangethemeBinding binding;
    /**
     * Test dialog built by openDialog; it stays null until then, and dismissView relies on it
     * being set.
     */
    AlertDialog alertDialogAndroid;
    /**
     * Request code for the joint camera and storage permission request; onRequestPermissionsResult
     * reacts only to this value.
     */
    private static final int REQUEST_PERMISSION = 101;
    /**
     * Request codes for the gallery pick and camera capture results; they differ from each other,
     * from CropData and from REQUEST_PERMISSION, which is how onActivityResult tells the flows
     * apart.
     */
    private int GALLERY = 1, CAMERA = 2;

    /**
     * In-memory copy of the saved settings; each handler edits one field and writes the whole
     * object back through the preferences, so it must stay in step with what is stored.
     */
    private Keyboard keyboard;
    /**
     * Current opacity step, the same number the seek bar shows and that setKeyBG uses as an index
     * into the opacity array.
     */
    private int alphaColor;
    /**
     * Path and file of the latest camera target from createImageFile; onActivityResult reads image
     * when the camera returns.
     */
    String imageFilePath;
    File image;
    /**
     * Request code for CropActivity, whose result carries the cropped image URI as a string extra.
     */
    private int CropData = 102;

    /**
     * Full-screen ad created in setView and shown from its own load callback.
     */
    InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding must exist before setView runs, because setView reads and wires its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_changetheme, container, false);

        setHasOptionsMenu(true);

        // All loading and wiring happens here once per view creation, so a recreated view reads
        // the saved settings afresh.
        setView();

        return binding.getRoot();
    }

    /**
     * Called from onCreateView: it starts the ad, loads or seeds the settings, paints the preview
     * and only then attaches the listeners, so painting the initial values does not fire them.
     */
    public void setView() {

        new FacebookExtras()
                .setNativeBanner(true)
                .build();


        // The ad is requested as soon as the view is set up; the listener below shows it the
        // moment loading ends, with no other trigger.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                // The ready state is checked again, so show is only called on a loaded ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });


        // Without saved data (a fresh install), the keyboard starts from the defaults the layout
        // shows (SaveConstant's key colour and opacity, white text and border, the bundled font),
        // which the later calls that read its font and colours rely on.
        keyboard = new Keyboard();
        // Saved settings replace the defaults; the preferences are read twice, once to test for
        // data and once to keep it.
        if (BaseApp.getInstance().getPreferences().getKeyboardData() != null) {
            keyboard = BaseApp.getInstance().getPreferences().getKeyboardData();
            Log.d(TAG, "setViewSP: " + keyboard.getKeyTextColor() + " / " + keyboard.getBackgroundAlpha() + " / " + keyboard.getKeyBackgroundColor() + " / " + keyboard.getKeyBorderColor());

            Log.d(TAG, "setBGTheme:Bcolor F: " + keyboard.getKeyBackgroundColor());
            // The stroke is set on the border resource here, before setKeyBG hands
            // R.drawable.border to every key; drawables loaded from one resource share their state
            // unless mutated, so the keys show this border colour.
            GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.border);
            drawable.setStroke(1, Color.parseColor(keyboard.getKeyBorderColor()));

            // The opacity is stored as a digit string such as "40"; parsed here, it becomes the
            // seek bar's start value below.
            alphaColor = Integer.parseInt(keyboard.getBackgroundAlpha());


            // Colours are stored as "#" hex strings that Color.parseColor accepts, with six or
            // eight digits.
            setKeyTextColor(Color.parseColor(keyboard.getKeyTextColor()));
            // setKeyBG also saves the values again and moves the seek bar; the seek bar listener
            // is not attached yet, so that move triggers no second call.
            setKeyBG(Integer.parseInt(keyboard.getBackgroundAlpha()), keyboard.getKeyBackgroundColor());

            // The flag records how the background was stored: as a drawable resource id, or as a
            // file or URI string that Glide loads.
            if (keyboard.getFlag().equalsIgnoreCase(SaveConstant.flagDrawable)) {
                binding.iv.setImageDrawable(getActivity().getResources().getDrawable(keyboard.getKeyBackgroundImageDrawable()));
            } else {
                Log.d(TAG, "setView: image: " + keyboard.getFileBackground());
                // Both Glide caches are off, so each load reads the source again and an image
                // rewritten under the same URI shows its current content; the placeholder covers
                // loading and failure.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(keyboard.getFileBackground())
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .apply(RequestOptions.placeholderOf(R.drawable.placeholder).error(R.drawable.placeholder))
                        .into(binding.iv);
            }
        } else {
            // The seeded defaults are saved straight away, so every later handler can change one
            // field and resave the complete object.
            keyboard.setFlag(SaveConstant.flagDrawable);
            keyboard.setKeyBackgroundImageDrawable(R.drawable.placeholder);
            // The SaveConstant colour is prefixed with "#" here to match the stored format that
            // setKeyBG and Color.parseColor expect.
            keyboard.setKeyBackgroundColor("#" + SaveConstant.setColorBG);
            keyboard.setBackgroundAlpha(String.valueOf(SaveConstant.setBGAlpha));
            keyboard.setKeyTextColor("#ffffff");
            keyboard.setKeyBorderColor("#ffffff");
            keyboard.setFileFont("helvetic_aneue.ttf");
            alphaColor = SaveConstant.setBGAlpha;
            BaseApp.getInstance().getPreferences().setKeyboardData(keyboard);
        }

        // Starts with portrait padding (5, 25, 5, 25), the same values as the portrait button. It
        // must run after keyboard is set because it reads the stored font.
        setKeyboardMode(5, 25, 5, 25);

        binding.constarintlayoutImage.setOnClickListener(this);

        // These views share the fragment's onClick, which dispatches on view id.
        binding.btnLandscape.setOnClickListener(this);
        binding.btnPortrait.setOnClickListener(this);
        binding.tvFontcolor.setOnClickListener(this);
        binding.tvColor.setOnClickListener(this);
        binding.tvFont.setOnClickListener(this);

        // The progress is set before the listener is attached, so loading the saved opacity
        // neither calls setKeyBG nor resaves.
        binding.seekBar.setProgress(alphaColor);
        binding.tvCapacity.setText(alphaColor + "%");

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Runs for user drags and for programmatic setProgress alike, since the fromUser
                // flag is ignored. Dragging to 60 shows "60%" and makes setKeyBG store "60" with
                // the current key colour.
                binding.tvCapacity.setText(i + "%");

                alphaColor = i;

                String color = keyboard.getKeyBackgroundColor();

                Log.d(TAG, "onProgressChanged: " + alphaColor);

                setKeyBG(alphaColor, color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The floating button opens the test dialog or the input method picker, depending on the
        // default keyboard.
        binding.fabBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog();
            }
        });
    }

    /**
     * Reads the flattened component name of the current default input method from secure settings
     * and compares only its package with this app's package.
     */
    public static boolean isThisKeyboardSetAsDefaultIME(Context context) {
        final String defaultKeyboard = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return isThisKeyboardSetAsDefaultIME(defaultKeyboard, context.getPackageName());
    }

    /**
     * Only package names are compared: "pkg/.Svc" unflattens to a component in package "pkg", and
     * the result is true when that equals myPackageName. Null or empty input returns false before
     * any parsing.
     */
    public static boolean isThisKeyboardSetAsDefaultIME(String flattenedComponentNameString, String myPackageName) {
        if (TextUtils.isEmpty(flattenedComponentNameString)) {
            return false;
        }
        final ComponentName enabledComponentName = ComponentName.unflattenFromString(flattenedComponentNameString);
        final String enabledPackageName = enabledComponentName.getPackageName();
        return enabledPackageName.equals(myPackageName);
    }

    private void openDialog() {
        Log.d(TAG, "openDialog: " + isThisKeyboardSetAsDefaultIME(getActivity()));
        // With this app's keyboard as the default, a dialog with a text field lets the user try
        // it; otherwise the system picker opens so the user can switch to it.
        if (isThisKeyboardSetAsDefaultIME(getActivity())) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            final View dialogList = layoutInflater.inflate(R.layout.cust_dialog, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setView(dialogList);

            final EditText inputText = dialogList.findViewById(R.id.edtMsg);
            // The focus request and the SOFT_INPUT_STATE_VISIBLE mode below make the soft keyboard
            // open together with the dialog.
            inputText.requestFocus();

            alertDialogAndroid = alertDialogBuilder.create();
            // Not cancelable, so a tap outside does not close it and the back key would not
            // either; the key listener below restores back by dismissing by hand and consuming the
            // event.
            alertDialogAndroid.setCancelable(false);
            Window window = alertDialogAndroid.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            alertDialogAndroid.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        Log.d(TAG, "onKey: backkkk:");
                        alertDialogAndroid.dismiss();
                        return true;
                    } else
                        return false;
                }
            });
            // The dialog sits at the top without dimming, which keeps it clear of the soft
            // keyboard at the bottom and leaves the preview visible.
            wlp.gravity = Gravity.TOP;
            // Clears only the dim flag bit and keeps the other window flags.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            alertDialogAndroid.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            alertDialogAndroid.show();
        } else {
            InputMethodManager mImm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mImm.showInputMethodPicker();
        }
    }

    /**
     * Closes the test dialog from outside: it hides the soft keyboard first, then dismisses.
     * openDialog must have created the dialog before this is called.
     */
    public void dismissView() {
        CommonMethod.hideKeyboard(getActivity());
        alertDialogAndroid.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Changing the photo needs CAMERA and WRITE_EXTERNAL_STORAGE both granted; if either is
        // missing, both are requested and onRequestPermissionsResult continues to the picker.
        if (v.getId() == R.id.constarintlayout_image) {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_changephoto",null);
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                Log.d("TTT", "granted Permission...");
                showPictureDialog();
            } else {
                Log.d("TTT", "Permission...");
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            }

        } else if (v.getId() == R.id.btn_portrait) {

            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_portrait",null);
            // Portrait: this button takes the selected style and landscape the normal one, and the
            // key padding returns to 25 at top and bottom.
            binding.btnPortrait.setBackground(getActivity().getResources().getDrawable(R.drawable.apply_theme_btn));
            binding.btnLandscape.setBackground(getActivity().getResources().getDrawable(R.drawable.change_photo_btn));
            binding.btnPortrait.setTextColor(getActivity().getResources().getColor(R.color.browser_actions_text_color));
            binding.btnLandscape.setTextColor(getActivity().getResources().getColor(R.color.white));

            setKeyboardMode(5, 25, 5, 25);

        } else if (v.getId() == R.id.btn_landscape) {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_landscape",null);
            binding.btnPortrait.setBackground(getActivity().getResources().getDrawable(R.drawable.change_photo_btn));
            binding.btnLandscape.setBackground(getActivity().getResources().getDrawable(R.drawable.apply_theme_btn));
            binding.btnPortrait.setTextColor(getActivity().getResources().getColor(R.color.white));
            binding.btnLandscape.setTextColor(getActivity().getResources().getColor(R.color.browser_actions_text_color));

            // Landscape uses 20 instead of 25 for top and bottom padding, with 5 on the sides;
            // this only changes the preview and is not saved.
            setKeyboardMode(5, 20, 5, 20);

        } else if (v.getId() == R.id.tv_fontcolor) {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_fontcolor",null);
            // Text colour picker with an alpha slider. The colour takes effect only when ok is
            // pressed; the selection listener just logs.
            ColorPickerDialogBuilder
                    .with(getActivity())
                    .showLightnessSlider(false)
                    .showAlphaSlider(true)
                    .setTitle("Choose color")
                    .initialColor(Color.WHITE)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                            Log.d(TAG, "onColorSelected: " + Integer.toHexString(selectedColor));
                        }
                    })
                    .setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            Log.d(TAG, "onClick: " + selectedColor + " / " + Integer.toHexString(selectedColor));

                            // Stored as "#" plus all eight hex digits of the ARGB int. For
                            // example, opaque red 0xFFFF0000 is stored as "#ffff0000", and a low
                            // alpha keeps its leading zero. setView reads it back with
                            // Color.parseColor on the next load.
                            keyboard.setKeyTextColor(String.format("#%08x", selectedColor));
                            BaseApp.getInstance().getPreferences().setKeyboardData(keyboard);
                            Log.d(TAG, "onClickSP: " + BaseApp.getInstance().getPreferences().getKeyboardData().getKeyTextColor());

                            setKeyTextColor(selectedColor);
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();
        } else if (v.getId() == R.id.tv_color) {
            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_color",null);
            // Key colour picker without an alpha slider; ok hands the colour to setKeyBG, which
            // saves it together with the opacity.
            ColorPickerDialogBuilder
                    .with(getActivity())
                    .showLightnessSlider(false)
                    .showAlphaSlider(false)
                    .setTitle("Choose color")
                    .initialColor(Color.WHITE)
                    .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                            Log.d(TAG, "onColorSelected: " + Integer.toHexString(selectedColor));

                        }
                    })
                    .setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            Log.d(TAG, "onClick: " + selectedColor);

                            // A new background colour always resets the opacity to the default step. It passes
                            // the full "#" plus hex string, including alpha, which setKeyBG
                            // strips.
                            setKeyBG(SaveConstant.setBGAlpha, "#" + Integer.toHexString(selectedColor));

                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();

        } else if (v.getId() == R.id.tv_font) {

            MainActivity.mFirebaseAnalytics.logEvent("fragment_changeimage_setfont",null);
            // Sets the shared setBack value to "font", then opens FontFragment through
            // MainActivity's loadFragment with that title.
            SaveConstant.setBack = "font";
            ((MainActivity) getActivity()).loadFragment(new FontFragment(), "Choose Font Style");

        }
    }

    /**
     * Applies the padding and the stored font to every TextView child of the four key rows and
     * leaves other children alone. The bundled font name, matched case-insensitively, loads from
     * assets/fonts; any other value is used as a file path for Typeface.createFromFile. A new
     * Typeface is built for each key on each call.
     */
    private void setKeyboardMode(int left, int top, int right, int bottom) {
        Log.d(TAG, "onClick: count: " + binding.lvFirst.getChildCount());
        TextView textView = null;
        // First row; the three loops below repeat the same steps for the other rows.
        for (int i = 0; i < binding.lvFirst.getChildCount(); i++) {
            View v = binding.lvFirst.getChildAt(i);
            if (v instanceof TextView) {
                textView = (TextView) v;
                textView.setPadding(left, top, right, bottom);

                Log.d(TAG, "setKeyboardMode: " + keyboard.getFileFont());
                Log.d(TAG, "setKeyboardMode: font: " + keyboard.getFileFont());
                if (keyboard.getFileFont().equalsIgnoreCase("helvetic_aneue.ttf")) {
                    textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/helvetic_aneue.ttf"));
                } else {
                    textView.setTypeface(Typeface.createFromFile(keyboard.getFileFont()));
                    Log.d(TAG, "onClick: " + textView);
                }

            }
        }
        Log.d(TAG, "onClick: count: " + binding.lvSecond.getChildCount());
        for (int i = 0; i < binding.lvSecond.getChildCount(); i++) {
            View v = binding.lvSecond.getChildAt(i);
            if (v instanceof TextView) {
                TextView keyView = (TextView) v;
                keyView.setPadding(left, top, right, bottom);

                Log.d(TAG, "onClick: " + keyView);

                if (keyboard.getFileFont().equalsIgnoreCase("helvetic_aneue.ttf")) {
                    keyView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/helvetic_aneue.ttf"));
                } else {
                    keyView.setTypeface(Typeface.createFromFile(keyboard.getFileFont()));
                    Log.d(TAG, "onClick: " + textView);
                }
            }
        }
        Log.d(TAG, "onClick: count: " + binding.lvThird.getChildCount());
        for (int i = 0; i < binding.lvThird.getChildCount(); i++) {
            View v = binding.lvThird.getChildAt(i);
            if (v instanceof TextView) {
                TextView keyView = (TextView) v;
                keyView.setPadding(left, top, right, bottom);

                Log.d(TAG, "onClick: " + keyView);
                if (keyboard.getFileFont().equalsIgnoreCase("helvetic_aneue.ttf")) {
                    keyView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/helvetic_aneue.ttf"));
                } else {
                    keyView.setTypeface(Typeface.createFromFile(keyboard.getFileFont()));
                    Log.d(TAG, "onClick: " + textView);
                }
            }
        }
        Log.d(TAG, "onClick: count: " + binding.lvFourth.getChildCount());
        for (int i = 0; i < binding.lvFourth.getChildCount(); i++) {
            View v = binding.lvFourth.getChildAt(i);
            if (v instanceof TextView) {
                TextView keyView = (TextView) v;
                keyView.setPadding(left, top, right, bottom);

                Log.d(TAG, "onClick: " + keyView);
                if (keyboard.getFileFont().equalsIgnoreCase("helvetic_aneue.ttf")) {
                    keyView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/helvetic_aneue.ttf"));
                } else {
                    keyView.setTypeface(Typeface.createFromFile(keyboard.getFileFont()));
                    Log.d(TAG, "onClick: " + textView);
                }
            }
        }
    }

    /**
     * Builds the key colour from an opacity step and a colour string, saves both, syncs the seek
     * bar and gives every key the border drawable. Only the last six characters of color are kept
     * as RGB, so "#ff2196f3" and "#2196f3" both give "2196f3"; color needs at least six
     * characters.
     */
    private void setKeyBG(int alpha, String color) {

        String bgColor = color;
        String alp = "";
        bgColor = bgColor.substring(bgColor.length() - 6);

        Log.d(TAG, "setKeyBG: " + alpha + " / " + color + " / " + bgColor);

        // Each array entry is placed as the alpha prefix of an eight-digit colour, so
        // Color.parseColor can read the entry at the chosen step only if it is two hex digits.
        String[] arrOpacity = getResources().getStringArray(R.array.opacity);

        // The colour is stored before setProgress runs. When the progress value changes, the seek
        // bar listener calls back into this method with keyboard's colour, so it must already
        // hold the new one. The nested call then sets the same progress, which fires no further
        // callback.
        keyboard.setBackgroundAlpha(String.valueOf(alpha));
        keyboard.setKeyBackgroundColor(color);
        BaseApp.getInstance().getPreferences().setKeyboardData(keyboard);

        binding.seekBar.setProgress(alpha);

        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.border);
        // If alpha is not an index of the array, alp stays "00" and the key colour is fully
        // transparent. For alpha 40 and "2196f3", the colour becomes "#", then arrOpacity[40],
        // then "2196f3".
        alp = "00";
        for (int i = 0; i < arrOpacity.length; i++) {

            if (i == alpha) {
                Log.d(TAG, "setKeyBG: array: " + i);
                alp = arrOpacity[i];
            }
        }

        color = "#" + alp + bgColor;
        Log.d(TAG, "setKeyBG: color: " + color);
        // The keys do not get this object itself; each gets its own drawable from
        // R.drawable.border, which shares the loaded state, so they show the colour and stroke set
        // on it.
        drawable.setColor(Color.parseColor(color));
        binding.tvQ.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvW.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvE.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvR.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvT.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvY.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvU.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvI.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvO.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvP.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvA.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvS.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvD.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvF.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvG.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvH.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvJ.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvK.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvL.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvZ.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvX.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvC.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvV.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvB.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvN.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvM.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tvDot.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.tv123.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgCaps.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgRemove.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgSmily.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgLangua.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgSpace.setBackground(getActivity().getResources().getDrawable(R.drawable.border));
        binding.imgSend.setBackground(getActivity().getResources().getDrawable(R.drawable.border));

    }

    /**
     * Applies one ARGB colour to the text of every letter key and the 123 and dot keys, and tints
     * the icon keys with the same value.
     */
    private void setKeyTextColor(int color) {

        binding.tvQ.setTextColor(color);
        binding.tvW.setTextColor(color);
        binding.tvE.setTextColor(color);
        binding.tvR.setTextColor(color);
        binding.tvT.setTextColor(color);
        binding.tvY.setTextColor(color);
        binding.tvU.setTextColor(color);
        binding.tvI.setTextColor(color);
        binding.tvO.setTextColor(color);
        binding.tvP.setTextColor(color);
        binding.tvA.setTextColor(color);
        binding.tvS.setTextColor(color);
        binding.tvD.setTextColor(color);
        binding.tvF.setTextColor(color);
        binding.tvG.setTextColor(color);
        binding.tvH.setTextColor(color);
        binding.tvJ.setTextColor(color);
        binding.tvK.setTextColor(color);
        binding.tvL.setTextColor(color);
        binding.tvZ.setTextColor(color);
        binding.tvX.setTextColor(color);
        binding.tvC.setTextColor(color);
        binding.tvV.setTextColor(color);
        binding.tvB.setTextColor(color);
        binding.tvN.setTextColor(color);
        binding.tvM.setTextColor(color);
        binding.tv123.setTextColor(color);
        binding.tvDot.setTextColor(color);
        // Icon keys are images, so they are tinted through their drawable; SRC_ATOP keeps each
        // icon's shape and fills its opaque pixels with the colour.
        binding.imgSmily.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        binding.imgLangua.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        binding.imgSend.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        binding.imgSpace.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        binding.imgRemove.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        binding.imgCaps.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == REQUEST_PERMISSION) {

            // grantResults follows the order requested in onClick, index 0 for CAMERA and index 1
            // for WRITE_EXTERNAL_STORAGE; both must be granted for the picker, otherwise a short
            // toast is shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Log.d("TTT", "Permission... onRequestPermissionsResult");
                showPictureDialog();
            }
            else {
                Log.d("TTT", "denyyyy... onRequestPermissionsResult");
                Toast.makeText(getActivity(), "Permissions Deny", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Offers gallery or camera; the index passed to onClick follows the item array, 0 for gallery
     * and 1 for camera.
     */
    private void showPictureDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(getActivity());
        pictureDialog.setTitle("Select Image");
        String[] pictureDialogItems = {
                "Choose from gallery",
                "Take Photo"};

        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                choosePhotoFromGallery();
                                break;
                            case 1:
                                takePhotoFromCamera();
                                break;
                        }
                    }
                });
        pictureDialog.create().show();
    }

    /**
     * Asks for one image from shared external media; the result arrives in onActivityResult under
     * GALLERY.
     */
    public void choosePhotoFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * Starts a camera app that writes the full-size photo to a new file in app storage. Nothing
     * happens when no activity can handle the capture intent.
     */
    private void takePhotoFromCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Toast.makeText(getActivity(), "Photo capture failed", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app receives a content URI through the FileProvider authority instead
                // of a raw path, and EXTRA_OUTPUT tells it where to write.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        getString(R.string.file_provider_authority),
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA);
            }
        }
    }

    /**
     * Creates an empty, uniquely named JPEG in the app's external Pictures directory. The name is
     * "IMG_", the local date and time, an underscore, a unique part added by createTempFile, then
     * ".jpg". The file and its path are kept in fields, and onActivityResult reads the file from
     * there.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imageFilePath = image.getPath();
        return image;
    }

    /**
     * Runs the photo flow in two steps: a gallery or camera result starts CropActivity with the
     * image as the "imageUri" string extra, and the crop result's "imageUri" becomes the saved
     * background. A cancelled result from any of the three requests stops here with nothing
     * changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Activity activity = getActivity();

        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            if (data != null) {

                Uri contentURI = data.getData();

                Intent cropIntent = new Intent(getActivity(), CropActivity.class);
                // The picked content URI goes to CropActivity as a string, and its result comes
                // back under CropData.
                cropIntent.putExtra("imageUri", contentURI.toString());
                startActivityForResult(cropIntent, CropData);

            }

        } else if (requestCode == CAMERA) {

            if (image != null) {
                // Builds a file URI from the kept capture file and adds a "From" extra set to
                // "Camera", which the gallery branch does not send.
                Uri imageUri = Uri.fromFile(image);
                Intent cropIntent = new Intent(getActivity(), CropActivity.class);
                cropIntent.putExtra("imageUri", imageUri.toString());
                cropIntent.putExtra("From", "Camera");

                startActivityForResult(cropIntent, CropData);
            } else {
                // image is null when createImageFile did not create a capture file.
                Toast.makeText(getActivity(), "Photo capture failed", Toast.LENGTH_SHORT).show();
            }


        } else if (requestCode == CropData) {

            // The crop result becomes a URI-flagged background that replaces any drawable choice;
            // the preview shows it at once, and setView loads it through Glide on the next load.
            final Uri resultUri = Uri.parse(data.getStringExtra("imageUri"));

            Log.d(TAG, "onActivityResult: URI: " + resultUri.toString());

            keyboard.setFlag(SaveConstant.flagURI);
            keyboard.setFileBackground(resultUri.toString());

            BaseApp.getInstance().getPreferences().setKeyboardData(keyboard);
            Log.d(TAG, "onActivityResult: CIF: " + BaseApp.getInstance().getPreferences().getKeyboardData().getFileBackground());

            binding.iv.setImageURI(resultUri);
        }
    }
}
