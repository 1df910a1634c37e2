/*
 * Runs an auto-dismiss countdown on a popup once the vehicle has kept moving fast for enough
 * ticks. Each tick counts consecutive ticks at GPS speed 10 or more in the shared counter and
 * resets it on any slower tick. When the count reaches threshold, it shows a spinning icon and
 * counts 5 down to 0 over five seconds, then dismisses the dialog. The shared active flag marks a
 * running countdown and makes later ticks return early.
 */
package kr.cyretro.atlantruck.manager;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

class RotatingCountdownTimer extends CountDownTimer {
	private Animation rotateAnim = null;
	private ValueAnimator countAnimator = null;
	final AtomicBoolean active;
	final AtomicInteger counter;
	final DialogInterface dialog;
	final TextView countText;
	final RelativeLayout layout;
	final ImageView rotateView;
	/**
	 * Counting from 0, ten fast ticks raise counter to 10 and the eleventh starts the countdown.
	 */
	private int threshold = 10;

	final PopupManager dialogManager;

	RotatingCountdownTimer(final PopupManager dialogManager, long millisInFuture, long countDownInterval, AtomicBoolean active, AtomicInteger counter, DialogInterface dialog, TextView countText, RelativeLayout layout, ImageView rotateView) {
		super(millisInFuture, countDownInterval);
		this.dialogManager = dialogManager;
		this.active = active;
		this.counter = counter;
		this.dialog = dialog;
		this.countText = countText;
		this.layout = layout;
		this.rotateView = rotateView;
	}

	private void onCountAnimUpdate(AtomicBoolean isActive, DialogInterface targetDialog, TextView textView, ValueAnimator animator) {
		// Values 5 to 1 are shown as text; reaching 0 while still active stops the timer and
		// dismisses the dialog.
		if (!isActive.get() || (Integer) animator.getAnimatedValue() != 0) {
			if (isActive.get() && (Integer) animator.getAnimatedValue() > 0) {
				textView.setText(animator.getAnimatedValue().toString());
			}
		} else {
			cancel();
			targetDialog.dismiss();
		}

	}

	@Override
	public void onFinish() {
		if (rotateAnim != null) {
			rotateAnim.cancel();
		}
		if (countAnimator != null) {
			// end() jumps the animator to its end value 0 while active is still true, so the
			// update listener can still dismiss the dialog.
			countAnimator.end();
		}
		active.set(false);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Cancelling stops later ticks, and this tick ends here.
		if (dialogManager.mPopup == null || !dialogManager.mPopup.isShowing()) {
			cancel();
			return;
		}

		if (this.active.get()) {
			return;
		}

		if (MgrConfig.getInstance().m_GpsInfo.speed >= 10) {
			if (counter.get() >= threshold) {
				rotateAnim = AnimationUtils.loadAnimation(AtlanSmart.appContext, R.anim.rotation_auto_count);
				countAnimator = ValueAnimator.ofInt(5, 0);
				countAnimator.setDuration(5000L);
				countAnimator.setInterpolator(new LinearInterpolator());
				countAnimator.addUpdateListener(animation -> onCountAnimUpdate(active, dialog, countText, animation));
				layout.setVisibility(View.VISIBLE);
				rotateView.setAnimation(rotateAnim);
				countAnimator.start();
				active.set(true);
			} else {
				counter.getAndIncrement();
				// If a countdown layout is still visible, it is hidden and its animations stopped
				// before counting resumes.
				if (layout.getVisibility() == View.VISIBLE) {
					layout.setVisibility(View.GONE);
					rotateView.clearAnimation();
					countAnimator.cancel();
					active.set(false);
				}
			}
		} else {
			this.counter.set(0);
		}

	}
}
