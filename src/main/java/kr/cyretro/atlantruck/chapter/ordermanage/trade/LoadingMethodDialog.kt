/*
 * Lets the user pick one loading method and one unloading method from the loading_method string
 * array, shown as two grids over the same entries. The dialog keeps the picked positions in
 * loadingPos and unloadingPos, while each grid's adapter keeps its own selectedIndex for
 * highlighting. The item click handlers update both together. On confirm the chosen strings are
 * written to DirectOrderTradeManager, then listener.onConfirm runs and the dialog closes.
 * MethodListAdapter draws each cell with a colour and check icon for the selected entry and a
 * separator line that is hidden on the last row.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.PopupLoadingMethodBinding

/**
 * Shows itself on construction. Choices made in the grids reach DirectOrderTradeManager only through confirm;
 * cancel, back or an outside touch drops them.
 */
class LoadingMethodDialog(private val listener: MethodDialogListener) {
    private val binding: PopupLoadingMethodBinding
    private var dialog: Dialog
    /**
     * Both grids and both saved values index into this one array, so a position means the same
     * entry in either grid.
     */
    private val methodList: Array<String>
    private val resources: Resources
    private val root: LinearLayout
    /**
     * Position in methodList for the loading grid. It starts at 0 and is then set by the init loop
     * and by taps.
     */
    private var loadingPos = 0
    /**
     * Same as loadingPos, but for the unloading grid, whose value is saved to alightMethod.
     */
    private var unloadingPos = 0

    init {
        binding = PopupLoadingMethodBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        resources = AtlanSmart.appContext.resources
        methodList = resources.getStringArray(R.array.loading_method)
        root = binding.getRoot()
        dialog = Dialog(AtlanSmart.appContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
        binding.btnCancel.setOnClickListener(View.OnClickListener { v: View? -> onCancelClick(v) })
        binding.btnVerify.setOnClickListener(View.OnClickListener { v: View? -> onConfirmClick(v) })

        dialog.show()

        // Preselects the entries equal to DirectOrderTradeManager's current values. With no match the
        // position stays 0, so the first entry is selected and is saved on confirm. With duplicate
        // entries the last match wins.
        for (i in methodList.indices) {
            if (methodList.get(i).equals(DirectOrderTradeManager.getInstance().loadingMethod)) {
                loadingPos = i
            }
            if (methodList.get(i).equals(DirectOrderTradeManager.getInstance().alightMethod)) {
                unloadingPos = i
            }
        }

        // Each adapter starts highlighted at the matched position, so what is drawn agrees with
        // what confirm would save.
        val loadingAdapter = MethodListAdapter(loadingPos)
        binding.gvLoading.setAdapter(loadingAdapter)
        val unloadingAdapter = MethodListAdapter(unloadingPos)
        binding.gvUnloading.setAdapter(unloadingAdapter)

        // Each lambda captures its own adapter, so a tap redraws only the grid that was tapped.
        binding.gvLoading.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            this.onLoadingItemSelected(
                loadingAdapter,
                parent,
                view,
                position,
                id
            )
        }
        binding.gvUnloading.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            this.onUnloadingItemSelected(
                unloadingAdapter,
                parent,
                view,
                position,
                id
            )
        }
    }

    private fun onCancelClick(v: View?) {
        dialog.dismiss()
    }

    private fun onConfirmClick(v: View?) {
        // The loading choice is stored in loadingMethod and the unloading choice in alightMethod, the
        // same pairing the init loop reads back.
        DirectOrderTradeManager.getInstance().loadingMethod = methodList.get(loadingPos)
        DirectOrderTradeManager.getInstance().alightMethod = methodList.get(unloadingPos)
        // The values are saved before onConfirm, so the listener already sees the new
        // loadingMethod and alightMethod.
        listener.onConfirm()
        dialog.dismiss()
    }

    private fun onLoadingItemSelected(
        loadingAdapter: MethodListAdapter,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // confirm reads loadingPos while the adapter's selectedIndex only drives the highlight, so
        // both must change together.
        loadingPos = position
        loadingAdapter.setSelectedIndex(position)
        // notifyDataSetChanged makes the grid call getView again, which removes the old check mark
        // and draws the new one.
        loadingAdapter.notifyDataSetChanged()
    }

    private fun onUnloadingItemSelected(
        unloadingAdapter: MethodListAdapter,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Same pairing as the loading handler: unloadingPos is what gets saved, and the adapter
        // only redraws.
        unloadingPos = position
        unloadingAdapter.setSelectedIndex(position)
        unloadingAdapter.notifyDataSetChanged()
    }

    interface MethodDialogListener {
        fun onConfirm()
    }

    /**
     * Declared inner so it can read the dialog's methodList. The two grids use separate instances
     * that differ only in selectedIndex.
     */
    inner class MethodListAdapter(initIndex: Int) : BaseAdapter() {
        private var selectedIndex: Int

        init {
            this.selectedIndex = initIndex
        }

        fun setSelectedIndex(index: Int) {
            selectedIndex = index
        }

        override fun getCount(): Int {
            return methodList.size
        }

        override fun getItem(position: Int): Any {
            return methodList.get(position)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new holder and a freshly inflated view are built on every call, and the local val
            // shadows the convertView parameter, so no cell view is reused.
            val holder = MethodViewHolder()
            val convertView = LayoutInflater.from(AtlanSmart.appContext)
                .inflate(R.layout.listview_popup_loading_method, null)
            holder.setNameView(convertView.findViewById<View>(R.id.tv_name) as TextView)
            holder.setTopLine(convertView.findViewById<View>(R.id.top_line) as View)
            holder.setCheckIcon(convertView.findViewById<View>(R.id.iv_check) as ImageView)

            holder.getNameView()!!.setText(methodList.get(position))

            // Items are laid out three to a row; the last row gets no line
            val totalRow = getCount() / 3
            val currRow = position / 3
            if (currRow == totalRow - 1) {
                holder.getTopLine()!!.setVisibility(View.GONE)
            } else {
                holder.getTopLine()!!.setVisibility(View.VISIBLE)
            }

            // Exactly one cell, the one at selectedIndex, gets the main colour and the check icon;
            // every other cell is set to the normal colour with the icon hidden.
            if (selectedIndex == position) {
                holder.getNameView()!!.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_main1))
                holder.getCheckIcon()!!.setVisibility(View.VISIBLE)
            } else {
                holder.getNameView()!!.setTextColor(ContextCompat.getColor(AtlanSmart.appContext, R.color.color_font1))
                holder.getCheckIcon()!!.setVisibility(View.GONE)
            }

            return convertView
        }
    }

    /**
     * Holds the three child views of one cell. getView fills it right after inflating, so the
     * getters are non-null where they are read there.
     */
    private class MethodViewHolder {
        private var checkIcon: ImageView? = null
        private var nameView: TextView? = null
        private var topLine: View? = null

        fun getCheckIcon(): ImageView? {
            return this.checkIcon
        }

        fun getTopLine(): View? {
            return this.topLine
        }

        fun getNameView(): TextView? {
            return this.nameView
        }

        fun setCheckIcon(icon: ImageView?) {
            this.checkIcon = icon
        }

        fun setTopLine(line: View?) {
            this.topLine = line
        }

        fun setNameView(view: TextView?) {
            this.nameView = view
        }
    }
}
