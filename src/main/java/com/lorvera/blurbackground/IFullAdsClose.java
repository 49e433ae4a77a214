/*
 * Callback run once a full-screen ad step ends, whether shown or skipped.
 */
package com.lorvera.blurbackground;

public interface IFullAdsClose {
	public void onFullAdsClose();
}
