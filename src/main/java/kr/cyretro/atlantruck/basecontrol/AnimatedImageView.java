/*
 * Image view that can glide onto another view's position and play a looping wobble. animateTo
 * measures the on-screen offset to the target and animates translation toward it. startShake and
 * stopShake share the shaking flag and the animator field, so stopShake does nothing unless a
 * shake was started, and repeated starts are ignored while one is active.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class AnimatedImageView extends ImageView {
	boolean attached;
	boolean enabled;
	ObjectAnimator animator;

	int index;
	boolean shaking;

	public AnimatedImageView(Context context) {
		this(context, null);

		init();
	}

	public AnimatedImageView(Context context, AttributeSet set) {
		this(context, set, 0);

		init();
	}

	public AnimatedImageView(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);

		init();
	}

	private void init() {
	}

	private void setIdx(int idx) {
		index = idx;
	}

	/**
	 * Moves this view onto the target's position: if this sits at x=100 and the target at x=250,
	 * dx is 150 and translationX goes from its current value to that value plus 150. getX already
	 * includes translation, so the delta is added to the current translation rather than replacing
	 * it. Both axes run together over 300 ms.
	 */
	public void animateTo(View to) {
		float dx = to.getX() - getX();
		float dy = to.getY() - getY();

		ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(this, "TranslationX",
				getTranslationX() + dx);
		ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(this, "TranslationY",
				getTranslationY() + dy);

		AnimatorSet set = new AnimatorSet();
		set.playTogether(translationXAnimator, translationYAnimator);

		set.setDuration(300);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationEnd(Animator animation) {

			}

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		set.start();
	}

	public void stopShake() {
		if (!shaking)
			return;

		if (animator.isRunning()) {
			animator.cancel();
			// Cancelling leaves the view at its mid-swing angle, so rotation is set back to 0.
			setRotation(0.0f);
		}
		shaking = false;
	}

	public void startShake() {
		if (shaking)
			return;

		shaking = true;
		// The keyframes swing 10, then 6, then 3 degrees each way and end at 0, so every
		// one-second cycle starts and ends upright and the endless repeat shows no jump.
		animator = ObjectAnimator.ofFloat(this, "rotation", 0, 10, -10, 6, -6, 3, -3, 0.0f);
		animator.setRepeatCount(Animation.INFINITE);
		animator.setDuration(1000);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}
}
