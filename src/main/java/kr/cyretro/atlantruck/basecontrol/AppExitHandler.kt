package kr.cyretro.atlantruck.basecontrol

import android.app.Activity
import android.widget.Toast
import kr.cyretro.atlantruck.AtlanSmart

/**
 * Back on a screen that has nothing behind it: the first press shows a notice, a second press
 * within two seconds closes the app.
 */
class AppExitHandler(private val activity: Activity) {
    private var backKeyPressedTime = 0L

    fun handleBackPress() {
        if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis()
            Toast.makeText(activity, "'뒤로' 버튼을 한 번 더 누르면 종료됩니다.", Toast.LENGTH_SHORT).show()
            return
        }
        AtlanSmart.sharedPrefs.edit().putBoolean("normalTerminate", true).apply()
        activity.finishAffinity()
    }
}
