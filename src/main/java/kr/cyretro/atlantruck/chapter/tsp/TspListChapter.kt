/*
 * Screen for choosing where TSP tasks come from: a picked spreadsheet file, saved series,
 * favorites or a point search. createRootView inflates the binding, shows a one-time guide popup,
 * wires the buttons and resets TspManager's selection and search flags. Favorite and list-select
 * fragments are added to R.id.main_layout under fixed tags, and the same tags are used to find and
 * remove them. MgrConfig flags record which fragment is open, and onDataLoaded reads those flags
 * to close or refresh the open fragment or to leave for state 120. Fragment work goes through
 * AtlanSmart.appContext, which must be a FragmentActivity.
 */
package kr.cyretro.atlantruck.chapter.tsp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.common.SearchType
import kr.cyretro.atlantruck.databinding.ChapterTspSelectBinding
import kr.cyretro.atlantruck.fragment.FragmentTags
import kr.cyretro.atlantruck.fragment.TspFavoriteSelectFragment
import kr.cyretro.atlantruck.fragment.TspListSelectEditFragment
import kr.cyretro.atlantruck.fragment.TspListSelectFragment
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.popup.TspGuideDialog
import kr.cyretro.atlantruck.tsp.TspManager
import navigation.AppNavigator

class TspListChapter(
    stateId: Int,
) : BaseChapterActivity(stateId) {
    val mgrConfig: MgrConfig = MgrConfig.getInstance()
    val tspManager = TspManager.getInstance()
    /**
     * Assigned only in createRootView; calling bindClickListeners or anything else that touches it
     * earlier throws.
     */
    private lateinit var binding: ChapterTspSelectBinding

    override fun createRootView(): ViewGroup {
        binding = ChapterTspSelectBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))

        showTspConfirmPopup()
        bindClickListeners()

        // Selection and both search origins are reset on every inflate; onSearchClick later sets
        // searchFromSelect to true.
        tspManager.selectInit()
        tspManager.searchFromBefore = false
        tspManager.searchFromSelect = false

        return binding.root
    }

    override fun initLayout() {}

    override fun onDataLoaded() {
        when {
            // Checked in this order, so when both the favorite and list-select flags are set, only
            // the favorite fragment is handled.
            mgrConfig.m_bTspFavoriteOpen -> {
                showFavoriteFragmentOnUiThread()
                return
            }
            mgrConfig.m_bTspListSelectOpen -> {
                if (mgrConfig.m_bTspListSelectEditOpen) {
                    refreshListSelectEditOnUiThread()
                } else {
                    closeListSelectOnUiThread()
                }
                return
            }
            else -> {
                // Navigation to state 120 is requested before the base handling runs.
                returnToMain()
                super.onDataLoaded()
            }
        }
    }

    fun bindClickListeners() {
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.selectExcel.setOnClickListener { onOpenExcelClick(it) }
        binding.selectList.setOnClickListener { onMySeriesClick(it) }
        binding.selectFavorite.setOnClickListener { onFavoriteClick(it) }
        binding.selectSearch.setOnClickListener { onSearchClick(it) }
        binding.downloadExcelFormat.setOnClickListener { onExcelFormatClick(it) }
    }

    private fun onBackClick(view: View) {
        returnToMain()
    }

    private fun onOpenExcelClick(view: View) {
        ExternalAppLauncher.getInstance()
            .requestCommonLogs("UI_TSPTASKLIST_OPEN_EXCELFILE", JsonObject())
        launchExcelPicker()
    }

    private fun onMySeriesClick(view: View) {
        ExternalAppLauncher.getInstance()
            .requestCommonLogs("UI_TSPTASKLIST_OPEN_MYSERIES", JsonObject())
        tspManager.reqQuerySeries()
    }

    private fun onFavoriteClick(view: View) {
        ExternalAppLauncher.getInstance()
            .requestCommonLogs("UI_TSPTASKLIST_OPEN_FAVLIST", JsonObject())
        showFavoriteFragment()
    }

    private fun onSearchClick(view: View) {
        ExternalAppLauncher.getInstance()
            .requestCommonLogs("UI_TSPTASKLIST_OPEN_SEARCH", JsonObject())
        AppState.getInstance().searchType = SearchType.SEARCH_TYPE_TSP_POINT
        tspManager.searchFromSelect = true
        // searchType and searchFromSelect are set before event 60 so they are already in place
        // when the navigation runs.
        AppNavigator.getInstance().handleEvent(60)
    }

    private fun onExcelFormatClick(view: View) {
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(MgrConfig.getInstance().tspExcelFormatLink),
            )
        AtlanSmart.appContext.startActivity(intent)
    }

    private fun launchExcelPicker() {
        // Builds a chooser for spreadsheet and delimited-text files and installs uriPickListener
        // before starting it. Each call replaces any earlier listener.
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            val mimeTypes =
                arrayOf(
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "text/csv",
                    "application/csv",
                    "text/comma-separated-values",
                    "text/tab-separated-values",
                )
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }.let { includeExttraMime ->
            Intent.createChooser(
                includeExttraMime,
                "엑셀 파일 가져올 방법을 선택하세요",
            )
        }.also {
            // AtlanSmart hands the picked file (result 2005) to uriPickListener.
            AtlanSmart.uriPickListener = { uri ->
                try {
                    // Any exception from reading the file is caught here; the toast goes through
                    // runOnUiThread so it shows even if the listener is called off the main
                    // thread.
                    tspManager.handleFile(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(
                            AtlanSmart.appContext,
                            "엑셀 파일을 읽을 수 없습니다",
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            (AtlanSmart.appContext as Activity)
                .startActivityForResult(it, 2005)
        }
    }

    private fun closeFavoriteFragment() {
        (AtlanSmart.appContext as FragmentActivity).run {
            // If no fragment has this tag, !! throws and this method has no catch, so
            // m_bTspFavoriteOpen is only cleared after a removal is committed.
            // commitAllowingStateLoss lets the removal go through even after the activity state is
            // saved.
            supportFragmentManager.beginTransaction()
                .remove(supportFragmentManager.findFragmentByTag(FragmentTags.tspFavoriteSelectTag)!!)
                .also { it.commitAllowingStateLoss() }
            mgrConfig.m_bTspFavoriteOpen = false
        }
    }

    private fun refreshListSelectEdit() {
        // Delegates to the edit fragment's closeFragment; a missing fragment makes the cast fail,
        // and every exception is swallowed, so the MgrConfig flags stay as they were.
        try {
            (AtlanSmart.appContext as FragmentActivity).supportFragmentManager.run {
                (findFragmentByTag(FragmentTags.tspListSelectEditTag) as TspListSelectEditFragment)
                    .closeFragment()
            }
        } catch (e: Exception) {
        }
    }

    private fun closeListSelectFragment() {
        // A missing fragment makes !! throw inside the try, so m_bTspListSelectOpen is cleared
        // only when the removal was queued.
        try {
            (AtlanSmart.appContext as FragmentActivity).supportFragmentManager.run {
                beginTransaction()
                    .remove(findFragmentByTag(FragmentTags.tspListSelectTag)!!)
                    .also { it.commitAllowingStateLoss() }

                mgrConfig.m_bTspListSelectOpen = false
            }
        } catch (e: Exception) {
        }
    }

    fun showFavoriteFragment() {
        (AtlanSmart.appContext as FragmentActivity).supportFragmentManager.run {
            // Adds only when nothing holds the tag, so repeated taps do not stack a second
            // favorite fragment.
            if (findFragmentByTag(FragmentTags.tspFavoriteSelectTag) == null) {
                beginTransaction().add(
                    R.id.main_layout,
                    TspFavoriteSelectFragment(),
                    FragmentTags.tspFavoriteSelectTag,
                ).also { it.commit() }
            }
        }
    }

    fun showListSelectFragment() {
        (AtlanSmart.appContext as FragmentActivity).supportFragmentManager.run {
            // Same one-per-tag rule as the favorite fragment, using the list-select tag.
            if (findFragmentByTag(FragmentTags.tspListSelectTag) == null) {
                beginTransaction().add(
                    R.id.main_layout,
                    TspListSelectFragment(),
                    FragmentTags.tspListSelectTag,
                ).also { it.commit() }
            }
        }
    }

    fun showTspConfirmPopup() {
        // The key defaults to true, so the guide appears on the first call ever; it is set to
        // false before the dialog is built, so later calls skip it.
        if (AtlanSmart.sharedPrefs.getBoolean("confirmTsp", true)) {
            AtlanSmart.sharedPrefs.edit().putBoolean("confirmTsp", false).apply()
            TspGuideDialog(AtlanSmart.appContext)
        }
    }

    fun returnToMain() {
        AppNavigator.getInstance().handleEvent(120)
    }

    /**
     * Runs closeFavoriteFragment on the UI thread; it removes the favorite fragment rather than
     * adding one.
     */
    fun showFavoriteFragmentOnUiThread() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            closeFavoriteFragment()
        }
    }

    /**
     * Moves the edit-fragment close onto the UI thread, since onDataLoaded may run on another
     * thread.
     */
    fun refreshListSelectEditOnUiThread() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            refreshListSelectEdit()
        }
    }

    /**
     * Runs closeListSelectFragment on the UI thread, where fragment transactions must be made.
     */
    fun closeListSelectOnUiThread() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            closeListSelectFragment()
        }
    }
}
