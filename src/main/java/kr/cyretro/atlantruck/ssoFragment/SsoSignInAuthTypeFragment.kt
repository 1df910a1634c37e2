/*
 * Shows the sign-in choices for the single sign-on screen, driven by the auth type held in the
 * SingleSignOnManager singleton. When the view is created, an unset or phone type is first
 * rewritten to the Kakao type. Two visibility passes then read that shared value: one shows the
 * primary provider button and the guide, and the other lists the remaining providers as
 * alternatives. All buttons share one click listener, which either starts a provider login through
 * its manager or asks the hosting SingleSignOnActivity to switch fragments.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.databinding.SsoSigninAuthtypeFragmentBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.ssoManager.KakaoSignOnManager
import kr.cyretro.atlantruck.ssoManager.NaverSignOnManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import unnamed.NewGoogleSignOnManager

// Sign auth type values: 1 google, 2 naver, 3 kakao, 4 phone
class SsoSignInAuthTypeFragment: Fragment() {

    /**
     * Set in onCreateView, and every method that touches a view depends on it, so calling them
     * before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SsoSigninAuthtypeFragmentBinding
    private lateinit var rootViewLayout: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container:
        ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching because the fragment manager adds the returned view to the
        // container itself; the binding wraps this same view.
        rootViewLayout = inflater.inflate(R.layout.sso_signin_authtype_fragment, container, false)
        binding = SsoSigninAuthtypeFragmentBinding.bind(rootViewLayout)
        return rootViewLayout
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Rewrites the shared value before any visibility is computed, so both 0 and 4 become 3
        // and Kakao becomes the primary choice; the write goes to the singleton and stays for
        // later readers.
        when (SingleSignOnManager.getInstance().signAuthType) {
            0 -> {
                SingleSignOnManager.getInstance().signAuthType = 3
            }
            4 -> {
                SingleSignOnManager.getInstance().signAuthType = 3
            }
        }
        // Must follow the rewrite above, because both passes read signAuthType again instead of
        // receiving it as a parameter.
        applyLoginButtonVisibility()
        applyOtherButtonVisibility()
        // onClickListener is a property initialized when the fragment is constructed, so it is
        // already set here even though it is declared further down.
        binding.kakaoSigninBtn.setOnClickListener(onClickListener)
        binding.naverSigninBtn.setOnClickListener(onClickListener)
        binding.googleSigninBtn.setOnClickListener(onClickListener)
        binding.otherKakaoSigninBtn.setOnClickListener(onClickListener)
        binding.otherNaverSigninBtn.setOnClickListener(onClickListener)
        binding.otherGoogleSigninBtn.setOnClickListener(onClickListener)
        binding.otherPhoneSigninBtn.setOnClickListener(onClickListener)
        binding.signupEnter2Text.setOnClickListener(onClickListener)
        // ORs in the underline flag so that the paint flags already set on the view are kept.
        binding.signupEnter2Text.paintFlags = binding.signupEnter2Text.paintFlags or Paint.UNDERLINE_TEXT_FLAG


        // This runs on every view creation, including a return from the back stack, so the scene
        // state is saved again each time.
        FbsManager.getInstance().setSignUpMode(false)
        FbsManager.getInstance().saveAppSceneState("회원가입", 6, "2. 로그인화면")
    }



    /**
     * Shows at most one primary button together with the guide layout; for example, type 2 leaves
     * only the Naver button visible. Type 4 and unknown values hide all three buttons and the
     * guide.
     */
    private fun applyLoginButtonVisibility() {
        when (SingleSignOnManager.getInstance().signAuthType) {
            4 -> {
                binding.kakaoSigninBtn.visibility = View.GONE
                binding.naverSigninBtn.visibility = View.GONE
                binding.googleSigninBtn.visibility = View.GONE
                binding.ssoGuideLayout.visibility = View.GONE
            }
            3 -> {
                binding.kakaoSigninBtn.visibility = View.VISIBLE
                binding.naverSigninBtn.visibility = View.GONE
                binding.googleSigninBtn.visibility = View.GONE
                binding.ssoGuideLayout.visibility = View.VISIBLE
            }
            2 -> {
                binding.kakaoSigninBtn.visibility = View.GONE
                binding.naverSigninBtn.visibility = View.VISIBLE
                binding.googleSigninBtn.visibility = View.GONE
                binding.ssoGuideLayout.visibility = View.VISIBLE
            }
            1 -> {
                binding.kakaoSigninBtn.visibility = View.GONE
                binding.naverSigninBtn.visibility = View.GONE
                binding.googleSigninBtn.visibility = View.VISIBLE
                binding.ssoGuideLayout.visibility = View.VISIBLE
            }
            else -> {
                binding.kakaoSigninBtn.visibility = View.GONE
                binding.naverSigninBtn.visibility = View.GONE
                binding.googleSigninBtn.visibility = View.GONE
                binding.ssoGuideLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Lists every option except the current primary one; for example, type 3 shows Naver, Google
     * and phone while hiding Kakao. Type 4 shows the three providers and hides phone, and unknown
     * values hide the whole row.
     */
    private fun applyOtherButtonVisibility() {
        when (SingleSignOnManager.getInstance().signAuthType) {
            4 -> {
                binding.otherKakaoSigninBtn.visibility = View.VISIBLE
                binding.otherNaverSigninBtn.visibility = View.VISIBLE
                binding.otherGoogleSigninBtn.visibility = View.VISIBLE
                binding.otherPhoneSigninBtn.visibility = View.GONE
            }
            3 -> {
                binding.otherKakaoSigninBtn.visibility = View.GONE
                binding.otherNaverSigninBtn.visibility = View.VISIBLE
                binding.otherGoogleSigninBtn.visibility = View.VISIBLE
                binding.otherPhoneSigninBtn.visibility = View.VISIBLE
            }
            2 -> {
                binding.otherKakaoSigninBtn.visibility = View.VISIBLE
                binding.otherNaverSigninBtn.visibility = View.GONE
                binding.otherGoogleSigninBtn.visibility = View.VISIBLE
                binding.otherPhoneSigninBtn.visibility = View.VISIBLE
            }
            1 -> {
                binding.otherKakaoSigninBtn.visibility = View.VISIBLE
                binding.otherNaverSigninBtn.visibility = View.VISIBLE
                binding.otherGoogleSigninBtn.visibility = View.GONE
                binding.otherPhoneSigninBtn.visibility = View.VISIBLE
            }
            else -> {
                binding.otherKakaoSigninBtn.visibility = View.GONE
                binding.otherNaverSigninBtn.visibility = View.GONE
                binding.otherGoogleSigninBtn.visibility = View.GONE
                binding.otherPhoneSigninBtn.visibility = View.GONE
            }
        }
    }


    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.google_signin_Btn, R.id.other_google_signin_Btn -> {
                // Runs in the fragment's lifecycleScope, so the request is cancelled if the
                // fragment is destroyed before it finishes. Kakao and Naver are called directly.
                lifecycleScope.launch {
                    NewGoogleSignOnManager.getInstance().requestSignIn()
                }
            }
            R.id.kakao_signin_Btn, R.id.other_kakao_signin_Btn -> {
                KakaoSignOnManager.getInstance().login()
            }
            R.id.naver_signin_Btn, R.id.other_naver_signin_Btn -> {
                NaverSignOnManager.getInstance().login()
            }
            // The cast requires a SingleSignOnActivity host; any other host, or a null activity
            // after detaching, makes it throw.
            R.id.other_phone_signin_Btn -> {
                (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.SIGN_IN)
            }
            R.id.tv_reset_password -> {
                (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.RESET_PASSWORD)
            }
            R.id.tv_signup_enter,
            R.id.tv_signup_enter2 -> {
                (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.PHONE_SIGN_UP)
            }
        }
    }
}
