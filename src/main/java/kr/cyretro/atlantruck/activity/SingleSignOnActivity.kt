/*
 * Hosts the single sign-on screens in one fragment container. It picks a starting screen from
 * stored sign info, then stacks further screens on the back stack as the sign-in, sign-up, terms
 * and password flows ask for them. Sign-in outcomes arrive through a listener registered on the
 * SingleSignOnManager singleton and through a result lambda. Success leads to checkSignInState,
 * which finishes the activity with an OK result once the preference flags or the access-token
 * check allow it; failures map return codes to popups or redirect screens. Each start also fetches
 * Firebase Remote Config and, on success, hands the values to AppDelegate.
 */
package kr.cyretro.atlantruck.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kr.cyretro.atlantruck.AppDelegate
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.manager.MemberCarInfoLoader
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basecontrol.AppExitHandler
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.ssoFragment.SsoAddPhoneNumberFragment
import kr.cyretro.atlantruck.ssoFragment.SsoPhoneSignUpFragment
import kr.cyretro.atlantruck.ssoFragment.SsoResetPasswordFragment
import kr.cyretro.atlantruck.ssoFragment.SsoSignInAuthTypeFragment
import kr.cyretro.atlantruck.ssoFragment.SsoSignInFragment
import kr.cyretro.atlantruck.ssoFragment.SignInIdentificationFragment
import kr.cyretro.atlantruck.ssoFragment.TermsAgreementFragment
import kr.cyretro.atlantruck.ssoFragment.TermsDetailFragment
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.ssoManager.SsoPopupManager
import kr.cyretro.atlantruck.utils.DebugLog
import navigation.AppNavigator

class SingleSignOnActivity : AppCompatActivity() {

    /**
     * Each value except INIT names a screen that showFragment can add, and its toString is used as
     * that fragment's tag, so onKeyDown can look up the initial screen by tag. INIT has no
     * fragment of its own: showFragment treats it as a reset to the initial screen.
     */
    enum class FragmentType {
        INIT,
        SIGN_IN_AUTH_TYPE,
        SIGN_IN,
        PHONE_SIGN_UP,
        TERMS,
        TERMS_DETAIL,
        TERMS_DETAIL_WARNING,
        RESET_PASSWORD,
        ADD_PHONE_SIGN_UP,
        ADD_PHONE_SIGN_IN,
        SIGN_IN_IDENTIFICATION
    }

    /**
     * Registered with the manager in onCreate, so fragments that start sign-up or auth checks
     * report back here rather than to the fragment itself.
     */
    private val signOnListener = object : SingleSignOnManager.SignOnListener {
        override fun onSignUpComplete(
            success: Boolean,
            debugLog: String
        ) {
            //회원가입이 완료되면 로그인을 진행합니다.
            if (success) {
                // checkSignInState either finishes at once, when the three preference flags are
                // already set, or waits for the access-token check.
                checkSignInState()
            } else {
                // Every failure shows the same timeout popup, whatever debugLog holds.
                SsoPopupManager.getInstance().showResPopupWithDismiss(
                    R.string.messagebox_title_information,
                    R.string.network_timeout_error
                )
            }
        }

        // 간편로그인 인증 여부
        override fun onSignInAuthComplete(code: Boolean, debugLog: String) {
            DebugLog.logTagged(
                TAG,
                "onCompleteListener result : $code"
            )
            if (code) {
                // startSignIn shows a waiting dialog and passes signInResultHandler, so the
                // outcome of this sign-in is handled in that lambda below.
                startSignIn()
            } else {
                SsoPopupManager.getInstance().showResPopupWithDismiss(
                    R.string.messagebox_title_information,
                    R.string.network_timeout_error
                )
            }
        }
    }

