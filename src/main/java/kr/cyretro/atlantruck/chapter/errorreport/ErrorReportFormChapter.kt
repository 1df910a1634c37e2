/*
 * Builds and runs the error-report form. createRootView inflates the layout and fills a
 * ReportInfoViewModel with texts and flags chosen by the shared ErrorReportManager's reportType.
 * It also wires the close image, the option row and the memo field. The memo text, the picked
 * option and the address all end up in the manager, and updateSubmitButton works out the submit
 * button's enabled state again after each change. Keyboard space is handled through window insets
 * on API 30 and newer, or through a global-layout listener on older systems, and destroyView
 * undoes whichever one was set up. OptionRadioList is the popup listing the report options used
 * when reportType is 2.
 */
package kr.cyretro.atlantruck.chapter.errorreport

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterErrorReportNewBinding
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.popup.BaseSelectionPopup
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.viewmodel.viewModelFactory

import navigation.AppNavigator
import navigation.AppController
import navigation.ScreenInfo

/**
 * 오류 제보 UI 작업
 */
class ErrorReportFormChapter(iStateID: Int) : BaseChapterActivity(iStateID) {
    /**
     * Every reportType branch below sets thirdLine to "" before updateSubmitButton runs, so the
     * thirdLine.get()!! reads there find a value.
     */
    private lateinit var binding: ChapterErrorReportNewBinding
    private val mgrConfig = MgrConfig.getInstance()
    /**
     * Index into the error_report_option array. The picker opens on this entry, and createRootView
     * restores it from reportStatus.
     */
    private var selectedOption = 0
    /**
     * Shared manager: memo, reportPos, reportStatus and mapImage outlive this view and are read back
     * on the next createRootView.
     */
    private val model = ErrorReportManager.getInstance()
    override fun createRootView(): ViewGroup {
        binding = ChapterErrorReportNewBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding!!.root as ViewGroup
        val owner = AtlanSmart.appContext as AtlanSmart
        // The view model comes from the owner's ViewModelStore, so later calls get the same
        // instance with its flags intact. That is why destroyView clears some of them.
        val viewModel = ViewModelProvider(owner, viewModelFactory.getInstance(owner.application)).get(ReportInfoViewModel::class.java)

        binding!!.viewModel = viewModel

        // On API 30 and newer the window draws behind the system bars so that insets reach the
        // listener below; destroyView sets this back to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 최신 OS: Activity에서 직접 처리
            (AtlanSmart.appContext as Activity).window.setDecorFitsSystemWindows(false)
            binding.root.setOnApplyWindowInsetsListener { view: View, insets: WindowInsets ->
                val statusBarTop = insets.getInsets(WindowInsets.Type.statusBars()).top
                // Uses the keyboard height as bottom padding so the form sits above it. For
                // example, an IME bottom of 0 and a navigation bar of 48 gives bottom padding 48.
                var bottomInset = insets.getInsets(WindowInsets.Type.ime()).bottom
                // IME가 없다면 네비게이션 바 bottom을 사용
                if (bottomInset == 0) {
                    bottomInset = insets.getInsets(WindowInsets.Type.navigationBars()).bottom
                }
                binding.root.setPadding(0, statusBarTop, 0, bottomInset)
                // The insets are returned unchanged.
                insets
            }
        } else {
            // 구형 OS: 키보드 가시성 변화 감지
            binding.root.getViewTreeObserver().addOnGlobalLayoutListener(
                layoutListener
            )
        }

