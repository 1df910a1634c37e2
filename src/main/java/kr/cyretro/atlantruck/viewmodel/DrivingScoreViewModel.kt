/*
 * Holds observable state for a driving-score screen: a total-info selection flag that starts true
 * and an unset float for the left tab, next to the shared AppState instance.
 */
package kr.cyretro.atlantruck.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import kr.cyretro.atlantruck.manager.AppState

class DrivingScoreViewModel(application: Application) : AndroidViewModel(application) {

    val m_pCommon = AppState.getInstance()

    val selectTotalInfo = ObservableBoolean(true)
    val selectTapLeft = ObservableField<Float>()
}
