/*
 * Wraps the chapter_join_service_truck_info layout in one object whose public final fields point
 * at 36 of its views, so callers reach each view without doing their own lookups. Both inflate
 * overloads lead into the three-argument one, which inflates the layout and passes the root to
 * bind. bind can also be called alone on a root that already exists. bind looks up the 36 IDs in a
 * fixed order and calls the private constructor only when every lookup succeeds; otherwise it
 * throws, naming the first ID it could not find. The stored references never change after
 * construction, and instances share no state.
 */
package kr.cyretro.atlantruck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.cyretro.atlantruck.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of the chapter_join_service_truck_info layout. Instances
 * come only from bind, which fills every field or throws, so no field is null once a ChapterJoinServiceTruckInfoBinding
 * exists.
 */
public final class ChapterJoinServiceTruckInfoBinding implements ViewBinding {
    /**
     * Holds the view that bind received, kept private and handed out through getRoot. bind casts
     * that view to LinearLayout, so the layout's top element must be one.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field below, this is assigned once in the constructor from bind's lookup
     * of the matching ID. The field's declared class is the class that view must have.
     */
    @androidx.annotation.NonNull
    public final ImageButton back;

    @androidx.annotation.NonNull
    public final Button btnEditCargoAddress;

    @androidx.annotation.NonNull
    public final Button btnEditTruckInfo;

    @androidx.annotation.NonNull
    public final Button btnLoadVehicleRegistration;

    @androidx.annotation.NonNull
    public final Button btnNext;

    @androidx.annotation.NonNull
    public final Button btnRegisterTruckInfo;

    @androidx.annotation.NonNull
    public final Button btnSearchAddress;

    @androidx.annotation.NonNull
    public final Button btnSelect;

    @androidx.annotation.NonNull
    public final Button btnSelectCancel;

    @androidx.annotation.NonNull
    public final EditText etInputCarNumber;

    @androidx.annotation.NonNull
    public final EditText etInputOwner;

    @androidx.annotation.NonNull
    public final EditText etLoadablePaletteCnt;

    @androidx.annotation.NonNull
    public final EditText etLoadingboxLen;

    /**
     * Declared as LinearLayout, so the view with ID fl_picture_preview must be a LinearLayout or a
     * subclass of it. Any other class makes the assignment in bind throw ClassCastException.
     */
    @androidx.annotation.NonNull
    public final LinearLayout flPicturePreview;

    @androidx.annotation.NonNull
    public final ImageButton ibDeleteCarNumber;

    @androidx.annotation.NonNull
    public final ImageButton ibDeleteOwner;

    @androidx.annotation.NonNull
    public final ImageView ivInputValidCarNumber;

    @androidx.annotation.NonNull
    public final ImageView ivInputValidOwner;

    @androidx.annotation.NonNull
    public final ImageView ivPicturePreview;

    @androidx.annotation.NonNull
    public final LinearLayout llCarNumber;

    @androidx.annotation.NonNull
    public final LinearLayout llLengthPaletteRoot;

    @androidx.annotation.NonNull
    public final LinearLayout llOwner;

    @androidx.annotation.NonNull
    public final LinearLayout llVehicleRegistrationInfo;

    @androidx.annotation.NonNull
    public final ProgressBar pbSettingProgress;

    @androidx.annotation.NonNull
    public final RelativeLayout rlCargoAddressRoot;

    @androidx.annotation.NonNull
    public final RelativeLayout rlNext;

    @androidx.annotation.NonNull
    public final RelativeLayout rlTruckInfoRoot;

    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;

    @androidx.annotation.NonNull
    public final TextView tvCargoAddress;

    @androidx.annotation.NonNull
    public final TextView tvEmptyWarningCarNumber;

    @androidx.annotation.NonNull
    public final TextView tvEmptyWarningOwner;

    @androidx.annotation.NonNull
    public final TextView tvLoadablePaletteCntHint;

    @androidx.annotation.NonNull
    public final TextView tvLoadingboxLenHint;

