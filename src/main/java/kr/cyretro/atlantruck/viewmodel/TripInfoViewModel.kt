/*
 * Holds observable values for a trip-information view to bind to, with no logic of its own; time
 * and distance are Spannable so callers can style parts of the text.
 */
package kr.cyretro.atlantruck.viewmodel

import android.app.Application
import android.text.Spannable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

class TripInfoViewModel(application: Application) : AndroidViewModel(application) {
    val isNight: ObservableBoolean = ObservableBoolean(false)
    val truckGuideFinish: ObservableBoolean = ObservableBoolean(false)
    val strDestination: ObservableField<String> = ObservableField()
    val strDrivingTime: ObservableField<Spannable> = ObservableField()
    val strDrivingDistance: ObservableField<Spannable> = ObservableField()
    val strTip: ObservableField<String> = ObservableField()

}
