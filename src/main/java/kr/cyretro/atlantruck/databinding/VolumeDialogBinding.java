/*
 * Wraps the volume dialog layout's views in final typed fields. Callers get an instance through
 * inflate or bind. inflate builds the layout and, when asked, adds it to the parent. bind looks up
 * every required child by id in a fixed order and fails on the first one that is missing. getRoot
 * returns the LinearLayout the dialog is built on.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

/**
 * Holds typed references to the views of dialog_radios_volume_setting.
 */
public final class VolumeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch autoVolumeSwitch;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageButton btnMax;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  public final SeekBar volumeSeekBar;

  private VolumeDialogBinding(@NonNull LinearLayout rootView, @NonNull Switch autoVolumeSwitch, @NonNull Button btnClose, @NonNull ImageButton btnMax, @NonNull ImageButton btnMute, @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.autoVolumeSwitch = autoVolumeSwitch;
    this.btnClose = btnClose;
    this.btnMax = btnMax;
    this.btnMute = btnMute;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root rather
    // than the parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_radios_volume_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.auto_volume_switch;
      Switch autoVolumeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoVolumeSwitch == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_max;
      ImageButton btnMax = ViewBindings.findChildViewById(rootView, id);
      if (btnMax == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      ImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VolumeDialogBinding((LinearLayout) rootView, autoVolumeSwitch, btnClose, btnMax, btnMute, volumeSeekBar);
    }
    // getResourceName gives the package-qualified name, in the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
