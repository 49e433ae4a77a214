package com.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.quickaction.ActionItem;
import com.app.quickaction.QuickAction;
import com.app.utility.AppConstant;
import com.app.utility.FunUtil;
import com.lorvera.blurbackground.AdsActivity;
import com.lorvera.blurbackground.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

/**
 * SaveImage class used to handle action events performed on menu item.
 */
public class SaveImage {

	/**
	 * Item ids, compared directly against pos in the touch handler. Items are added in id order.
	 */
	private static final int SAVE = 1;
	private static final int SHARE = 2;
	private static final int GALLERY = 3;
	private static final int WALLPAPER = 4;

	private ImageButton menu;
	private QuickAction quickAction;
	/**
	 * get() is dereferenced with no null check, including in task callbacks, so the activity must
	 * outlive pending saves and shares.
	 */
	private WeakReference<Activity> mcontext;
	private ImageAction imageAction;
	private ProgressHUD mProgressHUD;

	private void setImageAction(ImageAction imageAction) {
		this.imageAction = imageAction;
	}

	/**
	 * ImageAction interface contain different signature of functions.
	 */
	public interface ImageAction {

		/**
		 * method used to start smart gallery.
		 */
		void gallery();

		/**
		 * method used to save image to sdcard.
		 */
		void save();

		/** method used to start sharing intent.
		 *
		 */
		void share();

		/**
		 *  method used to set image as wallpaper.
		 */
		void wallpaper();
	}


	/**
	 * Constructor used to initialize local variables.
	 * @param context instance is of Activity type.
	 *
	 */
	public SaveImage(Activity context) {
		// The activity must implement ImageAction. The ad calls also cast it to AdsActivity, and
		// either cast throws ClassCastException otherwise.
		setImageAction((ImageAction) context);
		mcontext = new WeakReference<Activity>(context);
		init();
		trayLayout();
	}

	/**
	 * method used to find menu button and set its click listener.
	 */
	private void init() {
		// The activity's layout must already be set, or a lookup returns null and
		// setOnClickListener throws.
		menu = (ImageButton) mcontext.get().findViewById(R.id.my_layout)
		        .findViewById(R.id.menu_button);
		menu.setOnClickListener(onClickListener);
	}

	/**
	 *  method used to initialize different type of menu elements.
	 */
	private void trayLayout() {

		quickAction = new QuickAction(mcontext.get(), LinearLayout.VERTICAL);
		ActionItem save = new ActionItem(SAVE, mcontext.get().getResources()
		        .getString(R.string.save));
		ActionItem smartGallery = new ActionItem(GALLERY, mcontext.get()
		        .getResources().getString(R.string.smart_gallery));

		ActionItem shareApp = new ActionItem(SHARE, mcontext.get()
		        .getResources().getString(R.string.shareapp));
		ActionItem wallpaper = new ActionItem(WALLPAPER, mcontext.get()
		        .getResources().getString(R.string.wallpaper));

		quickAction.addActionItem(save);
		quickAction.addActionItem(shareApp);
		quickAction.addActionItem(smartGallery);
		quickAction.addActionItem(wallpaper);
		quickAction.setonActionItemTouchListener(onActionItemTouchListener);
	}

