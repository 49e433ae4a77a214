/*
 * Runs a background-blur editing screen: a picked photo is scaled to fit the area below the top
 * margin, made mutable and handed to a Loadbitmap task that returns an effect bitmap. The
 * completion listener stacks original_bitmap over the effect bitmap in the MyEreser view. The
 * brush and eraser buttons first flatten the current view into a new top layer, then choose which
 * bitmap lies underneath. One seek bar edits either brush size or blur level, depending on
 * isBrush_Level, and blur changes rerun the task. The save, share, wallpaper and change callbacks
 * all read the view's drawing cache, cropped to original_bitmap's size, so original_bitmap must be
 * set by showImage before any of them runs.
 */
package com.lorvera.blurbackground;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.app.ui.AppDialog;
import com.app.ui.CircleButton;
import com.app.ui.IOnViewTouch;
import com.app.ui.ImageFilter;
import com.app.ui.MyEreser;
import com.app.ui.SaveImage;
import com.app.utility.AppConstant;
import com.app.utility.FunUtil;
import com.app.utility.Loadbitmap;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.InputStream;

public class MainActivity extends AdsActivity implements SaveImage.ImageAction, ImageFilter.IImageBlur, IOnViewTouch {

    private MyEreser image_view;

    private ImageButton ereser_button, brush_button, setting, blur_setting;

    private SeekBar setting_seek;

    private LinearLayout setting_layout;

    private SaveImage saveImage;

    /**
     * Starting reveal size; init maps it to seek progress (30 / 10) - 1 = 2, and onProgressChanged
     * maps progress back as (progress + 1) * 10, giving 10 to 100.
     */
    private int brush_size = 30;

    /**
     * Blur strength passed to every Loadbitmap run; onProgressChanged keeps it at (progress + 1) *
     * 20 + 1, so 21 matches progress 0 and 201 matches progress 9.
     */
    private int BLUR_LEVEL = 21;

    /**
     * Seek bar maximum, so progress runs from 0 to 9 for both brush size and blur level.
     */
    private int MAX_BRUSH_LIMIT = 9;

    /**
     * Screen width in pixels, read once in onCreate and used as the width limit for scaling and
     * for the wallpaper bitmap.
     */
    private float width;

    /**
     * Drawable height: display height minus the status bar and a 130dp top margin, set in onCreate
     * and used as the height limit for scaling.
     */
    private float height;

    /**
     * original_bitmap is the scaled, mutable source whose size defines every crop of the drawing
     * cache; effect_bitmap is the latest result delivered by the Loadbitmap listener.
     */
    private Bitmap original_bitmap, effect_bitmap;

    private GoogleApiClient mClient;

    private String mTitle;

    private Uri mUrl;

    private String mDescription;

    private Dialog alertDialog;
    /**
     * Counts tool-button presses; the touch listener resets it and shows a full-screen ad once it
     * passes 4, so every fifth press triggers an ad.
     */
    int adscounter = 0;

    //display object
    Display display;
    int status_height;

