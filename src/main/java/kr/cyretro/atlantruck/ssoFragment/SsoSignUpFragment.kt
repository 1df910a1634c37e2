/*
 * Shows the sign-up choices. All four buttons share one click listener. The Kakao, Naver and
 * Google buttons start logins through their managers, and the phone button asks the host
 * SingleSignOnActivity to show the phone sign-up screen. The listeners are attached in
 * onActivityCreated, after onCreateView has set the binding.
 */
package kr.cyretro.atlantruck.ssoFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.databinding.SsoSignupFragmentBinding
import kr.cyretro.atlantruck.ssoManager.KakaoSignOnManager
import kr.cyretro.atlantruck.ssoManager.NaverSignOnManager
import unnamed.NewGoogleSignOnManager

class SsoSignUpFragment : Fragment() {
    private lateinit var rootView: View
    private lateinit var binding : SsoSignupFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.sso_signup_fragment, container, false)
        binding = SsoSignupFragmentBinding.bind(rootView)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.kakaoSignupBtn.setOnClickListener(onClick)
        binding.naverSignupBtn.setOnClickListener(onClick)
        binding.googleSignupBtn.setOnClickListener(onClick)
        binding.phoneSignupBtn.setOnClickListener(onClick)
    }

    /**
     * One listener dispatches on the view id, with the same social login calls as the sign-in
     * screen.
     */
    private val onClick = View.OnClickListener {
        when(it.id){
            R.id.kakao_signup_Btn -> KakaoSignOnManager.getInstance().login()

            R.id.naver_signup_Btn -> NaverSignOnManager.getInstance().login()

            // Running the Google request in lifecycleScope cancels it if the fragment is
            // destroyed.
            R.id.google_signup_Btn -> {
                lifecycleScope.launch {
                    NewGoogleSignOnManager.getInstance().requestSignIn()
                }
            }

            // The activity cast requires the host to be SingleSignOnActivity.
            R.id.phone_signup_Btn -> (activity as SingleSignOnActivity).showFragment(SingleSignOnActivity.FragmentType.PHONE_SIGN_UP)
        }
    }
}
