/*
 * Lets the user pick saved places to append as points to TspManager's point list. The candidates
 * are fixed garage, home and office boxes plus a list of other favorites, all read from
 * FavoriteManager. setupViews fills and hides the boxes and attaches the list adapter.
 * bindClickListeners wires the checkbox toggles so the OK button is enabled only while something
 * is checked. OK checks the combined count against 50, adds the checked places, closes the picker
 * and then refreshes the current chapter or fires a navigation event, depending on the navigator's
 * state id. MgrConfig.m_bTspFavoriteOpen is true from view creation until popFragment clears it.
 */
package kr.cyretro.atlantruck.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.tsp.ChapterTspBeforeList
import kr.cyretro.atlantruck.databinding.FragmentTspFavoriteSelectBinding
import kr.cyretro.atlantruck.listview.ListViewItemTspFavorite
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.ExternalAppLauncher
import navigation.AppNavigator
import navigation.ScreenInfo

class TspFavoriteSelectFragment : Fragment() {

    /**
     * Bound in onViewCreated before setupViews and bindClickListeners run.
     */
    lateinit var binding: FragmentTspFavoriteSelectBinding

    /**
     * Supplies garagePlace, homePlace, officePlace and the favorites list that every box and list
     * row shows.
     */
    var recentDestInfo = FavoriteManager.getInstance()

