/*
 * Keeps the join form's phone field, its clear and verify buttons, and FbsManager.phoneNumber in
 * step with what the user types; requestMobileNumberCheck later sends that stored number.
 */
package kr.cyretro.atlantruck.chapter.cargotransitservice

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.JoinServicePrivateInfoBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfigJoin

class PhoneNumberWatcher(private val binding: JoinServicePrivateInfoBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 필요 없는 부분
    }

    /**
     * Only the clear button follows emptiness here; the verify button and the stored number are
     * updated once the edit is complete.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isEmpty()) {
            binding.deletePhoneNumButton.visibility = View.GONE
        } else {
            binding.deletePhoneNumButton.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (s.isEmpty()) {
            binding.requestAuthNumButton.isEnabled = false
            FbsManager.getInstance().phoneNumber = ""
        } else {
            // 16dp 로 키우기
            binding.etInputPhoneNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtlanSmart.getDimensionRes(R.dimen.dp16).toFloat())

            // A number is valid only if it starts with "01", has 10 or 11 characters and passes
            // CheckUserPhone. For example, "0101234567" meets the first two checks, while a
            // 12-character entry fails before CheckUserPhone is called.
            if (binding.etInputPhoneNum.text.startsWith("01") &&
                binding.etInputPhoneNum.text.length >= 10 &&
                binding.etInputPhoneNum.text.length <= 11 &&
                MgrConfigJoin.getInstance().CheckUserPhone(binding.etInputPhoneNum.text.toString())
            ) {
                binding.requestAuthNumButton.isEnabled = true
                FbsManager.getInstance().phoneNumber = s.toString()
            } else {
                binding.requestAuthNumButton.isEnabled = false
                FbsManager.getInstance().phoneNumber = ""
            }
        }
    }
}
