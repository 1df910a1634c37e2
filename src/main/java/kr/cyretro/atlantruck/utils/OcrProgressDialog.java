/*
 * Non-cancelable dialog showing a layout whose image spins without stopping while the dialog is
 * shown.
 */
package kr.cyretro.atlantruck.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import kr.cyretro.atlantruck.R;

public class OcrProgressDialog extends Dialog {

  ImageView progressImage;

  public OcrProgressDialog(Context context) {
    super(context, R.style.TransparentProgressDialog);
    setTitle(null);
    setCancelable(false);
    setOnCancelListener(null);
    setContentView(R.layout.dialog_transparent_progress_ocr);

    // The layout set just above must contain an ImageView with id iv_progress, or show() fails on
    // a null reference.
    progressImage = (ImageView) findViewById(R.id.iv_progress);

  }

  public void release() {
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // onCreate runs on the first show, so the window is stretched to fill the screen before it is
    // drawn.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

  }

  @Override
  public void show() {
    try {
      super.show();
      // Pivots at the image's center and turns once per 1000 ms at constant speed, repeating until
      // the view is cleared.
      Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      rotate.setInterpolator(new LinearInterpolator());
      rotate.setRepeatCount(Animation.INFINITE);
      rotate.setDuration(1000);
      progressImage.setAnimation(rotate);
      progressImage.startAnimation(rotate);
    } catch (Exception e) {
      e.printStackTrace();
      // If showing or animating fails, the dialog is closed, so a frozen spinner is not left on
      // screen.
      if (super.isShowing()) {
        super.dismiss();
      }
    }
  }
}
