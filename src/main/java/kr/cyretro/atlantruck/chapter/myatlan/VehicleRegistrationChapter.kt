/*
 * Builds the vehicle registration screen. It inflates the document-info layout, styles the status
 * area from the vehicle review state held by FbsManager, and wires the back and edit controls to
 * AppNavigator events. createRootView sets the order: inflate the binding, draw the state, then
 * bind listeners. Both helpers force-unwrap FbsManager's regDocument (and bizLicense for
 * listeners), so that data must be loaded before the view is built.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.databinding.ChapterDocumentInfoBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import navigation.AppNavigator

/**
 * 영업차량 등록 화면
 */
class VehicleRegistrationChapter(viewId: Int) : BaseChapterActivity(viewId) {
    /**
     * Assigned only in createRootView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ChapterDocumentInfoBinding

    override fun initLayout() {
    }

    private fun bindClickListeners() {
        // Back forwards navigator event 2 through onRegisterClick.
        binding.back.setOnClickListener(::onRegisterClick)
        // The edit row is wired here whatever the review or membership state.
        binding.rlEditDocument1.setOnClickListener(editClickListener)

        // The stored state Ints are compared with ReviewStatus ordinals, so they must follow that
        // enum's declaration order; a null regDocument or bizLicense throws here.
        val vehicleRegState = FbsManager.getInstance().regDocument!!.vehicle_reg_state
        val bizLicState = FbsManager.getInstance().bizLicense!!.biz_lic_state

        if (FbsManager.getInstance().membershipState != FbsManager.statusCodeA) {
            if (vehicleRegState == FbsManager.ReviewStatus.UnderReview.ordinal || vehicleRegState == FbsManager.ReviewStatus.Approved.ordinal) {
                binding.rlEditDocument1.setOnClickListener(editClickListener)
            }

            if (bizLicState == FbsManager.ReviewStatus.UnderReview.ordinal) {
            } else if (bizLicState == FbsManager.ReviewStatus.Approved.ordinal) {
            }
        } else if (vehicleRegState == FbsManager.ReviewStatus.RequestChange.ordinal) {
            binding.rlEditDocument1.setOnClickListener(editClickListener)
        }
    }

    /**
     * These handlers use no instance state; each only forwards a fixed event id to the
     * AppNavigator singleton.
     */
    companion object {
        private fun onRegisterClick(v: View) {
            AppNavigator.getInstance().handleEvent(2)
        }

        private fun onEditClick(v: View) {
            AppNavigator.getInstance().handleEvent(149)
        }
    }

    /**
     * One listener instance, built at construction, is shared by every edit-row assignment and
     * forwards event 149.
     */
    private val editClickListener = View.OnClickListener { v: View ->
        onEditClick(
            v
        )
    }

    /**
     * Maps one review state onto the given views: icon, status label and color, background, guide
     * text and button text. Example: Approved with membershipState equal to statusCodeA gives
     * img_document3, blue text, and a visible divider and edit row.
     */
    private fun bindRegistrationState(
        iv: ImageView,
        tv: TextView,
        rl: RelativeLayout,
        guideTv: TextView,
        btnTv: TextView,
        line: View,
        edit: RelativeLayout,
        state: Int,
    ) {
        when (state) {
            FbsManager.ReviewStatus.Unregistered.ordinal -> {
                iv.setImageResource(R.drawable.img_document2)
                tv.setText(R.string.unregistration)
                tv.setTextColor(Color.parseColor("#ffffff"))
                rl.setBackgroundResource(R.drawable.bg_document_unregistered)
                guideTv.setText(R.string.document_info_guide1)
                btnTv.setText(R.string.reg_txt)
            }

            // Both pending states are shown with the rejected background and a re-register button.
            FbsManager.ReviewStatus.PendingChange.ordinal, FbsManager.ReviewStatus.Pending.ordinal -> {
                iv.setImageResource(R.drawable.img_document2)
                tv.setText(R.string.registration_failure)
                tv.setTextColor(Color.parseColor("#ffffff"))
                rl.setBackgroundResource(R.drawable.bg_document_rejected)
                guideTv.setText(R.string.document_info_guide3)
                btnTv.setText(R.string.re_reg)
            }

            FbsManager.ReviewStatus.CompletedChange.ordinal, FbsManager.ReviewStatus.Approved.ordinal -> {
                iv.setImageResource(R.drawable.img_document3)
                tv.setText(R.string.registration_complete)
                tv.setTextColor(Color.parseColor("#4189eb"))
                rl.setBackgroundResource(R.drawable.bg_document_registered)
                // No branch sets the guide back to VISIBLE, so once hidden it stays hidden on
                // these views.
                guideTv.setVisibility(View.GONE)
                btnTv.setText(R.string.modify)
                if (FbsManager.getInstance().membershipState == FbsManager.statusCodeA) {
                    line.setVisibility(View.VISIBLE)
                    edit.setVisibility(View.VISIBLE)
                } else {
                    line.setVisibility(View.GONE)
                    edit.setVisibility(View.GONE)
                }
            }

            else -> {
                iv.setImageResource(R.drawable.img_document2)
                tv.setText(R.string.under_review)
                tv.setTextColor(Color.parseColor("#4189eb"))
                rl.setBackgroundResource(R.drawable.bg_document_registered)
                guideTv.setText(R.string.document_info_guide2)
                line.setVisibility(View.GONE)
                edit.setVisibility(View.GONE)
            }
        }
    }

    private fun setupVehicleRegState() {
        binding.back.visibility = View.VISIBLE
        bindRegistrationState(
            binding.ivVehicleRegState,
            binding.tvVehicleRegState,
            binding.rlVehicleRegState,
            binding.tvVehicleRegGuide,
            binding.tvVehicleRegBtn,
            binding.viewLine1,
            binding.rlEditDocument1,
            FbsManager.getInstance().regDocument!!.vehicle_reg_state
        )
        // Runs on every build; apply() writes the flag asynchronously.
        AtlanSmart.sharedPrefs.edit().putBoolean("openPendingDocs", true).apply()
    }

    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        // Inflated from the application context with no parent, which is what the InflateParams
        // suppression covers.
        binding = ChapterDocumentInfoBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        setupVehicleRegState()
        bindClickListeners()

        return rootView
    }
}