    @androidx.annotation.NonNull
    public final TextView tvStage;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    @androidx.annotation.NonNull
    public final TextView tvTruckInfo;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view. The argument
     * order must match bind's call at the end exactly, because many neighbouring parameters share
     * a type: a swap would still compile but would wire the wrong view into a field.
     */
    private ChapterJoinServiceTruckInfoBinding(@androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull ImageButton back, @androidx.annotation.NonNull Button btnEditCargoAddress,
        @androidx.annotation.NonNull Button btnEditTruckInfo,
        @androidx.annotation.NonNull Button btnLoadVehicleRegistration,
        @androidx.annotation.NonNull Button btnNext, @androidx.annotation.NonNull Button btnRegisterTruckInfo,
        @androidx.annotation.NonNull Button btnSearchAddress, @androidx.annotation.NonNull Button btnSelect,
        @androidx.annotation.NonNull Button btnSelectCancel,
        @androidx.annotation.NonNull EditText etInputCarNumber,
        @androidx.annotation.NonNull EditText etInputOwner,
        @androidx.annotation.NonNull EditText etLoadablePaletteCnt,
        @androidx.annotation.NonNull EditText etLoadingboxLen,
        @androidx.annotation.NonNull LinearLayout flPicturePreview,
        @androidx.annotation.NonNull ImageButton ibDeleteCarNumber,
        @androidx.annotation.NonNull ImageButton ibDeleteOwner,
        @androidx.annotation.NonNull ImageView ivInputValidCarNumber,
        @androidx.annotation.NonNull ImageView ivInputValidOwner,
        @androidx.annotation.NonNull ImageView ivPicturePreview,
        @androidx.annotation.NonNull LinearLayout llCarNumber,
        @androidx.annotation.NonNull LinearLayout llLengthPaletteRoot,
        @androidx.annotation.NonNull LinearLayout llOwner,
        @androidx.annotation.NonNull LinearLayout llVehicleRegistrationInfo,
        @androidx.annotation.NonNull ProgressBar pbSettingProgress,
        @androidx.annotation.NonNull RelativeLayout rlCargoAddressRoot,
        @androidx.annotation.NonNull RelativeLayout rlNext,
        @androidx.annotation.NonNull RelativeLayout rlTruckInfoRoot,
        @androidx.annotation.NonNull RelativeLayout titleLayout,
        @androidx.annotation.NonNull TextView tvCargoAddress,
        @androidx.annotation.NonNull TextView tvEmptyWarningCarNumber,
        @androidx.annotation.NonNull TextView tvEmptyWarningOwner,
        @androidx.annotation.NonNull TextView tvLoadablePaletteCntHint,
        @androidx.annotation.NonNull TextView tvLoadingboxLenHint,
        @androidx.annotation.NonNull TextView tvStage, @androidx.annotation.NonNull TextView tvTitle,
        @androidx.annotation.NonNull TextView tvTruckInfo) {
      this.rootView = rootView;
      this.back = back;
      this.btnEditCargoAddress = btnEditCargoAddress;
      this.btnEditTruckInfo = btnEditTruckInfo;
      this.btnLoadVehicleRegistration = btnLoadVehicleRegistration;
      this.btnNext = btnNext;
      this.btnRegisterTruckInfo = btnRegisterTruckInfo;
      this.btnSearchAddress = btnSearchAddress;
      this.btnSelect = btnSelect;
      this.btnSelectCancel = btnSelectCancel;
      this.etInputCarNumber = etInputCarNumber;
      this.etInputOwner = etInputOwner;
      this.etLoadablePaletteCnt = etLoadablePaletteCnt;
      this.etLoadingboxLen = etLoadingboxLen;
      this.flPicturePreview = flPicturePreview;
      this.ibDeleteCarNumber = ibDeleteCarNumber;
      this.ibDeleteOwner = ibDeleteOwner;
      this.ivInputValidCarNumber = ivInputValidCarNumber;
      this.ivInputValidOwner = ivInputValidOwner;
      this.ivPicturePreview = ivPicturePreview;
      this.llCarNumber = llCarNumber;
      this.llLengthPaletteRoot = llLengthPaletteRoot;
      this.llOwner = llOwner;
      this.llVehicleRegistrationInfo = llVehicleRegistrationInfo;
      this.pbSettingProgress = pbSettingProgress;
      this.rlCargoAddressRoot = rlCargoAddressRoot;
      this.rlNext = rlNext;
      this.rlTruckInfoRoot = rlTruckInfoRoot;
      this.titleLayout = titleLayout;
      this.tvCargoAddress = tvCargoAddress;
      this.tvEmptyWarningCarNumber = tvEmptyWarningCarNumber;
      this.tvEmptyWarningOwner = tvEmptyWarningOwner;
      this.tvLoadablePaletteCntHint = tvLoadablePaletteCntHint;
      this.tvLoadingboxLenHint = tvLoadingboxLenHint;
      this.tvStage = tvStage;
      this.tvTitle = tvTitle;
      this.tvTruckInfo = tvTruckInfo;
    }

