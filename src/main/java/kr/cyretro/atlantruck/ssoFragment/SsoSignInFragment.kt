/*
 * Drives the sign-in screen. One click listener serves the Kakao, Naver, Google and phone buttons
 * and the sign-up and reset-password links, and it dispatches on the view id. The social buttons
 * hand off to their sign-on managers. The phone button checks both inputs, fills
 * SingleSignOnManager's phone request body and reports the result through its sign-on listener.
 * The links change screens through the host SingleSignOnActivity, so this fragment must be
 * attached to that activity.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.databinding.SsoSigninFragmentBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.ssoManager.KakaoSignOnManager
import kr.cyretro.atlantruck.ssoManager.NaverSignOnManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.ssoManager.SsoPopupManager
import unnamed.NewGoogleSignOnManager

class SsoSignInFragment : Fragment() {
    private lateinit var rootView: View
    /**
     * Both lateinit fields are set in onCreateView, so every listener that touches binding relies
     * on the view having been created first.
     */
    private lateinit var binding: SsoSigninFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.sso_signin_fragment, container, false)
        binding = SsoSigninFragmentBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onClick and onFocusChangeListener are declared below but are initialized during
        // construction, so they are already set when this wiring runs.
        binding.kakaoSigninBtn.setOnClickListener(onClick)
        binding.phoneSigninBtn.setOnClickListener(onClick)
        binding.naverSigninBtn.setOnClickListener(onClick)
        binding.googleSigninBtn.setOnClickListener(onClick)

        binding.etInputPhoneNum.onFocusChangeListener = onFocusChangeListener
        binding.etInputPhoneNum.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The input uses the dp15 size while empty and the dp18 size once it has text. Typing
            // a first digit switches it to dp18, and clearing the field switches it back to dp15.
            override fun afterTextChanged(s: Editable?) {
                if(binding.etInputPhoneNum.text.isEmpty())
                    // getDimension returns pixels, so the size is passed as COMPLEX_UNIT_PX to
                    // avoid scaling it a second time.
                    binding.etInputPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dp15))
                else
                    binding.etInputPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dp18))
            }
        })

        binding.etInputPassword.onFocusChangeListener = onFocusChangeListener
        binding.etInputPassword.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if(binding.etInputPassword.text.isEmpty())
                    binding.etInputPassword.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dp15))
                else
                    binding.etInputPassword.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dp18))
            }
        })

        binding.tvSignupEnter.setOnClickListener(onClick)
        binding.tvResetPassword.setOnClickListener(onClick)
        // The OR adds the underline flag and keeps whatever paint flags the view already has.
        binding.tvSignupEnter.paintFlags  = binding.tvSignupEnter.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvResetPassword.paintFlags  = binding.tvResetPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Each time the view is created, autoRefresh is turned off and then the scene state is
        // saved.
        FbsManager.getInstance().apply {
            autoRefresh = false
            saveAppSceneState("회원가입",7L,"2. 로그인화면_2")
        }
    }

    /**
     * One listener for every clickable view. Ids that are not matched fall through the when and do
     * nothing.
     */
    private val onClick = View.OnClickListener {
        when(it.id){
            R.id.kakao_signin_Btn-> KakaoSignOnManager.getInstance().login()

            R.id.naver_signin_Btn -> NaverSignOnManager.getInstance().login()

            R.id.google_signin_Btn -> {
                // Launching in lifecycleScope ties the coroutine to the fragment's lifecycle, so
                // it is cancelled when the fragment is destroyed.
                lifecycleScope.launch {
                    NewGoogleSignOnManager.getInstance().requestSignIn()
                }
            }

            R.id.phone_signin_Btn -> {
                // The phone number is checked before the password. With both fields empty, only
                // alert1 is shown.
                when {
                    binding.etInputPhoneNum.text.isEmpty() -> SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.msg_sign_in_alert1)

                    binding.etInputPassword.text.isEmpty() -> SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.msg_sign_in_alert2)

                    else -> {
                        // If the sign-on listener has not been initialized, a valid phone sign-in
                        // click does nothing.
                        if(SingleSignOnManager.getInstance().isSignOnListenerInitialized()){
                            SingleSignOnManager.getInstance().apply {
                                // signAuthType and the request body are filled in before the
                                // listener is told that authentication is complete. The listener's
                                // handling can then read the phone credentials.
                                signAuthType = 4
                                phoneSignInReqBody.run {
                                    signinLoc = "mappers"
                                    userId = binding.etInputPhoneNum.text.toString()
                                    userIdType = "cellphone"
                                    passwd = binding.etInputPassword.text.toString()
                                    // deviceId resolves on the SingleSignOnManager instance
                                    // through apply.
                                    ssaid = deviceId
                                    fcmRegId = AppState.getInstance().getFcmToken(AtlanSmart.appContext)
                                }
                                signOnListener.onSignInAuthComplete(true)
                            }
                        }
                    }
                }
            }

            // The activity cast throws if the fragment is hosted by anything other than
            // SingleSignOnActivity.
            R.id.tv_reset_password -> (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.RESET_PASSWORD)

            R.id.tv_signup_enter -> (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.PHONE_SIGN_UP)
        }
    }

    /**
     * Shared by both inputs. Focus gives the blue-tinted hint and input_line_2 on
     * the parent, and losing it restores input_line_1. Each EditText's parent must be a
     * RelativeLayout, or the cast throws.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if(hasFocus){
            (view as EditText).setHintTextColor(resources.getColor(R.color.color_594189eb))
            (view.parent as RelativeLayout).background = ContextCompat.getDrawable(requireContext(), R.drawable.input_line_2)
        }
        else{
            (view as EditText).setHintTextColor(resources.getColor(R.color.Color_font1_alpha30))
            (view.parent as RelativeLayout).background = ContextCompat.getDrawable(requireContext(), R.drawable.input_line_1)
        }
    }
}
