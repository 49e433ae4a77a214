package com.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Round image button: its drawing is clipped to the largest circle that fits.
 */
public class CircleButton extends ImageButton {

	private Path circle = new Path();

	public CircleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		circle.reset();
		circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
		        Path.Direction.CW);
		canvas.clipPath(circle);
		super.onDraw(canvas);
	}
}