    /**
     * Returns the same LinearLayout that bind received. After inflate, that is the freshly
     * inflated top view of the layout. When attachToParent was true, it is the child that was
     * added to parent, not parent itself.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself. With a null parent, the inflater has no container from which to build the
     * root's layout parameters, so the root's layout_ attributes are not applied at this point.
     */
    @androidx.annotation.NonNull
    public static ChapterJoinServiceTruckInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ChapterJoinServiceTruckInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
      // Always passes false, even when attachToParent is true. parent is still used to build the
      // root's layout parameters, but the add is done by hand below. This keeps the returned root
      // as the layout's own top view; when LayoutInflater attaches by itself, it returns parent
      // instead.
      View root = inflater.inflate(R.layout.chapter_join_service_truck_info, parent, false);
      // When attachToParent is true and parent is null, the call parent.addView throws
      // NullPointerException, so a parent is required whenever attaching is requested.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after the view is already attached. If bind throws for a missing ID, the
      // inflated view stays inside parent.
      return bind(root);
    }

    /**
     * Works on any view whose descendants carry the needed IDs, whether just inflated or already
     * on screen. ViewBindings.findChildViewById searches below rootView, so each lookup walks the
     * tree, and calling bind again repeats all 36 searches.
     */
    @androidx.annotation.NonNull
    public static ChapterJoinServiceTruckInfoBinding bind(@androidx.annotation.NonNull View rootView) {
      // id holds the last looked-up view ID so a missing view can be reported by name.
      int id;
      // The labelled block gives every failed lookup a single exit. break missingId skips the
      // return at the end of the block and lands on the throw after it, so the throw is reached
      // only through a break. The label shares its name with the String declared after the block
      // without clashing, because Java keeps labels apart from variables.
      missingId: {
        id = R.id.back;
        // Each lookup first stores its ID in id and then searches, and the order of these stores
        // decides which name appears in the error. A view found under the right ID but with the
        // wrong class fails here with ClassCastException rather than the missing-view error.
        ImageButton back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
          break missingId;
        }

        id = R.id.btn_edit_cargo_address;
        Button btnEditCargoAddress = ViewBindings.findChildViewById(rootView, id);
        if (btnEditCargoAddress == null) {
          break missingId;
        }

        id = R.id.btn_edit_truck_info;
        Button btnEditTruckInfo = ViewBindings.findChildViewById(rootView, id);
        if (btnEditTruckInfo == null) {
          break missingId;
        }

        id = R.id.btn_load_vehicle_registration;
        Button btnLoadVehicleRegistration = ViewBindings.findChildViewById(rootView, id);
        if (btnLoadVehicleRegistration == null) {
          break missingId;
        }

        // Example: if the layout has back and the three buttons before this one but no btn_next,
        // those four lookups succeed. id is then set to R.id.btn_next, the search returns null,
        // and the break reports btn_next. Later IDs are never searched, so a second missing view
        // only shows up once this one is present.
        id = R.id.btn_next;
        Button btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext == null) {
          break missingId;
        }

        id = R.id.btn_register_truck_info;
        Button btnRegisterTruckInfo = ViewBindings.findChildViewById(rootView, id);
        if (btnRegisterTruckInfo == null) {
          break missingId;
        }

        id = R.id.btn_search_address;
        Button btnSearchAddress = ViewBindings.findChildViewById(rootView, id);
        if (btnSearchAddress == null) {
          break missingId;
        }

        id = R.id.btn_select;
        Button btnSelect = ViewBindings.findChildViewById(rootView, id);
        if (btnSelect == null) {
          break missingId;
        }

        id = R.id.btn_select_cancel;
        Button btnSelectCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnSelectCancel == null) {
          break missingId;
        }

        id = R.id.et_input_car_number;
        EditText etInputCarNumber = ViewBindings.findChildViewById(rootView, id);
        if (etInputCarNumber == null) {
          break missingId;
        }

        id = R.id.et_input_owner;
        EditText etInputOwner = ViewBindings.findChildViewById(rootView, id);
        if (etInputOwner == null) {
          break missingId;
        }

        id = R.id.et_loadable_palette_cnt;
        EditText etLoadablePaletteCnt = ViewBindings.findChildViewById(rootView, id);
        if (etLoadablePaletteCnt == null) {
          break missingId;
        }

        id = R.id.et_loadingbox_len;
        EditText etLoadingboxLen = ViewBindings.findChildViewById(rootView, id);
        if (etLoadingboxLen == null) {
          break missingId;
        }

        id = R.id.fl_picture_preview;
        LinearLayout flPicturePreview = ViewBindings.findChildViewById(rootView, id);
        if (flPicturePreview == null) {
          break missingId;
        }

        id = R.id.ib_delete_car_number;
        ImageButton ibDeleteCarNumber = ViewBindings.findChildViewById(rootView, id);
        if (ibDeleteCarNumber == null) {
          break missingId;
        }

        id = R.id.ib_delete_owner;
        ImageButton ibDeleteOwner = ViewBindings.findChildViewById(rootView, id);
        if (ibDeleteOwner == null) {
          break missingId;
        }

        id = R.id.iv_input_valid_car_number;
        ImageView ivInputValidCarNumber = ViewBindings.findChildViewById(rootView, id);
        if (ivInputValidCarNumber == null) {
          break missingId;
        }

        id = R.id.iv_input_valid_owner;
        ImageView ivInputValidOwner = ViewBindings.findChildViewById(rootView, id);
        if (ivInputValidOwner == null) {
          break missingId;
        }

        id = R.id.iv_picture_preview;
        ImageView ivPicturePreview = ViewBindings.findChildViewById(rootView, id);
        if (ivPicturePreview == null) {
          break missingId;
        }

        id = R.id.ll_car_number;
        LinearLayout llCarNumber = ViewBindings.findChildViewById(rootView, id);
        if (llCarNumber == null) {
          break missingId;
        }

        id = R.id.ll_length_palette_root;
        LinearLayout llLengthPaletteRoot = ViewBindings.findChildViewById(rootView, id);
        if (llLengthPaletteRoot == null) {
          break missingId;
        }

        id = R.id.ll_owner;
        LinearLayout llOwner = ViewBindings.findChildViewById(rootView, id);
        if (llOwner == null) {
          break missingId;
        }

        id = R.id.ll_vehicle_registration_info;
        LinearLayout llVehicleRegistrationInfo = ViewBindings.findChildViewById(rootView, id);
        if (llVehicleRegistrationInfo == null) {
          break missingId;
        }

        id = R.id.pb_setting_progress;
        ProgressBar pbSettingProgress = ViewBindings.findChildViewById(rootView, id);
        if (pbSettingProgress == null) {
          break missingId;
        }

        id = R.id.rl_cargo_address_root;
        RelativeLayout rlCargoAddressRoot = ViewBindings.findChildViewById(rootView, id);
        if (rlCargoAddressRoot == null) {
          break missingId;
        }

        id = R.id.rl_next;
        RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
        if (rlNext == null) {
          break missingId;
        }

        id = R.id.rl_truck_info_root;
        RelativeLayout rlTruckInfoRoot = ViewBindings.findChildViewById(rootView, id);
        if (rlTruckInfoRoot == null) {
          break missingId;
        }

        // This ID, like R.id.tvTitle below, is camelCase unlike the others. Renaming either one in
        // the layout means editing its lookup here as well.
        id = R.id.titleLayout;
        RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
          break missingId;
        }

        id = R.id.tv_cargo_address;
        TextView tvCargoAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvCargoAddress == null) {
          break missingId;
        }

        id = R.id.tv_empty_warning_car_number;
        TextView tvEmptyWarningCarNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvEmptyWarningCarNumber == null) {
          break missingId;
        }

        id = R.id.tv_empty_warning_owner;
        TextView tvEmptyWarningOwner = ViewBindings.findChildViewById(rootView, id);
        if (tvEmptyWarningOwner == null) {
          break missingId;
        }

        id = R.id.tv_loadable_palette_cnt_hint;
        TextView tvLoadablePaletteCntHint = ViewBindings.findChildViewById(rootView, id);
        if (tvLoadablePaletteCntHint == null) {
          break missingId;
        }

        id = R.id.tv_loadingbox_len_hint;
        TextView tvLoadingboxLenHint = ViewBindings.findChildViewById(rootView, id);
        if (tvLoadingboxLenHint == null) {
          break missingId;
        }

        id = R.id.tv_stage;
        TextView tvStage = ViewBindings.findChildViewById(rootView, id);
        if (tvStage == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        id = R.id.tv_truck_info;
        TextView tvTruckInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvTruckInfo == null) {
          break missingId;
        }

        // Reached only when all 36 lookups returned non-null. The cast to LinearLayout happens
        // only here, after the searches, so a root of another type throws ClassCastException
        // instead of the missing-view error.
        return new ChapterJoinServiceTruckInfoBinding((LinearLayout) rootView, back, btnEditCargoAddress, btnEditTruckInfo,
            btnLoadVehicleRegistration, btnNext, btnRegisterTruckInfo, btnSearchAddress, btnSelect,
            btnSelectCancel, etInputCarNumber, etInputOwner, etLoadablePaletteCnt, etLoadingboxLen,
            flPicturePreview, ibDeleteCarNumber, ibDeleteOwner, ivInputValidCarNumber,
            ivInputValidOwner, ivPicturePreview, llCarNumber, llLengthPaletteRoot, llOwner,
            llVehicleRegistrationInfo, pbSettingProgress, rlCargoAddressRoot, rlNext,
            rlTruckInfoRoot, titleLayout, tvCargoAddress, tvEmptyWarningCarNumber,
            tvEmptyWarningOwner, tvLoadablePaletteCntHint, tvLoadingboxLenHint, tvStage, tvTitle,
            tvTruckInfo);
      }
      // id still holds the ID whose lookup failed, because every break comes right after that ID
      // was stored. getResourceName turns it into the package:id/entry form. It throws
      // Resources.NotFoundException if rootView's resources do not know the ID.
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name; in the case traced above, it ends in
      // id/btn_next.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
