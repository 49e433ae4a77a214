package com.app.ui;

import android.graphics.Bitmap;

/**
 * this interface contains different signature of method.
 */
public interface IWScratchView {

	/** check view is scratchable or not.
	 * @return true/false.
	 */
	public boolean isScratchable();

	/** enable view's scratchable property.
	 * @param flag
	 */
	public void setScratchable(boolean flag);

	/** set image for scratching .
	 * @param resId
	 */
	public void setOverImageResources(int resId);

	/**set background image for scratching.
	 * @param resId
	 */
	public void setBackImageResources(int resId);

	/** set circular region for scratching
	 * @param size in pixels.
	 */
	public void setRevealSize(int size);

	/**antiAlias image for scratching.
	 * @param flag
	 */
	public void setAntiAlias(boolean flag);

	/** reset view, restore all scratched region.
	 * 
	 */
	public void resetView();

	/** clear the scratch image.
	 * 
	 */
	public  void clearAll();

	/**set image for scratching.
	 * @param bm .
	 */
	public void setOverImageBitmap(Bitmap bm);

	/**set background image for screen.
	 * @param bm
	 */
	public void setBackImageBitmap(Bitmap bm);

}
