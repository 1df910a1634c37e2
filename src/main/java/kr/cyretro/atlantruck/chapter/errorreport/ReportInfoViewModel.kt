/*
 * Holds the display state for a report info screen: five text lines with matching flags, a
 * progress text and an icon. Nothing here writes these fields, so callers fill them in. The three
 * click handlers only raise navigator events, and going back sends a report first.
 */
package kr.cyretro.atlantruck.chapter.errorreport

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

import navigation.AppNavigator

import kr.cyretro.atlantruck.scenario.FavoriteManager

class ReportInfoViewModel(application: Application): AndroidViewModel(application) {

    val firstLine = ObservableField<String>()

    val secondLine = ObservableField<String>()

    val thirdLine = ObservableField<String>()

    val fourthLine = ObservableField<String>()

    val fifthLine = ObservableField<String>()

    /**
     * Starts as "0/100" until a caller replaces it.
     */
    val progressText = ObservableField<String>("0/100")

    val iconDrawable = ObservableField<Drawable>()

    val firstFlag = ObservableBoolean(false)

    val secondFlag = ObservableBoolean(false)

    val thirdFlag = ObservableBoolean(false)

    val fourthFlag = ObservableBoolean(false)

    val fifthFlag = ObservableBoolean(false)

    fun onRegisterClick() {
        AppNavigator.getInstance().handleEvent(198)
    }

    fun onReportItemClick() {
        // With no recent destinations, the click does nothing.
        if (FavoriteManager.getInstance().recentDests.size == 0) return

        AppNavigator.getInstance().handleEvent(202)
    }


    fun onBackToMain() {
        // The report is sent before navigating away, using 2 for both arguments.
        ErrorReportManager.getInstance().sendReport(2, 2)
        AppNavigator.getInstance().handleEvent(2)

    }

}
