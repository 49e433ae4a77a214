/*
 * Loads the gallery list on a background thread through DataHandler and delivers it on the main
 * thread to a listener, which is either the given fragment or the context itself.
 */
package com.lorvera.blurbackground;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class LoadMyGalleryData extends AsyncTask<String, Void, List<MediaData>> {

	/**
	 * Held weakly; if it has been collected, get() returns null and DataHandler's try block turns
	 * that into an empty list.
	 */
	private WeakReference<Context> context;
	private onLoadCompleteListener completeListener;

	public LoadMyGalleryData(Context context, Fragment fragment) {
		this.context = new WeakReference<Context>(context);
		setCompleteListener((onLoadCompleteListener) fragment);
	}


	public LoadMyGalleryData(Context context) {
		this.context = new WeakReference<Context>(context);
		// The context must implement onLoadCompleteListener, or this cast throws.
		setCompleteListener((onLoadCompleteListener) context);
	}

	@Override
	protected List<MediaData> doInBackground(String... params) {
		return DataHandler.onFolderClick(context.get());
	}

	@Override
	protected void onPostExecute(List<MediaData> result) {
		super.onPostExecute(result);

		if (completeListener != null) {
			completeListener.onLoadComplete(result);
		}
	}

	public void setCompleteListener(onLoadCompleteListener completeListener) {
		this.completeListener = completeListener;
	}

	public interface onLoadCompleteListener {
		void onLoadComplete(List<MediaData> gallerylist);
	}

}
