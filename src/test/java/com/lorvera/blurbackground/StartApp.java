/*
 * Finds the launcher activity through the package manager's launch intent and drives it to the
 * resumed state. It then runs queued main-thread work so the dialog the activity opens exists
 * before any view is read. The activity's window and the latest dialog's window are each walked by
 * describe for their text and pressable ids. Both are then painted into one bitmap, with the
 * dialog centred over the screen.
 */
package com.lorvera.blurbackground;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric, not a test: the manifest's launcher activity is created,
 * started and resumed; what the first screen offers is printed and drawn to target/screen.png.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs everything still queued on the main looper, so work posted during start-up has
        // happened before the views below are read.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // Throws if the activity never showed a dialog, because getLatestDialog then gives null.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        System.out.println("Started " + launcher.getName());
        System.out.println("The dialog asks where the picture comes from:" + describe(dialog));
        System.out.println("Behind it, the editor's controls:" + describe(screen));

        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(png);
        screen.draw(canvas);
        // Centres the dialog: for a 480-pixel-wide screen and a 300-pixel-wide dialog the offset
        // is (480 - 300) / 2 = 90 pixels, and dividing by 2f keeps half pixels.
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        // Fails if the target folder does not exist, because FileOutputStream does not create
        // missing folders.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The screen is drawn in target/screen.png");
    }

    /** The words and the ids of what can be pressed. */
    private static String describe(View v) {
        String found = "";
        // A view with text reports only its text, a pressable view without text reports its
        // resource entry name, and any other view adds nothing itself, though its children are
        // still walked.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            found = " [" + ((TextView) v).getText() + "]";
        } else if (v.isClickable() && v.getId() != View.NO_ID) {
            found = " [" + v.getResources().getResourceEntryName(v.getId()) + "]";
        }
        // Depth-first over the children in order, so the result lists views in the order they
        // appear in the layout tree.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found += describe(((ViewGroup) v).getChildAt(i));
        }
        return found;
    }
}
