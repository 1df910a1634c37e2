package tradedialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import kr.cyretro.atlantruck.databinding.DialogTradeWeightBinding

/**
 * Picks one entry of a string list on a wheel. Constructing it shows it; verify hands the chosen
 * index to the listener and closes the dialog, cancel only closes it.
 */
class ListPickerDialog(context: Context, items: Array<String>, initialIndex: Int, listener: ListPickerListener)
{
	interface ListPickerListener
	{
		fun onVehicleTonsSelected(which: Int)
	}

	private val dialog = Dialog(context)

	init
	{
		val binding = DialogTradeWeightBinding.inflate(LayoutInflater.from(context))
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.setContentView(binding.root)
		dialog.setCancelable(true)
		dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

		binding.numberPicker.displayedValues = items
		binding.numberPicker.setMinValue(0)
		binding.numberPicker.setMaxValue(items.size - 1)
		binding.numberPicker.setWrapSelectorWheel(false)
		binding.numberPicker.setValue(initialIndex)

		binding.btnCancel.setOnClickListener { dialog.dismiss() }
		binding.btnVerify.setOnClickListener {
			listener.onVehicleTonsSelected(binding.numberPicker.getValue())
			dialog.dismiss()
		}
		dialog.show()
	}
}
