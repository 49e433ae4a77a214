package com.app.quickaction;

import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvera.blurbackground.R;

import java.util.ArrayList;
import java.util.List;

/**
 * QuickAction is a pop-up tray of action items opened at an anchor view.
 */
public class QuickAction {

	private Context context;
	private PopupWindow window;
	private TextView title;
	private LinearLayout track;
	private List<TextView> items = new ArrayList<TextView>();
	private OnActionItemTouchListener onActionItemTouchListener;

	/**
	 * Receives every touch event on an item; pos is the item's 1-based place in add order.
	 */
	public interface OnActionItemTouchListener {
		boolean onTouch(View v, MotionEvent event, int pos);
	}

	/**
	 * Tag of each item view.
	 */
	public static class ViewHolder {
		public TextView text;
	}

	/**
	 * @param context     instance of Context.
	 * @param orientation LinearLayout orientation of the items, VERTICAL for a column.
	 */
	public QuickAction(Context context, int orientation) {
		this.context = context;
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		title = newText();
		track = new LinearLayout(context);
		track.setOrientation(orientation);
		root.addView(title);
		root.addView(track);
		window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
		        ViewGroup.LayoutParams.WRAP_CONTENT, true);
	}

	private TextView newText() {
		TextView text = new TextView(context);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
		        context.getResources().getDisplayMetrics());
		text.setPadding(padding, padding, padding, padding);
		text.setTextColor(context.getResources().getColor(R.color.deep_white));
		return text;
	}

	/**
	 * adds an item at the end of the tray.
	 * @param action item to add.
	 */
	public void addActionItem(ActionItem action) {
		final int pos = items.size() + 1;
		TextView text = newText();
		text.setText(action.title);
		ViewHolder holder = new ViewHolder();
		holder.text = text;
		text.setTag(holder);
		text.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (onActionItemTouchListener != null) {
					onActionItemTouchListener.onTouch(v, event, pos);
				}
				// Releasing an item closes the tray once the listener has run.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					window.dismiss();
				}
				return true;
			}
		});
		items.add(text);
		track.addView(text);
	}

	public void setonActionItemTouchListener(OnActionItemTouchListener listener) {
		onActionItemTouchListener = listener;
	}

	/**
	 * marks the item at this 0-based index.
	 * @param index of the item.
	 */
	public void setSelection(int index) {
		items.get(index).setTextColor(context.getResources().getColor(R.color.newblue));
	}

	/**
	 * marks no item.
	 */
	public void setunSelection() {
		for (TextView text : items) {
			text.setTextColor(context.getResources().getColor(R.color.deep_white));
		}
	}

	/**
	 * opens the tray under the anchor with a title.
	 * @param anchor        view to open at.
	 * @param title         title of the tray.
	 * @param backgroundRes background drawable of the tray.
	 */
	public void show(View anchor, String title, int backgroundRes) {
		this.title.setText(title);
		this.title.setVisibility(View.VISIBLE);
		open(anchor, backgroundRes, 0);
	}

	/**
	 * opens the tray under the anchor without a title.
	 * @param anchor        view to open at.
	 * @param backgroundRes background drawable of the tray.
	 * @param yOffset       vertical offset from the anchor's bottom, in pixels.
	 */
	public void showWithOutTitle(View anchor, int backgroundRes, int yOffset) {
		title.setVisibility(View.GONE);
		open(anchor, backgroundRes, yOffset);
	}

	private void open(View anchor, int backgroundRes, int yOffset) {
		window.setBackgroundDrawable(context.getResources().getDrawable(backgroundRes));
		window.showAsDropDown(anchor, 0, yOffset);
	}
}
