/*
 * Binds the obcross layout, whose LinearLayout root contains relative and linear containers, two
 * images and a plain view. bind resolves seven required children in order, plus one optional
 * child, obcrossBgLayout, which it stores exactly as found, possibly null. A missing required
 * child ends binding with a NullPointerException naming its id. In a returned binding, only
 * obcrossBgLayout can be null.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ObcrossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by R.id.obcross, not the root; getRoot returns the outer LinearLayout.
   */
  @NonNull
  public final RelativeLayout obcross;

  /**
   * The only member that may be null, so read it with a null check.
   */
  @Nullable
  public final LinearLayout obcrossBgLayout;

  @NonNull
  public final ImageView obcrossImage;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View obcrossImageShadow;

  @NonNull
  public final RelativeLayout obcrossLineLayout;

  @NonNull
  public final LinearLayout obcrossTgLaneLayer;

  @NonNull
  public final ImageView obcrossTgLaneLogo;

  @NonNull
  public final RelativeLayout rlTgLayer;

  private ObcrossBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout obcross,
      @Nullable LinearLayout obcrossBgLayout, @NonNull ImageView obcrossImage,
      @NonNull View obcrossImageShadow, @NonNull RelativeLayout obcrossLineLayout,
      @NonNull LinearLayout obcrossTgLaneLayer, @NonNull ImageView obcrossTgLaneLogo,
      @NonNull RelativeLayout rlTgLayer) {
    this.rootView = rootView;
    this.obcross = obcross;
    this.obcrossBgLayout = obcrossBgLayout;
    this.obcrossImage = obcrossImage;
    this.obcrossImageShadow = obcrossImageShadow;
    this.obcrossLineLayout = obcrossLineLayout;
    this.obcrossTgLaneLayer = obcrossTgLaneLayer;
    this.obcrossTgLaneLogo = obcrossTgLaneLogo;
    this.rlTgLayer = rlTgLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObcrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObcrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters; the view is attached below, and only when asked.
    View root = inflater.inflate(R.layout.obcross, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObcrossBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block and is reported by its resource name;
    // the background layout is optional.
    int id;
    missingId: {
      id = R.id.obcross;
      RelativeLayout obcross = ViewBindings.findChildViewById(rootView, id);
      if (obcross == null) {
        break missingId;
      }

      id = R.id.obcross_bg_layout;
      // There is no null check, so an absent background layout is stored as null and binding
      // continues. id is overwritten by the next lookup, so this id never appears in the exception
      // message.
      LinearLayout obcrossBgLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.obcross_image;
      ImageView obcrossImage = ViewBindings.findChildViewById(rootView, id);
      if (obcrossImage == null) {
        break missingId;
      }

      id = R.id.obcross_image_shadow;
      View obcrossImageShadow = ViewBindings.findChildViewById(rootView, id);
      if (obcrossImageShadow == null) {
        break missingId;
      }

      id = R.id.obcross_line_layout;
      RelativeLayout obcrossLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (obcrossLineLayout == null) {
        break missingId;
      }

      id = R.id.obcross_tg_lane_layer;
      LinearLayout obcrossTgLaneLayer = ViewBindings.findChildViewById(rootView, id);
      if (obcrossTgLaneLayer == null) {
        break missingId;
      }

      id = R.id.obcross_tg_lane_logo;
      ImageView obcrossTgLaneLogo = ViewBindings.findChildViewById(rootView, id);
      if (obcrossTgLaneLogo == null) {
        break missingId;
      }

      id = R.id.rl_tg_layer;
      RelativeLayout rlTgLayer = ViewBindings.findChildViewById(rootView, id);
      if (rlTgLayer == null) {
        break missingId;
      }

      // The nullable background layout is passed through unchanged; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ObcrossBinding((LinearLayout) rootView, obcross, obcrossBgLayout, obcrossImage,
          obcrossImageShadow, obcrossLineLayout, obcrossTgLaneLayer, obcrossTgLaneLogo, rlTgLayer);
    }
    // For instance, with obcross_bg_layout and obcross_image both absent, the first is skipped and
    // the second breaks out, so the message names obcross_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