    // 로그인 상태 요청 결과 처리
    private val signInResultHandler = callback@{code: Boolean, retCode: Int ->
        // 기존 다이얼로그 삭제.
        SsoPopupManager.getInstance().dismissDialog()

        // On success, auth type 4 goes straight to checkSignInState, while other types go through
        // proceedSignIn, which signs in again and then requests member info. The waiting dialog
        // from startSignIn has already been dismissed in either case.
        if (code) {
            if (SingleSignOnManager.instance.signAuthType == 4) checkSignInState()
            else proceedSignIn(code)

        } else {

            // Example: retCode -2 with signAuthType 2 opens the add-phone sign-up screen, but with
            // signAuthType 4 it shows alert3 and reloads sign info. Codes other than -4, -3 and -2
            // all end in the timeout popup.
            when (retCode) {
                -4 -> {

                    SsoPopupManager.getInstance().showLoginPopup(R.string.messagebox_title_information,
                        R.string.msg_sign_in_alert5,
                        {
                            // Both request bodies get the flag before either retry path runs, so
                            // the retry does not depend on which body the auth type uses.
                            SingleSignOnManager.instance.phoneSignInReqBody.syncAccessAck = true
                            SingleSignOnManager.instance.ssoSignReqBody.syncAccessAck = true

                            SsoPopupManager.getInstance().dismissDialog()

                            if (SingleSignOnManager.instance.signAuthType == 4) {
                                // This retry reports to LoginResultHandler, not to
                                // signInResultHandler, so this lambda is not entered again for it.
                                SingleSignOnManager.instance.signInAsync(LoginResultHandler(this@SingleSignOnActivity))
                            } else proceedSignIn(true)
                        },
                        {
                            SsoPopupManager.getInstance().dismissDialog()
                            // Cancelling makes no retry and only reloads the stored sign info.
                            SingleSignOnManager.instance.loadSignInfo()
                        })

                }

                -3 -> {
                    if (SingleSignOnManager.instance.signAuthType == 4) {
                        SsoPopupManager.getInstance().showResPopupWithDismiss(
                            R.string.messagebox_title_information,
                            R.string.msg_sign_in_alert4
                        )
                        // The stored sign info is reloaded after the alert, the same as for -2
                        // with this auth type.
                        SingleSignOnManager.instance.loadSignInfo()

                    } else {
                        SsoPopupManager.getInstance().showResPopupWithDismiss(
                            R.string.messagebox_title_information,
                            R.string.network_timeout_error
                        )
                    }
                }

                -2 -> {
                    if(SingleSignOnManager.instance.signAuthType == 4) {
                        SsoPopupManager.getInstance().showResPopupWithDismiss(R.string.messagebox_title_information, R.string.msg_sign_in_alert3)
                        SingleSignOnManager.instance.loadSignInfo()

                    } else {
                        // The add-phone screen is opened in its sign-up form, the same as
                        // showFragment(ADD_PHONE_SIGN_UP).
                        showFragment(FragmentType.ADD_PHONE_SIGN_UP)
                    }
                }

                else -> {
                    SsoPopupManager.getInstance().showResPopupWithDismiss(
                        R.string.messagebox_title_information,
                        R.string.network_timeout_error
                    )
                }
            }
        }
    }

    // 로그인 요청 후 결과 처리
    private fun proceedSignIn(code: Boolean) {
        // The member's cellphone is fetched, and SignInResultHandler goes on, only when the token
        // check reports true and the caller passed code as true. Otherwise the flow stops here
        // without a popup.
        SingleSignOnManager.instance.signInAsync { success, retCode ->
            if (success) {
                DebugLog.logTagged(TAG, "로그인 성공:")
                SingleSignOnManager.instance.checkAccessToken { result ->
                    if (result && code) SingleSignOnManager.instance.requestMemberInfo(SignInResultHandler(this@SingleSignOnActivity, false))
                }
            } else {
                DebugLog.logTagged(TAG, "로그인 실패:")
                // This failure popup goes through PopupManager, unlike the SsoPopupManager popups
                // in the handlers above.
                PopupManager.getInstance().showInfoPopupRes(
                    R.string.messagebox_title_information,
                    R.string.msg_sign_in_alert6,
                )
            }
        }
    }

    /**
     * Set by initRemoteConfig in onCreate and dereferenced with !! in onStart, so onCreate must
     * run first. If initialization threw, the try in onStart catches the resulting exception.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    private lateinit var fragmentMgr: FragmentManager
    /**
     * Reassigned at the start of each showFragment or showInitialFragment call and holds only the
     * latest transaction.
     */
    private lateinit var fragmentTrans: FragmentTransaction

