/*
 * Shows the series list held by the shared TspManager in a full-screen vertical list, and removes
 * itself when its close icon is tapped. Once the view exists, onViewCreated binds it, sets up the
 * list and the close listener, and only then raises MgrConfig's m_bTspListOpen flag. That flag
 * stays true until the close path clears it, just before the fragment is removed. Closing goes
 * through closeFragment, which hands removeFragment to the UI thread of the activity held by
 * AtlanSmart.appContext.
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
import kr.cyretro.atlantruck.databinding.FragmentTspListBinding
import kr.cyretro.atlantruck.listview.TspListAdapter
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.tsp.TspManager
import navigation.ScreenInfo

class TspListFragment : Fragment() {

    var tspManager: TspManager = TspManager.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tsp_list, container, false)
    }

    /**
     * Assigned in onViewCreated, so reading it before then throws, because it is lateinit.
     */
    lateinit var binding: FragmentTspListBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTspListBinding.bind(view)

        setupRecyclerView()

        initListeners()

        MgrConfig.getInstance().m_bTspListOpen = true
    }

    private fun setupRecyclerView() {
        binding.apply {
            tspListLayout.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // Pushes the list below the status bar; for a status bar height of 24, the layout
                // starts 24 units from the top.
                topMargin = ScreenInfo.getInstance().statusBarHeight
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(AtlanSmart.appContext)
            // The adapter receives tspManager.seriesList itself, not a copy, unlike the edit
            // screen, which passes toMutableList().
            adapter = TspListAdapter(tspManager.seriesList)
        }
    }

    private fun initListeners() {
        binding.ivClose.setOnClickListener { handleCloseClick(it) }
    }

    private fun handleCloseClick(view: View) {
        closeFragment()
    }

    private fun removeFragment() {
        // Cleared before the transaction, so the flag is already false when the remove is
        // committed.
        MgrConfig.getInstance().m_bTspListOpen = false

        binding.apply {
            val fragmentManager = (context as FragmentActivity).supportFragmentManager
            fragmentManager.beginTransaction().apply {
                remove(this@TspListFragment)
            }.commit()
        }
    }

    fun closeFragment() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            removeFragment()
        }
    }
}
