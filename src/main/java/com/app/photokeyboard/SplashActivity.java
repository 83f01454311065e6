/*
 * Gates entry to the app on runtime permissions and a stored token. Once permissions are granted,
 * setView opens MainActivity after a short delay if a token is already saved, or registers the
 * device first if none is. Registration sends the ANDROID_ID through a Retrofit call run with
 * RxJava, saves the returned success value as the token and then opens MainActivity. A network
 * error only shows a toast and leaves the splash screen in place.
 */
package com.app.photokeyboard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.app.photokeyboard.model.Token.Register;
import com.app.photokeyboard.restclient.APIClient;
import com.app.photokeyboard.restclient.RetrofitClass;
import com.app.photokeyboard.utils.BaseApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Request code that links the permission request made in onCreate to the result handled in
     * onRequestPermissionsResult.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int CAMERA_REQUEST = 1888;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // permissions
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                        PackageManager.PERMISSION_GRANTED) {
            // If any one of the three permissions is missing, all three are requested together,
            // and setView then waits for the user's answer.
            String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE};
            ActivityCompat.requestPermissions(this, PERMISSIONS, MY_CAMERA_PERMISSION_CODE);
        } else {
            setView();
        }

    }

    public void setView() {
        // A saved token means the device registered earlier, so registration is skipped and
        // MainActivity opens after 2000 ms.
        if (BaseApp.getInstance().getTokenSP().getTokenData() != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        } else {
            doRegister();
        }
    }

    public void doRegister() {
        // ANDROID_ID is the value that identifies this device to the register endpoint.
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The request runs on the io scheduler and its result arrives on the main thread, so
        // handleResults and handleError can show toasts and start activities.
        APIClient.getClient().create(RetrofitClass.class).register(androidId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(register -> handleResults(register), e -> handleError(e));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_CAMERA_PERMISSION_CODE:
                // grantResults follows the order of the requested array, so indexes 0 and 1 hold
                // the camera and storage answers; a denial of either one closes the app.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    setView();
                } else {
                    Toast.makeText(this, "Some permissions are denied", Toast.LENGTH_LONG).show();
                    finish();
                }
        }
    }


    private void handleResults(Register register) {
        // A null response finishes the activity without saving a token.
        if (register != null) {
            // getSuccess() is stored as the token, so the next launch takes the 2000 ms path in
            // setView.
            BaseApp.getInstance().getTokenSP().setTokenSP(register.getSuccess());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 1500);
        } else {
            finish();
        }
    }

    private void handleError(Throwable e) {
        Log.d(TAG, "handleError: " + e.getMessage());
        Toast.makeText(this, "ERROR IN FETCHING API RESPONSE. Try again: " + e.getMessage(),
                Toast.LENGTH_LONG).show();
    }

}