	/**
	 * OnClickListener used to listen btn click event.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == menu) {
				quickAction.showWithOutTitle(v, R.drawable.menu_bg, 0);
			}
		}
	};

	/**
	 * onActionItemTouchListener used to handle event on tray items
	 */
	QuickAction.OnActionItemTouchListener onActionItemTouchListener = new QuickAction.OnActionItemTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event, int pos) {

			int action = event.getAction();
			QuickAction.ViewHolder holder = (QuickAction.ViewHolder) v.getTag();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					// Highlights on press; release and cancel both restore deep_white.
					holder.text.setTextColor(mcontext.get().getResources()
					        .getColor(R.color.newblue));

					break;

				case MotionEvent.ACTION_MOVE:
					break;

				case MotionEvent.ACTION_UP:
					if (pos == SAVE) {
						imageAction.save();

					}
					else if (pos == GALLERY) {
						imageAction.gallery();
					}
					else if (pos == SHARE) {
						imageAction.share();
					}
					else if (pos == WALLPAPER) {
						// Wallpaper shows the full-screen ad right away; save and share show it
						// when their task finishes.
						imageAction.wallpaper();
						((AdsActivity) mcontext.get()).showFullAds();
					}
					holder.text.setTextColor(mcontext.get().getResources()
					        .getColor(R.color.deep_white));
					break;

				case MotionEvent.ACTION_CANCEL:
					holder.text.setTextColor(mcontext.get().getResources()
					        .getColor(R.color.deep_white));
					break;
			}
			return false;
		}
	};

	/**
	 * method save image at sdcard.
	 * @param folderPath represent folder name.
	 * @param image_name represent image name.
	 * @param bmp         represent image
	 * @return whether the image was written.
	 */
	private boolean saveImage(String folderPath, String image_name, Bitmap bmp) {
		FileOutputStream fos = null;
		final Bitmap bmp1 = Bitmap.createBitmap(bmp);
		// Plain concatenation, so folderPath must end with a separator.
		String file_path = folderPath + image_name;
		try {
			fos = new FileOutputStream(new File(file_path));
			// PNG is lossless, so the quality value 100 is ignored.
			return bmp1.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		finally {
			// fos is null if opening the file threw; the resulting NullPointerException is
			// swallowed by the Throwable catch.
			try {
				fos.close();
			}
			catch (Throwable ignore) {
			}
		}

	}

	/**
	 * method returns temp file path.
	 * @param folderPath represent folder name.
	 * @param image_name represent image name.
	 * @param bmp         represent image
	 * @return image path ,which is save in sdcard, or null when writing failed.
	 */
	private String getShareImagePath(String folderPath, String image_name,
	        Bitmap bmp) {
		FileOutputStream fos = null;
		final Bitmap bmp1 = Bitmap.createBitmap(bmp);
		// Same write as saveImage, but returns the path, or null when writing failed.
		String return_path = folderPath + image_name;
		try {
			fos = new FileOutputStream(new File(return_path));
			if (!bmp1.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
				return_path = null;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			return_path = null;
		}
		finally {
			try {
				fos.close();
			}
			catch (Throwable ignore) {
			}
		}
		return return_path;

	}

	/**
	 * method used to share image to available social networking site.
	 * @param path
	 */
	private void shareImage(String path) {

		Uri imgUri = Uri.parse("file://" + path);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
		mcontext.get()
				.startActivity(Intent.createChooser(shareIntent, "Share"));
	}

	/**
	 * this method used to show progress bar.
	 */
	private void showDialog() {
		mProgressHUD = ProgressHUD.show(mcontext.get(), "", false, false, null);
	}

	/**
	 * this method used to dismiss progress bar.
	 */
	private void dismissDialog() {
		// Cancels only the HUD most recently stored by showDialog.
		mProgressHUD.cancel();
	}


	/**
	 * method used to save image at sdcard.
	 * @param bitmap represent image to be save
	 */
	public void saveImageAction(Bitmap bitmap){

		// Call on the UI thread. The write runs in the background, and the dialog, toast and ad
		// run on the UI thread.
		new SaveImageinSdCard().execute(bitmap);

	}

	/**
	 * method used to share image on social networking site.
	 * @param bitmap represent image to be share.
	 */
	public void shareImageAction(Bitmap bitmap){

		new ShareImageinSocial().execute(bitmap);
	}


	/**
	 * Asynctask class used to save image at sdcard in separate thread.
	 *
	 */
	class SaveImageinSdCard extends AsyncTask<Bitmap, String, String>{

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute(){
			super.onPreExecute();

			showDialog();

		}

		@Override
        protected String doInBackground(Bitmap... params) {

			// Name from the current time in milliseconds, e.g. 123456789.png. Two saves in the
			// same millisecond write one file.
			String name = System.currentTimeMillis()+".png";
			Bitmap b =  params[0];

			if (!saveImage(AppConstant.storePhotoFldrPath,name, b)) {
				return null;
			}
			// Built the same way as saveImage builds its path, so it names the written file.
	        return AppConstant.storePhotoFldrPath+name;
        }

        /* (non-Javadoc)
         * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
         */
        @Override
        protected void onPostExecute(String result) {

			if (result != null) {
				FunUtil.ScanMedia(result, mcontext.get());
			}
	        super.onPostExecute(result);
	        dismissDialog();
	        Toast.makeText(mcontext.get(), result != null ? "Image saved in gallery" : "Image not saved", Toast.LENGTH_SHORT).show();
	        ((AdsActivity)mcontext.get()).showFullAds();
        }
	}


	/**
	 * Asynctask class used to save image at temp path and share it.
	 *
	 */
	class ShareImageinSocial extends AsyncTask<Bitmap, String, String>{

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog();

		}

		@Override
		protected String doInBackground(Bitmap... params) {

			Bitmap b =  params[0];

			// Every share writes the same temp.png, replacing the previous one.
			String path = getShareImagePath(AppConstant.storePhotoFldrPath,"temp.png",b);

			try {
				// Delays the result by 200 ms. An interrupt only ends the wait early, and the path
				// is still returned.
				Thread.sleep(200);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}

			return path;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dismissDialog();
			System.out.println("<<<vlaue=" + result);
			if (result != null) {
				shareImage(result);
			} else {
				Toast.makeText(mcontext.get(), "Image not shared", Toast.LENGTH_SHORT).show();
			}
			((AdsActivity)mcontext.get()).showFullAds();
		}


	}


}
