/*
 * Shows a business-information screen and removes itself from the activity's fragment manager when
 * the back arrow or system back is pressed. A back handler is registered in onAttach and removed
 * in onDestroyView, while AppState.fragmentActive is set true in onViewCreated and false in
 * onDestroyView.
 */
package kr.cyretro.atlantruck.fragment.myatlan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.databinding.BusinessInfoBinding

class BusinessInfoFragment : Fragment() {

    lateinit var binding: BusinessInfoBinding
    private lateinit var backCallback: OnBackPressedCallback

    /**
     * Removes this fragment with a new transaction on the host's support fragment manager; the
     * cast requires the context to be a FragmentActivity.
     */
    private fun removeSelf() {
        val fm = (context as FragmentActivity).supportFragmentManager
        val tran = fm.beginTransaction()
        tran.remove(this)
        tran.commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Enabled from the start, so it takes every system back press while this fragment is
        // registered.
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed()
            {
                binding.run {
                    removeSelf()
                }
            }
        }
        // Registering with this fragment as lifecycle owner ties the callback to its lifecycle;
        // onDestroyView also removes it directly.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_business_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backCallback.remove()

        AppState.getInstance().fragmentActive = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppState.getInstance().fragmentActive = true
        // Tints the status bar while this screen is shown.
        val window = (context as Activity).getWindow()

        window.setStatusBarColor(ContextCompat.getColor(context as Activity, R.color.color_9c9c9c))

        binding = BusinessInfoBinding.bind(view)

        binding.run {

            backImage.setOnClickListener {
                removeSelf()
            }

            // Returning true consumes every touch on the root, so touches are not passed on to
            // views behind it.
            root.setOnTouchListener { view, motionEvent ->
                return@setOnTouchListener true
            }
        }
    }
}
