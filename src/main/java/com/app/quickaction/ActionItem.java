package com.app.quickaction;

/**
 * ActionItem is one entry of a QuickAction tray.
 */
public class ActionItem {

	final int actionId;
	final String title;

	/**
	 * @param actionId id of the item.
	 * @param title text shown for the item.
	 */
	public ActionItem(int actionId, String title) {
		this.actionId = actionId;
		this.title = title;
	}
}
