/*
 * Shape drawable that keeps its cutout rectangle out of the canvas clip.
 */
package app.textfield;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

public final class ClippedCutoutDrawable extends CutoutDrawableBase {

	public ClippedCutoutDrawable(CutoutShapeDrawable shapeState) {
		super(shapeState);
	}

	protected ClippedCutoutDrawable() {
		this(null);
	}

	/**
	 * Empty bounds mean there is no cutout. Otherwise the bounds are excluded from the clip, with
	 * clipOutRect on API 26 and above or a DIFFERENCE clip before that; save and restore confine
	 * the clip to this call.
	 */
	@Override
	public final void g(Canvas canvas) {
		if (shapeState.shapeBounds.isEmpty()) {
			super.g(canvas);
			return;
		}

		canvas.save();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			canvas.clipOutRect(shapeState.shapeBounds);
		} else {
			canvas.clipRect(shapeState.shapeBounds, Region.Op.DIFFERENCE);
		}
		super.g(canvas);
		canvas.restore();
	}
}
