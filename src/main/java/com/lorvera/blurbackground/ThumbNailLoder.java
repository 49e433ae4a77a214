package com.lorvera.blurbackground;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes thumbnails on a worker thread and sets each on its ImageView on the UI thread, unless
 * the view has been tagged with another path meanwhile.
 */
public class ThumbNailLoder {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler handler;
    /**
     * Thumbnails are decoded down to about a third of the screen width, the grid's column.
     */
    private final int size;

    public ThumbNailLoder(Context context) {
        handler = new Handler(context.getMainLooper());
        size = context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    public void DisplayImage(final String path, Context context, final ImageView imageView) {
        imageView.setImageDrawable(null);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decodeThumbnail(path);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap decodeThumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int scale = 1;
        while (options.outWidth / (scale * 2) >= size && options.outHeight / (scale * 2) >= size) {
            scale *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, options);
    }

    public void stopThread() {
        worker.shutdownNow();
    }
}
