/*
 * Shows image items as selectable photos in a RecyclerView, loading each picture with Glide. At
 * construction, items whose path already appears in GalleryManager.images are marked selected. A
 * tap on a row passes its position to the registered OnItemClickListener, then redraws every row,
 * so the check marks follow the items' selected flags. getSelectedPhotos rebuilds the selected
 * list from those flags, and getSelectedCount reports that list's size.
 */
package kr.cyretro.atlantruck.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.ordermanage.ImageItem
import kr.cyretro.atlantruck.databinding.ListviewItemGalleryBinding
import kr.cyretro.atlantruck.manager.GalleryManager

class GalleryAdapter(private val context: Context, mPhotoList: ArrayList<ImageItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same list object that was passed in, so the selected flags set here are visible to the
     * caller.
     */
    val photoList: List<ImageItem> = mPhotoList
    private var listener: OnItemClickListener? = null
    private val selectedPhotos = ArrayList<ImageItem>()

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    inner class GalleryViewHolder(itemView: ListviewItemGalleryBinding) : RecyclerView.ViewHolder(itemView.root) {
        var image: ImageView
        var selectedLayout: RelativeLayout
        var checkIcon: ImageView

        init {
            image = itemView.ivGallery
            selectedLayout = itemView.selectedLayout
            checkIcon = itemView.ivCheck
        }
    }

    init {
        for (photo in mPhotoList) {
            // Items are matched by equal imgPath only. A match marks the item selected and adds it
            // to selectedPhotos, giving the initial selection and count.
            val match = GalleryManager.images.firstOrNull { imgPath -> imgPath.imgPath == photo.imgPath }

            if (match != null) {
                photo.selected = true
                selectedPhotos.add(photo)
            }
        }
    }

    override fun getItemCount(): Int {
        return photoList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = photoList[position]
        // This cast holds because onCreateViewHolder builds only GalleryViewHolder instances and
        // every item has view type 0.
        val viewHolder = holder as GalleryViewHolder

        Glide.with(context).load(item.imgPath).into(viewHolder.image)

        if (item.selected) {
            viewHolder.selectedLayout.background = ContextCompat.getDrawable(context, R.drawable.photo_check_on)
            viewHolder.checkIcon.visibility = View.VISIBLE
        } else {
            viewHolder.selectedLayout.background = ContextCompat.getDrawable(context, R.drawable.photo_check_off)
            viewHolder.checkIcon.visibility = View.GONE
        }


        // The listener gets the position from bind time. The full redraw afterwards repaints every
        // row from the selected flags, so any flag the listener changed shows up at once.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position)
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: ListviewItemGalleryBinding = ListviewItemGalleryBinding.inflate(
            LayoutInflater.from(context), viewGroup, false
        )

        return GalleryViewHolder(view)
    }

    fun getSelectedPhotos(): ArrayList<ImageItem> {
        // The list is rebuilt from scratch in photoList order from each item's selected flag. The
        // adapter's own list is returned, so a later call clears and refills the same object the
        // caller holds.
        selectedPhotos.clear()

        val size = photoList.size
        for (i in 0 until size) {
            val photo = photoList[i]
            if (photo.selected)
                selectedPhotos.add(photo)

        }

        return selectedPhotos
    }

    /**
     * Counts selectedPhotos as last built by init or getSelectedPhotos. Taps alone do not change
     * this number until getSelectedPhotos runs again.
     */
    fun getSelectedCount(): Int {
        return selectedPhotos.size
    }

    fun getPhotoCount(): Int {
        return photoList.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
