package com.app.ui;

/**
 * this interface used to call method if user is touching screen.
 */
public interface IOnViewTouch {

	/**
	 * Called at the end of every MyEreser redraw, whether or not a finger is down.
	 */
	void onTouchView();

}
