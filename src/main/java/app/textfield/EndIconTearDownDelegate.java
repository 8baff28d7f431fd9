/*
 * End-icon delegate whose setUp, in mode 0, removes long-click handling from the end icon; any
 * other mode leaves the icon unchanged.
 */
package app.textfield;

import com.google.android.material.internal.CheckableImageButton;

import app.core2.ViewHelper;

public final class EndIconTearDownDelegate extends EndIconDelegate {

	public final int mode;

	public EndIconTearDownDelegate(EndIconHolder endIconHolder, int mode) {
		super(endIconHolder);
		this.mode = mode;
	}

	@Override
	public final void setUp() {
		switch (mode) {
			case 0:
				endIconHolder.longClickListener = null;
				CheckableImageButton endIconView = endIconHolder.endIconView;
				endIconView.setOnLongClickListener(null);
				// ViewHelper.updateClickable is called with a null listener after both long-click
				// references have been cleared.
				ViewHelper.updateClickable(endIconView, null);
				return;
			default:
				return;
		}
	}
}
