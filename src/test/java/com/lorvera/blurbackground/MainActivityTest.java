/*
 * Drives the main screen through the harness as a user would: picking a picture from the gallery
 * or the camera, the blur brush, the eraser, the size and level seek bars, the filter tray, and
 * the menu's save, share and wallpaper. After each step it renders the image view and compares
 * pixels with the harness's fitted and filtered copies of the same checkerboard. A point on the
 * view sits TOP pixels below the same point in the picture, because the picture is centred
 * vertically.
 */
package com.lorvera.blurbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.app.ui.AppDialog;
import com.app.ui.MyEreser;
import com.app.utility.AppConstant;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppHarness {

    @Test
    public void startAsksForCameraOrGalleryAndBackFinishes() {
        MainActivity a = start();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, "Camera").isShown() && find(dialog, "Gallery").isShown());
        // The start dialog is not cancelable, yet back on it must finish the activity itself.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void galleryPickShowsFittedOriginalOnTop() throws Exception {
        MainActivity a = loaded();
        Bitmap shown = render(a.findViewById(R.id.imageView1));
        // Worked example: TOP is (470 - 316) / 2 = 77 and the 160x158 checkerboard is doubled, so
        // 16px squares start at row 77. Thus (0, 77) is red and (16, 77) is blue. Point (319, 392)
        // maps to source (159, 157), whose square indexes 19 + 19 are even, so it is red.
        assertEquals(Color.RED, shown.getPixel(0, TOP));
        assertEquals(Color.BLUE, shown.getPixel(16, TOP));
        assertEquals(Color.RED, shown.getPixel(319, TOP + 315));
        assertEquals(0, shown.getPixel(0, TOP - 1));
        assertEquals(0, shown.getPixel(319, TOP + 316));
    }

    @Test
    public void pickedUriWithoutFileIsReadAsStream() throws Exception {
        MainActivity a = start();
        File file = write(checkers(), AppConstant.storeFldrPath + "sent.png");
        IntentForResult request = source(a, "Gallery");
        // A picked URI that is not a media store entry must still load, read as a stream.
        answer(a, request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(Color.BLUE, render(a.findViewById(R.id.imageView1)).getPixel(16, TOP));

        File text = new File(AppConstant.storeFldrPath + "notes.txt");
        Files.write(text.toPath(), "not a picture".getBytes());
        // The same request, answered again with a file that is not a picture, must give the
        // failure toast.
        answer(a, request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertEquals("Image not loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPictureIsLoaded() throws Exception {
        MainActivity a = start();
        IntentForResult request = source(a, "Camera");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Cursor c = a.getContentResolver().query(output, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        assertTrue(c.moveToFirst());
        // Querying the output URI must give AppDialog.image_path, the file the picture is later
        // read from.
        assertEquals(AppDialog.image_path, c.getString(0));
        write(checkers(), AppDialog.image_path);
        // A camera result carries no data, so the picture must come from that path.
        answer(a, request, Activity.RESULT_OK, null);
        assertEquals(Color.BLUE, render(a.findViewById(R.id.imageView1)).getPixel(16, TOP));
    }

    @Test
    public void cancelledPickerFinishes() throws Exception {
        MainActivity a = start();
        answer(a, source(a, "Gallery"), Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void brushShowsBlurAtTheTouchOnly() throws Exception {
        MainActivity a = loaded();
        Bitmap shown = stroke(a.findViewById(R.id.imageView1), 100, TOP + 100);
        // Style 18 at level 21 is the blur a fresh picture gets; the next line makes sure it
        // differs from the original here.
        int blurred = filtered(a, 18, 21).getPixel(100, 100);
        assertNotEquals(fitted(a).getPixel(100, 100), blurred);
        assertEquals(blurred, shown.getPixel(100, TOP + 100));
        // Forty pixels from the touch the original still shows, so the default brush reaches less
        // than that.
        assertEquals(fitted(a).getPixel(140, 100), shown.getPixel(140, TOP + 100));
    }

    @Test
    public void eraserViewMadeInCodeRevealsWithTheDefaultSize() {
        MyEreser view = new MyEreser(RuntimeEnvironment.getApplication());
        Bitmap back = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        back.eraseColor(Color.BLUE);
        view.setBackImageBitmap(back);
        Bitmap over = back.copy(Bitmap.Config.ARGB_8888, true);
        over.eraseColor(Color.RED);
        view.setOverImageBitmap(over);
        view.layout(0, 0, 100, 100);
        Bitmap shown = stroke(view, 50, 50);
        // The stroke reveals the blue back through the red layer 25px from the touch but not 36px
        // away, which bounds the default size of a view made in code.
        assertEquals(Color.BLUE, shown.getPixel(50 + 25, 50));
        assertEquals(Color.RED, shown.getPixel(50 + 36, 50));
    }

    @Test
    public void eraserBringsTheOriginalBack() throws Exception {
        MainActivity a = loaded();
        View view = a.findViewById(R.id.imageView1);
        stroke(view, 100, TOP + 100);
        stroke(view, 200, TOP + 200);
        press(a.findViewById(R.id.ereser_button));
        Bitmap shown = stroke(view, 100, TOP + 100);
        // The eraser brings the original back only under its own stroke; the other blurred spot
        // stays.
        assertEquals(fitted(a).getPixel(100, 100), shown.getPixel(100, TOP + 100));
        assertEquals(filtered(a, 18, 21).getPixel(200, 200), shown.getPixel(200, TOP + 200));
    }

    /** The user drags the panel's seek bar to a fraction of its width: the progress it gives. */
    static int seek(MainActivity a, float fraction) throws InterruptedException {
        // Waits until the panel shows before reading the seek bar's size.
        settle();
        SeekBar seek = a.findViewById(R.id.brush_seek);
        assertTrue(seek.isShown());
        touch(seek, seek.getWidth() * fraction, seek.getHeight() / 2f, MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        return seek.getProgress();
    }

    @Test
    public void sizeButtonAndSeekBarSetTheBrushSize() throws Exception {
        MainActivity a = loaded();
        press(a.findViewById(R.id.setting_button));
        // Worked example: a progress of 5 would give (5 + 1) * 10 = 60px; requiring more than 40
        // keeps it apart from the default reach.
        int size = (seek(a, 0.85f) + 1) * 10;
        assertTrue(size > 40);
        Bitmap shown = stroke(a.findViewById(R.id.imageView1), 150, TOP + 150);
        Bitmap blurred = filtered(a, 18, 21);
        // Six pixels inside the brush edge show blur and six outside show the original, so the
        // reach equals size to within 6px.
        assertEquals(blurred.getPixel(150 + size - 6, 150), shown.getPixel(150 + size - 6, TOP + 150));
        assertEquals(fitted(a).getPixel(150 + size + 6, 150), shown.getPixel(150 + size + 6, TOP + 150));
    }

    @Test
    public void blurLevelBlursAgainKeepingStrokes() throws Exception {
        MainActivity a = loaded();
        View view = a.findViewById(R.id.imageView1);
        stroke(view, 100, TOP + 100);
        press(a.findViewById(R.id.blur_setting_button));
        // Level is (progress + 1) * 20 + 1, so progress 0 gives 21, the starting level, and
        // progress 1 gives 41.
        int level = (seek(a, 0.35f) + 1) * 20 + 1;
        settle();
        Bitmap shown = stroke(view, 200, TOP + 200);
        Bitmap before = filtered(a, 18, 21);
        Bitmap after = filtered(a, 18, level);
        assertNotEquals(before.getPixel(200, 200), after.getPixel(200, 200));
        assertEquals(after.getPixel(200, 200), shown.getPixel(200, TOP + 200));
        // The earlier stroke keeps the old blur while the new one uses the new level.
        assertEquals(before.getPixel(100, 100), shown.getPixel(100, TOP + 100));
    }

    @Test
    public void blurTrayBlursAgainWithEachFilterCode() throws Exception {
        MainActivity a = loaded();
        View view = a.findViewById(R.id.imageView1);
        String[] items = {"Normal Blur", "Gaussian Blur", "Motion Blur", "Pixel", "Grey", "Sketch"};
        int[] codes = {3, 15, 18, 6, 1, 17};
        for (int i = 0; i < 6; i++) {
            choose(a, R.id.change_blur, items[i]);
            settle();
            // Each filter is checked at its own spot on a 3x2 grid (x at 50, 160, 270 and y at 60,
            // 200), so earlier strokes do not cover it.
            int x = 50 + 110 * (i % 3);
            int y = 60 + 140 * (i / 3);
            // The item name is the failure message, naming the filter whose pixel differs.
            assertEquals(items[i], filtered(a, codes[i], 21).getPixel(x, y), stroke(view, x, y + TOP).getPixel(x, y + TOP));
        }
    }

    @Test
    public void saveWritesThePictureToTheGalleryFolder() throws Exception {
        MainActivity a = loaded();
        choose(a, R.id.menu_button, "Save");
        settle();
        File[] saved = new File(AppConstant.storePhotoFldrPath).listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved file is the fitted 320x316 picture, not the screen, and its top row is
        // unblurred because no stroke was made.
        assertEquals(320, png.getWidth());
        assertEquals(316, png.getHeight());
        assertEquals(Color.BLUE, png.getPixel(16, 0));
        assertEquals("Image saved in gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveIntoAMissingFolderSaysItFailed() throws Exception {
        MainActivity a = loaded();
        // Deleting succeeds only on an existing, empty folder; the save must then report failure.
        assertTrue(new File(AppConstant.storePhotoFldrPath).delete());
        choose(a, R.id.menu_button, "Save");
        settle();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheSavedPicture() throws Exception {
        MainActivity a = loaded();
        choose(a, R.id.menu_button, "Share");
        settle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File temp = new File(AppConstant.storePhotoFldrPath, "temp.png");
        // Share first writes temp.png in the photo folder and sends its file URI.
        assertEquals(Uri.fromFile(temp), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(320, BitmapFactory.decodeFile(temp.getPath()).getWidth());
    }

    @Test
    public void wallpaperIsAsWideAsTheScreen() throws Exception {
        MainActivity a = loaded();
        choose(a, R.id.menu_button, "Wallpaper");
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(320, wallpaper.getWidth());
        // The wallpaper takes the screen height less the 24px status bar, 446, not the picture's
        // 316.
        assertEquals(470 - 24, wallpaper.getHeight());
    }

    @Test
    public void backAndTouchCloseTheSettingsPanelFirst() {
        MainActivity a = start();
        View panel = a.findViewById(R.id.setting_layout);
        press(a.findViewById(R.id.setting_button));
        assertTrue(panel.isShown());
        a.onBackPressed();
        // Back closes the panel first and leaves the activity running.
        assertFalse(panel.isShown());
        assertFalse(a.isFinishing());
        press(a.findViewById(R.id.blur_setting_button));
        // Both tool buttons open the same panel, and a touch on the picture closes it.
        stroke(a.findViewById(R.id.imageView1), 10, 10);
        assertFalse(panel.isShown());
    }

    @Test
    public void appIndexingRecordsTheViewOnStartAndItsEndOnStop() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // One success log follows the start of the view record; stopping adds a second.
        assertEquals(1, ShadowLog.getLogsForTag("success").size());
        c.pause().stop();
        assertEquals(2, ShadowLog.getLogsForTag("success").size());
        assertTrue(ShadowLog.getLogsForTag("error").isEmpty());
    }

    @Test
    public void fittingKeepsPicturesInTheImageArea() {
        MainActivity a = start();
        // Worked examples: 160x158 is scaled up to fill 320x316. 640x100 is bound by width, so its
        // height is 100 * 320 / 640 = 50. 100x1000 is bound by height, so its width is 100 * 316 /
        // 1000 = 31.6, kept as 31.
        assertSize(320, 316, a.scaleToImageArea(Bitmap.createBitmap(160, 158, Bitmap.Config.ARGB_8888)));
        assertSize(320, 50, a.scaleToActualAspectRatio(Bitmap.createBitmap(640, 100, Bitmap.Config.ARGB_8888)));
        assertSize(31, 316, a.scaleToActualAspectRatio(Bitmap.createBitmap(100, 1000, Bitmap.Config.ARGB_8888)));
    }

    private static void assertSize(int width, int height, Bitmap b) {
        // Compares one WxH string so that a failure shows both sizes.
        assertEquals(width + "x" + height, b.getWidth() + "x" + b.getHeight());
    }
}
