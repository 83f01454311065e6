/*
 * Gathers static helpers used from activities: rotating a bitmap, showing a blocking progress
 * dialog, hiding the soft keyboard, checking for a connected network and showing a one-button
 * alert. Each helper works on its own and keeps no state between calls.
 */
package com.app.photokeyboard.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.app.photokeyboard.R;

public class CommonMethod {
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        // Filtering is on, and createBitmap sizes the result to the rotated bounds, so 90 degrees
        // turns a 100x50 source into a 50x100 bitmap.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public static ProgressDialog createProgressDialog(Context c) {
        ProgressDialog progressDialog;
        // If showing fails, for example because the activity's window token is no longer valid, or
        // any later step throws, a default dialog that was never shown is returned, so callers
        // always get a dialog to dismiss.
        try {
            progressDialog = new ProgressDialog(c, R.style.MyProgressDialog);
            progressDialog.show();

            // Not cancelable, so the back key leaves it open and the caller must dismiss it.
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setProgressDrawable(new ColorDrawable(Color.GRAY));
            progressDialog.setContentView(R.layout.custom_pdialog);
            return progressDialog;
        } catch (WindowManager.BadTokenException e) {
            return new ProgressDialog(c);
        } catch (Exception e2) {
            return new ProgressDialog(c);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View stands in so getWindowToken() is never called on null.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean checkInternetConnection(Context activity) {
        boolean isPresent;
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing active network counts as offline; otherwise the network must be both available
        // and connected.
        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isAvailable() || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            isPresent = false;
            Log.v("TTT", "Internet Connection Not Present");
        } else {
            isPresent = true;
        }
        return isPresent;
    }

    public static void setAlert(Context context, String title, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Touches outside and the back key are ignored, so only the Ok button closes the dialog.
        alertDialog.setCancelable(false);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
        alertDialog.create().show();
    }
}
