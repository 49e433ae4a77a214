/*
 * Draws a background bitmap and, on top, a mutable copy of an overlay bitmap, both centred in the
 * view. Each draw cuts a transparent circle into that copy at the last touch point, so the holes
 * add up and show the background through them. XML attributes or setters choose the images, reveal
 * size and flags. overlayDefault keeps the unedited overlay so resetView can paint it back over
 * the holes.
 */
package com.app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvera.blurbackground.R;

/**
 * View that erases the overlay image around the touch point to reveal the background image.
 */
public class MyEreser extends View implements IWScratchView {


	/**
	 * Called at the end of every onDraw, not only after touches.
	 */
	private IOnViewTouch onViewTouch;

	/**
	 * Top-left of the bitmaps in view coordinates, recomputed in each onDraw.
	 */
	public int boardPosX = 0;
	public int boardPosY = 0;

	private final int DEFAULT_BACK = R.drawable.tp;

	private final int DEFAULT_OVER = R.drawable.tp;

	private final int DEFAULT_REVEAL_SIZE = 30;

	private boolean mScratchStart = false;

	private boolean mIsScratchable = true;



	private boolean mIsAntiAlias = false;

	private int mRevealSize = DEFAULT_REVEAL_SIZE;

	private int back_drawable = DEFAULT_BACK;

	private int over_drawable = DEFAULT_OVER;

	private Bitmap bgr, overlay, overlayDefault;

	private Paint pTouch;

	Canvas overlayCanvas;

	/**
	 * The touch point starts at -100, so the circle drawn before any touch falls outside the view.
	 */
	private int X = -100 ;

	private int Y = -100;

	/**
	 * Keeps the configured size, because resetView sets mRevealSize to 0 and the next ACTION_DOWN
	 * restores it from here.
	 */
	private int val = DEFAULT_REVEAL_SIZE;


	/**
	 * @param context .
	 */
	public MyEreser(Context context) {
		super(context);
		init(context, null);
	}

	/**
	 * @param context
	 * @param attrs
	 */
	public MyEreser(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}


	public void setOnViewTouch(IOnViewTouch onViewTouch){
		this.onViewTouch = onViewTouch;
	}


	private void init(Context context, AttributeSet attrs) {

		// With null attrs, as from the one-argument constructor, no indices are returned and every
		// default stays.
		TypedArray a = context.obtainStyledAttributes(attrs,
		        R.styleable.MyEreser, 0, 0);

		// Attributes absent from attrs are never visited and keep their field initializers.
		final int N = a.getIndexCount();
		for (int i = 0; i < N; ++i) {
			int attr = a.getIndex(i);
			switch (attr) {
				case R.styleable.MyEreser_overlay_image:
					over_drawable = a.getResourceId(attr, DEFAULT_OVER);
					break;
				case R.styleable.MyEreser_reveal_size:
					// Converts the dimension to whole pixels; val is kept equal so a reset can
					// restore it.
					mRevealSize = a
					        .getDimensionPixelSize(attr, DEFAULT_REVEAL_SIZE);
					val = mRevealSize;
					break;

				case R.styleable.MyEreser_anti_alias:
					mIsAntiAlias = a.getBoolean(attr, false);
					break;
				case R.styleable.MyEreser_scratchable:
					mIsScratchable = a.getBoolean(attr, true);
					break;
				case R.styleable.MyEreser_back_image:
					back_drawable = a.getResourceId(attr, DEFAULT_BACK);
					break;
			}
		}

		bgr = BitmapFactory.decodeResource(getResources(), back_drawable);
		overlayDefault = BitmapFactory.decodeResource(getResources(),
		        over_drawable);
		// decodeResource gives an immutable bitmap, and a Canvas needs a mutable one, hence the
		// ARGB_8888 copy.
		overlay = BitmapFactory.decodeResource(getResources(), over_drawable)
		        .copy(Bitmap.Config.ARGB_8888, true);
		overlayCanvas = new Canvas(overlay);

		pTouch = new Paint(Paint.ANTI_ALIAS_FLAG);
		// SRC_OUT with a transparent source leaves alpha 0 wherever the circle draws, erasing
		// overlay pixels; the 1 px blur softens the edge.
		pTouch.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		pTouch.setColor(Color.TRANSPARENT);
		pTouch.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The event is still consumed, but X and Y stay where they were.
		if (!mIsScratchable) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// ACTION_UP is not handled, so X and Y keep the last point and later redraws erase
				// that same circle again.
				mRevealSize = val;
				X = (int) event.getX();
				Y = (int) event.getY();
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				X = (int) event.getX();
				Y = (int) event.getY();
				invalidate();
				break;
		}
		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int cWidth = canvas.getWidth();
		int cHeight = canvas.getHeight();
		int bitmapWidth = bgr.getWidth();
		int bitmapHeight = bgr.getHeight();
		// center the images on the canvas
		boardPosX = (cWidth - bitmapWidth) / 2;
		boardPosY = (cHeight - bitmapHeight) / 2;
		canvas.drawBitmap(bgr, boardPosX, boardPosY, null);
		// Drawing into overlayCanvas makes each cut permanent. The offset comes from bgr, so the
		// overlay lines up only when both bitmaps are the same size.
		overlayCanvas.drawCircle(X - boardPosX, Y - boardPosY, mRevealSize, pTouch);
		canvas.drawBitmap(overlay, boardPosX, boardPosY, null);
		if (onViewTouch != null) {
			onViewTouch.onTouchView();
		}

	}



	@Override
	public boolean isScratchable() {
		return mIsScratchable;
	}

	@Override
	public void setScratchable(boolean flag) {
		mIsScratchable = flag;
	}

	@Override
	public void setOverImageResources(int resId) {
		over_drawable = resId;

		overlayDefault = BitmapFactory.decodeResource(getResources(),
		        over_drawable);
		overlay = BitmapFactory.decodeResource(getResources(), over_drawable)
		        .copy(Bitmap.Config.ARGB_8888, true);
		overlayCanvas = new Canvas(overlay);

	}

	@Override
	public void setBackImageResources(int resId) {
		back_drawable = resId;
		bgr = BitmapFactory.decodeResource(getResources(), back_drawable);
	}

	@Override
	public void setRevealSize(int size) {
		mRevealSize = size;
		val = size;
	}

	@Override
	public void setAntiAlias(boolean flag) {
		mIsAntiAlias = flag;
	}

	@Override
	public void resetView() {
		// A radius of 0 stops the stale X and Y from cutting a new hole before the next touch;
		// overlayDefault is drawn back over the holes.
		mRevealSize = 0;
		overlayCanvas.drawBitmap(overlayDefault, 0, 0, null);
		invalidate();
	}

	@Override
	public void clearAll() {
		Paint pX = new Paint();
		// CLEAR empties every overlay pixel the bitmap covers, showing the background across that
		// area.
		pX.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		overlayCanvas.drawBitmap(overlayDefault, 0, 0, pX);
		invalidate();
	}

	@Override
	public void setOverImageBitmap(Bitmap bm) {
		overlayDefault = bm;
		// Only the copy is edited; bm stays as the reset source.
		overlay = overlayDefault.copy(Bitmap.Config.ARGB_8888, true);
		overlayCanvas = new Canvas(overlay);
	}

	@Override
	public void setBackImageBitmap(Bitmap bm) {
		bgr = bm;
	}

}
