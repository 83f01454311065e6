package com.app.photokeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubApiServer;

/**
 * What the tests share: the stub API server the app is pointed at, and the host's part of running
 * the app (granting permissions as a user does, letting the main thread run until work from the
 * network has arrived).
 */
public final class AppTestSupport {
    private static StubApiServer server;
    private static Throwable crash;

    private AppTestSupport() {
    }

    /**
     * Starts the stub server once and points the app's address settings at it. From here on, an
     * exception the app leaves uncaught on the main thread, which on a device ends the app, is kept
     * for waitFor to report.
     */
    public static synchronized StubApiServer server() throws Exception {
        crash = null;
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash = e);
        if (server == null) {
            server = new StubApiServer(0, Paths.get("stubs", "data"), Duration.ofHours(1)).start();
            System.setProperty("api.base.url", server.apiUrl());
            System.setProperty("auth.refresh.url", server.apiUrl() + "user/getnewtoken");
        }
        return server;
    }

    /**
     * Runs the main thread, with its delayed tasks, until the condition holds or ten seconds pass.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            main.idleFor(Duration.ofMillis(100));
            if (crash != null) {
                throw new AssertionError("the app crashed", crash);
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Launches the app from its launcher activity, grants the three permissions it asks for, and
     * returns the main screen it opens once the device is registered.
     */
    public static ActivityController<MainActivity> launchToMain() throws Exception {
        server();
        // A device has an ANDROID_ID from its first boot; Robolectric's has none until it is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grantRequestedPermissions(splash);
        return Robolectric.buildActivity(MainActivity.class, nextStarted(splash, MainActivity.class)).setup();
    }

    /**
     * Waits for the activity to start one of the given class, and returns its intent.
     */
    public static Intent nextStarted(Activity activity, Class<?> started) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null
                    && next[0].getComponent().getClassName().equals(started.getName());
        });
        return next[0];
    }

    public static void grantRequestedPermissions(Activity activity) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                permissions, granted);
    }
}
