/*
 * Notification-consent screen whose three switch rows mirror the push, sms and phone entries of
 * FbsManager's shared agreeTosList. createRootView builds the adapter and checks each row from the
 * list. It also installs a listener that rewrites the matching entry's agree_flag and shows a
 * dated toast. Turning push on while the system has notifications disabled opens the system
 * settings instead. When MgrConfig's isGoToNotificationSettings flag is set, initLayout reconciles
 * the push row with the system state, and destroyView sends the list.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.adapter.SingleCheckListAdapter
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ReceiveNotificationsBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import navigation.AppNavigator

// 알림 설정창
class NotificationChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    lateinit var binding: ReceiveNotificationsBinding

    /**
     * Created in createRootView; initLayout also uses it, so initLayout must not run before
     * createRootView.
     */
    lateinit var adapter: SingleCheckListAdapter

    // 이전 버튼 클릭 처리
    private fun onCloseClick(v: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    @SuppressLint("SimpleDateFormat")
    override fun createRootView(): ViewGroup {
        rootView = LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.chapter_receive_notifications, null) as ViewGroup
        binding = ReceiveNotificationsBinding.bind(rootView)

        adapter = SingleCheckListAdapter(AtlanSmart.appContext, R.array.my_page_notifications)
        binding.notificationsGrid.adapter = adapter

        // 알림설정 체크되는 loop문
        for (i in 0 until FbsManager.getInstance().agreeTosList.size) {
            when(FbsManager.getInstance().agreeTosList[i].tos_type) {
                "push" -> {
                    adapter.setChecked(0, FbsManager.getInstance().agreeTosList[i].agree_flag)
                }
                "sms" -> {
                    adapter.setChecked(1, FbsManager.getInstance().agreeTosList[i].agree_flag)
                }
                "phone" -> {
                    adapter.setChecked(2, FbsManager.getInstance().agreeTosList[i].agree_flag)
                }
            }
        }

        // Redraws the rows once, after all checks are applied.
        adapter.notifyDataSetChanged()
        // The switch changes only the in-memory agree flag. It is written out later by
        // sendAgreeReceiveAdinfo in destroyView.
        adapter.bindSwitchListener{ pos, isChecked ->
            val currentDate = SimpleDateFormat("yyyy년 MM월 dd일").format(Calendar.getInstance().time)

            if (pos == 0) {
                // Only the first push entry is updated because of the break below; if the list has
                // no push entry, nothing changes and no toast is shown.
                for (i in 0 until FbsManager.getInstance().agreeTosList.size) {
                    if (FbsManager.getInstance().agreeTosList[i].tos_type == "push") {
                        FbsManager.getInstance().agreeTosList[i].agree_flag = isChecked

                        if (isChecked) {
                            // 푸시 설정 상태가 OFF면 이동
                            val isEnabled = NotificationManagerCompat.from(AtlanSmart.appContext).areNotificationsEnabled()
                            // The flag is already true here even when notifications are disabled;
                            // in that case the system settings open, no toast appears, and
                            // initLayout later corrects the row.
                            if (!isEnabled) {
                                AtlanSmart.openNotificationSettings(4097)
                            } else {
                                Toast.makeText(AtlanSmart.appContext, "아틀란 트럭 혜택 알림을 PUSH로 받는 것에 동의합니다. (${currentDate})", Toast.LENGTH_SHORT).show()
                            }

                        } else {
                            Toast.makeText(AtlanSmart.appContext, "아틀란 트럭 혜택 알림을 PUSH로 받는 것에 동의하지 않습니다. (${currentDate})", Toast.LENGTH_SHORT).show()
                        }
                        break
                    }
                }
            } else if (pos == 1) {
                for (i in 0 until FbsManager.getInstance().agreeTosList.size) {
                    if (FbsManager.getInstance().agreeTosList[i].tos_type == "sms") {
                        FbsManager.getInstance().agreeTosList[i].agree_flag = isChecked

                        if (isChecked) {
                            Toast.makeText(AtlanSmart.appContext, "아틀란 트럭 혜택 알림을 SMS로 받는 것에 동의합니다. (${currentDate})", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(AtlanSmart.appContext, "아틀란 트럭 혜택 알림을 SMS로 받는 것에 동의하지 않습니다. (${currentDate})", Toast.LENGTH_SHORT).show()
                        }
                        break
                    }
                }
            } else if (pos == 2) {
                for (i in 0 until FbsManager.getInstance().agreeTosList.size) {
                    if (FbsManager.getInstance().agreeTosList[i].tos_type == "phone") {
                        FbsManager.getInstance().agreeTosList[i].agree_flag = isChecked

                        if (isChecked) {
                            Toast.makeText(AtlanSmart.appContext, "아틀란 트럭 혜택 알림을 전화로 받는 것에 동의합니다. (${currentDate})", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(AtlanSmart.appContext, "아틀란 트럭 혜택 알림을 전화로 받는 것에 동의하지 않습니다. (${currentDate})", Toast.LENGTH_SHORT).show()
                        }
                        break
                    }
                }
            }
        }

        // Raises the grid above its siblings in drawing order, so it is on top where views
        // overlap.
        binding.notificationsGrid.bringToFront()

        binding.previousButton.setOnClickListener{ v: View -> this.onCloseClick(v) }

        return rootView
    }

    override fun destroyView() {
        // Runs before the base teardown, on every exit, whether or not a switch was moved.
        FbsManager.getInstance().sendAgreeReceiveAdinfo()
        super.destroyView()
    }

    override fun initLayout() {
        if (MgrConfig.getInstance().isGoToNotificationSettings) {
            // The flag is cleared first, so the reconciliation runs once per trip to the settings.
            MgrConfig.getInstance().isGoToNotificationSettings = false
            val isEnabled = NotificationManagerCompat.from(AtlanSmart.appContext).areNotificationsEnabled()
            if (!isEnabled) {
                // The row and the first push entry in the agreement list are both cleared.
                FbsManager.getInstance().agreeTosList.firstOrNull { it.tos_type == "push" }?.agree_flag = false
                adapter.setChecked(0, false)
                adapter.notifyDataSetChanged()
            } else {
                // Only the row is checked here; the agree flag keeps the value the switch listener
                // set before the settings opened.
                adapter.setChecked(0, true)

                val currentDate = SimpleDateFormat("yyyy년 MM월 dd일").format(Calendar.getInstance().time)
                Toast.makeText(AtlanSmart.appContext, "아틀란 트럭 혜택 알림을 PUSH로 받는 것에 동의합니다. (${currentDate})", Toast.LENGTH_SHORT).show()

                adapter.notifyDataSetChanged()

            }
        }
    }
}
