/*
 * Non-cancelable dialog holding a spinning progress image. The image is placed centered, or near
 * the top at a margin from a bottom-sheet dimension, depending on an alignment code.
 */
package kr.cyretro.atlantruck.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import navigation.ScreenInfo;
import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;

public class RotatingProgressDialog extends Dialog {

  ImageView progressImage;


  public RotatingProgressDialog(Context context, int width, int align) {
    super(context, R.style.TransparentProgressDialog);

    setTitle(null);
    setCancelable(false);
    setOnCancelListener(null);
    LinearLayout layout = new LinearLayout(context);
    // The container fills the window. In modes 1 and 2 only its top margin moves the spinner down.
    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    LinearLayout.LayoutParams progress = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    // Codes 2 and 1 pin the window to the top and center the image horizontally; 0 and any other
    // value center it both ways.
    switch (align) {
      case 2:
        getWindow().setGravity(Gravity.TOP);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int allBottomSheetHeight = (int) AtlanSmart.getDimensionRes(R.dimen.route_summary_info_route_bottomsheet_max_height);
        // The top margin is half of what is left after subtracting the dimension from the screen
        // width. For example, 1080 and 600 give 240; a dimension wider than the screen gives a
        // negative margin.
        params.setMargins(0, (ScreenInfo.getInstance().getScreenWidth() - allBottomSheetHeight ) / 2, 0, 0);
        break;
      case 1:
        getWindow().setGravity(Gravity.TOP);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int peekHeight = (int) AtlanSmart.getDimensionRes(R.dimen.route_summary_info_route_bottomsheet_peek_height);
        // Same as case 2, but it uses the peek-height dimension instead of the maximum height.
        params.setMargins(0, (ScreenInfo.getInstance().getScreenWidth() - peekHeight) / 2, 0, 0);
        break;
      case 0:
      default:
        getWindow().setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        break;

    }

    // The image is built in code, so the rotation in show() turns the progressbar background
    // drawable.
    progressImage = new ImageView(context);
    progressImage.setBackgroundResource(R.drawable.progressbar);
    layout.addView(progressImage, progress);
    // addContentView adds the layout with its margin params, without replacing any content view.
    addContentView(layout, params);
  }

  public void release() {

  }

  @Override
  public void show() {

    try {
      // Same sequence as OcrProgressDialog. If showing or animating throws, the dialog is
      // dismissed.
      super.show();
      Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      rotate.setInterpolator(new LinearInterpolator());
      rotate.setRepeatCount(Animation.INFINITE);
      rotate.setDuration(1000);
      progressImage.setAnimation(rotate);
      progressImage.startAnimation(rotate);
    } catch (Exception e) {
      e.printStackTrace();
      if (super.isShowing()) {
        super.dismiss();
      }
    }
  }


}
