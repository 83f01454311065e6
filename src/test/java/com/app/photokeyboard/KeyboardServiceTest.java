package com.app.photokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The input method service, bound to a text field the way the system binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {
    private PhotoKeyboardService service;
    private View keyboard;
    private EditText field;

    @Before
    public void startInput() throws Exception {
        CustomiseTest.saveTheme("helvetic_aneue.ttf");
        service = Robolectric.buildService(PhotoKeyboardService.class).create().get();
        keyboard = service.onCreateInputView();
        field = new EditText(RuntimeEnvironment.getApplication());
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        ReflectionHelpers.callInstanceMethod(service, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        service.onStartInputView(info, false);
    }

    private void tap(int... keys) {
        for (int key : keys) {
            keyboard.findViewById(key).performClick();
        }
    }

    @Test
    public void theKeysTypeIntoTheField() {
        int[] action = {EditorInfo.IME_ACTION_NONE};
        field.setOnEditorActionListener((view, actionId, event) -> {
            action[0] = actionId;
            return true;
        });

        tap(R.id.tv_h, R.id.tv_i, R.id.imgSpace, R.id.imgCaps, R.id.tv_o, R.id.tv_k, R.id.tv_dot, R.id.tv_x, R.id.imgRemove);
        tap(R.id.tv_123, R.id.tv_q, R.id.tv_p, R.id.imgSend);

        assertEquals("hi OK.10", field.getText().toString());
        assertEquals(EditorInfo.IME_ACTION_DONE, action[0]);
        assertEquals("1", ((TextView) keyboard.findViewById(R.id.tv_q)).getText().toString());
    }

    @Test
    public void theKeyboardShowsTheSavedTheme() {
        TextView key = keyboard.findViewById(R.id.tv_q);
        assertEquals(Color.YELLOW, key.getCurrentTextColor());
        assertEquals(Color.parseColor("#B21B5E20"), CustomiseTest.keyColor(keyboard));
        assertTrue(((ImageView) keyboard.findViewById(R.id.iv)).getDrawable() instanceof BitmapDrawable);
    }
}