    /**
     * Set only by showInitialFragment, so it stays null after a recreation. onKeyDown compares the
     * visible fragment with the fragment tagged with this type to decide whether back goes to the
     * exit handler.
     */
    private var initSignFragType: FragmentType? = null
    /**
     * Created in onCreate only on a fresh start. After a recreation it is null until the first
     * back press, which creates it in onKeyDown.
     */
    private var backPressCloseHandler: AppExitHandler? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        private const val TAG = "SingleSignOnActivity"
    }

    /**
     * Each screen is added over the container rather than replacing it, and pushed on the back
     * stack, so popBackStack returns to the screen below. popupArgs are used only by the two
     * terms-detail types. INIT, the only type without a branch, resets the stack instead.
     */
    fun showFragment(fragType: FragmentType, popupArgs: Bundle? = null) {
        fragmentTrans = fragmentMgr.beginTransaction()

        when (fragType) {
            FragmentType.SIGN_IN_AUTH_TYPE -> {
                fragmentTrans.add(
                    R.id.sso_fragment_container,
                    SsoSignInAuthTypeFragment(),
                    FragmentType.SIGN_IN_AUTH_TYPE.toString()
                )
            }

            FragmentType.SIGN_IN -> {
                fragmentTrans.add(
                    R.id.sso_fragment_container,
                    SsoSignInFragment(),
                    FragmentType.SIGN_IN.toString()
                )
            }

            FragmentType.PHONE_SIGN_UP -> {
                fragmentTrans.add(
                    R.id.sso_fragment_container,
                    SsoPhoneSignUpFragment(),
                    FragmentType.PHONE_SIGN_UP.toString()
                )
            }

            // Both add-phone types build the same fragment class and differ only in the boolean
            // and string passed to it.
            FragmentType.ADD_PHONE_SIGN_UP -> {
                fragmentTrans.add(
                    R.id.sso_fragment_container,
                    SsoAddPhoneNumberFragment(false, "snssignup"),
                    FragmentType.ADD_PHONE_SIGN_UP.toString()
                )
            }

            FragmentType.ADD_PHONE_SIGN_IN -> {
                fragmentTrans.add(
                    R.id.sso_fragment_container,
                    SsoAddPhoneNumberFragment(true, "cellphone"),
                    FragmentType.ADD_PHONE_SIGN_IN.toString()
                )
            }

            FragmentType.TERMS -> {
                fragmentTrans.add(
                    R.id.sso_fragment_container,
                    TermsAgreementFragment(),
                    FragmentType.TERMS.toString()
                )
            }

            FragmentType.TERMS_DETAIL -> {
                val popUpfragment = TermsDetailFragment(false)
                // Arguments are attached only when given, otherwise the fragment has none.
                popupArgs?.let { args ->
                    popUpfragment.arguments = args
                }
                fragmentTrans.add(
                    R.id.sso_fragment_container,
                    popUpfragment,
                    FragmentType.TERMS_DETAIL.toString()
                )
            }

            FragmentType.TERMS_DETAIL_WARNING -> {
                val argsfragment = TermsDetailFragment(true)
                popupArgs?.let { args ->
                    argsfragment.arguments = args
                }
                fragmentTrans.add(
                    R.id.sso_fragment_container,
                    argsfragment,
                    FragmentType.TERMS_DETAIL_WARNING.toString()
                )
            }


            FragmentType.RESET_PASSWORD -> {
                fragmentTrans.add(
                    R.id.sso_fragment_container,
                    SsoResetPasswordFragment(),
                    FragmentType.RESET_PASSWORD.toString()
                )
            }

            FragmentType.SIGN_IN_IDENTIFICATION -> {
                fragmentTrans.add(
                    R.id.sso_fragment_container,
                    SignInIdentificationFragment("cellphone"),
                    FragmentType.SIGN_IN_IDENTIFICATION.toString()
                )
            }

            else -> {
                // The return skips addToBackStack and commit, so the transaction begun above is
                // left uncommitted with nothing in it. clearFragments empties the stack before the
                // initial screen is added again.
                SingleSignOnManager.instance.loadSignInfo()
                clearFragments()
                showInitialFragment()
                return
            }
        }

        fragmentTrans.addToBackStack(null)
        fragmentTrans.commit()
    }

    fun finishWithResult() {

        // Fragments are cleared first so none remain on the stack when the activity finishes.
        clearFragments()

        val intent = Intent()
        // Callers receive RESULT_OK with "reCreate" set to true.
        intent.putExtra("reCreate", true)
        setResult(RESULT_OK, intent)
        // Set to true here after onCreate reset it to false on a fresh start.
        SingleSignOnManager.instance.setUsedFreePeriod(true)

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this
        setContentView(R.layout.activity_single_sign_on)
        // Registered before any fragment is shown, so the first sign-up or auth result already has
        // a listener.
        SingleSignOnManager.instance.registerSignOnListener(signOnListener)
        fragmentMgr = supportFragmentManager


        // Only on a fresh start: after a recreation the FragmentManager restores the fragments
        // itself, and adding the initial one again would stack a duplicate.
        if (savedInstanceState == null) {
            SingleSignOnManager.instance.setUsedFreePeriod(false)
            backPressCloseHandler = AppExitHandler(this)
            showInitialFragment()
            // The flag is cleared right after the 10-count popup is shown, so the popup appears
            // once per sign-out.
            if (SingleSignOnManager.instance.getSignOutFlag()) {
                SsoPopupManager.getInstance().showCountdownPopup(
                    R.string.messagebox_title_information,
                    R.string.simultaneous_access_appclose,
                    10
                )
                SingleSignOnManager.instance.setSignOutFlag(false)
            }
        }

        // Runs on every creation, recreation included, so a new attempt starts with empty request
        // bodies and user info.
        clearSsoData()
        initRemoteConfig()
    }

    override fun onDestroy() {
        super.onDestroy()

        SsoPopupManager.getInstance().dismissDialog()

    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        // Uses the same three-flag test as checkSignInState: event 120 when all three preferences
        // are true, and 125 when any one is false or missing. Nothing is sent until AppState is
        // ready.
        if (AppState.getInstance().isReady) {
            if (AtlanSmart.sharedPrefs.getBoolean("signInState", false) &&
                AtlanSmart.sharedPrefs.getBoolean("truckNaviUseAgree", false) &&
                AtlanSmart.sharedPrefs.getBoolean("stateInitSetting", false)
            ) {
                AppNavigator.getInstance().handleEvent(120)
            } else {
                AppNavigator.getInstance().handleEvent(125)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentFragment = fragmentMgr.findFragmentById(R.id.sso_fragment_container)

        // Example: after a fresh start showing SIGN_IN_AUTH_TYPE, back on that screen goes to the
        // exit handler and returns false. On a stacked screen above it, the tag lookup differs and
        // the key falls through. With no initial type, back always reaches the exit handler,
        // creating one first if needed.
        initSignFragType?.run {
            if (currentFragment == fragmentMgr.findFragmentByTag(this.toString())) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    backPressCloseHandler?.handleBackPress()
                    return false
                }
            }
        } ?: run {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                backPressCloseHandler?.let {
                    it.handleBackPress()
                    return false
                }
                backPressCloseHandler = AppExitHandler(this)
                // The result of this call is discarded; the key still goes on to the terms check
                // and the final super call.
                super.onKeyDown(keyCode, event)
            }
        }

        // On the terms screen with entries on the stack, back resets everything through INIT
        // instead of popping one screen.
        if (currentFragment is TermsAgreementFragment) {
            if (fragmentMgr.backStackEntryCount != 0) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    showFragment(FragmentType.INIT)
                    return false
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()

        try {
            // Fetched on every start, and with a minimum interval of 0 each fetch is not held back
            // by earlier ones. The complete listener also runs on failure, where it only logs.
            remoteConfig!!.fetchAndActivate()
                .addOnCompleteListener { task ->
                    onFetchComplete(this@SingleSignOnActivity, task)
                }
                .addOnFailureListener { exception -> onFetchFailure(exception) }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initRemoteConfig() {
        try {
            FirebaseApp.initializeApp(this@SingleSignOnActivity)
            if (remoteConfig == null) remoteConfig = FirebaseRemoteConfig.getInstance()
            remoteConfig?.run {

                val configSettings = FirebaseRemoteConfigSettings.Builder().apply {
                    minimumFetchIntervalInSeconds = 0L
                }.build()

                // Neither async task is awaited, so the fetch in onStart can begin before the
                // settings and defaults are applied.
                setConfigSettingsAsync(configSettings)
                setDefaultsAsync(R.xml.firebase_value)
            }
        } catch (excp: Exception) {
            excp.printStackTrace()
        }
    }

    private fun clearSsoData() {
        SingleSignOnManager.instance.apply {
            signUserInfo.clear()
            ssoSignReqBody.clear()
            phoneSignUpReqBody.clear()
            phoneSignInReqBody.clear()
        }
    }

    /**
     * A successful fetch marks AppState as fetched, ensures the shared preferences exist, and asks
     * AppDelegate to apply the config with false.
     */
    private fun onFetchComplete(activity: Activity, task: Task<Boolean?>) {
        if (task.isSuccessful) {
            DebugLog.logVerbose("Fetch onComplete")
            AppState.getInstance().remoteFetched = true
            if (AtlanSmart.sharedPrefs == null) {
                AtlanSmart.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(
                    activity.baseContext
                )
            }
            AppDelegate.getInstance().applyRemoteConfig(false)
            DebugLog.logVerbose("FetchAndActivate")
        } else {
            DebugLog.logVerbose("Fetch onFailure")
        }
    }

    private fun onFetchFailure(exception: Exception) {
        DebugLog.logDebug("Fetch onFailure : $exception")
    }

    private fun clearFragments() {
        // Skipped once state is saved, since committing transactions then would throw. Popping
        // null inclusively empties the whole back stack, and each fragment still attached is then
        // removed in its own transaction.
        if (!fragmentMgr.isStateSaved) {
            fragmentMgr.popBackStackImmediate(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            fragmentMgr.fragments.forEach { frag ->
                fragmentMgr.beginTransaction().remove(frag).commit()
            }
        }
    }

    fun popBackStack() {
        // Pops only the top screen, asynchronously.
        fragmentMgr.popBackStack()
    }

    fun startSignIn() {
        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()
        SingleSignOnManager.instance.signInAsync(signInResultHandler)
    }

    /**
     * Finishes at once when all three preferences are true. Otherwise it finishes only if the
     * token check through MemberCarInfoLoader succeeds; a failed check leaves the screen as it is,
     * with no popup.
     */
    fun checkSignInState() {
        if (AtlanSmart.sharedPrefs.getBoolean("signInState", false) &&
            AtlanSmart.sharedPrefs.getBoolean("truckNaviUseAgree", false) &&
            AtlanSmart.sharedPrefs.getBoolean("stateInitSetting", false)
        ) {
            finishWithResult()
            MgrConfig.getInstance().isStartActivity = true

        } else SingleSignOnManager.instance.checkAccessTokenAsync(MemberCarInfoLoader { success ->
            if (success) {
                finishWithResult()
                MgrConfig.getInstance().isStartActivity = true
            }
        })
    }

    private fun showInitialFragment() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_9c9c9c)

        var fragType: FragmentType

        fragmentTrans = fragmentMgr.beginTransaction()

        // Example: stored info with signAuthType 4 starts on SIGN_IN, while any other stored type,
        // or no stored info, starts on SIGN_IN_AUTH_TYPE.
        if (SingleSignOnManager.instance.hasSignInfo()) {
            SingleSignOnManager.instance.loadSignInfo()

            if (SingleSignOnManager.instance.signAuthType == 4) {
                fragType = FragmentType.SIGN_IN
                fragmentTrans.add(
                    R.id.sso_fragment_container, SsoSignInFragment(), fragType.toString()
                )

            } else {
                fragType = FragmentType.SIGN_IN_AUTH_TYPE
                fragmentTrans.add(
                    R.id.sso_fragment_container, SsoSignInAuthTypeFragment(), fragType.toString()
                )
            }

            initSignFragType = fragType

        } else {
            fragType = FragmentType.SIGN_IN_AUTH_TYPE
            fragmentTrans.add(
                R.id.sso_fragment_container, SsoSignInAuthTypeFragment(), fragType.toString()
            )

            initSignFragType = fragType
        }

        // The initial screen is also placed on the back stack, which is why onKeyDown intercepts
        // back on it instead of letting the pop empty the container.
        fragmentTrans.addToBackStack(null)
        fragmentTrans.commit()
    }
}
