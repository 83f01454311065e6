package com.app.photokeyboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;

import com.app.photokeyboard.databinding.ActivityCropBinding;
import com.app.photokeyboard.utils.CommonMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the photo at the "imageUri" extra. Tick saves the cropped part into the app's files and
 * returns its path as "imageUri" with RESULT_OK; close returns RESULT_CANCELED.
 */
public class CropActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "CropActivity";
    private ActivityCropBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop);
        binding.imgTick.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);

        Uri imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A camera photo is stored as the sensor saw it; its EXIF orientation says how to turn
            // it upright.
            if ("Camera".equals(getIntent().getStringExtra("From"))) {
                bitmap = CommonMethod.rotateBitmap(bitmap, exifRotation(imageUri));
            }
            binding.cropView.setImageBitmap(bitmap);
        } catch (IOException | RuntimeException e) {
            Log.d(TAG, "onCreate: " + e.getMessage());
            Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private float exifRotation(Uri imageUri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_tick) {
            // A new name for each crop, so that an ImageView showing the last one reloads.
            File dirPath = new File(getFilesDir(), "BGImage");
            dirPath.mkdirs();
            File imageFile = new File(dirPath, "Crop_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                binding.cropView.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Toast.makeText(this, "Could not save the photo", Toast.LENGTH_SHORT).show();
                return;
            }
            // The file's path, as SetThemeActivity saves a background: a URI without a scheme.
            Intent data = new Intent();
            data.putExtra("imageUri", imageFile.getAbsolutePath());
            setResult(RESULT_OK, data);
            finish();
        } else if (view.getId() == R.id.img_close) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
