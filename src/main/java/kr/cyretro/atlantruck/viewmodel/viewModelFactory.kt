/*
 * Builds the app's view models for ViewModelProvider, handing each one the Application kept by a
 * single shared factory. create walks a fixed list of classes in order and builds the first class
 * that fits the requested type. getInstance creates the factory on its first call and returns that
 * same object on every later call.
 */
package kr.cyretro.atlantruck.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.JvmStatic
import kr.cyretro.atlantruck.chapter.errorreport.ReportActionViewModel
import kr.cyretro.atlantruck.chapter.errorreport.ReportInfoViewModel

class viewModelFactory private constructor(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A branch matches when the requested class is the listed class or one of its supertypes.
        // Order therefore matters only when a request could fit more than one listed class.
        return when {
            modelClass.isAssignableFrom(MainListViewModel::class.java) -> MainListViewModel(application)
            modelClass.isAssignableFrom(LongClickViewModel::class.java) -> LongClickViewModel(application)
            modelClass.isAssignableFrom(TruckLimitData::class.java) -> TruckLimitData(application)
            modelClass.isAssignableFrom(TruckAroundViewModel::class.java) -> TruckAroundViewModel(application)
            modelClass.isAssignableFrom(TruckRecommendOnRouteViewModel::class.java) -> TruckRecommendOnRouteViewModel(application)
            modelClass.isAssignableFrom(DrivingScoreViewModel::class.java) -> DrivingScoreViewModel(application)
            modelClass.isAssignableFrom(TripInfoViewModel::class.java) -> TripInfoViewModel(application)
            modelClass.isAssignableFrom(QuickSearch::class.java) -> QuickSearch(application)
            modelClass.isAssignableFrom(ReportActionViewModel::class.java) -> ReportActionViewModel(application)
            modelClass.isAssignableFrom(ReportInfoViewModel::class.java) -> ReportInfoViewModel(application)
            modelClass.isAssignableFrom(RadiosViewModel::class.java) -> RadiosViewModel(application)
            modelClass.isAssignableFrom(SkyViewModel::class.java) -> SkyViewModel(application)
            else -> null
        } as T
    }

    companion object {
        private var INSTANCE: viewModelFactory? = null

        @JvmStatic
        fun getInstance(application: Application): viewModelFactory {
            // The factory keeps the Application from the first call, and later calls ignore their
            // argument.
            if (INSTANCE == null) {
                synchronized(viewModelFactory::class.java) {
                    INSTANCE = viewModelFactory(application)
                }
            }
            return INSTANCE!!
        }
    }
}
