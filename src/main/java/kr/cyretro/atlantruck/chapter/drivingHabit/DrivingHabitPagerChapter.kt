/*
 * Shows a two-page driving score pager and keeps it in step with DrivingScoreViewModel. The view
 * model's selectTotalInfo flag picks the starting page, and PageChangeListener writes it back
 * whenever a page is selected. Swiping is turned off, so pages change only when middleLayout or
 * topLayout is tapped. While a page scrolls, selectTapLeft is recomputed from the screen width so
 * the bound layout can move a tab indicator. The back button goes through onDataLoaded, which
 * sends a navigator event chosen by the current state ID.
 */
package kr.cyretro.atlantruck.chapter.drivingHabit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.DrivingScoreBinding
import kr.cyretro.atlantruck.viewmodel.DrivingScoreViewModel
import kr.cyretro.atlantruck.viewmodel.viewModelFactory
import navigation.AppNavigator
import navigation.ScreenInfo

class DrivingHabitPagerChapter(iStateID: Int) : BaseChapterActivity(iStateID) {

    private lateinit var binding: DrivingScoreBinding
    private val sessionManager = AppState.getInstance()
    private val clickListener = View.OnClickListener {
        handleClick(it)
    }

    override fun createRootView(): ViewGroup {
        binding = DrivingScoreBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        // The view model comes from a provider owned by the AtlanSmart instance rather than by
        // this chapter, so its flags outlive one build of this screen.
        binding.viewModel = ViewModelProvider(
            AtlanSmart.appContext as AtlanSmart, viewModelFactory.getInstance(
                (AtlanSmart.appContext as AtlanSmart).application
            )
        )[DrivingScoreViewModel::class.java]

        rootView = binding.root as ViewGroup
        // This must run after the view model is assigned, because setupPager reads selectTotalInfo
        // to choose the first page.
        setupPager()
        bindClickListeners()
        return rootView
    }

    private fun bindClickListeners() {
        with(binding) {
            middleLayout.setOnClickListener(clickListener)
            backButton.setOnClickListener(clickListener)
            middleLayout.setOnClickListener(clickListener)
            topLayout.setOnClickListener(clickListener)

            // The listener holds this chapter so it can read sessionManager.isFullWidthLayout
            // while scrolling.
            viewPager.addOnPageChangeListener(PageChangeListener(binding, this@DrivingHabitPagerChapter))
        }
    }

    private fun handleClick(view: View) {
        when (view) {
            binding.backButton -> {
                onDataLoaded()
            }
            // middleLayout opens page 0 and topLayout opens page 1, both with a smooth scroll; the
            // listener then updates selectTotalInfo.
            binding.middleLayout -> {
                binding.viewPager.setCurrentItem(0, true)
            }
            binding.topLayout -> {
                binding.viewPager.setCurrentItem(1, true)
            }
        }
    }

    private fun setupPager() {
        val viewPager = binding.viewPager
        viewPager.adapter = DrivingHabitPager()
        val selectTotalInfo = binding.viewModel?.selectTotalInfo?.get()
        // true opens page 0 and false opens page 1.
        viewPager.currentItem = if (selectTotalInfo!!) 0 else 1
        // With swiping off, the tap handlers are the only way to change page.
        binding.viewPager.disableSwipe()
    }

    class PageChangeListener(
        private val binding: DrivingScoreBinding,
        private val chapter: DrivingHabitPagerChapter
    ) : ViewPager.OnPageChangeListener{
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // The usable width is the full screen width, or the screen width minus dp278_5 when
            // not full width. For example, with a usable width of 1000, page 0 at rest gives 230,
            // halfway to page 1 gives 230 + 0.5 × 1000 × 0.46 = 460, and page 1 holds at 710.
            val width = ScreenInfo.getInstance().getScreenWidth()
            if (position == 1) {
                binding.viewModel?.selectTapLeft?.apply {
                    set(if (chapter.sessionManager.isFullWidthLayout){
                        width * (0.71f)
                    } else {
                        (width - AtlanSmart.appContext.resources.getDimension(R.dimen.dp278_5)) * (0.69f)
                    })
                }
            } else {
                binding.viewModel?.selectTapLeft?.apply {
                    set(if (chapter.sessionManager.isFullWidthLayout){
                        width * (0.23f) + (positionOffset * width * 0.46f)
                    } else {
                        (width - AtlanSmart.appContext.resources.getDimension(R.dimen.dp278_5)) * (0.23f) + (positionOffset * (width - AtlanSmart.appContext.resources.getDimension(R.dimen.dp278_5)) * 0.46f)
                    })
                }

            }

        }

        override fun onPageSelected(position: Int) {
            if (position == 0) {
                // Page 0 maps to true and any other page to false, matching the mapping in
                // setupPager.
                binding.viewModel?.selectTotalInfo?.set(true)
            } else {
                binding.viewModel?.selectTotalInfo?.set(false)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    override fun initLayout() {

    }

    override fun onDataLoaded() {
        // State 137 leads to event 131; every other state leads to event 2.
        if (AppNavigator.getInstance().getCurrentStateId() == 137) {
            AppNavigator.getInstance().handleEvent(131)
        } else {
            AppNavigator.getInstance().handleEvent(2)
        }
    }

    override fun destroyView() {
        // Child views are recycled before the base class tears the chapter down.
        recycleViews(rootView)
        super.destroyView()
    }
}
