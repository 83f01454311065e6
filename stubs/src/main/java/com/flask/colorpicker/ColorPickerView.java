package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the colour picker library (not served here). A colour wheel: rings of dots from
 * white in the middle to full saturation at the edge, hue by angle, "density" rings. Touching a dot
 * selects its colour, with the alpha of the alpha slider.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {FLOWER, CIRCLE}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int density;
    private final WHEEL_TYPE wheelType;
    private int selectedColor;
    private int alpha = 0xFF;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, WHEEL_TYPE wheelType, int density, int initialColor) {
        super(context);
        this.wheelType = wheelType;
        this.density = Math.max(2, density);
        this.selectedColor = initialColor;
        this.alpha = Color.alpha(initialColor);
        setMinimumHeight((int) (240 * context.getResources().getDisplayMetrics().density));
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * 0 to 255; it applies to the selected colour at once.
     */
    public void setAlphaValue(int alpha) {
        this.alpha = alpha;
        select((selectedColor & 0x00FFFFFF) | (alpha << 24));
    }

    /**
     * The colour of the dot nearest to (x, y), relative to the wheel's centre, as a fraction of its
     * radius.
     */
    public int colorAt(float dx, float dy) {
        float distance = Math.min(1f, (float) Math.hypot(dx, dy));
        int ring = Math.round(distance * (density - 1));
        int dots = Math.max(1, ring * 6);
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        float hue = (float) (Math.round(angle / 360 * dots) % dots) * 360f / dots;
        return Color.HSVToColor(alpha, new float[]{hue, ring / (float) (density - 1), 1f});
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = radius();
        float dotRadius = radius / (density - 1) / (wheelType == WHEEL_TYPE.FLOWER ? 1.5f : 2.5f);
        for (int ring = 0; ring < density; ring++) {
            int dots = Math.max(1, ring * 6);
            float r = radius * ring / (density - 1);
            for (int dot = 0; dot < dots; dot++) {
                double angle = Math.toRadians(dot * 360.0 / dots);
                float x = (float) (r * Math.cos(angle)), y = (float) (r * Math.sin(angle));
                paint.setColor(colorAt(x / radius, y / radius) | 0xFF000000);
                canvas.drawCircle(cx + x, cy + y, dotRadius, paint);
            }
        }
        paint.setColor(selectedColor);
        canvas.drawRect(0, 0, dotRadius * 4, dotRadius * 4, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = radius();
        if (radius <= 0) {
            return false;
        }
        select(colorAt((event.getX() - getWidth() / 2f) / radius, (event.getY() - getHeight() / 2f) / radius));
        return true;
    }

    private void select(int color) {
        selectedColor = color;
        invalidate();
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }
}
