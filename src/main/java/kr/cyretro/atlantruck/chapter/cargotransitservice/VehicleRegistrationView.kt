/*
 * Second step of the service signup. It prefills the car number and owner from the stored
 * registration document and shows the address title that FbsManager holds. It also collects a
 * registration photo, taken either with the camera or from the gallery. Both photo paths leave
 * their bytes in FbsManager.regPhoto, which onNextClick reads later. onNextClick checks the
 * inputs, edits a copy of the document and sends it with the photo as a multipart POST. Only a
 * successful response writes the document back to FbsManager and moves on. FbsManager is the state
 * shared between this view and the screens it opens, so the values are read again when the view is
 * rebuilt.
 */
package kr.cyretro.atlantruck.chapter.cargotransitservice

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.Gson
import gsondata.fbs.UpdateVehicleRegistrationReqBody
import gsondata.fbs.VehicleRegistrationDocument
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.common.SearchType
import kr.cyretro.atlantruck.databinding.ChapterJoinServiceTruckInfoBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.scenario.FavoriteManager
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.utils.DialogManager
import navigation.AppNavigator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import scanner.helpers.ImageCaptureHelper

/**
 * 정보망 서비스 가입 2단계 (state 169, event 179 from the membership step): the vehicle
 * registration photo, car number and owner, the garage address (address search, event 60) and
 * the truck info (state 170, event 180). Next submits the registration with its photo as the
 * vehicle registration page does and moves on to My Atlan (event 131).
 */
class VehicleRegistrationView(iStateID: Int) : BaseChapterActivity(iStateID) {

    private lateinit var binding: ChapterJoinServiceTruckInfoBinding

    override fun createRootView(): ViewGroup {
        binding = ChapterJoinServiceTruckInfoBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root

        // 타이틀의 단계 숫자(2)에 굵기와 색상 적용, as the first step does for 1
        val title = SpannableStringBuilder(String.format(AtlanSmart.getStringRes(R.string.two_stage), 2))
        // Both spans cover only the character at index 1, since the start is 1 and the end 2 is
        // exclusive. setSpan throws if the formatted title is shorter than 2 characters.
        title.setSpan(StyleSpan(Typeface.BOLD), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        title.setSpan(ForegroundColorSpan(Color.parseColor("#4effcf")), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvStage.text = title

        // With no stored document the fields stay empty, and bindInput's first update then hides
        // the delete buttons.
        val doc = FbsManager.getInstance().vehicleRegistration
        if (doc != null) {
            binding.etInputCarNumber.setText(doc.vehicle_number)
            binding.etInputOwner.setText(doc.vehicle_owner)
        }
        // The address comes back from the search in FbsManager.currentLocation (SEARCH_TYPE_EDITBIZ).
        FbsManager.getInstance().currentLocation?.let { binding.tvCargoAddress.text = it.m_szLocTitle }
        // Starts hidden; only onImagePicked shows it.
        binding.flPicturePreview.visibility = View.GONE
        // Called after the prefill, so the first update already reflects the prefilled text.
        bindInput(binding.etInputCarNumber, binding.ibDeleteCarNumber, binding.tvEmptyWarningCarNumber, binding.ivInputValidCarNumber)
        bindInput(binding.etInputOwner, binding.ibDeleteOwner, binding.tvEmptyWarningOwner, binding.ivInputValidOwner)

        binding.back.setOnClickListener { AppNavigator.getInstance().handleEvent(2) }
        binding.btnSearchAddress.setOnClickListener { searchAddress() }
        binding.btnEditCargoAddress.setOnClickListener { searchAddress() }
        binding.btnRegisterTruckInfo.setOnClickListener { AppNavigator.getInstance().handleEvent(180) }
        binding.btnEditTruckInfo.setOnClickListener { AppNavigator.getInstance().handleEvent(180) }
        binding.btnLoadVehicleRegistration.setOnClickListener {
            PopupManager.getInstance().showSelectOcrUploadPopup(
                AtlanSmart.getStringRes(R.string.load_document),
                { openCamera() },
                { AtlanSmart.pickImage { uri -> onImagePicked(uri) }; PopupManager.getInstance().dismissDialog() }
            )
        }
        binding.btnNext.setOnClickListener { onNextClick() }
        return rootView
    }

    override fun initLayout() {}

    /** The delete button and the valid mark follow the text; an emptied field shows its warning. */
    private fun bindInput(input: EditText, delete: View, warning: View, valid: View) {
        // Filled text shows the delete button and selects the valid mark, and it hides the
        // warning. Empty text leaves the warning untouched, so typing a field empty does not show
        // it. Only the delete button and onNextClick show it.
        val update = {
            val filled = input.text.isNotEmpty()
            delete.visibility = if (filled) View.VISIBLE else View.GONE
            valid.isSelected = filled
            if (filled) warning.visibility = View.GONE
        }
        // Runs once so the views match text that was set before the watcher existed.
        update()
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = update()
        })
        delete.setOnClickListener {
            // setText fires afterTextChanged, which hides the delete button and clears the valid
            // mark. The warning is set to visible afterwards, and update never hides it for empty
            // text, so it stays.
            input.setText("")
            warning.visibility = View.VISIBLE
        }
    }

    private fun searchAddress() {
        // Both values go into shared singletons before event 60 is handled, so they are in place
        // during that transition.
        AppState.getInstance().searchType = SearchType.SEARCH_TYPE_EDITBIZ
        FavoriteManager.getInstance().hiddenCount = AppNavigator.getInstance().getCurrentStateId()
        AppNavigator.getInstance().handleEvent(60)
    }

