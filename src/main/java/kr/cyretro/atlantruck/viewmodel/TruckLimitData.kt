/*
 * Holds observable drawables, texts and visibility flags for a truck-limit display to bind to;
 * callers set the values and bound views update, and the class itself contains no logic.
 */
package kr.cyretro.atlantruck.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

class TruckLimitData(application: Application) : AndroidViewModel(application) {
    /**
     * Every ObservableField here starts as null until a caller sets it.
     */
    val imgRes = ObservableField<Drawable>()
    val bgImgRes = ObservableField<Drawable>()
    val textWarning1 = ObservableField<CharSequence>()
    val textWarning2 = ObservableField<CharSequence>()
    val textWarning3 = ObservableField<CharSequence>()
    val textWarning4 = ObservableField<CharSequence>()


    val limitImg = ObservableField<Drawable>()
    val limitStr = ObservableField<CharSequence>()
    val limitStartTimeStr = ObservableField<CharSequence>()
    val limitEndTimeStr = ObservableField<CharSequence>()
    val limitHeight = ObservableField<CharSequence>()
    val limitHeightRemain = ObservableField<CharSequence>()
    val limitHeightValue = ObservableField<CharSequence>()
    val limitHeightValueRemain = ObservableField<CharSequence>()
    /**
     * All visibility flags start false, so nothing in those parts of the layout shows until a
     * caller sets them.
     */
    val visibleLayout = ObservableBoolean(false)
    val visibleRgSymbol = ObservableBoolean(false)
    val visibleRgSymbolTonSuperscript = ObservableBoolean(false)
    val visibleRgSymbolTonSubscript = ObservableBoolean(false)
    val visibleRgSymbolTime = ObservableBoolean(false)
    val visibleMsgBox = ObservableBoolean(false)
    val visibleMsgBox2 = ObservableBoolean(false)


}