        // reportStatus holds the report type as 1..4, except for type 2, which leaves it unchanged
        // and later stores the picked option as 11..13 (0 means none picked).
        when (model.reportType) {
            0 -> {
                viewModel.firstLine.set(AtlanSmart.appContext.getResources().getString(R.string.error_report_limit))
                viewModel.firstFlag.set(false)
                viewModel.secondFlag.set(false)
                viewModel.thirdFlag.set(false)
                viewModel.fifthFlag.set(true)
                viewModel.thirdLine.set("")
                viewModel.fourthLine.set(AtlanSmart.appContext.getResources().getString(R.string.report_hint_limit))
                model.reportStatus = 1
            }

            1 -> {
                viewModel.firstLine.set(AtlanSmart.appContext.getResources().getString(R.string.error_report_narrow))
                viewModel.firstFlag.set(false)
                viewModel.secondFlag.set(false)
                viewModel.thirdFlag.set(false)
                viewModel.fifthFlag.set(true)
                viewModel.thirdLine.set("")
                viewModel.fourthLine.set(AtlanSmart.appContext.getResources().getString(R.string.report_hint_narrow))
                model.reportStatus = 2
            }

            // This is the only branch that sets firstFlag to true and puts a prompt in secondLine.
            // It leaves reportStatus as the manager already holds it.
            2 -> {
                viewModel.firstLine.set(AtlanSmart.appContext.getResources().getString(R.string.error_report_route))
                viewModel.secondLine.set(AtlanSmart.appContext.getResources().getString(R.string.report_category_desc))
                viewModel.firstFlag.set(true)
                viewModel.secondFlag.set(false)
                viewModel.thirdFlag.set(false)
                viewModel.fifthFlag.set(true)
                viewModel.thirdLine.set("")
                viewModel.fourthLine.set(AtlanSmart.appContext.getResources().getString(R.string.report_hint_route))
            }

            3 -> {
                viewModel.firstLine.set(AtlanSmart.appContext.getResources().getString(R.string.error_report_goal))
                viewModel.firstFlag.set(false)
                viewModel.secondFlag.set(false)
                viewModel.thirdFlag.set(true)
                viewModel.fifthFlag.set(true)
                viewModel.thirdLine.set("")
                viewModel.fourthLine.set(AtlanSmart.appContext.getResources().getString(R.string.report_hint_goal))
                model.reportStatus = 3
                if (FavoriteManager.getInstance().recentDests.size == 0) {
                    binding.textFourth.setAlpha(0.4f)
                } else {
                    binding.textFourth.setAlpha(1f)
                }
            }

            else -> {
                viewModel.firstLine.set(AtlanSmart.appContext.getResources().getString(R.string.error_report_camera))
                viewModel.firstFlag.set(false)
                viewModel.secondFlag.set(false)
                viewModel.thirdFlag.set(false)
                viewModel.fifthFlag.set(true)
                viewModel.thirdLine.set("")
                viewModel.fourthLine.set(AtlanSmart.appContext.getResources().getString(R.string.report_hint_camera))
                model.reportStatus = 4
            }
        }


        // The close image and onDataLoaded both end in the same navigator event.
        binding.imageView.setOnClickListener { view ->
            onCancelClick(view)
        }

