/*
 * Shows a list of TspPoint stops in a RecyclerView, lets the user expand one refined stop at a
 * time, and deletes stops. onBindViewHolder picks the row style from refineSuccess: refined rows
 * toggle selection through onItemClick, and unrefined rows show an error background and a remove
 * button. selectedPosition is state shared by onItemClick, onBindViewHolder, selectPosition and
 * updateTspPoints, and bindItemInfo draws the expanded or collapsed info box from it. Deletions
 * edit tspManager.tspPointList, then updateTspPoints swaps in the list, clears the selection and
 * tells the current chapter to resend points and refresh its count. Every cast of the current
 * chapter to ChapterTspBeforeList throws ClassCastException if another chapter is showing.
 */
package kr.cyretro.atlantruck.listview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.ExternalAppLauncher
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.chapter.tsp.ChapterTspBeforeList
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.utils.DialogManager
import kr.cyretro.atlantruck.tsp.TspManager
import kr.cyretro.atlantruck.tsp.struct.TspPoint
import navigation.AppNavigator

/**
 * options becomes the initial points list; updateTspPoints replaces it later.
 */
class TspPointListAdapter(options: List<TspPoint>) :
    RecyclerView.Adapter<TspPointListAdapter.TspPointViewHolder>() {


    /**
     * -1 means no row is selected; other values are row indices, compared against holder.bindingAdapterPosition.
     */
    var selectedPosition = -1
        private set

    /**
     * removeTspPoint deletes from this manager's list by adapter position, so row indices must
     * match tspPointList indices for the right stop to go.
     */
    private val tspManager: TspManager = TspManager.getInstance()
    private var points: List<TspPoint> = options

    /**
     * 경유지 항목 클릭 처리
     */
    private fun onItemClick(
        holder: TspPointViewHolder,
        tspPoint: TspPoint,
        view: View
    ) {
        // Read at click time rather than bind time, so the index reflects any moves since the row
        // was bound.
        val currentPosition = holder.bindingAdapterPosition
        
        // A second tap on the selected row collapses it in place; no other row needs redrawing.
        if (selectedPosition == currentPosition) {
            selectedPosition = -1
            bindItemInfo(false, holder, tspPoint)
            holder.removeView.visibility = View.GONE
        } else {
            // Example: row 2 is selected and row 5 is tapped. Row 5 expands directly, the chapter
            // opens its dialog and scrolls to 5, and row 2 is re-bound collapsed through
            // notifyItemChanged(2).
            val previousPosition = selectedPosition
            selectedPosition = currentPosition
            bindItemInfo(true, holder, tspPoint)
            holder.removeView.visibility = View.VISIBLE
            (AppNavigator.getInstance().getCurrentChapter() as ChapterTspBeforeList).showDialogJs(
                holder.bindingAdapterPosition
            )
            (AppNavigator.getInstance().getCurrentChapter() as ChapterTspBeforeList).scrollToIndex(holder.bindingAdapterPosition)
            notifyItemChanged(previousPosition)
        }
    }

    /**
     * 삭제 버튼 클릭 처리
     */
    private fun onDeleteClick(position: Int, view: View) {

        // The yes callback deletes the position captured when the row was bound; the no callback
        // only closes the popup.
        PopupManager.getInstance()
            .showSimpleConfirmWithLabels(
                AtlanSmart.getStringRes(R.string.tsp_point_delete_title),
                AtlanSmart.getStringRes(R.string.tsp_point_delete_content),
                "예",
                "아니오",
                { onDeleteConfirmed(position, it) },
                { onDeleteCancelled(it) }
            )


    }

    /**
     * 삭제 확인 처리
     */
    private fun onDeleteConfirmed(position: Int, view: View) {
        // Removes first, so the list and JS are already updated when the popup closes.
        removeTspPoint(position)
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * 삭제 취소 처리
     */
    private fun onDeleteCancelled(view: View) {
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * 리프레인 실패 항목 삭제 처리
     */
    private fun onRemoveClick(position: Int, view: View) {
        // Unrefined rows are removed at once, with no confirmation popup.
        removeTspPoint(position)
    }

    /**
     * TSP 포인트 삭제
     */
    private fun removeTspPoint(position: Int) {
        // Throws IndexOutOfBoundsException if the captured position is no longer in the manager's
        // list.
        tspManager.tspPointList.removeAt(position)
        // Passes the manager's own list, so points and tspPointList are the same object
        // afterwards.
        updateTspPoints(tspManager.tspPointList)
        Toast.makeText(
            AtlanSmart.appContext,
            AtlanSmart.getStringRes(R.string.tsp_point_delete),
            Toast.LENGTH_SHORT
        ).show()
    }

    fun updateTspPoints(newOptions: List<TspPoint>) {
        this.points = newOptions
        // Indices shift after a removal, so the old selection is dropped instead of pointing at a
        // different stop.
        this.selectedPosition = -1
        // A full rebind also gives every row's click lambdas fresh positions.
        notifyDataSetChanged()
        (AppNavigator.getInstance().getCurrentChapter() as ChapterTspBeforeList).sendPointsToJs()
        (AppNavigator.getInstance().getCurrentChapter() as ChapterTspBeforeList).refreshPointCountUi()
    }

    fun getTspManagerInstance(): TspManager = tspManager

    /**
     * Suppressed because position is captured in click lambdas; it stays correct only while
     * changes go through a full rebind.
     */
    override fun onBindViewHolder(holder: TspPointViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val tspPoint = points[position]

        // 주소 정보 설정
        if (tspPoint.task_source == 4 || tspPoint.task_source == 3) {
            holder.addressView.text = tspPoint.name
            holder.titleView.visibility = View.VISIBLE
            holder.titleView.text = tspPoint.address
        } else {
            holder.addressView.text = tspPoint.address
            val name = tspPoint.name
            if (name.isNullOrEmpty()) {
                holder.titleView.visibility = View.GONE
            } else {
                holder.titleView.visibility = View.VISIBLE
                holder.titleView.text = tspPoint.name
            }
        }

        if (tspPoint.refineSuccess) {
            // 정규화 성공 시
            holder.searchErrorView.visibility = View.GONE
            // Background and removeView are reset on every bind because recycled holders keep
            // their previous row's state.
            holder.rootLayout.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.list)
            holder.removeView.visibility = View.GONE

            // Compared with bindingAdapterPosition. The chapter is asked to scroll each time the
            // selected row is bound, so selectPosition also moves the list.
            if (selectedPosition == holder.bindingAdapterPosition) {
                // 선택된 경유지
                bindItemInfo(true, holder, tspPoint)
                holder.removeView.visibility = View.VISIBLE
                (AppNavigator.getInstance().getCurrentChapter() as ChapterTspBeforeList).scrollToIndex(
                    holder.bindingAdapterPosition
                )
            } else {
                // 선택되지 않은 경유지
                bindItemInfo(false, holder, tspPoint)
            }

            // 클릭 리스너 설정
            holder.rootLayout.setOnClickListener { onItemClick(holder, tspPoint, it) }
            holder.removeView.setOnClickListener { onDeleteClick(position, it) }
        } else {
            // 정규화 실패 시
            holder.searchErrorView.visibility = View.VISIBLE
            holder.rootLayout.background = ContextCompat.getDrawable(AtlanSmart.appContext, R.drawable.list_remove)
            // Unrefined rows always show their info expanded, without the toggle icon.
            bindItemInfo(true, holder, tspPoint)
            holder.openCloseIcon.visibility = View.GONE
            holder.removeView.visibility = View.VISIBLE
            holder.removeView.setOnClickListener(View.OnClickListener { onRemoveClick(position, it) })
            // Clearing the listener keeps unrefined rows from ever becoming selectedPosition.
            holder.rootLayout.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TspPointViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.tsp_point_list_component,
            parent,
            false
        )
        return TspPointViewHolder(view)
    }

    override fun getItemCount(): Int = points.size

    /**
     * Looks up each child view once per inflated row so binds reuse the references.
     */
    class TspPointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.root_layout)
        val addressView: TextView = itemView.findViewById(R.id.tv_address)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val itemInfoView: TextView = itemView.findViewById(R.id.tv_item_info)
        val infoBox: ConstraintLayout = itemView.findViewById(R.id.info_box)
        val removeView: TextView = itemView.findViewById(R.id.tv_remove)
        val searchErrorView: TextView = itemView.findViewById(R.id.tv_search_error)
        val openCloseIcon: ImageView = itemView.findViewById(R.id.iv_info_open_close)
        val etcLayout: ConstraintLayout = itemView.findViewById(R.id.cl_etc)
        val itemEtcView: TextView = itemView.findViewById(R.id.tv_item_etc)
        val itemLayout: ConstraintLayout = itemView.findViewById(R.id.cl_item)
    }

    /**
     * Redraws the old and new rows, and the bind of the new row triggers the scroll; unlike
     * onItemClick, it opens no dialog.
     */
    fun selectPosition(pos: Int) {
        // Re-selecting the current row does nothing.
        if (selectedPosition == pos) return
        val prev = selectedPosition
        selectedPosition = pos
        notifyItemChanged(prev)
        notifyItemChanged(selectedPosition)
    }

    /**
     * infoCount example: item "Box" and client_requested "A\nB\nC" split with limit 2 into ["A",
     * "B\nC"], giving 1 + 2 = 3, so the toggle icon shows. An empty item with "A" gives 1, so the
     * icon is hidden.
     */
    fun bindItemInfo(
        isSelected: Boolean,
        holder: TspPointViewHolder,
        tspPoint: TspPoint
    ) {
        if (isSelected) {
            // With nothing to show the box is hidden and the inner layouts are left as they were,
            // unseen inside it.
            if (tspPoint.item.isNullOrEmpty() && tspPoint.client_requested.isNullOrEmpty()) {
                holder.infoBox.visibility = View.GONE
                return
            }

            // 확장된 항목 레이아웃 설정 (요구사항은 최대 두 줄까지만 센다)
            var infoCount = if (tspPoint.item.isNullOrEmpty()) 0 else 1
            if (!tspPoint.client_requested.isNullOrEmpty()) {
                // With limit 2, client_requested counts as at most two entries however many lines
                // it has.
                infoCount += tspPoint.client_requested.split("\n", limit = 2).size
            }

            if (infoCount >= 2) {
                holder.openCloseIcon.visibility = View.VISIBLE
                // The close icon marks a row that is already expanded.
                holder.openCloseIcon.background = ContextCompat.getDrawable(
                    AtlanSmart.appContext, R.drawable.icon_keyword_close_n
                )
            } else {
                holder.openCloseIcon.visibility = View.GONE
            }

            // When expanded, both item and requests are shown at once, each in its own layout.
            holder.infoBox.visibility = View.VISIBLE

            // 물품 정보 표시
            if (!tspPoint.item.isNullOrEmpty()) {
                holder.itemLayout.visibility = View.VISIBLE
                holder.itemInfoView.text = tspPoint.item
                ExternalAppLauncher.getInstance()
                    .linkifyPhoneNumbers(holder.itemInfoView)
            } else {
                holder.itemLayout.visibility = View.GONE
            }

            // 고객 요구사항 표시
            if (!tspPoint.client_requested.isNullOrEmpty()) {
                holder.etcLayout.visibility = View.VISIBLE
                holder.itemEtcView.text = tspPoint.client_requested
                ExternalAppLauncher.getInstance()
                    .linkifyPhoneNumbers(holder.itemEtcView)
            } else {
                holder.etcLayout.visibility = View.GONE
            }
        } else {
            // 접힌 항목 레이아웃 설정
            if (tspPoint.item.isNullOrEmpty() && tspPoint.client_requested.isNullOrEmpty()) {
                holder.infoBox.visibility = View.GONE
                return
            }

            // Reaching here means at least one of item or client_requested is non-empty.
            holder.infoBox.visibility = View.VISIBLE

            // 정보 개수 계산
            var infoCount = if (tspPoint.item.isNullOrEmpty()) 0 else 1
            if (!tspPoint.client_requested.isNullOrEmpty()) {
                infoCount += tspPoint.client_requested.split("\n", limit = 2).size
            }

            if (infoCount >= 2) {
                holder.openCloseIcon.visibility = View.VISIBLE
                // The open icon marks a collapsed row that has more to show.
                holder.openCloseIcon.background = ContextCompat.getDrawable(
                    AtlanSmart.appContext, R.drawable.icon_keyword_open_n
                )
            } else {
                holder.openCloseIcon.visibility = View.GONE
            }

            // 접힌 상태에서는 첫 번째 정보만 표시
            if (!tspPoint.item.isNullOrEmpty()) {
                holder.itemLayout.visibility = View.VISIBLE
                holder.etcLayout.visibility = View.GONE
                holder.itemInfoView.text = tspPoint.item
                ExternalAppLauncher.getInstance()
                    .linkifyPhoneNumbers(holder.itemInfoView)
            } else {
                holder.itemLayout.visibility = View.GONE
                holder.etcLayout.visibility = View.VISIBLE
                // client_requested is non-empty here because item is empty, so etcLines[0] is the
                // text up to the first newline; for "A\nB" the row shows "A".
                val etcLines = tspPoint.client_requested.split("\n", limit = 2)
                holder.itemEtcView.text = etcLines[0]
                ExternalAppLauncher.getInstance()
                    .linkifyPhoneNumbers(holder.itemEtcView)
            }
        }
    }

    /**
     * Sets the selection without notifying, so the caller must refresh the affected rows itself.
     */
    fun setSelectedPositionValue(value: Int) {
        this.selectedPosition = value
    }
}