    /**
     * Effect type passed to Loadbitmap; replaced whenever ImageFilter calls change.
     */
    private int blur_type = 18;
    private ImageFilter imageFilter;
    private CircleButton button_change_blur;
    /**
     * Flattened view captured just before a blur rerun, so onBlurChange can restore the painted
     * layer on top of the new effect bitmap.
     */
    private Bitmap temp_bitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        new File(AppConstant.storePhotoFldrPath).mkdirs();
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        mTitle = "BackGround Blur Image";
        mUrl = Uri.parse("android-app://com.lorvera.blurbackground/background/blur");

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.fullview);

        status_height = FunUtil.getStatusBarHeight(this);
        // Everything above the image area: the status bar plus a fixed 130dp, converted to pixels.
        float topmargin = status_height + FunUtil.convertDpToPixel(130, this);
        display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        // Both values must be set before any image is scaled, because scaleToActualAspectRatio and
        // scaleToImageArea read them.
        height = display.getHeight() - topmargin;

        saveImage = new SaveImage(this);

        init();

        // The option dialog is sized to half the screen width and a third of the image-area
        // height.
        alertDialog = AppDialog.showOptionDialog(this, (int) (3 * width / 6), (int) height / 3);
        alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean value = false;
                // Pressing back while the dialog is open closes the whole screen, because the
                // dialog opens before any image has been loaded.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    alertDialog.dismiss();
                    finish();
                    value = true;
                }
                return value;
            }
        });


    }


    private void init() {
        setting_layout = (LinearLayout) findViewById(R.id.setting_layout);

        setting_seek = (SeekBar) findViewById(R.id.brush_seek);
        // Progress range 0 to 9 serves both modes; onProgressChanged converts it to brush size or
        // blur level.
        setting_seek.setMax(MAX_BRUSH_LIMIT);
        setting_seek.setProgress((brush_size / 10) - 1);
        setting_seek.setOnSeekBarChangeListener(changeListener);

        brush_button = (ImageButton) findViewById(R.id.brush_button);
        ereser_button = (ImageButton) findViewById(R.id.ereser_button);
        setting = (ImageButton) findViewById(R.id.setting_button);
        blur_setting = (ImageButton) findViewById(R.id.blur_setting_button);

        // All four buttons share one touch listener, which tells them apart by comparing the view
        // reference.
        brush_button.setOnTouchListener(onTouchListener);
        ereser_button.setOnTouchListener(onTouchListener);
        setting.setOnTouchListener(onTouchListener);
        blur_setting.setOnTouchListener(onTouchListener);


        image_view = (MyEreser) findViewById(R.id.imageView1);

        button_change_blur = (CircleButton) findViewById(R.id.change_blur);
        // ImageFilter is given this activity as its IImageBlur and calls back into
        // change(blur_type).
        imageFilter = new ImageFilter(this, button_change_blur);


        image_view.setOnViewTouch(this);

    }


    @Override
    public void save() {
        // The cache is destroyed and rebuilt so the capture reflects the latest strokes rather
        // than an earlier cached frame.
        image_view.destroyDrawingCache();
        image_view.setDrawingCacheEnabled(true);
        image_view.buildDrawingCache(true);
        image_view.buildDrawingCache();
        Bitmap bmap = image_view.getDrawingCache();
        image_view.buildDrawingCache(false);
        // A negative horizontal offset is clamped to 0, so the crop depends on boardPosY being
        // non-negative.
        int x_pos = 0;
        if (image_view.boardPosX > 0) {
            x_pos = image_view.boardPosX;
        }
        if (x_pos >= 0 && image_view.boardPosY >= 0) {
            // The crop uses original_bitmap's size from the board offset, which keeps only the
            // image and drops the view's empty margins.
            bmap = Bitmap.createBitmap(bmap, x_pos, image_view.boardPosY, original_bitmap.getWidth(), original_bitmap.getHeight(), new Matrix(), true);
            saveImage.saveImageAction(bmap);
        } else {
            Toast.makeText(this, "height width is zero", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void share() {

        image_view.destroyDrawingCache();
        image_view.setDrawingCacheEnabled(true);
        image_view.buildDrawingCache(true);
        image_view.buildDrawingCache();
        Bitmap bmap = image_view.getDrawingCache();
        image_view.buildDrawingCache(false);
        int x_pos = 0;
        if (image_view.boardPosX > 0) {
            x_pos = image_view.boardPosX;
        }
        if (x_pos >= 0 && image_view.boardPosY >= 0) {
            // Same capture and crop as save; when boardPosY is negative nothing is shared and no
            // message appears.
            bmap = Bitmap.createBitmap(bmap, x_pos, image_view.boardPosY, original_bitmap.getWidth(), original_bitmap.getHeight(), new Matrix(), true);
            saveImage.shareImageAction(bmap);
        }

    }

    @Override
    public void gallery() {
        Intent intent = new Intent(this,
                GalleryActivity.class);
        startActivity(intent);

    }

    private void showImage(Bitmap bitmap) {
        // The bitmap is scaled first and then made mutable; the Loadbitmap run uses false for its
        // flag, unlike the reruns in change and the seek listener.
        original_bitmap = FunUtil.convertToMutable(scaleToActualAspectRatio(bitmap));
        new Loadbitmap(original_bitmap, completeEffectListener, MainActivity.this, BLUR_LEVEL, false, blur_type).execute("");
    }

    private void showImage(String path) {
        try {
            // Any failure while decoding, scaling or starting the task is reported with a toast,
            // and the previous image stays in place.
            Bitmap myBitmap = FunUtil.decodeFile(path);
            original_bitmap = FunUtil.convertToMutable(scaleToActualAspectRatio(myBitmap));
            new Loadbitmap(original_bitmap, completeEffectListener, MainActivity.this, BLUR_LEVEL, false, blur_type).execute("");

        } catch (Exception e) {
            Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker ends the activity.
        switch (resultCode) {
            case RESULT_CANCELED:
                finish();
                break;
            case RESULT_OK:
                // Request 10 reads the path stored in AppDialog.image_path; request 20 reads the
                // gallery result from the returned intent.
                if (requestCode == 10) {
                    String image_path = AppDialog.image_path;
                    showImage(image_path);
                    break;

                } else if (requestCode == 20) {
                    String image_path = FunUtil.getGalleryPath(this, data);
                    if (image_path != null) {
                        showImage(image_path);
                    } else {
                        // When no file path can be resolved, the content URI is streamed and
                        // decoded directly; try-with-resources closes the stream even if decoding
                        // fails.
                        Uri uri = Uri.parse(data.getData().toString());
                        try (InputStream is = this.getContentResolver().openInputStream(uri)) {
                            Bitmap outBitmap = BitmapFactory.decodeStream(is);
                            showImage(outBitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this, "Image not loaded", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                break;
            default:
                break;
        }
    }

    /**
     * Returns null unchanged, and otherwise returns a bitmap fitted to width by height with its
     * aspect ratio kept.
     */
    public Bitmap scaleToActualAspectRatio(Bitmap bitmap) {
        if (bitmap != null) {
            float mywidth = bitmap.getWidth();
            float myheight = bitmap.getHeight();
            // Wider-than-screen images are shrunk here, then taller-than-area ones, both keeping
            // their ratio. The final fit is done by scaleToImageArea.
            if (bitmap.getWidth() > width) {
                mywidth = width;
                // Example with width 1080: a 2160x1440 bitmap becomes 1080 by 1440 * 1080 / 2160 =
                // 720, and the height check is skipped if the area is taller than 720.
                myheight = (bitmap.getHeight() * width) / bitmap.getWidth();
            }
            if (myheight > height) {
                mywidth = (mywidth * height) / myheight;
                myheight = height;
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) mywidth, (int) myheight, false);
            bitmap = scaleToImageArea(bitmap);
        }
        return bitmap;
    }


    /**
     * Picks the smaller of the two scale factors, so the result touches one edge of the area
     * without overflowing the other. This can enlarge a small image as well as shrink a large one.
     */
    public Bitmap scaleToImageArea(Bitmap bitmap) {
        if (bitmap != null) {
            float factorH = height / bitmap.getHeight();
            float factorW = width / bitmap.getWidth();
            // Example with a 1080x1500 area and a 540x360 bitmap: factorW is 2 and factorH is
            // about 4.17, so 2 is used and the result is 1080x720.
            float factorToUse = (factorH > factorW) ? factorW : factorH;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * factorToUse), (int) (bitmap.getHeight() * factorToUse), false);

        }
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // When the settings panel is open, back only closes it and re-highlights the current tool
        // (brush or eraser), without leaving the screen.
        if (setting_layout.isShown()) {
            setting_layout.setVisibility(View.GONE);
            setting.setImageResource(R.drawable.brush_stroke);
            blur_setting.setImageResource(R.drawable.brush_smoothing);
            if (isbrush) {
                brush_button.setImageResource(R.drawable.brush_sel);
            } else {
                ereser_button.setImageResource(R.drawable.eraser_sel);
            }

        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void wallpaper() {
        image_view.destroyDrawingCache();
        image_view.setDrawingCacheEnabled(true);
        image_view.buildDrawingCache(true);
        image_view.buildDrawingCache();
        Bitmap bmap = image_view.getDrawingCache();
        image_view.buildDrawingCache(false);

        // Same capture and crop as save. The bitmap is then stretched to full screen width and to
        // display height minus the status bar.
        int x_pos = 0;
        if (image_view.boardPosX > 0) {
            x_pos = image_view.boardPosX;
        }
        if (x_pos >= 0 && image_view.boardPosY >= 0) {
            bmap = Bitmap.createBitmap(bmap, x_pos, image_view.boardPosY, original_bitmap.getWidth(), original_bitmap.getHeight(), new Matrix(), true);
        }
        bmap = Bitmap.createScaledBitmap(bmap, (int) width, display.getHeight() - status_height, false);
        FunUtil.setAsWallPaper(this, bmap);
    }


    /**
     * Decides which value the shared seek bar edits: true for brush size after the setting button,
     * false for blur level after the blur button.
     */
    boolean isBrush_Level = false;
    /**
     * The current tool, used to re-highlight the right button when the settings panel is closed.
     */
    private boolean isbrush = true;

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true below consumes every event, so press-state icons are handled entirely
            // by this listener.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Clears every highlight and hides the panel first, so only the pressed button
                    // ends up selected.
                    deSelectAll();
                    if (v == setting) {
                        adscounter++;
                        setting.setImageResource(R.drawable.brush_strokes);
                    } else if (v == brush_button) {
                        adscounter++;
                        brush_button.setImageResource(R.drawable.brush_sel);
                    } else if (v == ereser_button) {
                        adscounter++;
                        ereser_button.setImageResource(R.drawable.eraser_sel);
                    } else if (v == blur_setting) {
                        adscounter++;
                        blur_setting.setImageResource(R.drawable.brush_smoothings);
                    }
                    if (adscounter > 4) {
                        adscounter = 0;
                        showFullAds();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // Reset on each release; only the setting button sets it back to true, so the
                    // blur button and the tool buttons leave the seek bar in blur mode.
                    isBrush_Level = false;
                    if (v == blur_setting) {
                        if (setting_layout.isShown()) {
                            setting_layout.setVisibility(View.GONE);
                            setting.setImageResource(R.drawable.brush_smoothings);
                        } else {
                            // Converts the blur level back to progress by integer division: 21 /
                            // 20 - 1 = 0, and 41 / 20 - 1 = 1, which drops the +1.
                            setting_seek.setProgress((BLUR_LEVEL / 20) - 1);
                            setting_layout.setVisibility(View.VISIBLE);
                        }
                    } else if (v == setting) {
                        isBrush_Level = true;
                        if (setting_layout.isShown()) {
                            setting_layout.setVisibility(View.GONE);
                            setting.setImageResource(R.drawable.brush_stroke);
                        } else {
                            setting_seek.setProgress((brush_size / 10) - 1);
                            setting_layout.setVisibility(View.VISIBLE);
                        }
                    } else if (v == brush_button) {
                        isbrush = true;
                        // The current composite, including brush strokes, is flattened into one
                        // bitmap so that painting with the new tool continues from what is on
                        // screen.
                        image_view.destroyDrawingCache();
                        image_view.setDrawingCacheEnabled(true);
                        image_view.buildDrawingCache(true);
                        image_view.buildDrawingCache();
                        Bitmap bmap = image_view.getDrawingCache();
                        image_view.buildDrawingCache(false);


                        int x_pos = 0;
                        if (image_view.boardPosX > 0) {
                            x_pos = image_view.boardPosX;
                        }
                        if (x_pos >= 0 && image_view.boardPosY >= 0) {

                            bmap = Bitmap.createBitmap(bmap, x_pos, image_view.boardPosY, original_bitmap.getWidth(), original_bitmap.getHeight(), new Matrix(), true);
                            image_view.resetView();
                            // With the brush, the effect bitmap lies underneath, so revealing
                            // through the top layer shows the effect.
                            image_view.setBackImageBitmap(effect_bitmap);
                            image_view.setOverImageBitmap(bmap);

                        }
                    } else if (v == ereser_button) {
                        isbrush = false;
                        image_view.destroyDrawingCache();
                        image_view.setDrawingCacheEnabled(true);
                        image_view.buildDrawingCache(true);
                        image_view.buildDrawingCache();
                        Bitmap bmap = image_view.getDrawingCache();
                        image_view.buildDrawingCache(false);
                        int x_pos = 0;
                        if (image_view.boardPosX > 0) {
                            x_pos = image_view.boardPosX;
                        }
                        if (x_pos >= 0 && image_view.boardPosY >= 0) {
                            bmap = Bitmap.createBitmap(bmap, x_pos, image_view.boardPosY, original_bitmap.getWidth(), original_bitmap.getHeight(), new Matrix(), true);
                            image_view.resetView();
                            // With the eraser, the original lies underneath, so revealing through
                            // the top layer restores the unprocessed pixels.
                            image_view.setBackImageBitmap(original_bitmap);
                            image_view.setOverImageBitmap(bmap);

                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled press puts the button back to its unselected icon, because
                    // ACTION_DOWN had already highlighted it.
                    if (v == setting) {
                        setting.setImageResource(R.drawable.brush_stroke);
                    } else if (v == brush_button) {
                        brush_button.setImageResource(R.drawable.brush_un);
                    } else if (v == ereser_button) {
                        ereser_button.setImageResource(R.drawable.eraser_un);
                    } else if (v == blur_setting) {
                        blur_setting.setImageResource(R.drawable.brush_smoothing);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private void deSelectAll() {
        // Also hides the settings panel, so pressing any button closes an open panel before its
        // own release logic runs.
        setting_layout.setVisibility(View.GONE);
        setting.setImageResource(R.drawable.brush_stroke);
        brush_button.setImageResource(R.drawable.brush_un);
        ereser_button.setImageResource(R.drawable.eraser_un);
        blur_setting.setImageResource(R.drawable.brush_smoothing);
    }

    @Override
    public void onFullAdsClose() {
    }

    /**
     * Shared by every Loadbitmap run. Both callbacks store the new effect bitmap and rebuild the
     * view's two layers; they differ only in which bitmap goes on top.
     */
    Loadbitmap.OnCompleteEffectListener completeEffectListener = new Loadbitmap.OnCompleteEffectListener() {
        @Override
        public void onCompleteEffect(Bitmap org_bitmap, Bitmap effect_bitmap) {
            MainActivity.this.effect_bitmap = effect_bitmap;
            image_view.resetView();
            image_view.setBackImageBitmap(effect_bitmap);
            // After a first load the top layer is the unedited original, so earlier strokes are
            // discarded.
            image_view.setOverImageBitmap(original_bitmap);
            showFullAds();
        }

        @Override
        public void onBlurChange(Bitmap effect_bitmap) {
            MainActivity.this.effect_bitmap = effect_bitmap;
            image_view.resetView();
            image_view.setBackImageBitmap(effect_bitmap);
            // temp_bitmap keeps the strokes made before the rerun, so it must be captured before
            // the task starts.
            image_view.setOverImageBitmap(temp_bitmap);


        }


    };

    @Override
    public void change(int blur_type) {
        this.blur_type = blur_type;
        image_view.destroyDrawingCache();
        image_view.setDrawingCacheEnabled(true);
        image_view.buildDrawingCache(true);
        image_view.buildDrawingCache();
        Bitmap bmap = image_view.getDrawingCache();
        image_view.buildDrawingCache(false);
        int x_pos = 0;
        if (image_view.boardPosX > 0) {
            x_pos = image_view.boardPosX;
        }
        if (x_pos >= 0 && image_view.boardPosY >= 0) {
            // temp_bitmap is captured before the task is started, because onBlurChange may run
            // once the task finishes and would otherwise place a stale or null layer on top.
            temp_bitmap = Bitmap.createBitmap(bmap, x_pos, image_view.boardPosY, original_bitmap.getWidth(), original_bitmap.getHeight(), new Matrix(), true);
        }
        new Loadbitmap(original_bitmap, completeEffectListener, MainActivity.this, BLUR_LEVEL, true, blur_type).execute("");
    }

    @Override
    public void onTouchView() {
        // Touching the image closes the settings panel in the same way back does, restoring the
        // tool highlight.
        if (setting_layout.isShown()) {
            setting_layout.setVisibility(View.GONE);
            setting.setImageResource(R.drawable.brush_stroke);
            blur_setting.setImageResource(R.drawable.brush_smoothing);
            if (isbrush) {
                brush_button.setImageResource(R.drawable.brush_sel);
            } else {
                ereser_button.setImageResource(R.drawable.eraser_sel);
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client is connected before the view is recorded and disconnected in onStop only
        // after viewEnd is issued, pairing the two calls around the visible period.
        mClient.connect();
        final PendingResult<Status> result = AppIndex.AppIndexApi.view(mClient, this, mUrl, mTitle, null, null);
        result.setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                if (status.isSuccess()) {
                    Log.d("success", "App Indexing API: Recorded recipe view successfully.");
                } else {
                    Log.e("error", "App Indexing API: There was an error" + status.toString());
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        PendingResult<Status> result = AppIndex.AppIndexApi.viewEnd(mClient, this, mUrl);
        result.setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                if (status.isSuccess()) {
                    Log.d("success", "App Indexing API: Recorded recipeview end successfully.");
                } else {
                    Log.e("error", "App Indexing API: There was an error" + status.toString());
                }
            }
        });
        mClient.disconnect();
    }

    SeekBar.OnSeekBarChangeListener changeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The new value is applied only when the drag ends: brush size goes straight to the
            // view, while blur level needs a full rerun of the effect task.
            if (isBrush_Level) {
                image_view.setRevealSize(brush_size);
            } else {
                image_view.destroyDrawingCache();
                image_view.setDrawingCacheEnabled(true);
                image_view.buildDrawingCache(true);
                image_view.buildDrawingCache();
                Bitmap bmap = image_view.getDrawingCache();
                image_view.buildDrawingCache(false);
                int x_pos = 0;
                if (image_view.boardPosX > 0) {
                    x_pos = image_view.boardPosX;
                }
                if (x_pos >= 0 && image_view.boardPosY >= 0) {
                    temp_bitmap = Bitmap.createBitmap(bmap, x_pos, image_view.boardPosY, original_bitmap.getWidth(), original_bitmap.getHeight(), new Matrix(), true);
                }
                // The rerun always starts from original_bitmap, not from the current effect, so
                // blur strength does not build up over repeated changes.
                new Loadbitmap(original_bitmap, completeEffectListener, MainActivity.this, BLUR_LEVEL, true, blur_type).execute("");
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (isBrush_Level) {
                // Progress 0 to 9 gives brush sizes 10 to 100 in steps of 10.
                brush_size = (progress + 1) * 10;
            } else {
                // Progress 0 to 9 gives blur levels 21 to 201 in steps of 20.
                BLUR_LEVEL = (progress + 1) * 20 + 1;
            }
        }
    };


}
