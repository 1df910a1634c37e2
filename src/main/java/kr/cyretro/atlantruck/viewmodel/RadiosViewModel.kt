/*
 * Holds bindable state for a radio panel that a data-bound layout observes. It has no methods:
 * callers set the fields, and bound views update on each change. Booleans and texts start false or
 * empty, and progressStatus starts at 0.
 */
package kr.cyretro.atlantruck.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel

class RadiosViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Three separate flags for the mini-off, mini-on and full layouts; nothing here keeps them
     * mutually exclusive.
     */
    val visibleMiniOff = ObservableBoolean(false)
    val visibleMiniOn = ObservableBoolean(false)
    val visibleFull = ObservableBoolean(false)

    val barMainText = ObservableField<CharSequence>()
    val barSubText = ObservableField<CharSequence>()
    /**
     * Several drawables come in variants such as Land and Mini, one field per layout, so each
     * variant must be set separately.
     */
    val barImgRes = ObservableField<Drawable?>()
    val barImgResLand = ObservableField<Drawable?>()

    val mainBtnImgRes = ObservableField<Drawable?>()
    val mainBtnImgResMini = ObservableField<Drawable?>()
    val secondText = ObservableField<CharSequence>()
    val listenWeight = ObservableField<CharSequence>()
    val listenType = ObservableField<CharSequence>()

    /**
     * Recording, replay and listening are independent flags; any combination can be set.
     */
    val recording = ObservableBoolean(false)
    val replay = ObservableBoolean(false)
    val listening = ObservableBoolean(false)
    val remainVoice = ObservableField<CharSequence>()
    val remainVoiceMini = ObservableField<CharSequence>()
    val remainVoiceVisible = ObservableBoolean(false)
    val progressStatus = ObservableInt(0)

    val bgImgRes = ObservableField<Drawable?>()
    val bgImgResLand = ObservableField<Drawable?>()
    val bgImgResMini = ObservableField<Drawable?>()
    val bgImgResMiniOff = ObservableField<Drawable?>()

    val btnBottomImgRes = ObservableField<Drawable?>()
    val btnMiniBottomImgRes = ObservableField<Drawable?>()
    val btnMiniCloseImgRes = ObservableField<Drawable?>()

    val bgVolImgRes = ObservableField<Drawable?>()

    val waitingVisible = ObservableBoolean(false)
    val waitingPerson = ObservableField<CharSequence>()

}
