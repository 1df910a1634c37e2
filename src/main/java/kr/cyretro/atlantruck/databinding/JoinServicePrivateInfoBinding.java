/*
 * Wraps the inflated private-information join layout in typed, final references to its
 * LinearLayout root and fourteen child views. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order and throws on the first id it cannot find; if all are
 * found, it builds the binding in one constructor call. The lookup order matters only for the
 * error: when several views are absent, the one checked first is the one named.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Instances come only from bind, because the constructor is private; every field is assigned once
 * there and never changes.
 */
public final class JoinServicePrivateInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same object that bind received as
   * rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button requestAuthNumButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText etInputPhoneNum;

  @NonNull
  public final ImageButton deletePhoneNumButton;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout nextLayout;

  @NonNull
  public final RelativeLayout phoneNumLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final TextView stageText;

  @NonNull
  public final TextView titleText;

  /**
   * Receives only views that bind has already checked to be non-null, so no field here is ever
   * null.
   */
  private JoinServicePrivateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button requestAuthNumButton, @NonNull ImageButton backButton,
      @NonNull Button nextButton, @NonNull EditText nameInput, @NonNull EditText etInputPhoneNum,
      @NonNull ImageButton deletePhoneNumButton, @NonNull LinearLayout nameLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout nextLayout,
      @NonNull RelativeLayout phoneNumLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView guideText, @NonNull TextView stageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.requestAuthNumButton = requestAuthNumButton;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.nameInput = nameInput;
    this.etInputPhoneNum = etInputPhoneNum;
    this.deletePhoneNumButton = deletePhoneNumButton;
    this.nameLayout = nameLayout;
    this.progressBar = progressBar;
    this.nextLayout = nextLayout;
    this.phoneNumLayout = phoneNumLayout;
    this.titleLayout = titleLayout;
    this.guideText = guideText;
    this.stageText = stageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinServicePrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinServicePrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent is passed only
    // so the root gets layout params suited to it, and the add is done by hand below.
    View root = inflater.inflate(R.layout.chapter_join_service_private_info, parent, false);
    // With attachToParent true, a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinServicePrivateInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it still names the one that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only reaching the
    // end of the block returns a binding.
    missingId: {
      id = R.id.b_request_auth_num;
      Button requestAuthNumButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAuthNumButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_input_phone_num;
      EditText etInputPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.ib_delete_phone_num;
      ImageButton deletePhoneNumButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoneNumButton == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.pb_setting_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.rl_request_phone_auth;
      RelativeLayout phoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.tv_stage;
      TextView stageText = ViewBindings.findChildViewById(rootView, id);
      if (stageText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, so bind must be given the LinearLayout root of
      // this layout or the cast throws ClassCastException.
      return new JoinServicePrivateInfoBinding((LinearLayout) rootView, requestAuthNumButton,
          backButton, nextButton, nameInput, etInputPhoneNum, deletePhoneNumButton, nameLayout,
          progressBar, nextLayout, phoneNumLayout, titleLayout, guideText, stageText,
          titleText);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // kr.cyretro.atlantruck:id/back".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