    /**
     * The OK handler appends to this manager's tspPointList and reads its size.
     */
    var tspManager: TspManager = TspManager.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tsp_favorite_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTspFavoriteSelectBinding.bind(view)
        setupViews()
        bindClickListeners()
        // Set once the views are wired. popFragment clears it.
        MgrConfig.getInstance().m_bTspFavoriteOpen = true
    }

    private fun setupViews() {
        // Fills the parent but starts below the status bar, using its height as top margin.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.topMargin = ScreenInfo.getInstance().getStatusBarHeight()
        binding.containerLayout.layoutParams = layoutParams

        // The empty notice shows only when all three fixed places lack a poiName and favorites is
        // empty. In that case no adapter is attached and the OK state is not set.
        if ((recentDestInfo.garagePlace.poiName.isNullOrEmpty() && recentDestInfo.homePlace.poiName.isNullOrEmpty() && recentDestInfo.officePlace.poiName.isNullOrEmpty()) && recentDestInfo.favorites.size == 0
        ) {
            binding.favoriteNoItem.visibility = View.VISIBLE
        } else
        {
            binding.favoriteNoItem.visibility = View.GONE

            // Each fixed box is shown only when its place has a name. Otherwise it stays GONE and
            // its checkbox cannot be toggled.
            if (recentDestInfo.garagePlace.poiName.isNullOrEmpty())
            {
                binding.garageBox.visibility = View.GONE
            } else
            {
                binding.mainContent1.text = recentDestInfo.garagePlace.poiName
                binding.subContent1.text = recentDestInfo.garagePlace.getAddressForDisplay()
                binding.garageBox.visibility = View.VISIBLE
            }

            if (recentDestInfo.homePlace.poiName.isNullOrEmpty())
            {
                binding.homeBox.visibility = View.GONE
            } else
            {
                binding.mainContent2.text = recentDestInfo.homePlace.poiName
                binding.subContent2.text = recentDestInfo.homePlace.getAddressForDisplay()
                binding.homeBox.visibility = View.VISIBLE
            }

            if (recentDestInfo.officePlace.poiName.isNullOrEmpty())
            {
                binding.companyBox.visibility = View.GONE
            } else
            {
                binding.mainContent3.text = recentDestInfo.officePlace.poiName
                binding.subContent3.text = recentDestInfo.officePlace.getAddressForDisplay()
                binding.companyBox.visibility = View.VISIBLE
            }

            // getSelectedCount, updateConfirmButton and the OK handler all cast the adapter back
            // to ListViewItemTspFavorite.
            binding.recyclerView.layoutManager = LinearLayoutManager(AtlanSmart.appContext)
            binding.recyclerView.adapter =
                ListViewItemTspFavorite(recentDestInfo.favorites)

            // Sets the initial OK state from the current checkboxes and list selection.
            updateConfirmButton()
        }


    }


    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener { dismissOnUiThread() }
        // Tapping a box toggles its checkbox. The change listeners at the end then refresh the OK
        // button.
        binding.garageBox.setOnClickListener {
            binding.editGoalDeleteCheck1.isChecked = !binding.editGoalDeleteCheck1.isChecked
        }
        binding.homeBox.setOnClickListener {
            binding.editGoalDeleteCheck2.isChecked = !binding.editGoalDeleteCheck2.isChecked
        }
        binding.companyBox.setOnClickListener {
            binding.editGoalDeleteCheck3.isChecked = !binding.editGoalDeleteCheck3.isChecked
        }

        binding.okButton.setOnClickListener {
            // Example: 48 existing points plus 3 selected gives 51, which exceeds 50. Nothing is
            // added and the over-limit popup is shown instead.
            val pointCount = tspManager.tspPointList.size + getSelectedCount()
            // 최대 50개 지점까지만 추가 가능
            if (pointCount <= 50) {
                // Points are appended in a fixed order: garage, home, office, then the checked
                // list positions in the order the adapter returns them.
                if(binding.editGoalDeleteCheck1.isChecked)
                    tspManager.addTspPointUiSearchFormat(recentDestInfo.garagePlace)
                if(binding.editGoalDeleteCheck2.isChecked)
                    tspManager.addTspPointUiSearchFormat(recentDestInfo.homePlace)
                if(binding.editGoalDeleteCheck3.isChecked)
                    tspManager.addTspPointUiSearchFormat(recentDestInfo.officePlace)


                    (binding.recyclerView.adapter as ListViewItemTspFavorite).getCheckedPositions()
                        .forEach {
                            tspManager.addTspPointUiSearchFormat(recentDestInfo.favorites[it])
                        }

                // The click runs on the UI thread, so popFragment runs at once, before the chapter
                // refresh below.
                dismissOnUiThread()


                // In state 203 the current chapter must be a ChapterTspBeforeList. It is refreshed
                // and scrolled to the last point, index size-1 after the additions. Other states
                // fire event 215, and each path logs a different key.
                if (AppNavigator.getInstance().getCurrentStateId() == 203) {
                    (AppNavigator.getInstance().getCurrentChapter() as ChapterTspBeforeList).refreshAdapter()

                    ExternalAppLauncher.getInstance().requestCommonLogs(
                        "UI_TSP_ADDTASK_FAV2_SEL",
                        com.google.gson.JsonObject()
                    )
                    (AppNavigator.getInstance().getCurrentChapter() as ChapterTspBeforeList).scrollToIndexLater(
                        tspManager.tspPointList.size - 1
                    )
                } else {
                    AppNavigator.getInstance().handleEvent(215)

                    ExternalAppLauncher.getInstance().requestCommonLogs(
                        "UI_TSP_ADDTASK_FAV_SEL",
                        com.google.gson.JsonObject()
                    )
                }
            } else {
                // Over the limit the picker still closes, and the popup text depends on whether
                // the state is 203.
                dismissOnUiThread()

                if (AppNavigator.getInstance().getCurrentStateId() == 203) {
                    PopupManager.getInstance().showInfoPopupRes(
                        R.string.tsp_dialog_over_point_title,
                        R.string.tsp_dialog_over_point_content2
                    )
                } else {
                    PopupManager.getInstance().showInfoPopupRes(
                        R.string.tsp_dialog_over_point_title,
                        R.string.tsp_dialog_over_point_content1
                    )
                }
            }

        }

        // Keeps the OK button in step with the fixed checkboxes.
        binding.editGoalDeleteCheck1.setOnCheckedChangeListener { _, _ -> updateConfirmButton() }
        binding.editGoalDeleteCheck2.setOnCheckedChangeListener { _, _ -> updateConfirmButton() }
        binding.editGoalDeleteCheck3.setOnCheckedChangeListener { _, _ -> updateConfirmButton() }
    }

    /**
     * Counts checked fixed boxes plus checked list rows. For example, home plus two list rows
     * gives 3.
     */
    fun getSelectedCount(): Int {
        val selected = (if (binding.editGoalDeleteCheck1.isChecked) 1 else 0) +
                (if (binding.editGoalDeleteCheck2.isChecked) 1 else 0) +
                (if (binding.editGoalDeleteCheck3.isChecked) 1 else 0) +
                (binding.recyclerView.adapter as ListViewItemTspFavorite).getCheckedPositions().size
        return selected
    }

    /**
     * Enables OK when at least one fixed box or list row is checked.
     */
    fun updateConfirmButton() {
        val checked = binding.editGoalDeleteCheck1.isChecked ||
                binding.editGoalDeleteCheck2.isChecked ||
                binding.editGoalDeleteCheck3.isChecked ||
                (binding.recyclerView.adapter as ListViewItemTspFavorite).getCheckedPositions().size > 0
        binding.okButton.isEnabled = checked
    }


    /**
     * Posts through AtlanSmart.appContext, which must be an Activity for the cast to hold.
     */
    fun dismissOnUiThread() {
        val activity = AtlanSmart.appContext as Activity
        activity.runOnUiThread { popFragment() }
    }

    /**
     * Clears the open flag and removes the fragment, allowing state loss. In state 203 it then
     * triggers the chapter's add button.
     */
    private fun popFragment() {
        MgrConfig.getInstance().m_bTspFavoriteOpen = false
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(this@TspFavoriteSelectFragment)
        transaction.commitAllowingStateLoss()

        if (AppNavigator.getInstance().getCurrentStateId() == 203) {
            (AppNavigator.getInstance().getCurrentChapter() as ChapterTspBeforeList).triggerAddButton()
        }
    }
}
