/*
 * Binds the views of the chapter_edit_vehicle_reg layout so callers reach each child as a typed
 * field instead of repeating id lookups. The inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind looks up every required child by id and calls the
 * private constructor only once all of them are found. A binding therefore exists only when each
 * of its views is present; a missing id ends in a NullPointerException that names that id. Once
 * built, every field is final and points into the one tree whose top LinearLayout getRoot returns.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterEditVehicleRegBinding implements ViewBinding {
    /**
     * Top view of the inflated tree. bind casts the view it receives to LinearLayout, so the
     * layout's root element must be one or a ClassCastException follows. It is reached only
     * through getRoot.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Found under id back. Like every public view here it is non-null, because bind throws before
     * construction whenever a lookup returns null.
     */
    @androidx.annotation.NonNull
    public final ImageButton backButton;

    /**
     * Found under id btn_cancel.
     */
    @androidx.annotation.NonNull
    public final Button cancelButton;

    /**
     * Found under id et_input_car_number. It is a separate view from carNumberLayout, which comes
     * from ll_car_number.
     */
    @androidx.annotation.NonNull
    public final EditText carNumberInput;

    /**
     * Found under id ib_delete_car_number.
     */
    @androidx.annotation.NonNull
    public final ImageButton deleteCarNumberButton;

    /**
     * Found under id ib_delete_owner.
     */
    @androidx.annotation.NonNull
    public final ImageButton deleteOwnerButton;

    /**
     * Found under id ll_desc.
     */
    @androidx.annotation.NonNull
    public final LinearLayout descLayout;

    /**
     * Found under id et_input_owner. It is a separate view from ownerLayout, which comes from
     * ll_owner.
     */
    @androidx.annotation.NonNull
    public final EditText ownerInput;

    /**
     * Found under id ll_owner.
     */
    @androidx.annotation.NonNull
    public final LinearLayout ownerLayout;

    /**
     * Found under id btn_register.
     */
    @androidx.annotation.NonNull
    public final Button registerButton;

    /**
     * Found under id sv_root_layout as a descendant of the root, so it is not the root itself; the
     * root is the LinearLayout held in rootView.
     */
    @androidx.annotation.NonNull
    public final ScrollView rootScrollView;

    /**
     * Found under id btn_select.
     */
    @androidx.annotation.NonNull
    public final Button selectButton;

    /**
     * Found under id btn_select_cancel.
     */
    @androidx.annotation.NonNull
    public final Button selectCancelButton;

    /**
     * Found under id iv_input_valid_car_number.
     */
    @androidx.annotation.NonNull
    public final ImageView validCarNumberIcon;

    /**
     * Found under id iv_input_valid_owner.
     */
    @androidx.annotation.NonNull
    public final ImageView validOwnerIcon;

    /**
     * Found under id tv_empty_warning_car_number; the field name drops the "empty" part of the id.
     */
    @androidx.annotation.NonNull
    public final TextView carNumberWarningText;

    /**
     * Found under id tv_reg_guide.
     */
    @androidx.annotation.NonNull
    public final TextView regGuideText;

    /**
     * Found under id tv_reg_subtitle.
     */
    @androidx.annotation.NonNull
    public final TextView regSubtitleText;

    /**
     * Found under id tvTitle, which is camel case unlike the snake case ids of the other views.
     */
    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Found under id btn_load_vehicle_registration.
     */
    @androidx.annotation.NonNull
    public final Button loadRegistrationButton;

    /**
     * Found under id btn_ok.
     */
    @androidx.annotation.NonNull
    public final Button okButton;

    /**
     * Found under id iv_picture_preview.
     */
    @androidx.annotation.NonNull
    public final ImageView picturePreview;

    /**
     * Found under id fl_picture_preview. The layout element for this id must be a LinearLayout,
     * because the generic lookup in bind casts to the declared type and would throw
     * ClassCastException otherwise.
     */
    @androidx.annotation.NonNull
    public final LinearLayout picturePreviewLayout;

    /**
     * Found under id tv_empty_warning_owner; the field name drops the "empty" part of the id.
     */
    @androidx.annotation.NonNull
    public final TextView ownerWarningText;

    /**
     * Found under id tv_current_document_info.
     */
    @androidx.annotation.NonNull
    public final TextView currentDocumentInfoText;

    /**
     * Found under id ll_car_number.
     */
    @androidx.annotation.NonNull
    public final LinearLayout carNumberLayout;

    /**
     * Found under id ll_bottom.
     */
    @androidx.annotation.NonNull
    public final LinearLayout bottomLayout;

    /**
     * Found under id ll_vehicle_registration_info.
     */
    @androidx.annotation.NonNull
    public final LinearLayout vehicleRegistrationInfoLayout;

    /**
     * Found under id titleLayout. It is the only RelativeLayout among the bound views.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;

    /**
     * Called only from bind, after every lookup has succeeded. Parameters are grouped by view type
     * rather than following field order, and many share a type: six Buttons, six LinearLayouts
     * besides the root, and six TextViews. A view that is added or moved must take the same
     * position here and in the call in bind. Two swapped arguments of one type still compile but
     * wire each field to the other's view.
     */
    private ChapterEditVehicleRegBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull ImageButton backButton,
            @androidx.annotation.NonNull Button cancelButton,
            @androidx.annotation.NonNull Button loadRegistrationButton,
            @androidx.annotation.NonNull Button okButton, @androidx.annotation.NonNull Button registerButton,
            @androidx.annotation.NonNull Button selectButton,
            @androidx.annotation.NonNull Button selectCancelButton,
            @androidx.annotation.NonNull EditText carNumberInput, @androidx.annotation.NonNull EditText ownerInput,
            @androidx.annotation.NonNull LinearLayout picturePreviewLayout,
            @androidx.annotation.NonNull ImageButton deleteCarNumberButton,
            @androidx.annotation.NonNull ImageButton deleteOwnerButton,
            @androidx.annotation.NonNull ImageView validCarNumberIcon,
            @androidx.annotation.NonNull ImageView validOwnerIcon,
            @androidx.annotation.NonNull ImageView picturePreview,
            @androidx.annotation.NonNull LinearLayout bottomLayout,
            @androidx.annotation.NonNull LinearLayout carNumberLayout,
            @androidx.annotation.NonNull LinearLayout descLayout,
            @androidx.annotation.NonNull LinearLayout ownerLayout,
            @androidx.annotation.NonNull LinearLayout vehicleRegistrationInfoLayout,
            @androidx.annotation.NonNull ScrollView rootScrollView,
            @androidx.annotation.NonNull RelativeLayout titleLayout,
            @androidx.annotation.NonNull TextView currentDocumentInfoText,
            @androidx.annotation.NonNull TextView carNumberWarningText,
            @androidx.annotation.NonNull TextView ownerWarningText,
            @androidx.annotation.NonNull TextView regGuideText,
            @androidx.annotation.NonNull TextView regSubtitleText,
            @androidx.annotation.NonNull TextView titleText) {
        // The body only assigns fields. No listeners or state are set, so a binding holds view
        // references and nothing more.
        this.rootView = rootView;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.loadRegistrationButton = loadRegistrationButton;
        this.okButton = okButton;
        this.registerButton = registerButton;
        this.selectButton = selectButton;
        this.selectCancelButton = selectCancelButton;
        this.carNumberInput = carNumberInput;
        this.ownerInput = ownerInput;
        this.picturePreviewLayout = picturePreviewLayout;
        this.deleteCarNumberButton = deleteCarNumberButton;
        this.deleteOwnerButton = deleteOwnerButton;
        this.validCarNumberIcon = validCarNumberIcon;
        this.validOwnerIcon = validOwnerIcon;
        this.picturePreview = picturePreview;
        this.bottomLayout = bottomLayout;
        this.carNumberLayout = carNumberLayout;
        this.descLayout = descLayout;
        this.ownerLayout = ownerLayout;
        this.vehicleRegistrationInfoLayout = vehicleRegistrationInfoLayout;
        this.rootScrollView = rootScrollView;
        this.titleLayout = titleLayout;
        this.currentDocumentInfoText = currentDocumentInfoText;
        this.carNumberWarningText = carNumberWarningText;
        this.ownerWarningText = ownerWarningText;
        this.regGuideText = regGuideText;
        this.regSubtitleText = regSubtitleText;
        this.titleText = titleText;
    }

    /**
     * Returns the same LinearLayout that bind was given, which is the view inflate adds to the
     * parent when attachToParent is true.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater ignores the
     * layout_ attributes of the root element, so the caller supplies layout parameters when it
     * adds the root somewhere.
     */
    @androidx.annotation.NonNull
    public static ChapterEditVehicleRegBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand afterwards. Passing parent
     * still lets the inflater build LayoutParams of the parent's type for the root. attachToParent
     * true needs a non-null parent, because addView is called on it. The root is added before bind
     * runs, so a missing id throws after the root is already inside the parent.
     */
    @androidx.annotation.NonNull
    public static ChapterEditVehicleRegBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chapter_edit_vehicle_reg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups and the null checks happen in bind, so inflate adds nothing beyond creating
        // and optionally attaching the tree.
        return bind(root);
    }

    /**
     * Looks up each required child under rootView in a fixed order, with one nested check per
     * view. The binding is built only at the innermost level, where every lookup is non-null. id
     * is updated before each lookup, so when a lookup returns null, control falls out of the nest
     * with id holding that view's id. If several views are missing, the one earliest in this order
     * is reported.
     */
    @androidx.annotation.NonNull
    public static ChapterEditVehicleRegBinding bind(@androidx.annotation.NonNull View rootView) {
        // id starts at the first id looked up, so the message is correct even when the very first
        // lookup fails.
        int id = R.id.back;
        // findChildViewById searches the descendants of rootView for the id and returns null when
        // it finds nothing, instead of throwing, which is why each result is checked.
        ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back);
        if (backButton != null) {
            // Each id assignment comes right before its lookup and must stay paired with it;
            // otherwise the exception below would name a view that is actually present.
            id = R.id.btn_cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
            if (cancelButton != null) {
                id = R.id.btn_load_vehicle_registration;
                Button loadRegistrationButton = ViewBindings.findChildViewById(rootView, R.id.btn_load_vehicle_registration);
                if (loadRegistrationButton != null) {
                    id = R.id.btn_ok;
                    Button okButton = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
                    if (okButton != null) {
                        id = R.id.btn_register;
                        Button registerButton = ViewBindings.findChildViewById(rootView, R.id.btn_register);
                        if (registerButton != null) {
                            id = R.id.btn_select;
                            Button selectButton = ViewBindings.findChildViewById(rootView, R.id.btn_select);
                            if (selectButton != null) {
                                id = R.id.btn_select_cancel;
                                Button selectCancelButton = ViewBindings.findChildViewById(rootView, R.id.btn_select_cancel);
                                if (selectCancelButton != null) {
                                    id = R.id.et_input_car_number;
                                    EditText carNumberInput = ViewBindings.findChildViewById(rootView, R.id.et_input_car_number);
                                    if (carNumberInput != null) {
                                        id = R.id.et_input_owner;
                                        EditText ownerInput = ViewBindings.findChildViewById(rootView, R.id.et_input_owner);
                                        if (ownerInput != null) {
                                            id = R.id.fl_picture_preview;
                                            LinearLayout picturePreviewLayout = ViewBindings.findChildViewById(rootView, R.id.fl_picture_preview);
                                            if (picturePreviewLayout != null) {
                                                id = R.id.ib_delete_car_number;
                                                ImageButton deleteCarNumberButton = ViewBindings.findChildViewById(rootView, R.id.ib_delete_car_number);
                                                if (deleteCarNumberButton != null) {
                                                    id = R.id.ib_delete_owner;
                                                    ImageButton deleteOwnerButton = ViewBindings.findChildViewById(rootView, R.id.ib_delete_owner);
                                                    if (deleteOwnerButton != null) {
                                                        id = R.id.iv_input_valid_car_number;
                                                        ImageView validCarNumberIcon = ViewBindings.findChildViewById(rootView, R.id.iv_input_valid_car_number);
                                                        if (validCarNumberIcon != null) {
                                                            id = R.id.iv_input_valid_owner;
                                                            ImageView validOwnerIcon = ViewBindings.findChildViewById(rootView, R.id.iv_input_valid_owner);
                                                            if (validOwnerIcon != null) {
                                                                id = R.id.iv_picture_preview;
                                                                ImageView picturePreview = ViewBindings.findChildViewById(rootView, R.id.iv_picture_preview);
                                                                if (picturePreview != null) {
                                                                    id = R.id.ll_bottom;
                                                                    LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
                                                                    if (bottomLayout != null) {
                                                                        id = R.id.ll_car_number;
                                                                        LinearLayout carNumberLayout = ViewBindings.findChildViewById(rootView, R.id.ll_car_number);
                                                                        if (carNumberLayout != null) {
                                                                            id = R.id.ll_desc;
                                                                            LinearLayout descLayout = ViewBindings.findChildViewById(rootView, R.id.ll_desc);
                                                                            if (descLayout != null) {
                                                                                id = R.id.ll_owner;
                                                                                LinearLayout ownerLayout = ViewBindings.findChildViewById(rootView, R.id.ll_owner);
                                                                                if (ownerLayout != null) {
                                                                                    id = R.id.ll_vehicle_registration_info;
                                                                                    LinearLayout vehicleRegistrationInfoLayout = ViewBindings.findChildViewById(rootView, R.id.ll_vehicle_registration_info);
                                                                                    if (vehicleRegistrationInfoLayout != null) {
                                                                                        // The ScrollView is looked up as a descendant of
                                                                                        // rootView, so it sits inside the root LinearLayout
                                                                                        // rather than being the root.
                                                                                        id = R.id.sv_root_layout;
                                                                                        ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, R.id.sv_root_layout);
                                                                                        if (rootScrollView != null) {
                                                                                            id = R.id.titleLayout;
                                                                                            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.titleLayout);
                                                                                            if (titleLayout != null) {
                                                                                                id = R.id.tv_current_document_info;
                                                                                                TextView currentDocumentInfoText = ViewBindings.findChildViewById(rootView, R.id.tv_current_document_info);
                                                                                                if (currentDocumentInfoText != null) {
                                                                                                    id = R.id.tv_empty_warning_car_number;
                                                                                                    TextView carNumberWarningText = ViewBindings.findChildViewById(rootView, R.id.tv_empty_warning_car_number);
                                                                                                    if (carNumberWarningText != null) {
                                                                                                        id = R.id.tv_empty_warning_owner;
                                                                                                        TextView ownerWarningText = ViewBindings.findChildViewById(rootView, R.id.tv_empty_warning_owner);
                                                                                                        if (ownerWarningText != null) {
                                                                                                            id = R.id.tv_reg_guide;
                                                                                                            TextView regGuideText = ViewBindings.findChildViewById(rootView, R.id.tv_reg_guide);
                                                                                                            if (regGuideText != null) {
                                                                                                                id = R.id.tv_reg_subtitle;
                                                                                                                TextView regSubtitleText = ViewBindings.findChildViewById(rootView, R.id.tv_reg_subtitle);
                                                                                                                if (regSubtitleText != null) {
                                                                                                                    id = R.id.tvTitle;
                                                                                                                    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                                                                    if (titleText != null) {
                                                                                                                        // Casts rootView to LinearLayout. A layout whose top
                                                                                                                        // element is another type fails here with
                                                                                                                        // ClassCastException even though every child was
                                                                                                                        // found.
                                                                                                                        return new ChapterEditVehicleRegBinding((LinearLayout) rootView,
                                                                                                                                backButton, cancelButton, loadRegistrationButton,
                                                                                                                                okButton, registerButton, selectButton,
                                                                                                                                selectCancelButton, carNumberInput, ownerInput,
                                                                                                                                picturePreviewLayout, deleteCarNumberButton,
                                                                                                                                deleteOwnerButton, validCarNumberIcon,
                                                                                                                                validOwnerIcon, picturePreview, bottomLayout,
                                                                                                                                carNumberLayout, descLayout, ownerLayout,
                                                                                                                                vehicleRegistrationInfoLayout, rootScrollView,
                                                                                                                                titleLayout, currentDocumentInfoText,
                                                                                                                                carNumberWarningText, ownerWarningText,
                                                                                                                                regGuideText, regSubtitleText, titleText);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the int id into its
        // full name. For example, if btn_ok is missing, the nest stops with id equal to
        // R.id.btn_ok and the message ends with a name of the form package:id/btn_ok.
        String name = rootView.getResources().getResourceName(id);
        // The first missing view is reported as a NullPointerException rather than by returning
        // null, so callers never get a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