        binding.layout.setOnClickListener { view ->
            showOptionPicker(binding, view)
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter shows the current length against 100. For example, 37 typed
                // characters shows 37/100.
                binding.viewModel!!.progressText.set(s.length.toString() +
                            "/" + 100)
                model.memo = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
                binding.viewModel!!.fifthLine.set(s.toString())
                model.memo = s.toString()
                // Each edit recomputes the submit state, because the memo being non-empty is one
                // of its conditions.
                updateSubmitButton()
            }
        })


        // The button starts disabled with the pale color. updateSubmitButton enables it later when
        // every condition holds.
        binding.textFifth.setEnabled(false)
        binding.textFifth.setBackgroundColor(Color.parseColor("#c0d6f3"))


        // An address from the manager's locInfo fills thirdLine. m_szHcodeAddress is preferred,
        // and m_szLcodeAddress is used only when the first is empty; either one is joined to
        // m_szJibun with a space. With neither address, thirdLine stays empty and submit stays
        // disabled.
        if (model.locInfo.m_szHcodeAddress.length > 0 || model.locInfo.m_szLcodeAddress.length > 0) {
            var address: String? =
                null
            address = if (model.locInfo.m_szHcodeAddress.length > 0) {
                // Every occurrence of the given character is removed from the abbreviated result.
                mgrConfig.abbreviationAddress(model.locInfo.m_szHcodeAddress.toString() + " " + model.locInfo.m_szJibun)
                    .replace("시", "")
            } else {
                mgrConfig.abbreviationAddress(model.locInfo.m_szLcodeAddress.toString() + " " + model.locInfo.m_szJibun)
                    .replace("시", "")
            }

            binding.viewModel!!.thirdLine.set(address)
            binding.viewModel!!.fourthFlag.set(true)
            updateSubmitButton()
        }

        if (model.memo.length > 0) {
            // setText fires the TextWatcher attached above, so fifthLine, the memo and the button
            // all refresh from the saved memo.
            binding.editText.setText(model.memo)
        }
        // Set again here so the counter is also correct when the memo is empty and setText is
        // skipped, giving 0/100.
        binding.viewModel!!.progressText.set(model.memo.length.toString() + "/" + 100)

        // Restores the picked option from reportStatus: 11 → 0, 12 → 1, any other nonzero value → 2.
        if (model.reportType == 2 && model.reportStatus != 0) {
            // For example, a saved reportStatus of 12 restores option 1 and its label.
            selectedOption = when (model.reportStatus) {
                11 -> 0
                12 -> 1
                else -> 2
            }
            // Replaces the category prompt set in the reportType 2 branch with the label of the
            // restored option.
            binding.viewModel!!.secondLine.set(AtlanSmart.appContext.getResources().getStringArray(R.array.error_report_option)[selectedOption])
        }
        updateSubmitButton()
        return rootView
    }

    override fun destroyView() {
        val view: View? =
            (AtlanSmart.appContext as Activity).getCurrentFocus()
        val imm: InputMethodManager =
            AtlanSmart.appContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
        // Undoes the matching setup from createRootView. The listener can be removed because the
        // same instance was added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (AtlanSmart.appContext as Activity).window.setDecorFitsSystemWindows(true)
        } else {
            binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(
                layoutListener
            )
        }

        recycleViews(rootView)

        // The manager and these shared view-model fields are cleared only when the next state id
        // is 185. Other transitions keep the memo, address, pick and map image for the next
        // createRootView.
        if (AppController.instance().getNextStateId() == 185) {
            model.reset()
            binding.viewModel!!.secondFlag.set(false)
            binding.viewModel!!.iconDrawable.set(null)
            binding.viewModel!!.fourthFlag.set(false)
        }
        super.destroyView()
    }


    override fun initLayout() {
        // Shows the manager's map image once. secondFlag acts as the guard, so later calls leave
        // the icon alone until destroyView or a reportType branch sets the flag to false again.
        if (!binding.viewModel!!.secondFlag.get() && model.mapImage != null) {
            binding.viewModel!!.secondFlag.set(true)
            binding.viewModel!!.iconDrawable.set(model.mapImage)
        }
    }

    /**
     * Sends navigator event 2; onCancelClick also reaches the navigator through this method.
     */
    override fun onDataLoaded() {
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onCancelClick(v: View?) {
        onDataLoaded()
    }

    private fun showOptionPicker(reportBinding: ChapterErrorReportNewBinding, view: View?) {
        // The popup opens on the current selectedOption, and OK maps index 0/1/other to reportStatus
        // 11/12/13.
        OptionRadioList(selectedOption).bindOnOkListener { whichPickNum ->
            reportBinding.viewModel!!.secondLine.set(
                AtlanSmart.appContext.getResources().getStringArray(R.array.error_report_option)
                    .get(whichPickNum)
            )
            // The stored index becomes the starting selection of the next popup.
            selectedOption = whichPickNum
            when (selectedOption) {
                0 -> {
                    model.reportStatus = 11
                }

                1 -> {
                    model.reportStatus = 12
                }

                else -> {
                    // Any index above 1 gives 13. Extra entries added to error_report_option would
                    // therefore share status 13 and be restored as index 2.
                    model.reportStatus = 13
                }
            }
            // A pick can complete the reportType 2 conditions, so the button is checked again.
            updateSubmitButton()
        }
    }

    /**
     * Keyboard handling for older systems: the bottom padding is the root height minus the bottom
     * of the visible frame. For example, a height of 2000 and a visible bottom of 1200 gives 800.
     * The listener is a property built at construction, so createRootView and destroyView add and
     * remove the same instance.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.root.getHeight()
        val keypadHeight = screenHeight - r.bottom
        binding.root.setPadding(0, ScreenInfo.getInstance().getStatusBarHeight(), 0, keypadHeight)
    }

    /**
     * 제출 버튼 활성화/비활성화 업데이트
     */
    private fun updateSubmitButton() {
        // The button is always reset to disabled first, so a condition that stops holding turns it
        // off again.
        binding.textFifth.setEnabled(false)
        binding.textFifth.setBackgroundColor(Color.parseColor("#c0d6f3"))

        if (model.reportType != 2) {
            // For example, reportType 0 with an address but an empty memo keeps the button
            // disabled.
            if (binding.viewModel!!.thirdLine.get()!!.length > 0 && model.memo.length > 0
            ) {
                binding.textFifth.setEnabled(true)
                binding.textFifth.setBackgroundColor(Color.parseColor("#4189eb"))
            }
        } else {
            // Type 2 also needs an option picked, which makes reportStatus nonzero.
            if (binding.viewModel!!.thirdLine.get()!!.length > 0 && model.reportStatus != 0 && model.memo.length > 0
            ) {
                binding.textFifth.setEnabled(true)
                binding.textFifth.setBackgroundColor(Color.parseColor("#4189eb"))
            }
        }
    }

    /**
     * 팝업리스트
     */
    class OptionRadioList(listNumAtBegin: Int) : BaseSelectionPopup(listNumAtBegin) {
        /**
         * Items, the selected item and visibleCount all read the same string array, so popup
         * positions match the indices used for reportStatus.
         */
        override fun styleItem(position: Int, radioButton: RadioButton) {

            // Unselected rows use color_black and the selected row uses color_main1. Both take
            // their text from the same position in the array.
            radioButton.setText(resources.getStringArray(R.array.error_report_option)[position])

            radioButton.setTextColor(
                ContextCompat.getColor(
                    AtlanSmart.appContext,
                    R.color.color_black
                )
            )
        }

        override fun styleSelectedItem(position: Int, radioButton: RadioButton) {
            radioButton.setText(resources.getStringArray(R.array.error_report_option)[position])
            radioButton.setTextColor(
                ContextCompat.getColor(
                    AtlanSmart.appContext,
                    R.color.color_main1
                )
            )
        }

        /**
         * The number of rows follows the size of the array, so it changes only when the resource
         * changes.
         */
        override val visibleCount: Int
            get() = resources.getStringArray(R.array.error_report_option).size

        /**
         * The popup heading comes from the report_category string.
         */
        override val title: String
            get() = resources.getString(R.string.report_category)
    }
}
