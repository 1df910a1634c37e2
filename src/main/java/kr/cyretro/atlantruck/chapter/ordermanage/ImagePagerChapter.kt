package kr.cyretro.atlantruck.chapter.ordermanage

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterOriginalThumbnailBinding
import kr.cyretro.atlantruck.databinding.OriginalThumbnailPagerBinding
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator

/**
 * Full-screen image pager; callers fill imagePaths and set currentPage before the chapter's view
 * is created.
 */
class ImagePagerChapter(iStateID: Int) : BaseChapterActivity(iStateID) {
    private lateinit var binding: ChapterOriginalThumbnailBinding

    override fun createRootView(): ViewGroup {
        binding = ChapterOriginalThumbnailBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root
        // Sets the counter before the pager exists, e.g. currentPage 0 with 3 paths shows "1/3";
        // an empty list shows "1/0".
        updatePageCounter()

        setupPager()
        return rootView
    }

    override fun destroyView() {
        // Companion state outlives this chapter, so it is reset here; otherwise the next opening
        // would show old paths and page.
        currentPage = 0
        imagePaths.clear()
        super.destroyView()
    }

    override fun initLayout() {
    }

    private fun setupPager() {
        binding.apply {
            // 어댑터 설정
            val pagerBinding = OriginalThumbnailPagerBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
            // The adapter keeps this same list instance, so clearing imagePaths in destroyView
            // also empties the adapter.
            vpThumbnail.adapter = ImagePagerAdapter(imagePaths, pagerBinding)

            // 현재 페이지 설정
            vpThumbnail.currentItem = currentPage

            // 페이지 변경 리스너
            vpThumbnail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    // The counter is 1-based, e.g. position 2 of 5 paths shows "3/5".
                    tvTitle.text = "${position + 1}/${imagePaths.size}"
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })

            // X 버튼
            btnClose.setOnClickListener {
                onCloseClick(it)
            }

            // 뒤로가기 버튼
            btnBack.setOnClickListener {
                onBackClick(it)
            }
        }
    }

    private fun onCloseClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onBackClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    @SuppressLint("SetTextI18n")
    private fun updatePageCounter() {
        binding.tvTitle.text = "${currentPage + 1}/${imagePaths.size}"
    }

    inner class ImagePagerAdapter(
        private val imagePath: ArrayList<String>,
        private val pagerBinding: OriginalThumbnailPagerBinding
    ) : PagerAdapter() {

        /**
         * Holds the ImageView reference only; it is never attached to a RecyclerView.
         */
        inner class ImageViewHolder(itemView: OriginalThumbnailPagerBinding) : RecyclerView.ViewHolder(itemView.root) {
            var imageView: ImageView = itemView.image
        }

        override fun getCount(): Int = imagePath.size

        /**
         * instantiateItem returns the page root as its key, so identity is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // 이미 페이저에 붙은 뷰는 다시 추가할 수 없으므로 새로 만든다
            val itemBinding = if (pagerBinding.root.parent == null) pagerBinding
                else OriginalThumbnailPagerBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
            val view = itemBinding.root
            val holder = ImageViewHolder(itemBinding)
            DialogManager.showInfoDialogOnUiThread()

            // A loading dialog opens for each page and closes when Glide succeeds or fails;
            // returning false lets Glide still set the result on the view.
            Glide.with(AtlanSmart.appContext)
                .load(imagePath[position])
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean { DialogManager.dismissAllOnUiThread(); return false }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean { DialogManager.dismissAllOnUiThread(); return false }
                })
                .into(holder.imageView)

            container.addView(view)
            return view
        }
        /**
         * obj is the root view that instantiateItem returned.
         */
        override fun destroyItem(container: View, position: Int, obj: Any) {
            (container as ViewPager).removeView(obj as View)
        }
    }
    companion object {
        /**
         * Shared by every instance; destroyView clears it and currentPage.
         */
        var imagePaths = ArrayList<String>()
        var currentPage: Int = 0
    }
}
