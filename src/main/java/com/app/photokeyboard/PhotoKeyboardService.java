package com.app.photokeyboard;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.photokeyboard.model.Keyboard.Keyboard;
import com.app.photokeyboard.utils.BaseApp;
import com.app.photokeyboard.utils.SaveConstant;

import java.io.File;

/**
 * The keyboard the app's themes are for. Its view is the customise screen's keyboard
 * (R.layout.keyboard_keys), themed from KeyboardProperty each time input starts.
 */
public class PhotoKeyboardService extends InputMethodService implements View.OnClickListener {
    private static final String LETTERS = "qwertyuiop", DIGITS = "1234567890";
    private static final int[] KEY_ROWS = {R.id.lvFirst, R.id.lvSecond, R.id.lvThird, R.id.lvFourth};
    private View keyboardView;
    private boolean caps, digits;

    @Override
    public View onCreateInputView() {
        keyboardView = getLayoutInflater().inflate(R.layout.keyboard_keys, null);
        for (int row : KEY_ROWS) {
            ViewGroup keys = keyboardView.findViewById(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                keys.getChildAt(i).setOnClickListener(this);
            }
        }
        return keyboardView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        Keyboard keyboard = BaseApp.getInstance().getPreferences().getKeyboardData();
        if (keyboard != null) {
            applyTheme(keyboard);
        }
    }

    /**
     * The same theme the customise screen previews: background, key colour with its opacity step,
     * border, text colour and font.
     */
    private void applyTheme(Keyboard keyboard) {
        ImageView background = keyboardView.findViewById(R.id.iv);
        if (SaveConstant.flagDrawable.equalsIgnoreCase(keyboard.getFlag())) {
            background.setImageResource(keyboard.getKeyBackgroundImageDrawable());
        } else if (keyboard.getFileBackground() != null) {
            background.setImageURI(null);
            background.setImageURI(Uri.parse(keyboard.getFileBackground()));
        }

        String color = keyboard.getKeyBackgroundColor();
        String[] opacity = getResources().getStringArray(R.array.opacity);
        int step = Integer.parseInt(keyboard.getBackgroundAlpha());
        String alpha = step >= 0 && step < opacity.length ? opacity[step] : "00";
        GradientDrawable border = (GradientDrawable) getResources().getDrawable(R.drawable.border);
        border.setColor(Color.parseColor("#" + alpha + color.substring(color.length() - 6)));
        border.setStroke(1, Color.parseColor(keyboard.getKeyBorderColor()));

        int textColor = Color.parseColor(keyboard.getKeyTextColor());
        Typeface typeface = keyboard.getFileFont() == null || keyboard.getFileFont().equalsIgnoreCase("helvetic_aneue.ttf")
                ? Typeface.createFromAsset(getAssets(), "fonts/helvetic_aneue.ttf")
                : Typeface.createFromFile(new File(keyboard.getFileFont()));
        for (int row : KEY_ROWS) {
            ViewGroup keys = keyboardView.findViewById(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                View key = keys.getChildAt(i);
                key.setBackground(getResources().getDrawable(R.drawable.border));
                if (key instanceof TextView) {
                    ((TextView) key).setTextColor(textColor);
                    ((TextView) key).setTypeface(typeface);
                } else if (key instanceof ImageView) {
                    ((ImageView) key).getDrawable().setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

    @Override
    public void onClick(View key) {
        InputConnection input = getCurrentInputConnection();
        if (input == null) {
            return;
        }
        int id = key.getId();
        if (id == R.id.imgCaps) {
            caps = !caps;
            setTopRow();
        } else if (id == R.id.tv_123) {
            digits = !digits;
            setTopRow();
        } else if (id == R.id.imgRemove) {
            input.deleteSurroundingText(1, 0);
        } else if (id == R.id.imgSpace) {
            input.commitText(" ", 1);
        } else if (id == R.id.imgSmily) {
            input.commitText("\uD83D\uDE42", 1);
        } else if (id == R.id.imgLangua) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).switchToNextInputMethod(
                    getWindow().getWindow().getAttributes().token, false);
        } else if (id == R.id.imgSend) {
            int action = getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;
            if (action == EditorInfo.IME_ACTION_NONE || action == EditorInfo.IME_ACTION_UNSPECIFIED) {
                input.commitText("\n", 1);
            } else {
                input.performEditorAction(action);
            }
        } else if (key instanceof TextView) {
            input.commitText(((TextView) key).getText(), 1);
        }
    }

    /**
     * The letter keys show their case; 123 swaps the top row for digits and back.
     */
    private void setTopRow() {
        for (int row : KEY_ROWS) {
            ViewGroup keys = keyboardView.findViewById(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (keys.getChildAt(i) instanceof TextView) {
                    TextView key = (TextView) keys.getChildAt(i);
                    String letter = key.getText().toString();
                    if (row == R.id.lvFirst) {
                        letter = String.valueOf((digits ? DIGITS : LETTERS).charAt(i));
                    }
                    key.setText(caps ? letter.toUpperCase() : letter.toLowerCase());
                }
            }
        }
    }
}
