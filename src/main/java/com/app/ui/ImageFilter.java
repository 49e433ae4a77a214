/*
 * Builds a vertical QuickAction menu of six blur entries, shows it when the given CircleButton is
 * clicked, and passes the chosen entry on to the hosting Activity through IImageBlur.change. The
 * Activity is kept behind a WeakReference and also serves as the IImageBlur, so it must implement
 * that interface. Touches on a menu item turn its text newblue on press; on release, the item id
 * is mapped to a number for change().
 */
package com.app.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.app.quickaction.ActionItem;
import com.app.quickaction.QuickAction;
import com.lorvera.blurbackground.R;

import java.lang.ref.WeakReference;

/**
 * ImageFilter used to generate different blur effect.
 */
public class ImageFilter {
	/**
	 * Item ids given to each ActionItem and compared with pos in onTouch; they are not the values
	 * passed to change().
	 */
	private static final int NORMAL_BLUR = 1;
	private static final int GAUSSIAN_BLUR = 2;
	private static final int MOTION_BLUR = 3;
	private static final int PIXEL_BLUR = 4;
	private static final int GRAY_BLUR = 5;
	private static final int SKETCH_BLUR = 6;
	private CircleButton menu;
	private QuickAction quickAction;
	private WeakReference<Activity> mcontext;
	private IImageBlur imageAction;

	private void setImageAction(IImageBlur imageAction) {
		this.imageAction = imageAction;
	}

	/**
	 * this interface contain different type of functions.
	 */
	public interface IImageBlur {

		/**
		 * used to blur bitmap using different filter.
		 * @param type
		 */
		void change(int type);

	}

	/**
	 * ImageFilter Constructor used to create instance of this object.
	 * @param context is of Activity type.
	 * @param menu is object of CircleButton type.
	 *
	 */
	public ImageFilter(Activity context, CircleButton menu) {
		mcontext = new WeakReference<Activity>(context);
		// Throws ClassCastException at construction if the Activity does not implement IImageBlur.
		setImageAction((IImageBlur) context);
		// Field initializers run before this constructor body, so onClickListener is already set
		// when init registers it.
		init(menu);
		trayLayout();

	}

	/**
	 * init method used to initialized local variable.
	 * @param menu instance .
	 */
	private void init(CircleButton menu) {
		this.menu = menu;
		menu.setOnClickListener(onClickListener);
	}

	/**
	 * trayLayout method used to populate menu item.
	 */
	private void trayLayout() {

		quickAction = new QuickAction(mcontext.get(), LinearLayout.VERTICAL);
		ActionItem normal_blur = new ActionItem(NORMAL_BLUR, mcontext.get()
		        .getResources().getString(R.string.normal_blur));
		ActionItem gaussian_blur = new ActionItem(GAUSSIAN_BLUR, mcontext.get()
		        .getResources().getString(R.string.gaussian_blur));

		ActionItem motion_blur = new ActionItem(MOTION_BLUR, mcontext.get()
		        .getResources().getString(R.string.motion_blur));
		ActionItem pixel_blur = new ActionItem(PIXEL_BLUR, mcontext.get()
		        .getResources().getString(R.string.pixel));
		ActionItem gray = new ActionItem(GRAY_BLUR, mcontext.get()
		        .getResources().getString(R.string.grey));
		ActionItem sketch_blur = new ActionItem(SKETCH_BLUR, mcontext.get()
		        .getResources().getString(R.string.sketch));

		quickAction.addActionItem(normal_blur);
		quickAction.addActionItem(gaussian_blur);
		quickAction.addActionItem(motion_blur);
		quickAction.addActionItem(pixel_blur);
		quickAction.addActionItem(gray);
		quickAction.addActionItem(sketch_blur);
		quickAction.setonActionItemTouchListener(onActionItemTouchListener);
		quickAction.setSelection(2);
	}

	/**
	 * OnClickListener used to handle click event.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only clicks from the button passed to the constructor open the menu.
			if (v == menu) {
				quickAction.show(v, "Blur", R.drawable.menu_bg);
			}
		}
	};


	/**
	 * onActionItemTouchListener used to listen menu item click event.
	 */
	QuickAction.OnActionItemTouchListener onActionItemTouchListener = new QuickAction.OnActionItemTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event, int pos) {

			int action = event.getAction();
			QuickAction.ViewHolder holder = (QuickAction.ViewHolder) v.getTag();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					// Cleared before the touched item is tinted newblue.
					quickAction.setunSelection();
					holder.text.setTextColor(mcontext.get().getResources()
					        .getColor(R.color.newblue));
					break;

				case MotionEvent.ACTION_MOVE:
					break;

				case MotionEvent.ACTION_UP:
					// Maps item ids to change() arguments; for example, releasing the item with
					// pos GAUSSIAN_BLUR (2) calls change(15). A pos matching no id calls nothing,
					// but the text is still tinted below.
					if (pos == NORMAL_BLUR) {
						imageAction.change(3);
					}
					else if (pos == GAUSSIAN_BLUR) {
						imageAction.change(15);
					}
					else if (pos == MOTION_BLUR) {
						imageAction.change(18);
					}
					else if (pos == PIXEL_BLUR) {
						imageAction.change(6);
					}
					else if (pos == GRAY_BLUR) {
						imageAction.change(1);
					}
					else if (pos == SKETCH_BLUR) {
						imageAction.change(17);
					}
					holder.text.setTextColor(mcontext.get().getResources()
					        .getColor(R.color.newblue));
					break;

				// A cancelled gesture runs no action and returns the text to deep_white.
				case MotionEvent.ACTION_CANCEL:
					holder.text.setTextColor(mcontext.get().getResources()
					        .getColor(R.color.deep_white));
					break;
			}
			return false;
		}
	};

}
