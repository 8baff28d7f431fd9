/*
 * Drives the clear-text end icon of a text field: the icon shows when the field has text and
 * either the field or the icon has focus. It appears by scaling up while fading in, and disappears
 * by fading out. setUp builds both animations and must run before any call to animateIcon, which
 * uses them. Focus changes reach animateIcon through FocusHandler kind 0, and clicks clear the
 * field through ActivityClickListener kind 0.
 */
package app.textfield;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.animation.AnimationUtils;

import ke.co.myfuture.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {

	public EditText editText;
	public AnimatorSet animatorSet;
	public ValueAnimator animator;
	public final ActivityClickListener clickListener = new ActivityClickListener(this, 0);
	public final FocusHandler focusListener = new FocusHandler(this, 0);
	public final int shortDuration;
	public final int mediumDuration;
	public final TimeInterpolator linearInterpolator;
	public final TimeInterpolator emphasizedInterpolator;

	public ClearTextEndIconDelegate(EndIconHolder inputLayout) {
		super(inputLayout);
		// Both durations read the same theme attribute; the fallbacks of 100 and 150 ms apply only
		// when the theme does not define it.
		shortDuration = u8.MotionUtils.resolveThemeDuration(inputLayout.getContext(), R.attr.motionDurationShort3, 100);

		mediumDuration =
				u8.MotionUtils.resolveThemeDuration(inputLayout.getContext(), R.attr.motionDurationShort3, 150);

		linearInterpolator =
				u8.MotionUtils.resolveThemeInterpolator(inputLayout.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);

		emphasizedInterpolator =
				u8.MotionUtils.resolveThemeInterpolator(
						inputLayout.getContext(),
						R.attr.motionEasingEmphasizedInterpolator,
						AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
	}

	@Override
	public final void onFocusChanged(boolean hasFocus) {
		if (endIconHolder.editText == null) {
			return;
		}
		animateIcon(hasFocus);
	}

	@Override
	public final void setEditText(EditText editText) {
		this.editText = editText;
		inputLayout.setEndIconVisible(shouldShowClearIcon());
	}

	@Override
	public final void onEditTextPostLayout() {
		if (editText != null) {
			// Posted so the show animation runs after the field's layout pass has finished.
			editText.post(() -> animateIcon(true));
		}
	}

	@Override
	public final void updateEndIconVisibility() {
		if (endIconHolder.editText != null) {
			return;
		}
		animateIcon(shouldShowClearIcon());
	}

	@Override
	public final int getContentDescriptionRes() {
		return R.string.clear_text_end_icon_content_description;
	}

	@Override
	public final int getIconDrawableRes() {
		return R.drawable.mtrl_ic_cancel;
	}

	@Override
	public final View.OnFocusChangeListener getEditTextFocusListener() {
		return focusListener;
	}

	@Override
	public final View.OnClickListener getClickListener() {
		return clickListener;
	}

	@Override
	public final View.OnFocusChangeListener getEndIconFocusListener() {
		return focusListener;
	}

	@Override
	public final void setUp() {
		// Show set: a scale from 0.8 to 1 on the emphasized curve over mediumDuration, played
		// together with a fade from 0 to 1 over shortDuration.
		ValueAnimator scaleAnimator = ValueAnimator.ofFloat(.8f, 1);
		scaleAnimator.setInterpolator(emphasizedInterpolator);
		scaleAnimator.setDuration(mediumDuration);
		scaleAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 0));

		ValueAnimator opacityAnimator = ValueAnimator.ofFloat(0f, 1f);
		opacityAnimator.setInterpolator(linearInterpolator);
		opacityAnimator.setDuration(shortDuration);
		opacityAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 1));

		animatorSet = new AnimatorSet();
		animatorSet.playTogether(scaleAnimator, opacityAnimator);
		animatorSet.addListener(new AnimationHandler(this, 0));

		// Hide animation: a lone fade from 1 to 0; its end listener clears the running flag that
		// the show set's start listener raises.
		ValueAnimator opacityAnimator2 = ValueAnimator.ofFloat(1f, 0f);
		opacityAnimator2.setInterpolator(linearInterpolator);
		opacityAnimator2.setDuration(shortDuration);
		opacityAnimator2.addUpdateListener(new AnimatorUpdateHandler(this, 1));
		animator = opacityAnimator2;
		opacityAnimator2.addListener(new AnimationHandler(this, 1));
	}

	/**
	 * True only when there is a field, the field or the icon has focus, and the text has at least
	 * one character; a focused but empty field gives false.
	 */
	public final boolean shouldShowClearIcon() {
		return editText != null
				&& (editText.hasFocus() || endIconView.hasFocus())
				&& editText.getText().length() > 0;
	}

	public final void animateIcon(boolean isEndIconVisible) {
		// When the icon already has the requested visibility, jump straight to the end of the animation
		boolean isEndIconVisibilityChanged =
				endIconHolder.isEndIconVisible() == isEndIconVisible;

		// Showing is skipped while the show set is already running; otherwise the hide fade is
		// cancelled first, so the two never run together.
		if (isEndIconVisible && !animatorSet.isRunning()) {
			animator.cancel();
			animatorSet.start();
			if (isEndIconVisibilityChanged) {
				animatorSet.end();
			}
		} else if (!isEndIconVisible) {
			// Hiding always cancels the show set and restarts the fade, even when a fade is
			// already in progress.
			animatorSet.cancel();
			animator.start();
			if (isEndIconVisibilityChanged) {
				animator.end();
			}
		}
	}
}
