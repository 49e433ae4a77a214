/*
 * Applies a BitmapFilter style change to a bitmap on a background thread while a progress HUD is
 * shown, then reports the result to a listener. The constructor opens the HUD as soon as the task
 * is created, before it executes. doInBackground runs the filter, and onPostExecute picks one of
 * the two callbacks by the blur-change flag before closing the HUD.
 */
package com.app.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import cn.Ragnarok.BitmapFilter;

import com.app.ui.ProgressHUD;

import java.lang.ref.WeakReference;

public class Loadbitmap extends AsyncTask<String, String, Bitmap> {

    public interface OnCompleteEffectListener {
        void onCompleteEffect(Bitmap bitmap, Bitmap resultBitmap);

        void onBlurChange(Bitmap resultBitmap);
    }

    /**
     * Held weakly, so the source bitmap can be collected before the task finishes, and get() then
     * yields null.
     */
    private WeakReference<Bitmap> mbitmap;
    private OnCompleteEffectListener completeEffectListener;
    /**
     * The default of 20 never survives, because the constructor always assigns the caller's
     * amount.
     */
    private int blur_level = 20;
    private ProgressHUD mProgressHUD;
    private int blur_filter;
    private boolean is_Blur_change;

    public Loadbitmap(Bitmap bitmap, OnCompleteEffectListener _listener, Context activity, int _blurAmount, boolean _is_Blur_change, int blur_filter) {
        this.blur_level = _blurAmount;
        this.blur_filter = blur_filter;
        completeEffectListener = _listener;
        is_Blur_change = _is_Blur_change;
        mbitmap = new WeakReference<Bitmap>(bitmap);
        showDialog(activity);

    }

    private void showDialog(Context activity) {
        mProgressHUD = ProgressHUD.show(activity, "", false, false, null);

    }

    private void dismissDialog() {
        mProgressHUD.cancel();
    }

    @Override
    protected Bitmap doInBackground(String... params) {

        // Passes the filter style and blur level straight through, with a fixed last argument of
        // 1.
        return BitmapFilter.changeStyle(mbitmap.get(), blur_filter, blur_level, 1);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        if (completeEffectListener != null) {
            // Blur-level changes receive only the result; otherwise the listener also gets the
            // source bitmap, read again from the weak reference.
            if (!is_Blur_change)
                completeEffectListener.onCompleteEffect(mbitmap.get(), result);
            else
                completeEffectListener.onBlurChange(result);
        }

        // Runs after the callback, so the HUD stays up while the listener handles the result.
        dismissDialog();
    }

}
