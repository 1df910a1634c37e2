package kr.cyretro.atlantruck.truckservice.chapter

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout
import kr.cyretro.atlantruck.viewmodel.TruckAroundViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChapterTruckAround {
    /**
     * Waits 200 ms before the first read, then retries every 50 ms while the address is still
     * empty.
     */
    inner class OnSuccessAddressCoroutine(private val model: TruckAroundViewModel) {
        suspend fun loadAddress() {
            var tempAddress: String
            delay(200L)
            tempAddress = commonData.getCurrentAddress()
            var counter = 0
            // Poll for the address until it is available or the retry limit is reached
            withContext(Dispatchers.Main)
            {
                // The first read is outside the loop, so the address is read at most pageSize + 1
                // times; a pageSize of 0 gives a single read.
                while (tempAddress == "" && counter < pageSize) {
                    tempAddress = commonData.getCurrentAddress()
                    counter++
                    delay(50L)
                }
            }
            if (tempAddress.isNotEmpty()) {
                // Only the last space-separated word is kept, so "A B C" gives "C"; a single word
                // is used as is.
                val arradd = tempAddress.split(" ")
                model.firstLCodeNm = if (arradd.size == 1) {
                    arradd[0]
                } else {
                    arradd[arradd.size - 1]
                }
                model.prevLCodeNm = model.firstLCodeNm
                // Reached only with a non-empty address; if every read stays empty, both names and
                // the reload flag are left unchanged.
                setReloadPending(false)
            }
        }
    }

    /**
     * Same waiting, polling and parsing as OnSuccessAddressCoroutine.
     */
    inner class OnFailAddressCoroutine(private val model: TruckAroundViewModel) {
        suspend fun loadAddress() {
            var tempAddress: String
            delay(200L)
            tempAddress = commonData.getCurrentAddress()
            var counter = 0
            // Poll for the address until it is available or the retry limit is reached
            withContext(Dispatchers.Main)
            {
                while (tempAddress == "" && counter < pageSize) {
                    tempAddress = commonData.getCurrentAddress()
                    counter++
                    delay(50L)
                }
            }
            if (tempAddress.isNotEmpty()) {
                val arradd = tempAddress.split(" ")
                model.firstLCodeNm = if (arradd.size == 1) {
                    arradd[0]
                } else {
                    arradd[arradd.size - 1]
                }
                model.prevLCodeNm = model.firstLCodeNm
                setReloadPending(false)
            }
        }
    }

    /**
     * Same waiting, polling and parsing as OnSuccessAddressCoroutine.
     */
    inner class OnEmptyAddressCoroutine(private val model: TruckAroundViewModel) {
        suspend fun loadAddress() {
            var tempAddress: String
            delay(200L)
            tempAddress = commonData.getCurrentAddress()
            var counter = 0
            // Poll for the address until it is available or the retry limit is reached
            withContext(Dispatchers.Main)
            {
                while (tempAddress == "" && counter < pageSize) {
                    tempAddress = commonData.getCurrentAddress()
                    counter++
                    delay(50L)
                }
            }
            if (tempAddress.isNotEmpty()) {
                val arradd = tempAddress.split(" ")
                model.firstLCodeNm = if (arradd.size == 1) {
                    arradd[0]
                } else {
                    arradd[arradd.size - 1]
                }
                model.prevLCodeNm = model.firstLCodeNm
                setReloadPending(false)
            }
        }
    }

    class ChapterLayoutVisibilityListener(
        private val mode: Int,
        private val linearLayout: LinearLayout
    ) :
        Animator.AnimatorListener {
        // Mode 0 shows the layout when the animation starts; any other mode hides it when it ends
        override fun onAnimationStart(animation: Animator) {
            if (mode == 0) {
                linearLayout.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            // Animator.cancel() also calls onAnimationEnd, so a cancelled hide animation still
            // sets GONE.
            if (mode != 0) {
                linearLayout.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
