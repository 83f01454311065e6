package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the image crop library (not served here). Shows a bitmap scaled to fit, with a crop
 * frame that the user drags over it; getCroppedImage gives back the part of the bitmap under the
 * frame. The frame starts centred, half of the bitmap's width and height.
 */
public class ImageCropView extends AppCompatImageView {
    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    /**
     * The crop frame in the bitmap's own pixels.
     */
    private final Rect crop = new Rect();
    private float lastX, lastY;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        crop.set(w / 4, h / 4, w / 4 + Math.max(1, w / 2), h / 4 + Math.max(1, h / 2));
    }

    public Bitmap getCroppedImage() {
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    /**
     * Bitmap pixels per view pixel, as FIT_CENTER draws it.
     */
    private float scale() {
        return Math.max(bitmap.getWidth() / (float) Math.max(1, getWidth()),
                bitmap.getHeight() / (float) Math.max(1, getHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float scale = scale();
        float left = (getWidth() - bitmap.getWidth() / scale) / 2, top = (getHeight() - bitmap.getHeight() / scale) / 2;
        canvas.drawRect(left + crop.left / scale, top + crop.top / scale,
                left + crop.right / scale, top + crop.bottom / scale, framePaint);
    }

    /**
     * Dragging moves the frame; it stays inside the bitmap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float scale = scale();
            int dx = Math.round((event.getX() - lastX) * scale), dy = Math.round((event.getY() - lastY) * scale);
            dx = Math.max(-crop.left, Math.min(dx, bitmap.getWidth() - crop.right));
            dy = Math.max(-crop.top, Math.min(dy, bitmap.getHeight() - crop.bottom));
            crop.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
