/*
 * Shows the screen after sign-up is complete, with a promo banner and three actions that finish
 * the sign-up flow. The banner image is cached under filesDir/EVENT/SIGNUPBANNER/<banner
 * version>/. If that file is missing, it is downloaded with Retrofit and written to disk before it
 * is shown. Tapping start-navigation, the cargo-terms button or the banner calls completeSignUp
 * with a CompleteAction. When SingleSignOnManager is in state 2, completeSignUp navigates at once.
 * Otherwise it signs in asynchronously, stores sign-in flags, saves config and routes according to
 * the action. While FbsManager is loading, each step records a scene state.
 */
package kr.cyretro.atlantruck.chapter.preferences.init

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kr.cyretro.atlantruck.AppDelegate
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.databinding.SignupCompleteBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.model.retrofit.RetrofitFactoryKT
import kr.cyretro.atlantruck.model.retrofit.manager.BannerEventRetrofitInterface
import kr.cyretro.atlantruck.preference.Notice
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import okhttp3.ResponseBody

/**
 * Each tap target maps to one CompleteAction, and the action only affects routing after a
 * successful asynchronous sign-in.
 */
class SignUpBannerChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    lateinit var binding: SignupCompleteBinding

    val mgrConfig: MgrConfig = MgrConfig.getInstance()
    /**
     * The !! throws at construction if AppState.getInstance() returns null.
     */
    val userInfo: AppState = AppState.getInstance()!!
    val bannerFileName = "banner_signup_01.png"
    /**
     * The paths are fixed when the object is built, using the banner version at that time; for
     * example, version 3 gives <filesDir>/EVENT/SIGNUPBANNER/3/banner_signup_01.png.
     */
    val bannerDir = AtlanSmart.appContext.filesDir.absolutePath + "/EVENT/SIGNUPBANNER/" + mgrConfig.getSignUpBannerVersion() + "/"
    val bannerFilePath = bannerDir + bannerFileName

    override fun initLayout() {
        //do nothing
    }

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        binding = SignupCompleteBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        loadBanner()
        bindButtons()

        // Scene states are saved only while FbsManager reports isLoading, and every other
        // saveAppSceneState call in this class follows the same guard.
        if (FbsManager.getInstance().isLoading()) {
            FbsManager.getInstance().saveAppSceneState("회원가입", 18, "6. 가입완료 화면")
        }

        return rootView
    }

    override fun destroyView() {
        recycleViews(rootView)
        MgrConfig.getInstance().isPrevSSoActivity = false

        // A banner version of 0 sets FbsManager.hasPendingAction when the screen is torn down.
        if (MgrConfig.getInstance().signUpBannerVersion == 0) {
            FbsManager.getInstance().hasPendingAction = true
        }

        super.destroyView()
    }

    private fun loadBanner() {
        showSignUpBanner()
    }


    private fun showSignUpBanner() {
        // signup banner show
        val signupBinding = binding
        // A file already on disk is shown immediately; otherwise the banner appears only after
        // downloadBanner reports success.
        if (File(bannerFilePath).exists()) {
            rootView?.let { _ ->
                Drawable.createFromPath(bannerFilePath)?.let {
                    signupBinding.ivCompleteBanner.background = it
                }
                signupBinding.ivCompleteBanner.visibility = View.VISIBLE
            }
        } else {
            rootView?.let {
                downloadBanner(object : BannerEventRetrofitInterface.imgDownloadCallback {
                    override fun onSuccess() {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            signupBinding.ivCompleteBanner.visibility = View.VISIBLE
                            Drawable.createFromPath(bannerFilePath)?.let {
                                signupBinding.ivCompleteBanner.background = it
                            }
                        }
                    }

                    override fun onFail() {
                        (AtlanSmart.appContext as Activity).runOnUiThread { signupBinding.ivCompleteBanner.visibility = View.GONE }
                    }
                })
            }
        }
    }

    private fun bindButtons() {
        val signupBinding = binding
        // 내비게이션 시작
        signupBinding.btnStartNavi.setOnClickListener {
            completeSignUp(CompleteAction.COMPLETE_MAIN_LIST)
        }

        // 화물운송 서비스 약관 동의하기
        signupBinding.btnSignupTruckService.setOnClickListener {
            FbsManager.getInstance().let { fbs ->
                val isPopupShown = fbs.checkLoginSite()
                if (!isPopupShown) {
                    if (fbs.isLoading()) {
                        fbs.saveAppSceneState("회원가입", 22, "8. 화물운송 서비스 약관 화면")
                    }
                    // 화물운송 서비스 약관 동의
                    completeSignUp(CompleteAction.COMPLETE_TERMS_JOIN_CARGO_SERVICE)
                } else {
                    if (fbs.isLoading()) {
                        fbs.saveAppSceneState("회원가입", 23, "8-1. 화물운송 서비스 안내 팝업")
                    }
                }
            }
        }

        // sign up banner
        signupBinding.ivCompleteBanner.setOnClickListener {
            FbsManager.getInstance().let {
                if (it.isLoading()) {
                    it.saveAppSceneState("회원가입", 19, "6-1. 아틀란 알림 화면")
                }
            }
            completeSignUp(CompleteAction.COMPLETE_RANDING_NOTICE_PAGE)
        }
    }

    private fun completeSignUp(action: CompleteAction) {
        // In state 2 no sign-in happens and the action is ignored: the code sets the init flag,
        // saves and syncs, then fires event 120.
        if (SingleSignOnManager.getInstance().isState(2)) {
            AtlanSmart.sharedPrefs.edit().putBoolean("stateInitSetting", true).apply()
            mgrConfig.SaveConfigData()
            PreferenceManager.syncPreferences()
            AppNavigator.getInstance().handleEvent(120)
        } else {
            // This dialog stays up for the whole asynchronous sign-in and is dismissed at the end
            // of the callback on both success and failure.
            DialogManager.showInfoDialogOnUiThread()
            SingleSignOnManager.getInstance().signInAsync { isSuccess: Boolean, _: Int ->
                if (isSuccess) {
                    AppDelegate.getInstance().refreshUserData()
                    AppDelegate.getInstance().refreshGarage()

                    AtlanSmart.sharedPrefs.edit().putBoolean("truckNaviUseAgree", true).apply()
                    AtlanSmart.sharedPrefs.edit().putBoolean("signInState", true).apply()
                    AtlanSmart.sharedPrefs.edit().putBoolean("stateInitSetting", true).apply()
                    // The start count grows only when this is not the first launch; a stored 4
                    // becomes 5, and a missing key becomes 1.
                    if (!userInfo.isFirstLaunch) {
                        AtlanSmart.sharedPrefs.edit().putInt("AtlanStartCount", AtlanSmart.sharedPrefs.getInt("AtlanStartCount", 0) + 1).apply()
                    }
                    // The config is saved before preferences are synced, the same order as in the
                    // state-2 path.
                    mgrConfig.SaveConfigData()
                    PreferenceManager.syncPreferences()
                    when (action) {
                        CompleteAction.COMPLETE_MAIN_LIST -> {
                            AppNavigator.getInstance().handleEvent(120)
                            // The truck popup is shown only if navigation landed on 117; the cast
                            // assumes that chapter is a MainListChapter.
                            if (AppNavigator.getInstance().getCurrentStateId() == 117) {
                                val mainListChapter = AppNavigator.getInstance().getCurrentChapter() as MainListChapter
                                mainListChapter.showTruckPopup()
                            }
                        }
                        CompleteAction.COMPLETE_TERMS_JOIN_CARGO_SERVICE -> {
                            // Event 120 fires first, then 192, and only after both is the
                            // truck-popup flag set.
                            AppNavigator.getInstance().handleEvent(120)
                            AppNavigator.getInstance().handleEvent(192)
                            mgrConfig.isinitShowTruckPopup = true
                        }
                        CompleteAction.COMPLETE_RANDING_NOTICE_PAGE -> {
                            AppNavigator.getInstance().handleEvent(120)
                            // The notice id from MgrConfig is passed as seq; in the non-URL branch
                            // it must parse as an integer.
                            val signUpBannerNoticeId = MgrConfig.getInstance().getSignUpBannerNoticeId()
                            openBannerNotice(signUpBannerNoticeId)
                            mgrConfig.isinitShowTruckPopup = true
                        }
                        else -> AppNavigator.getInstance().handleEvent(120)
                    }
                } else {
                    PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.msg_sign_in_alert6)
                }
                // Both calls run after success and after failure, so background work resumes and
                // every dialog is dismissed either way.
                AppDelegate.getInstance().runInBackground()
                DialogManager.dismissAllOnUiThread()
            }
        }
    }


    fun downloadBanner(imgDownloadCallback: BannerEventRetrofitInterface.imgDownloadCallback) {
        val bannerFolder = File(bannerDir)

        // mkdirs creates the whole version folder chain in one call when any part of it is
        // missing.
        if (!bannerFolder.exists()) {
            bannerFolder.mkdirs()
        }

        RetrofitFactoryKT.getService(mgrConfig.getSignUpBannerDownloadPath())
            .downloadEventImage(mgrConfig.getSignUpBannerVersion(), bannerFileName)
            .enqueue(object : retrofit2.Callback<ResponseBody?> {
                override fun onResponse(call: retrofit2.Call<ResponseBody?>, response: retrofit2.Response<ResponseBody?>) {
                    // An unsuccessful status or an empty body reports failure to the caller.
                    if (!response.isSuccessful || response.body() == null) {
                        imgDownloadCallback.onFail()
                    }
                    // Any body that is present goes to writeBannerFile, and its save result is
                    // passed on as the download result.
                    if (response.body() != null) {
                        writeBannerFile(response.body()!!, bannerDir + bannerFileName + "/", object : BannerEventRetrofitInterface.imgSaveCallback {
                            override fun onSuccess() {
                                imgDownloadCallback.onSuccess()
                            }

                            override fun onFail() {
                                imgDownloadCallback.onFail()
                            }
                        })
                    }
                }

                // Network and conversion errors reach here, and they also report failure.
                override fun onFailure(call: retrofit2.Call<ResponseBody?>, t: Throwable) {
                    imgDownloadCallback.onFail()
                }
            })
    }

    private fun writeBannerFile(body: ResponseBody, s: String, callback: BannerEventRetrofitInterface.imgSaveCallback) {
        try {
            // The body is copied in 4096-byte chunks, and `use` closes both streams even if an
            // exception is thrown.
            val buffer = ByteArray(4096)
            BufferedInputStream(body.byteStream()).use { `is` ->
                FileOutputStream(File(s)).use { output: OutputStream ->
                    var read: Int
                    // read returns -1 at end of stream, and only the bytes actually read are
                    // written; a 10000-byte image is copied as 4096, 4096 and 1808.
                    while (`is`.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            }

            callback.onSuccess()
        } catch (e: Exception) {
            // A failed write deletes the partial file, so showSignUpBanner's exists check does not
            // treat it as a cached banner next time.
            File(s).delete()
            callback.onFail()
        }
    }


    fun openBannerNotice(seq: String) {
        // Landing type "u" treats the configured notice id as a URI and opens it with ACTION_VIEW;
        // any other type opens the Notice screen.
        if (mgrConfig.signUpBannerRandingType.equals("u")) {
            val `in` = Intent(Intent.ACTION_VIEW, Uri.parse(mgrConfig.getSignUpBannerNoticeId()))
            AtlanSmart.appContext.startActivity(`in`)
        } else {
            val desIntent = Intent(AtlanSmart.appContext, Notice::class.java)
            // An empty seq leaves the previous notice id and showBannerEvent unchanged; a
            // non-numeric seq makes toInt throw NumberFormatException.
            if (seq != "") {
                mgrConfig.bannerEventNoticeId = seq.toInt()
                mgrConfig.showBannerEvent = true
            }
            val desPendingIntent: PendingIntent =
                PendingIntent.getActivity(AtlanSmart.appContext, 0, desIntent, PendingIntent.FLAG_IMMUTABLE)
            desPendingIntent.send()
        }
    }


    /**
     * The action chooses where completeSignUp navigates after a successful sign-in.
     */
    enum class CompleteAction {
        COMPLETE_MAIN_LIST, COMPLETE_TERMS_JOIN_CARGO_SERVICE, COMPLETE_RANDING_NOTICE_PAGE
    }
}
