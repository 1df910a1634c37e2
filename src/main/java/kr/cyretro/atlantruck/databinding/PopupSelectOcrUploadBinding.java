/*
 * Binds the popup_select_ocr_upload layout, whose root is a LinearLayout with four TextViews below
 * it. inflate builds the tree from R.layout.popup_select_ocr_upload and hands the root to bind,
 * which resolves each view by id into a public final field. All four views are required, and the
 * first one not found makes bind throw a NullPointerException that names it.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupSelectOcrUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectPictureAlbum;

  @NonNull
  public final TextView selectPictureCamera;

  @NonNull
  public final TextView selectPictureTitle;

  @NonNull
  public final TextView tvClose;

  private PopupSelectOcrUploadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectPictureAlbum, @NonNull TextView selectPictureCamera,
      @NonNull TextView selectPictureTitle, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.selectPictureAlbum = selectPictureAlbum;
    this.selectPictureCamera = selectPictureCamera;
    this.selectPictureTitle = selectPictureTitle;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectOcrUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectOcrUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from it. addView
    // below then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_select_ocr_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectOcrUploadBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and each sets id first. If select_picture_camera is the first
    // view missing, id still holds its value when the block breaks, and the exception names it.
    missingId: {
      id = R.id.select_picture_album;
      TextView selectPictureAlbum = ViewBindings.findChildViewById(rootView, id);
      if (selectPictureAlbum == null) {
        break missingId;
      }

      id = R.id.select_picture_camera;
      TextView selectPictureCamera = ViewBindings.findChildViewById(rootView, id);
      if (selectPictureCamera == null) {
        break missingId;
      }

      id = R.id.select_picture_title;
      TextView selectPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectPictureTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupSelectOcrUploadBinding((LinearLayout) rootView, selectPictureAlbum,
          selectPictureCamera, selectPictureTitle, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
