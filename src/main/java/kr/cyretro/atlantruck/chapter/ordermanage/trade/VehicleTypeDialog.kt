/*
 * Shows a popup grid of vehicle type names from the vehicle_type string array and stores the
 * confirmed name in the shared DirectOrderTradeManager. The constructor builds the binding and
 * dialog, wires the two buttons, shows the dialog and then attaches the adapter. A grid click
 * updates both the confirmed index and the highlighted index, and then makes the grid redraw. The
 * inner adapter reads the outer highlighted index while drawing each cell.
 */
package kr.cyretro.atlantruck.chapter.ordermanage.trade

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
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
import kr.cyretro.atlantruck.databinding.PopupVehicleTypeBinding

/**
 * Constructing this dialog shows it at once. initIndex sets which row starts highlighted and chosen.
 * Verify writes the chosen name to DirectOrderTradeManager and then calls onSelected.
 */
class VehicleTypeDialog(initIndex: Int, listener: VehicleTypeListener) {
    /**
     * onSelected takes no arguments and runs only after vehicleType has been written, so the
     * callback reads the new name from DirectOrderTradeManager.
     */
    interface VehicleTypeListener {
        fun onSelected()
    }

    // Index confirmed on the verify button; starts at the highlighted row, then set by a list click
    private var selectedIndex = initIndex

    private val listener: VehicleTypeListener

    private val binding: PopupVehicleTypeBinding
    private val resources: Resources
    private val layout: LinearLayout

    // Index highlighted in the list
    private var selectedPosition: Int

    private val dialog: Dialog

    init {
        this.listener = listener
        binding = PopupVehicleTypeBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        resources = AtlanSmart.appContext.getResources()
        layout = binding.root
        this.selectedPosition = initIndex

        dialog = Dialog(AtlanSmart.appContext)
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog.setContentView(layout)
        this.dialog.setCancelable(true)
        this.dialog.setCanceledOnTouchOutside(true)

        // A transparent window background means only the popup layout's own background is visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Cancelling, the back key or a touch outside the dialog closes it without writing to the
        // manager or calling the listener.
        binding.btnCancel.setOnClickListener(View.OnClickListener { v -> dialog.dismiss() })

        binding.btnVerify.setOnClickListener(View.OnClickListener { v: View? ->
            val resources: Array<String> =
                resources.getStringArray(R.array.vehicle_type)
            // selectedIndex indexes the same array the adapter shows. If the user verifies without
            // clicking, initIndex must be inside that array, or this lookup throws.
            DirectOrderTradeManager.getInstance().vehicleType = resources[selectedIndex]

            listener.onSelected()

            dialog.dismiss()
        })


        // The dialog is shown before the adapter is attached, so the grid fills in once setAdapter
        // runs.
        dialog.show()
        val adapter =
            VehicleTypeAdapter()
        binding.gvVehicleType.setAdapter(adapter)

        // A click changes both indices. notifyDataSetChanged then makes the grid call getView
        // again, so the check mark moves to the clicked cell.
        binding.gvVehicleType.setOnItemClickListener(AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            selectedIndex = position

            adapter.selectPosition(position)
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * An inner class is used so the adapter can read and write the outer selectedPosition.
     */
    inner class VehicleTypeAdapter : BaseAdapter() {
        private val vehicleTypes: Array<String>

        init {
            vehicleTypes = resources.getStringArray(R.array.vehicle_type)
        }

        /**
         * This only records the index. The caller must call notifyDataSetChanged for the change to
         * be drawn.
         */
        fun selectPosition(position: Int) {
            selectedPosition = position
        }

        override fun getCount(): Int {
            return vehicleTypes.size
        }

        override fun getItem(position: Int): Any {
            return vehicleTypes[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // convertView is ignored and a new cell is inflated on every call, so the holder only
            // groups this call's lookups.
            val holder = ViewHolder()

            val view = LayoutInflater.from(AtlanSmart.appContext)
                .inflate(R.layout.listview_popup_loading_method, null)
            holder.nameView = view.findViewById<TextView>(R.id.tv_name)
            holder.topLine = view.findViewById<View>(R.id.top_line)
            holder.checkView = view.findViewById<ImageView>(R.id.iv_check)

            holder.nameView!!.text = vehicleTypes[position]
            // position / 3 is 0 only for positions 0 to 2, so only the first three cells show the
            // top line. For example, position 4 gives 1 and hides it.
            if ((position / 3) == 0) {
                holder.topLine!!.visibility = View.VISIBLE
            } else {
                holder.topLine!!.visibility = View.GONE
            }
            // Both branches set the text color and the check visibility, so every cell shows
            // exactly one of the two states.
            if (selectedPosition == position) {
                holder.nameView!!.setTextColor(
                    ContextCompat.getColor(
                        AtlanSmart.appContext, R.color.color_main1
                    )
                )
                holder.checkView!!.visibility = View.VISIBLE
            } else {
                holder.nameView!!.setTextColor(
                    ContextCompat.getColor(
                        AtlanSmart.appContext, R.color.color_font1
                    )
                )
                holder.checkView!!.visibility = View.GONE
            }

            return view
        }
    }


    private class ViewHolder {
        var nameView: TextView? = null
        var checkView: ImageView? = null
        var topLine: View? = null
    }
}
