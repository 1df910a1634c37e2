/*
 * Holds typed references to the views of the layout R.layout.chapter_edit_member_info, so callers
 * can reach its buttons, inputs, icons, text views and sub-layouts without calling findViewById.
 * inflate builds the view tree and passes its root to bind. bind looks up each child by resource
 * ID in a fixed order and calls the private constructor only when every lookup has succeeded, so
 * every stored field is non-null. If any view is absent, bind throws a NullPointerException naming
 * the first missing ID. getRoot returns the root view that bind received, cast to LinearLayout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.cyretro.atlantruck.R;

public final class ChapterEditMemberInfoBinding implements ViewBinding {
    /**
     * Not looked up by ID: this is the view passed to bind, cast to LinearLayout, and it is what
     * getRoot returns for the life of the binding.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button changePersonalInfoButton;

    /**
     * Bound to R.id.b_confirm_auth_num. Field names differ from the layout IDs, so search the
     * layout by the ID given here, not by the field name.
     */
    @NonNull
    public final Button confirmAuthNumButton;

    /**
     * Bound to R.id.b_confirm_nickname.
     */
    @NonNull
    public final Button confirmNicknameButton;

    /**
     * Bound to R.id.b_logout, the fourth ID bind checks.
     */
    @NonNull
    public final Button logoutButton;

    /**
     * Bound to R.id.b_request_auth_num.
     */
    @NonNull
    public final Button requestAuthNumButton;

    /**
     * Bound to R.id.b_save_personal_information.
     */
    @NonNull
    public final Button savePersonalInfoButton;

    /**
     * Bound to R.id.btn_show_confirm_password. It must be a Button or a subclass of Button in the
     * layout, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final Button showConfirmPasswordButton;

    /**
     * Bound to R.id.btn_show_input_password.
     */
    @NonNull
    public final Button showInputPasswordButton;

    /**
     * Bound to R.id.et_input_auth_num.
     */
    @NonNull
    public final EditText authNumInput;

    /**
     * Bound to R.id.et_input_email.
     */
    @NonNull
    public final EditText emailInput;

    /**
     * Bound to R.id.et_input_new_password.
     */
    @NonNull
    public final EditText newPasswordInput;

    /**
     * Bound to R.id.et_input_new_password_retype.
     */
    @NonNull
    public final EditText newPasswordRetypeInput;

    /**
     * Bound to R.id.et_input_nickname.
     */
    @NonNull
    public final EditText nicknameInput;

    /**
     * Bound to R.id.et_input_phone_num, the last EditText bind resolves before the ImageButtons.
     */
    @NonNull
    public final EditText phoneNumInput;

    /**
     * Bound to R.id.ib_delete_email.
     */
    @NonNull
    public final ImageButton deleteEmailButton;

    /**
     * Bound to R.id.ib_delete_nickname.
     */
    @NonNull
    public final ImageButton deleteNicknameButton;

    /**
     * Bound to R.id.ib_prev.
     */
    @NonNull
    public final ImageButton prevButton;

    /**
     * Bound to R.id.iv_input_email.
     */
    @NonNull
    public final ImageView inputEmailIcon;

    /**
     * Bound to R.id.iv_input_valid_new_password.
     */
    @NonNull
    public final ImageView validNewPasswordIcon;

    /**
     * Bound to R.id.iv_input_valid_new_password_retype.
     */
    @NonNull
    public final ImageView validNewPasswordRetypeIcon;

    /**
     * Bound to R.id.line1. It is typed as plain View, so any widget with that ID satisfies bind;
     * only View methods are available without a cast.
     */
    @NonNull
    public final View line1Divider;

    /**
     * Bound to R.id.line2, also typed as plain View.
     */
    @NonNull
    public final View line2Divider;

    /**
     * Bound to R.id.line3, also typed as plain View.
     */
    @NonNull
    public final View line3Divider;

    /**
     * Bound to R.id.ll_bottom_btn.
     */
    @NonNull
    public final LinearLayout bottomBtnLayout;

    /**
     * Bound to R.id.ll_change_phone_number_root.
     */
    @NonNull
    public final LinearLayout changePhoneNumberRootLayout;

    /**
     * Bound to R.id.ll_confirm_phone_auth.
     */
    @NonNull
    public final LinearLayout confirmPhoneAuthLayout;

    /**
     * Bound to R.id.ll_edit_email.
     */
    @NonNull
    public final LinearLayout editEmailLayout;

    /**
     * Bound to R.id.ll_edit_nickname.
     */
    @NonNull
    public final LinearLayout editNicknameLayout;

    /**
     * Bound to R.id.ll_email.
     */
    @NonNull
    public final LinearLayout emailLayout;

    /**
     * Bound to R.id.ll_input_valid_auth_num.
     */
    @NonNull
    public final LinearLayout inputValidAuthNumLayout;

    /**
     * Bound to R.id.ll_input_valid_phone.
     */
    @NonNull
    public final LinearLayout inputValidPhoneLayout;

    /**
     * Bound to R.id.ll_new_password.
     */
    @NonNull
    public final LinearLayout newPasswordLayout;

    /**
     * Bound to R.id.ll_nickname.
     */
    @NonNull
    public final LinearLayout nicknameLayout;

    /**
     * Bound to R.id.ll_password.
     */
    @NonNull
    public final LinearLayout passwordLayout;

    /**
     * Bound to R.id.ll_phone_number.
     */
    @NonNull
    public final LinearLayout phoneNumberLayout;

    /**
     * Bound to R.id.ll_request_phone_auth. Despite the ll_ prefix, bind assigns it to a
     * RelativeLayout, so the layout must declare a RelativeLayout or a subclass under that ID.
     */
    @NonNull
    public final RelativeLayout requestPhoneAuthLayout;

    /**
     * Bound to R.id.rl_title_layout.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Bound to R.id.tv_auth_count_down.
     */
    @NonNull
    public final TextView authCountDownText;

    /**
     * Bound to R.id.tv_change_phone_number_msg.
     */
    @NonNull
    public final TextView changePhoneNumberMsgText;

    /**
     * Bound to R.id.tv_email.
     */
    @NonNull
    public final TextView emailText;

    /**
     * Bound to R.id.tv_new_password_guide.
     */
    @NonNull
    public final TextView newPasswordGuideText;

    /**
     * Bound to R.id.tv_nickname.
     */
    @NonNull
    public final TextView nicknameText;

    /**
     * Bound to R.id.tv_nickname_guide.
     */
    @NonNull
    public final TextView nicknameGuideText;

    /**
     * Bound to R.id.tv_phone_number.
     */
    @NonNull
    public final TextView phoneNumberText;

    /**
     * Bound to R.id.tv_title, the final ID bind checks.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Private, so bind is the only way to create an instance. Many parameters share a type, so
     * adding or moving a view means keeping fields, parameters, assignments and the argument list
     * in bind in the same order. A swapped pair of Buttons would still compile but would store the
     * wrong views.
     */
    private ChapterEditMemberInfoBinding(@NonNull LinearLayout rootLayout, @NonNull Button changePersonalInfoButton,
                                        @NonNull Button confirmAuthNumButton,
                                        @NonNull Button confirmNicknameButton, @NonNull Button logoutButton,
                                        @NonNull Button requestAuthNumButton, @NonNull Button savePersonalInfoButton,
                                        @NonNull Button showConfirmPasswordButton,
                                        @NonNull Button showInputPasswordButton,
                                        @NonNull EditText authNumInput, @NonNull EditText emailInput,
                                        @NonNull EditText newPasswordInput,
                                        @NonNull EditText newPasswordRetypeInput,
                                        @NonNull EditText nicknameInput, @NonNull EditText phoneNumInput,
                                        @NonNull ImageButton deleteEmailButton,
                                        @NonNull ImageButton deleteNicknameButton, @NonNull ImageButton prevButton,
                                        @NonNull ImageView inputEmailIcon, @NonNull ImageView validNewPasswordIcon,
                                        @NonNull ImageView validNewPasswordRetypeIcon, @NonNull View line1Divider,
                                        @NonNull View line2Divider, @NonNull View line3Divider,
                                        @NonNull LinearLayout bottomBtnLayout,
                                        @NonNull LinearLayout changePhoneNumberRootLayout,
                                        @NonNull LinearLayout confirmPhoneAuthLayout,
                                        @NonNull LinearLayout editEmailLayout, @NonNull LinearLayout editNicknameLayout,
                                        @NonNull LinearLayout emailLayout, @NonNull LinearLayout inputValidAuthNumLayout,
                                        @NonNull LinearLayout inputValidPhoneLayout,
                                        @NonNull LinearLayout newPasswordLayout, @NonNull LinearLayout nicknameLayout,
                                        @NonNull LinearLayout passwordLayout, @NonNull LinearLayout phoneNumberLayout,
                                        @NonNull RelativeLayout requestPhoneAuthLayout,
                                        @NonNull RelativeLayout titleLayout, @NonNull TextView authCountDownText,
                                        @NonNull TextView changePhoneNumberMsgText, @NonNull TextView emailText,
                                        @NonNull TextView newPasswordGuideText, @NonNull TextView nicknameText,
                                        @NonNull TextView nicknameGuideText, @NonNull TextView phoneNumberText,
                                        @NonNull TextView titleText) {
        // Each parameter goes straight into its same-named final field, with no null checks here;
        // bind has already guaranteed non-null values.
        this.rootLayout = rootLayout;
        this.changePersonalInfoButton = changePersonalInfoButton;
        this.confirmAuthNumButton = confirmAuthNumButton;
        this.confirmNicknameButton = confirmNicknameButton;
        this.logoutButton = logoutButton;
        this.requestAuthNumButton = requestAuthNumButton;
        this.savePersonalInfoButton = savePersonalInfoButton;
        this.showConfirmPasswordButton = showConfirmPasswordButton;
        this.showInputPasswordButton = showInputPasswordButton;
        this.authNumInput = authNumInput;
        this.emailInput = emailInput;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordRetypeInput = newPasswordRetypeInput;
        this.nicknameInput = nicknameInput;
        this.phoneNumInput = phoneNumInput;
        this.deleteEmailButton = deleteEmailButton;
        this.deleteNicknameButton = deleteNicknameButton;
        this.prevButton = prevButton;
        this.inputEmailIcon = inputEmailIcon;
        this.validNewPasswordIcon = validNewPasswordIcon;
        this.validNewPasswordRetypeIcon = validNewPasswordRetypeIcon;
        this.line1Divider = line1Divider;
        this.line2Divider = line2Divider;
        this.line3Divider = line3Divider;
        this.bottomBtnLayout = bottomBtnLayout;
        this.changePhoneNumberRootLayout = changePhoneNumberRootLayout;
        this.confirmPhoneAuthLayout = confirmPhoneAuthLayout;
        this.editEmailLayout = editEmailLayout;
        this.editNicknameLayout = editNicknameLayout;
        this.emailLayout = emailLayout;
        this.inputValidAuthNumLayout = inputValidAuthNumLayout;
        this.inputValidPhoneLayout = inputValidPhoneLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.nicknameLayout = nicknameLayout;
        this.passwordLayout = passwordLayout;
        this.phoneNumberLayout = phoneNumberLayout;
        this.requestPhoneAuthLayout = requestPhoneAuthLayout;
        this.titleLayout = titleLayout;
        this.authCountDownText = authCountDownText;
        this.changePhoneNumberMsgText = changePhoneNumberMsgText;
        this.emailText = emailText;
        this.newPasswordGuideText = newPasswordGuideText;
        this.nicknameText = nicknameText;
        this.nicknameGuideText = nicknameGuideText;
        this.phoneNumberText = phoneNumberText;
        this.titleText = titleText;
    }

    /**
     * Implements ViewBinding by returning the root stored at construction, the same object on
     * every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the view is neither attached nor
     * sized against a parent; the layout root's layout_* attributes have no parent to produce
     * LayoutParams from.
     */
    @NonNull
    public static ChapterEditMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChapterEditMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach. With
        // true, LayoutInflater returns the parent instead of the layout root, and bind needs the
        // root. Passing parent still lets the root's layout_* attributes become LayoutParams
        // suited to that parent.
        View root = inflater.inflate(R.layout.chapter_edit_member_info, parent, false);
        if (attachToParent) {
            // Attaching happens here by hand. If attachToParent is true while parent is null, this
            // throws a NullPointerException, so callers asking to attach must supply a parent.
            parent.addView(root);
        }
        // The fresh root goes through the same lookup path as a view inflated elsewhere, so both
        // inflate overloads share bind's checks and failure message.
        return bind(root);
    }

    @NonNull
    public static ChapterEditMemberInfoBinding bind(@NonNull View rootView) {
        // id always holds the ID about to be looked up. If a lookup returns null, control drops
        // out of every enclosing if with id still naming that view, and the error message below
        // uses it. A new lookup must reassign id before its call for the message to stay correct.
        int id = R.id.b_change_personal_information;
        // findChildViewById is generic, and the assignment to Button inserts a cast. A view with
        // this ID but another class therefore throws ClassCastException here rather than returning
        // null.
        Button changePersonalInfoButton = ViewBindings.findChildViewById(rootView, id);
        // Lookups run in this fixed order and stop at the first missing view. For example, if
        // b_logout is absent, the later IDs such as b_request_auth_num are never searched.
        if (changePersonalInfoButton != null) {
            id = R.id.b_confirm_auth_num;
            Button confirmAuthNumButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmAuthNumButton != null) {
                id = R.id.b_confirm_nickname;
                Button confirmNicknameButton = ViewBindings.findChildViewById(rootView, id);
                if (confirmNicknameButton != null) {
                    id = R.id.b_logout;
                    Button logoutButton = ViewBindings.findChildViewById(rootView, id);
                    if (logoutButton != null) {
                        id = R.id.b_request_auth_num;
                        Button requestAuthNumButton = ViewBindings.findChildViewById(rootView, id);
                        if (requestAuthNumButton != null) {
                            id = R.id.b_save_personal_information;
                            Button savePersonalInfoButton = ViewBindings.findChildViewById(rootView, id);
                            if (savePersonalInfoButton != null) {
                                id = R.id.btn_show_confirm_password;
                                Button showConfirmPasswordButton = ViewBindings.findChildViewById(rootView, id);
                                if (showConfirmPasswordButton != null) {
                                    id = R.id.btn_show_input_password;
                                    // A missing view among the first eight lookups leaves the
                                    // Button checks unfinished, so none of the EditText IDs below
                                    // are checked.
                                    Button showInputPasswordButton = ViewBindings.findChildViewById(rootView, id);
                                    if (showInputPasswordButton != null) {
                                        id = R.id.et_input_auth_num;
                                        EditText authNumInput = ViewBindings.findChildViewById(rootView, id);
                                        if (authNumInput != null) {
                                            id = R.id.et_input_email;
                                            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
                                            if (emailInput != null) {
                                                id = R.id.et_input_new_password;
                                                EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
                                                if (newPasswordInput != null) {
                                                    id = R.id.et_input_new_password_retype;
                                                    EditText newPasswordRetypeInput = ViewBindings.findChildViewById(rootView, id);
                                                    if (newPasswordRetypeInput != null) {
                                                        id = R.id.et_input_nickname;
                                                        EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
                                                        if (nicknameInput != null) {
                                                            id = R.id.et_input_phone_num;
                                                            // The phone-number input is checked before any
                                                            // ImageButton, so a layout lacking both
                                                            // et_input_phone_num and ib_delete_email reports
                                                            // only the phone input.
                                                            EditText phoneNumInput = ViewBindings.findChildViewById(rootView, id);
                                                            if (phoneNumInput != null) {
                                                                id = R.id.ib_delete_email;
                                                                ImageButton deleteEmailButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (deleteEmailButton != null) {
                                                                    id = R.id.ib_delete_nickname;
                                                                    ImageButton deleteNicknameButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (deleteNicknameButton != null) {
                                                                        id = R.id.ib_prev;
                                                                        ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
                                                                        if (prevButton != null) {
                                                                            id = R.id.iv_input_email;
                                                                            ImageView inputEmailIcon = ViewBindings.findChildViewById(rootView, id);
                                                                            if (inputEmailIcon != null) {
                                                                                id = R.id.iv_input_valid_new_password;
                                                                                ImageView validNewPasswordIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                if (validNewPasswordIcon != null) {
                                                                                    id = R.id.iv_input_valid_new_password_retype;
                                                                                    ImageView validNewPasswordRetypeIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (validNewPasswordRetypeIcon != null) {
                                                                                        // Typed as View, so this check can fail only for an
                                                                                        // absent ID, not for a widget of the wrong class.
                                                                                        id = R.id.line1;
                                                                                        View line1Divider = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (line1Divider != null) {
                                                                                            id = R.id.line2;
                                                                                            View line2Divider = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (line2Divider != null) {
                                                                                                id = R.id.line3;
                                                                                                View line3Divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (line3Divider != null) {
                                                                                                // From here on the nesting keeps the same pattern:
                                                                                                // reassign id, look up, and continue only on
                                                                                                // non-null.
                                                                                                id = R.id.ll_bottom_btn;
                                                                                                LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (bottomBtnLayout != null) {
                                                                                                id = R.id.ll_change_phone_number_root;
                                                                                                LinearLayout changePhoneNumberRootLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (changePhoneNumberRootLayout != null) {
                                                                                                id = R.id.ll_confirm_phone_auth;
                                                                                                LinearLayout confirmPhoneAuthLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (confirmPhoneAuthLayout != null) {
                                                                                                id = R.id.ll_edit_email;
                                                                                                LinearLayout editEmailLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (editEmailLayout != null) {
                                                                                                id = R.id.ll_edit_nickname;
                                                                                                LinearLayout editNicknameLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (editNicknameLayout != null) {
                                                                                                id = R.id.ll_email;
                                                                                                LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (emailLayout != null) {
                                                                                                id = R.id.ll_input_valid_auth_num;
                                                                                                LinearLayout inputValidAuthNumLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (inputValidAuthNumLayout != null) {
                                                                                                id = R.id.ll_input_valid_phone;
                                                                                                LinearLayout inputValidPhoneLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (inputValidPhoneLayout != null) {
                                                                                                id = R.id.ll_new_password;
                                                                                                LinearLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (newPasswordLayout != null) {
                                                                                                id = R.id.ll_nickname;
                                                                                                LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (nicknameLayout != null) {
                                                                                                id = R.id.ll_password;
                                                                                                LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (passwordLayout != null) {
                                                                                                id = R.id.ll_phone_number;
                                                                                                LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (phoneNumberLayout != null) {
                                                                                                id = R.id.ll_request_phone_auth;
                                                                                                // This lookup assigns to RelativeLayout, so a
                                                                                                // LinearLayout under ll_request_phone_auth would
                                                                                                // throw ClassCastException at this point.
                                                                                                RelativeLayout requestPhoneAuthLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (requestPhoneAuthLayout != null) {
                                                                                                id = R.id.rl_title_layout;
                                                                                                RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (titleLayout != null) {
                                                                                                id = R.id.tv_auth_count_down;
                                                                                                TextView authCountDownText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (authCountDownText != null) {
                                                                                                id = R.id.tv_change_phone_number_msg;
                                                                                                TextView changePhoneNumberMsgText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (changePhoneNumberMsgText != null) {
                                                                                                id = R.id.tv_email;
                                                                                                TextView emailText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (emailText != null) {
                                                                                                id = R.id.tv_new_password_guide;
                                                                                                TextView newPasswordGuideText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (newPasswordGuideText != null) {
                                                                                                id = R.id.tv_nickname;
                                                                                                TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (nicknameText != null) {
                                                                                                id = R.id.tv_nickname_guide;
                                                                                                TextView nicknameGuideText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (nicknameGuideText != null) {
                                                                                                id = R.id.tv_phone_number;
                                                                                                TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (phoneNumberText != null) {
                                                                                                id = R.id.tv_title;
                                                                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                // This is the only path that constructs a binding:
                                                                                                // it is reached only when all forty-six lookups
                                                                                                // above returned non-null views.
                                                                                                if (titleText != null) {
                                                                                                    // rootView is cast only after every child was found.
                                                                                                    // A root that is not a LinearLayout therefore fails
                                                                                                    // with ClassCastException here, not with the
                                                                                                    // missing-view exception below. Arguments follow the
                                                                                                    // constructor's parameter order exactly.
                                                                                                    return new ChapterEditMemberInfoBinding((LinearLayout) rootView,
                                                                                                            changePersonalInfoButton, confirmAuthNumButton,
                                                                                                            confirmNicknameButton, logoutButton,
                                                                                                            requestAuthNumButton, savePersonalInfoButton,
                                                                                                            showConfirmPasswordButton, showInputPasswordButton,
                                                                                                            authNumInput, emailInput,
                                                                                                            newPasswordInput, newPasswordRetypeInput,
                                                                                                            nicknameInput, phoneNumInput,
                                                                                                            deleteEmailButton, deleteNicknameButton,
                                                                                                            prevButton, inputEmailIcon,
                                                                                                            validNewPasswordIcon, validNewPasswordRetypeIcon,
                                                                                                            line1Divider, line2Divider,
                                                                                                            line3Divider, bottomBtnLayout,
                                                                                                            changePhoneNumberRootLayout,
                                                                                                            confirmPhoneAuthLayout,
                                                                                                            editEmailLayout, editNicknameLayout,
                                                                                                            emailLayout, inputValidAuthNumLayout,
                                                                                                            inputValidPhoneLayout, newPasswordLayout,
                                                                                                            nicknameLayout, passwordLayout, phoneNumberLayout,
                                                                                                            requestPhoneAuthLayout, titleLayout,
                                                                                                            authCountDownText, changePhoneNumberMsgText,
                                                                                                            emailText, newPasswordGuideText,
                                                                                                            nicknameText, nicknameGuideText,
                                                                                                            phoneNumberText, titleText);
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
        // Reached only after some lookup returned null. getResourceName turns the numeric ID into
        // its full resource name, so a missing b_logout yields a name ending in id/b_logout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound object
        // with null fields marked @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
