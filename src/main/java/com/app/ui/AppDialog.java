package com.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.utility.AppConstant;

import java.io.File;

/**
 * AppDialog asks where the picture comes from: the camera (request 10) or the gallery (request 20).
 */
public class AppDialog {

	/**
	 * File that the camera is asked to write; read back for request 10.
	 */
	public static String image_path;

	/**
	 * shows the choice in a dialog of the given size.
	 * @param activity receives the picker's result.
	 * @param width    of the dialog in pixels.
	 * @param height   of the dialog in pixels.
	 * @return the dialog shown.
	 */
	public static Dialog showOptionDialog(final Activity activity, int width, int height) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button camera = new Button(activity);
		camera.setText("Camera");
		Button gallery = new Button(activity);
		gallery.setText("Gallery");
		layout.addView(camera, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		layout.addView(gallery, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

		camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				image_path = AppConstant.storeFldrPath + System.currentTimeMillis() + ".jpg";
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(image_path)));
				activity.startActivityForResult(intent, 10);
				dialog.dismiss();
			}
		});
		gallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				activity.startActivityForResult(intent, 20);
				dialog.dismiss();
			}
		});

		dialog.setContentView(layout);
		dialog.setCancelable(false);
		dialog.show();
		dialog.getWindow().setLayout(width, height);
		return dialog;
	}
}