    private fun openCamera() {
        // The primary scan listener is cleared and the alternate Runnable is set before the
        // capture starts.
        AtlanSmart.scanSuccessListener = null
        AtlanSmart.scanSuccessAltListener = Runnable {
            val path = ImageCaptureHelper.getInstance().imagePath
            // Only an existing capture file replaces regPhoto, and it is deleted once its
            // compressed bytes are stored. If no file exists, any earlier photo is kept.
            if (File(path).exists()) {
                FbsManager.getInstance().regPhoto = FbsManager.getInstance().compressImage(path)
                File(path).delete()
            }
        }
        ImageCaptureHelper.getInstance().captureToDcim()
        PopupManager.getInstance().dismissDialog()
    }

    /** The picked photo is previewed; Select keeps its bytes as the registration photo. */
    private fun onImagePicked(uri: Uri?) {
        // A cancelled pick arrives as null and changes nothing.
        if (uri == null) return
        (AtlanSmart.appContext as Activity).runOnUiThread {
            binding.flPicturePreview.visibility = View.VISIBLE
            binding.ivPicturePreview.setImageURI(uri)
            // The listeners are reassigned on every pick, so Select reads the most recent uri.
            // Cancel hides the preview and keeps the previous regPhoto.
            binding.btnSelectCancel.setOnClickListener { binding.flPicturePreview.visibility = View.GONE }
            binding.btnSelect.setOnClickListener {
                binding.flPicturePreview.visibility = View.GONE
                FbsManager.getInstance().regPhoto = FbsManager.getInstance().readImageBytes(uri)
            }
        }
    }

    private fun onNextClick() {
        val number = binding.etInputCarNumber.text.toString()
        val owner = binding.etInputOwner.text.toString()
        // Both warnings are updated before any return, so each empty field is flagged at once. For
        // example, an empty owner with a filled number shows only the owner warning.
        binding.tvEmptyWarningCarNumber.visibility = if (number.isEmpty()) View.VISIBLE else View.GONE
        binding.tvEmptyWarningOwner.visibility = if (owner.isEmpty()) View.VISIBLE else View.GONE
        val photo = FbsManager.getInstance().regPhoto
        val memberInfo = FbsManager.getInstance().memberInfo
        // Missing text returns with only the warnings. The popup appears only when both fields are
        // filled but the photo or member info is missing.
        if (number.isEmpty() || owner.isEmpty()) return
        if (photo == null || memberInfo == null) {
            PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.register_picture_guide_fail1)
            return
        }
        // The Gson round trip yields a separate object, so the edits below do not reach
        // FbsManager's stored document unless the request succeeds. With no stored document, a new
        // one is built with the Unregistered ordinal and empty strings.
        val doc = FbsManager.getInstance().vehicleRegistration
            ?.let { Gson().fromJson(Gson().toJson(it), VehicleRegistrationDocument::class.java) }
            ?: VehicleRegistrationDocument(FbsManager.ReviewStatus.Unregistered.ordinal, number, owner, "", "")
        doc.vehicle_number = number
        doc.vehicle_owner = owner
        // Every submission marks the document as waiting for review, whatever its earlier state
        // was.
        doc.vehicle_reg_state = FbsManager.ReviewStatus.WaitingReview.ordinal

        // Shown before the request; both callbacks dismiss it.
        DialogManager.showInfoDialogOnUiThread()
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("update_vehicle_reg", Gson().toJson(UpdateVehicleRegistrationReqBody(memberInfo, doc)))
            .addFormDataPart("vehicle_reg_image", "vehicle_reg_image.png", photo.toRequestBody("image/*".toMediaType()))
            .build()
        val request = Request.Builder()
            .addHeader("Authorization", SingleSignOnManager.getInstance().signUserInfo.authorization)
            .url(MgrConfig.getInstance().fbsHost + "fbs/v1/update_vehicle_registration")
            .post(body)
            .build()
        // The timeouts are read from AppState in milliseconds, and a new client is built for each
        // submission. enqueue returns at once, and OkHttp runs the callbacks on a background
        // thread, which is why the UI work inside them is posted to the UI thread.
        OkHttpClient.Builder()
            .connectTimeout(AppState.getInstance().connectTimeOutValue.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(AppState.getInstance().readTimeOutValue.toLong(), TimeUnit.MILLISECONDS)
            .build()
            .newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    DialogManager.dismissAllOnUiThread()
                    (AtlanSmart.appContext as Activity).runOnUiThread { PopupManager.getInstance().showServerErrorPopup(0) }
                }

                override fun onResponse(call: Call, response: Response) {
                    // The result is read before close. The body is never used, and closing the
                    // response releases it.
                    val ok = response.isSuccessful
                    response.close()
                    DialogManager.dismissAllOnUiThread()
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        if (ok) {
                            // Stored only on success, so a failed submission leaves FbsManager's
                            // earlier document as it was.
                            FbsManager.getInstance().vehicleRegistration = doc
                            FbsManager.getInstance().setVehicleRegistrationDoc(doc)
                            AppNavigator.getInstance().handleEvent(131)
                        } else {
                            // Uses code 1 for a non-success HTTP response, while onFailure uses
                            // code 0.
                            PopupManager.getInstance().showServerErrorPopup(1)
                        }
                    }
                }
            })
    }
}
