/*
 * Routes the app after startup and brings up single sign-on when needed. On the first initLayout
 * call once AppState is ready, it reads three stored booleans and signUpstate to choose a
 * navigation event. When signUpstate is outside 1 to 3, it also finishes first-time setup: it
 * writes the flags, counts the start, saves config and then opens state 120. When the chapter is
 * not in startup, a pending isPrevSSoActivity flag triggers one SingleSignOnActivity launch.
 * onDataLoaded launches it every time, and destroyView clears that flag.
 */
package kr.cyretro.atlantruck.chapter.preferences.init

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import kr.cyretro.atlantruck.AppDelegate
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.chapter.mainlist.MainListChapter
import kr.cyretro.atlantruck.manager.PreferenceManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import navigation.AppNavigator

class PreferenceInitChapter(
    stateId: Int,
) : BaseChapterActivity(stateId) {
    /**
     * Captured once at construction; the rest of the class also calls MgrConfig.getInstance()
     * directly for the same settings.
     */
    val mgrConfig = MgrConfig.getInstance()

    private fun setUpListeners() {}

    private fun setUpViews() {}

    /**
     * The result comes back to the hosting Activity with request code 1005, so AtlanSmart.appContext
     * must be an Activity here or the cast throws. CLEAR_TOP with SINGLE_TOP reuses a
     * SingleSignOnActivity already on the stack instead of stacking a second one.
     */
    private fun launchSingleSignOn() {
        Intent(AtlanSmart.appContext, SingleSignOnActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            (AtlanSmart.appContext as Activity)
                .startActivityForResult(this, 1005)
        }
    }

    override fun createRootView(): ViewGroup {
        // Inflated with no parent, so the layout's root params are not applied until the base
        // class attaches it; storing it in rootView lets destroyView recycle the same tree.
        rootView = LayoutInflater.from(AtlanSmart.appContext).inflate(
            R.layout.chapter_use_agreement,
            null,
        ) as ViewGroup
        setUpViews()
        setUpListeners()
        return rootView
    }

    override fun destroyView() {
        recycleViews(rootView)
        // Cleared on teardown so a later initLayout in this chapter does not relaunch sign-on from
        // a stale flag.
        MgrConfig.getInstance().isPrevSSoActivity = false
        super.destroyView()
    }

    override fun initLayout() {
        if (mgrConfig.isStartActivity) {
            with(AppState.getInstance()) {
                // When AppState is not ready nothing runs and isStartActivity stays true, so the
                // next initLayout call retries the whole decision.
                if (isReady) {
                    // Each flag defaults to false when missing, so a fresh install never takes
                    // this fast path and falls into the signUpstate branch.
                    if (AtlanSmart.sharedPrefs.getBoolean("signInState", false) &&
                        AtlanSmart.sharedPrefs.getBoolean("truckNaviUseAgree", false) &&
                        AtlanSmart.sharedPrefs.getBoolean("stateInitSetting", false)
                    ) {
                        AppNavigator.getInstance().handleEvent(120)
                    } else when (MgrConfig.getInstance().signUpstate) {
                        1 -> {
                            AppNavigator.getInstance().handleEvent(190)
                        }
                        2, 3 -> {
                            AppNavigator.getInstance().handleEvent(126)
                        }
                        else -> {
                            AppDelegate.getInstance().refreshUserData()
                            AppDelegate.getInstance().refreshGarage()

                            // Writing all three flags here makes the next start pass the check
                            // above and go straight to event 120.
                            AtlanSmart.sharedPrefs.edit().putBoolean("stateInitSetting", true).apply()
                            AtlanSmart.sharedPrefs.edit().putBoolean("truckNaviUseAgree", true).apply()
                            AtlanSmart.sharedPrefs.edit().putBoolean("signInState", true).apply()

                            // The counter only grows on starts that are not the first; a stored 4
                            // becomes 5, and a missing key counts from 0 to 1.
                            if (!isFirstLaunch) {
                                AtlanSmart.sharedPrefs.edit()
                                    .run {
                                        putInt("AtlanStartCount", AtlanSmart.sharedPrefs.getInt("AtlanStartCount", 0) + 1)
                                        apply()
                                    }
                            }

                            MgrConfig.getInstance().SaveConfigData()
                            PreferenceManager.syncPreferences()
                            // Reset only after SaveConfigData and syncPreferences have run, just
                            // before navigating.
                            MgrConfig.getInstance().signUpstate = 0
                            AppNavigator.getInstance().handleEvent(120)

                            AppDelegate.getInstance().runInBackground()

                            // This reads currentId after goTo(120) has run. The cast assumes that
                            // chapter 117 always holds a MainListChapter.
                            if (AppNavigator.getInstance().getCurrentStateId() == 117) {
                                val mainListChapter = AppNavigator.getInstance().getCurrentChapter() as MainListChapter
                                mainListChapter.showTruckPopup()
                            }
                        }
                    }
                    // Reached only inside the isReady branch, so startup routing runs once per
                    // start.
                    mgrConfig.isStartActivity = false
                }
            }
        } else if (mgrConfig.isPrevSSoActivity) {
            // Cleared before launching, so each time the flag is set it produces one sign-on
            // launch.
            mgrConfig.isPrevSSoActivity = false
            launchSingleSignOn()
        }
    }

    override fun onDataLoaded() {
        // Unlike initLayout, this path checks no flag and launches sign-on on every call.
        launchSingleSignOn()
    }
}
