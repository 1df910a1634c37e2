/*
 * Shows a strip of four fixed slots: slot 0 is an add card and slots 1 to 3 show the first three
 * entries of mPhotoList, each with a delete button, or a blank placeholder. Tapping the add card
 * opens a popup unless GalleryManager.images already holds three or more images. The popup's first
 * action sets a capture-done Runnable on AtlanSmart and starts a DCIM capture. That Runnable puts
 * the new path at the front of mPhotoList, then calls onPhotoAdded and redraws on the UI thread.
 * Deleting passes a list index to the registered listener and redraws; the adapter never removes
 * from mPhotoList itself.
 */
package kr.cyretro.atlantruck.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import core.CoreUtility
import java.io.File
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.ordermanage.ImageItem
import kr.cyretro.atlantruck.databinding.ListViewItemThumbnailDefaultBinding
import kr.cyretro.atlantruck.databinding.ListviewItemThumbnailBinding
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.manager.GalleryManager
import scanner.helpers.ImageCaptureHelper

/**
 * 썸네일(사진/카메라) 그리드용 어댑터.
 * position 0 → “추가(+)” 카드, 나머지 → 실제 사진 썸네일.
 *
 * @param context      컨텍스트
 * @param mPhotoList   로컬 사진 리스트 (삭제/추가 시 노출)
 */
class PhotoAdapter(
    private val context: Context,
    private val mPhotoList: ArrayList<ImageItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner implements this to remove a photo. It receives the index into mPhotoList, which is
     * the adapter position minus one, not the adapter position.
     */
    interface OnItemDeleteListener {
        fun onItemDelete(position: Int)
    }

    /** 사진 추가 완료 콜백 */
    var onPhotoAdded: (() -> Unit)? = null
    /** 썸네일 삭제 위임 콜백 */
    private var deleteListener: OnItemDeleteListener? = null

    /**
     * Only one listener is kept, so a later call replaces the earlier one. If none is set, the
     * delete button only triggers a redraw.
     */
    fun setOnItemDeleteListener(listener: OnItemDeleteListener) {
        deleteListener = listener
    }

    /* ---------- ViewHolders ---------- */
    inner class AddPhotoViewHolder(itemView: ListViewItemThumbnailDefaultBinding)
        : RecyclerView.ViewHolder(itemView.root)

    inner class PhotoViewHolder(itemView: ListviewItemThumbnailBinding)
        : RecyclerView.ViewHolder(itemView.root) {
        var thumbnail: ImageView = itemView.ivThumbnail
        var deleteButton: ImageView = itemView.ivDelete
    }

    /* ---------- Overrides ---------- */
    override fun getItemCount(): Int = 4 // [0]=추가 버튼, [1..3]=썸네일 최대 3

    /**
     * Type 0 belongs only to slot 0, the add card, and every other slot gets type 1.
     * onCreateViewHolder branches on these same two values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Slot 0 only gets a click listener, because the add card shows no list data.
        if (position == 0) {
            /* “추가(+)” 카드 */
            holder.itemView.setOnClickListener {
                // 최대 3장 등록 제한
                if (GalleryManager.images.size >= 3) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        // The limit counts GalleryManager.images, not mPhotoList. At three or
                        // more, a long toast is posted on the UI thread of AtlanSmart.appContext
                        // instead of opening the popup.
                        Toast.makeText(
                            AtlanSmart.appContext,
                            "최대 3장까지 등록 가능합니다.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Returning here skips the popup entirely.
                    return@setOnClickListener
                }

                // 사진 등록 팝업 띄우기
                PopupManager.getInstance().showSelectOcrUploadPopup(
                    AtlanSmart.getStringRes(R.string.register_photo),
                    View.OnClickListener {
                        // The plain scan listener is cleared and the alternate one is set before
                        // captureToDcim is called below. This way the capture result reaches this
                        // Runnable.
                        AtlanSmart.scanSuccessListener = null
                        AtlanSmart.scanSuccessAltListener = Runnable {
                            // 이미지 캡처 완료 콜백
                            val filePath = ImageCaptureHelper.getInstance().imagePath
                            val file = File(filePath)
                            // If no file exists at the path the capture helper reports, nothing is
                            // added and no redraw happens.
                            if (file.exists()) {
                                // 1) mPhotoList(앞에 삽입) – AddPhotoViewHolder 때문에 position-1로 관리 중
                                mPhotoList.add(0, ImageItem(ImageCaptureHelper.getInstance().imagePath, false))
                                // 2) UI 갱신
                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    // Both calls run on the UI thread. The new photo sits at index
                                    // 0, so it shows in slot 1 and older photos move one slot
                                    // right.
                                    onPhotoAdded?.invoke()
                                    // A full redraw is used because inserting at index 0 shifts
                                    // the index of every bound slot.
                                    notifyDataSetChanged()
                                }
                            }
                        }
                        // 이미지 캡처 시작
                        ImageCaptureHelper.getInstance().captureToDcim()

                        // 팝업 닫기
                        PopupManager.getInstance().dismissDialog()
                    },
                    View.OnClickListener {
                        // The popup's second action sends protocol code 164 through CoreUtility's
                        // handler instead of capturing here, then closes the popup.
                        CoreUtility.getInstance().getProtocolHandler().sendProtocol(164)

                        // 팝업 닫기
                        PopupManager.getInstance().dismissDialog()
                    }
                )
            }
        } else {
            /* 실제 사진 썸네일 */
            if (mPhotoList.isNotEmpty() && position - 1 < mPhotoList.size) {
                // Slot position p maps to list index p - 1, so slot 1 shows mPhotoList[0] and slot
                // 3 shows mPhotoList[2]. The guard above keeps p - 1 within the list.
                val item = mPhotoList[position - 1]

                Glide.with(context)
                    .load(item.imgPath)
                    .centerCrop()
                    .into((holder as PhotoViewHolder).thumbnail)

                // The button is made visible again because a recycled holder may have been hidden
                // in the empty-slot branch.
                holder.deleteButton.visibility = View.VISIBLE
                holder.deleteButton.setOnClickListener {
                    // The index captured at bind time goes to the listener. The full redraw that
                    // follows re-reads mPhotoList, so every slot picks up whatever the listener
                    // changed.
                    deleteListener?.onItemDelete(position - 1)
                    notifyDataSetChanged()
                }
            } else {
                // 빈 슬롯(삭제 등으로 값 없음) → 기본 상태로 표시
                (holder as PhotoViewHolder).also {
                    // INVISIBLE hides the button but keeps its layout space, so empty slots keep
                    // the same size as filled ones.
                    it.deleteButton.visibility = View.INVISIBLE
                    // The image is cleared so a recycled holder does not keep showing an earlier
                    // photo.
                    it.thumbnail.setImageDrawable(null)
                }
            }
        }
    }

    /**
     * Each binding is inflated with no parent, so the XML root's layout params are not applied
     * through a parent, and RecyclerView supplies default ones.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            AddPhotoViewHolder(
                ListViewItemThumbnailDefaultBinding.inflate(LayoutInflater.from(context))
            )
        } else {
            PhotoViewHolder(
                ListviewItemThumbnailBinding.inflate(LayoutInflater.from(context))
            )
        }
    }

    companion object {
        var lastPosition = 0
    }
}
