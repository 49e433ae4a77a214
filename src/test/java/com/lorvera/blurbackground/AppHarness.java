package com.lorvera.blurbackground;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.Ragnarok.BitmapFilter;
import com.android.providers.media.MediaProvider;
import com.app.ui.ProgressHUD;
import com.app.utility.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts the app as Android does, with the media store stand-in, and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    /** The default screen is 320x470 with a 24px status bar: pictures fit in 320x316, centred. */
    static final int TOP = (470 - 316) / 2;

    @Before
    public void storage() {
        // AppConstant keeps the external storage of the first test; every test works there, anew.
        File folder = new File(AppConstant.storeFldrPath);
        ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().toPath());
        delete(folder);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            delete(files[i]);
        }
        file.delete();
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A start, then a picture picked from the gallery and blurred. */
    static MainActivity loaded() throws Exception {
        MainActivity a = start();
        File file = write(checkers(), AppConstant.storeFldrPath + "pick.png");
        Cursor c = a.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[]{Media._ID},
                Media.DATA + " = ?", new String[]{file.getPath()}, null);
        c.moveToFirst();
        Uri picked = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, c.getLong(0));
        answer(a, source(a, "Gallery"), Activity.RESULT_OK, new Intent().setData(picked));
        return a;
    }

    /** Chooses on the start dialog: the request that the app starts. */
    static IntentForResult source(MainActivity a, String choice) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice).performClick();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** The picker's answer, as Android hands it back; then the wait for the blur. */
    static void answer(MainActivity a, IntentForResult request, int result, Intent data) throws Exception {
        shadowOf(a).receiveResult(request.intent, result, data);
        settle();
    }

    /** 160x158 checkerboard of 8px red and blue squares; fitted to the screen it doubles. */
    static Bitmap checkers() {
        Bitmap b = Bitmap.createBitmap(160, 158, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 158; y++) {
                b.setPixel(x, y, (x / 8 + y / 8) % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }
        return b;
    }

    /** The picture as the app fits it, and as the given filter turns it at that level. */
    static Bitmap fitted(MainActivity a) {
        return a.scaleToActualAspectRatio(checkers());
    }

    static Bitmap filtered(MainActivity a, int style, int level) {
        return BitmapFilter.changeStyle(fitted(a), style, level, 1);
    }

    static File write(Bitmap b, String path) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the UI thread until no wait dialog shows and the condition holds. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Dialog d = ShadowDialog.getLatestDialog();
            if (!(d instanceof ProgressHUD && d.isShowing()) && done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("the app is still busy");
    }

    static void settle() throws InterruptedException {
        settle(() -> true);
    }

    static void touch(View v, float x, float y, int... actions) {
        for (int action : actions) {
            MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    static void press(View v) {
        touch(v, 1, 1, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
    }

    /** A finger on the picture, then the frame that the device draws. */
    static Bitmap stroke(View v, int x, int y) {
        touch(v, x, y, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        return render(v);
    }

    static Bitmap render(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Opens a tray (the menu or the blur tray) and chooses an item. */
    static void choose(MainActivity a, int trayButton, String item) {
        a.findViewById(trayButton).performClick();
        press(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item));
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
