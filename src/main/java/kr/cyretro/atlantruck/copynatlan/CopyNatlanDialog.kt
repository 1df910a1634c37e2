/*
 * Builds a popup inflated with the application context and shows it at once. In the popup, a
 * switch gates a choice between an SMS option and a Kakao option, and a confirm button then opens
 * the matching external app. The switch state is saved under the copyNatlan preference and drives
 * updateButtonStyles. The two option listeners record the choice in selectedMode and style the
 * chosen option as selected. Because selectedMode only changes while the switch is on, confirm can
 * only launch an app after an option was clicked with the switch on.
 */
package kr.cyretro.atlantruck.copynatlan

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.UseCopyNAtlanPopupBinding

class CopyNatlanDialog {

    /**
     * It is inflated with no parent, so root is the whole popup layout that is handed to
     * setContentView.
     */
    private val binding: UseCopyNAtlanPopupBinding = UseCopyNAtlanPopupBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
    private val root: LinearLayout = binding.root
    private val context: Context = AtlanSmart.appContext

    private var dialog: Dialog = Dialog(AtlanSmart.appContext)

    init{
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // A transparent window background means that only the layout's own drawables are visible
        // around the popup.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Both flags are written as true on every construction, so the read just below returns
        // true and the switch always starts checked; its false default is never used here.
        AtlanSmart.sharedPrefs.edit().putBoolean("copyNatlan", true).apply()   //디폴트값(On)
        AtlanSmart.sharedPrefs.edit().putBoolean("autoAddress", true).apply()  //디폴트값(On)

        binding.switchButton.isChecked = AtlanSmart.sharedPrefs.getBoolean("copyNatlan", false)

        // 스위치 상태에 따른 버튼 스타일 초기 설정
        updateButtonStyles(binding.switchButton.isChecked)

        // 스위치 상태 변경 시 버튼 스타일 업데이트 및 설정 저장
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            updateButtonStyles(isChecked)
            // Saves each toggle, but the value lasts only until the next construction writes it
            // back to true.
            AtlanSmart.sharedPrefs.edit().putBoolean("copyNatlan", isChecked).apply()
        }


        binding.confirmText.setOnClickListener {
            // Zero means no option was picked, so confirm does nothing and the dialog stays open.
            if(selectedMode > 0) {
                dialog.dismiss()

                // Mode 1 opens the messaging app and mode 2 opens KakaoTalk, after the dialog has
                // been dismissed; any other value opens nothing.
                when(selectedMode) {
                    1 -> {
                        ExternalAppLauncher.getInstance().openMessagingApp()
                    }
                    2 -> {
                        ExternalAppLauncher.getInstance().openKakaoTalk()
                    }
                }
            }
        }

        binding.smsLayout.setOnClickListener{
            // Ignored while the switch is off. Otherwise it gives the confirm button its active
            // style, highlights SMS and resets Kakao to normal, so exactly one option looks
            // selected.
            if(binding.switchButton.isChecked) {
                binding.confirmText.setBackground(ContextCompat.getDrawable(context, R.drawable.popup_bottom2_bg))
                binding.confirmText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_white))
                binding.smsLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_sms_bg_sel))
                binding.smsText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4189eb))
                binding.kakaoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_sms_bg_nor))
                binding.kakaoText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))

                selectedMode = 1
            }
        }

        // Mirrors the SMS listener with the roles swapped, and sets mode 2.
        binding.kakaoLayout.setOnClickListener{
            if(binding.switchButton.isChecked) {
                binding.confirmText.setBackground(ContextCompat.getDrawable(context, R.drawable.popup_bottom2_bg))
                binding.confirmText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_white))
                binding.kakaoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_sms_bg_sel))
                binding.kakaoText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4189eb))
                binding.smsLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_sms_bg_nor))
                binding.smsText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))

                selectedMode = 2
            }
        }

        dialog.show()
    }

    /**
     * Declared after the init block, so its 0 initializer runs once init finishes; the listeners
     * that read and write it only run on later user events.
     */
    private var selectedMode = 0 // 0:선택 안 함, 1:SMS, 2:Kakao
    /**
     * Applies an enabled or disabled look to both options, and either way it clears any option
     * highlight back to the normal background and text colour.
     */
    private fun updateButtonStyles(isChecked: Boolean) {
        when(isChecked){
            // The on branch leaves the confirm button's style as it was, so confirm looks active
            // only after an option is clicked.
            true -> {
                binding.smsIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_copynatlan_sms))
                binding.kakaoIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_copynatlan_kakao))
                binding.smsLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_sms_bg_nor))
                binding.kakaoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_sms_bg_nor))
                binding.smsText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
                binding.kakaoText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_black))
            }
            // The off branch also greys the confirm button and swaps both icons to their disabled
            // drawables.
            false -> {
                binding.confirmText.setBackground(ContextCompat.getDrawable(context, R.drawable.popup_bottom_bg))
                binding.confirmText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4D202020))
                binding.smsLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_sms_bg_nor))
                binding.kakaoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_sms_bg_nor))
                binding.smsIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_copynatlan_sms_dis))
                binding.kakaoIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_copynatlan_kakao_dis))
                binding.smsText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4D000000))
                binding.kakaoText.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_4D000000))
            }
        }
    }

}
