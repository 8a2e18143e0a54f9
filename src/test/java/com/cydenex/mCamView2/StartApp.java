package com.cydenex.mCamView2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import gateway.GatewayStandIn;

/**
 * The README's start command (not a test: surefire's default names skip it). Does the host's part
 * only: starts the gateway stand-in, points the setting at it, launches SplashScreen as Android
 * would, then prints the texts of the screen shown and saves it as target/start-phone.png or
 * target/start-tablet.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Phone-sized screen of 411 by 891 dp, below the 600 dp smallest width that the tablet run
     * uses.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void phone() throws Exception {
        start("phone");
    }

    /**
     * Smallest width 600 dp in landscape, so sw600dp resources apply; the output file becomes
     * start-tablet.png.
     */
    @Test
    @Config(qualifiers = "sw600dp-w1280dp-h800dp-land")
    public void tablet() throws Exception {
        start("tablet");
    }

    private void start(String name) throws Exception {
        GatewayStandIn gateway = new GatewayStandIn();
        // The address below is built from getPort(), not from the 0 passed here.
        gateway.start(0);
        try {
            // commit() writes synchronously, so the setting is stored before SplashScreen is built
            // and reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences("gateway", Context.MODE_PRIVATE).edit()
                    .putString("address", "http://127.0.0.1:" + gateway.getPort()).commit();
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            String connecting = splash.getString(R.string.start_connecting);
            // The wait is capped at 10 seconds and ends without failing, so a stuck start still
            // produces a screenshot of the splash as it stands.
            long end = System.currentTimeMillis() + 10000;
            while (!splash.isFinishing() && connecting.equals(((TextView) splash.findViewById(R.id.splashMessage)).getText().toString())
                    && System.currentTimeMillis() < end) {
                // idle() runs work posted to the main thread; the sleep lets real time pass
                // between passes, and the loop stops once the splash finishes or its message
                // leaves the connecting text.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity shown = splash;
            // A null intent means the splash stayed up, for example showing an error, and that is
            // the screen captured.
            if (next != null) {
                // Built with the splash's own intent, so the next screen sees the extras the
                // splash gave it.
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            shadowOf(Looper.getMainLooper()).idle();
            View root = shown.getWindow().getDecorView();
            System.out.println("Shown (" + name + "): " + shown.getClass().getName());
            printTexts(root);
            // Lays the tree out again at its current size so drawing uses up-to-date bounds.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String file = "target/start-" + name + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file);
        } finally {
            gateway.stop();
        }
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, so children of a hidden group are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts are printed; groups are searched depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
