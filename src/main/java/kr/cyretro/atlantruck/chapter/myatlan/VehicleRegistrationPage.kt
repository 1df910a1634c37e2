/*
 * Runs the screen where a user uploads a photo of a vehicle registration certificate, has an OCR
 * server read the vehicle number and owner, corrects them and submits the document. An image comes
 * from the gallery or the camera, passes through a preview, and requestOcr posts its bytes. A good
 * reply fills the two inputs, whose watchers validate each edit and write it back into
 * FbsManager's vehicleRegistration. onSubmitClick then posts that document with the photo stored
 * during OCR, so submitting does nothing until an OCR request has run. Network callbacks arrive
 * off the UI thread and reach views, popups and failCount through runOnUiThread on the app context
 * cast to Activity.
 */
package kr.cyretro.atlantruck.chapter.myatlan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import gsondata.fbs.ResBody
import gsondata.fbs.UpdateVehicleRegistrationReqBody
import gsondata.fbs.VehicleRegistrationDocument
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity
import kr.cyretro.atlantruck.custom.CustomLoggingInterceptor
import kr.cyretro.atlantruck.databinding.ChapterEditVehicleRegBinding
import kr.cyretro.atlantruck.fbs.FbsManager
import kr.cyretro.atlantruck.fbs.FbsManager.ReviewStatus
import kr.cyretro.atlantruck.manager.PopupManager
import kr.cyretro.atlantruck.mgrconfig.MgrConfig
import kr.cyretro.atlantruck.mgrconfig.MgrConfigJoin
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
import org.json.JSONObject
import scanner.helpers.ImageCaptureHelper

/**
 * One chapter page. createRootView inflates the binding, fills the read-only summary and wires the
 * listeners. The OCR and submit requests share data only through the FbsManager singleton.
 */
class VehicleRegistrationPage(iStateID: Int) : BaseChapterActivity(iStateID) {

    /**
     * Assigned in createRootView. Every other method reads it, so none may run before the root
     * view is created.
     */
    private lateinit var binding: ChapterEditVehicleRegBinding
    /**
     * Counts OCR attempts that ended in postOcrFailure. It is only changed on the UI thread, and
     * at three the page shows the final failure popup and sends navigator event 2.
     */
    private var failCount: Int = 0
    /**
     * True while this page is the chapter on screen.
     */
    private val isResumed: Boolean
        get() = AppNavigator.getInstance().getCurrentChapter() === this
    /**
     * Resolved on first use and reused as the format argument of both the subtitle and the guide
     * text.
     */
    private val vehicleRegTitle: String by lazy {
        AtlanSmart.getStringRes(R.string.truck_registration_certificate)
    }

    /**
     * Sends navigator event 2, as the cancel and OK buttons do.
     */
    private fun onBackClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    /**
     * Handles the IME action of the owner field. Only IME_ACTION_DONE is consumed (returns true);
     * any other action returns false so the default handling still runs.
     */
    private fun onEditorDone(binding: ChapterEditVehicleRegBinding, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Focus is cleared first, and the keyboard is hidden on a 10 ms delayed post rather
            // than at once.
            binding.ownerInput.clearFocus()
            binding.ownerInput.postDelayed({ hideKeyboard(binding) }, 10)
            return true
        }
        return false
    }

    /**
     * Uses the owner field's window token, so it hides the keyboard shown for this page's window.
     */
    private fun hideKeyboard(binding: ChapterEditVehicleRegBinding) {
        val imm = AtlanSmart.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.ownerInput.windowToken, 0)
    }

    private fun clearVehicleNumber(binding: ChapterEditVehicleRegBinding, view: View) {
        // Setting empty text fires the car number watcher, which hides the clear button, unselects
        // the valid icon and disables the submit button.
        binding.carNumberInput.setText("")
    }

    private fun clearVehicleOwner(binding: ChapterEditVehicleRegBinding, view: View) {
        // Fires the owner watcher the same way, which unselects the owner icon and disables
        // submitting.
        binding.ownerInput.setText("")
    }

    private fun onHelpClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    private fun onExitClick(view: View) {
        AppNavigator.getInstance().handleEvent(2)
    }

    /**
     * Gallery callback. A null Uri, as when nothing was picked, is ignored; otherwise the preview
     * is shown on the UI thread.
     */
    private fun onGalleryImagePicked(binding: ChapterEditVehicleRegBinding, imageUri: Uri?) {
        if(imageUri == null) return
        (AtlanSmart.appContext as Activity).runOnUiThread {
            showSelectedImage(binding, imageUri)
        }
    }

    /**
     * Sizes above 10 * 1024 * 1024 = 10,485,760 bytes are decoded as a sampled bitmap; smaller
     * files are set straight from the Uri. For example, a 12 MB photo is sampled and a 3 MB one is
     * not.
     */
    private fun showSelectedImage(binding: ChapterEditVehicleRegBinding, imageUri: Uri) {
        binding.picturePreviewLayout.visibility = View.VISIBLE
        val fileSize = ImageCaptureHelper.getInstance().getFileSize(imageUri)
        if (fileSize > 10 * 1024 * 1024) {
            val sampledBitmap = ImageCaptureHelper.getInstance().decodeSampledBitmap(imageUri)
            binding.picturePreview.setImageBitmap(sampledBitmap)
        } else {
            binding.picturePreview.setImageURI(imageUri)
        }
        // Both preview buttons are rebound on each pick, so confirming always uploads the latest
        // Uri.
        binding.selectCancelButton.setOnClickListener { hidePreview(binding, it) }
        binding.selectButton.setOnClickListener { confirmPreview(binding, imageUri, it) }
    }

    private fun hidePreview(binding: ChapterEditVehicleRegBinding, view: View) {
        binding.picturePreviewLayout.visibility = View.GONE
    }

    /**
     * Hides the preview, shows the progress dialog and sends the file's bytes to OCR. Every
     * outcome of requestOcr dismisses the dialog again.
     */
    private fun confirmPreview(binding: ChapterEditVehicleRegBinding, imageUri: Uri, view: View) {
        binding.picturePreviewLayout.visibility = View.GONE
        DialogManager.showProgressDialogOnUiThread()
        requestOcr(FbsManager.getInstance().readImageBytes(imageUri))
    }

    /**
     * Stores the bytes as regPhoto before anything else, and onSubmitClick later uploads that same
     * array as the registration image. The multipart form carries the member info as JSON and the
     * image. memberInfo and regPhoto are force-unwrapped, so null image data throws here, before
     * any request is built.
     */
    private fun requestOcr(imageData: ByteArray?) {
        FbsManager.getInstance().setRegPhoto(imageData)
        val requestbody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("member_info", Gson().toJson(FbsManager.getInstance().memberInfo!!)).
            addFormDataPart("profileimage", "profileimage.png",
                FbsManager.getInstance().regPhoto!!.toRequestBody("image/*".toMediaType())
            ).build()

        // The OCR host gets the authorization value with its "Bearer " prefix removed, while the
        // submit request below sends it unchanged.
        val token = SingleSignOnManager.getInstance().signUserInfo.authorization.replace("Bearer ", "")

        val request = Request.Builder()
            .addHeader("Authorization", token)
            .url(MgrConfig.getInstance().fbsOcrHost + "proc_ocr/fbs_ocr/v1/request_ocr_vehicle_registration/")
            .post(requestbody)
            .build()

        // A new client is built for each request. The connect and read timeouts come from AppState
        // and are read as milliseconds.
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(
                AppState.getInstance().connectTimeOutValue.toLong(),
                TimeUnit.MILLISECONDS
            )
            .readTimeout(AppState.getInstance().readTimeOutValue.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor(CustomLoggingInterceptor())
            .addInterceptor(SentryOkHttpInterceptor(captureFailedRequests = false))
            .eventListener(SentryOkHttpEventListener())
            .build()

        // enqueue runs the call asynchronously, so both callbacks below run on an OkHttp thread
        // and must switch to the UI thread before touching views or popups.
        httpClient.newCall(request).enqueue(object : Callback {

            // Transport failure, such as no connection or a timeout. It counts toward failCount,
            // and the toast with the exception message is shown only while this page is on screen.
            override fun onFailure(call: Call, e: IOException) {
                DialogManager.dismissAllOnUiThread()
                postOcrFailure()
                if (isResumed) {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        Toast.makeText(
                            AtlanSmart.appContext,
                            "OCR 인식 실패, 메시지 : " + e.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Only a 2xx reply with a body is parsed. Any other reply counts as a failure and
                // shows the HTTP code.
                if (response.isSuccessful && response.body != null        ) {
                    try {
                        val bodyString = response.body!!.string()
                        val jsObject = JSONObject(bodyString)
                        val resBody = FbsManager.parseResBody(jsObject)

                        // Status code 0 means the server read the image. A nonzero code is passed
                        // to showOcrResult and is not counted in failCount.
                        if (resBody.status.code == 0) {
                            // A success status without a vehicle_reg object is treated as a failed
                            // read. getString throws if any of the four fields is missing, and the
                            // catch below then counts that as a failure too.
                            if (jsObject.has("vehicle_reg")) {
                                val vehicleRegObj = jsObject.getJSONObject("vehicle_reg")
                                val vehicleNumber = vehicleRegObj.getString("vehicle_number")
                                val vehicleOwner = vehicleRegObj.getString("vehicle_owner")
                                val ownerId = vehicleRegObj.getString("owner_id")
                                val picturePath = vehicleRegObj.getString("picture_path")

                                // The first constructor argument is fixed at 1. The document is
                                // handed to setVehicleRegistrationDocTwo, and the UI code below
                                // reads the fields back through vehicleRegistration.
                                val vehicleRegistration = VehicleRegistrationDocument(1, vehicleNumber, vehicleOwner, ownerId, picturePath)
                                FbsManager.getInstance().setVehicleRegistrationDocTwo(vehicleRegistration)

                                (AtlanSmart.appContext as Activity).runOnUiThread {
                                    PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.register_picture_guide_sucess)
                                    binding.loadRegistrationButton.visibility = View.GONE
                                    binding.vehicleRegistrationInfoLayout.visibility = View.VISIBLE
                                    // setText fires the input watchers, which validate the text,
                                    // copy it back into the document and hide the warnings. That
                                    // is why the warning visibility is decided only after both
                                    // setText calls.
                                    binding.carNumberInput.setText(FbsManager.getInstance().vehicleRegistration!!.vehicle_number)
                                    binding.ownerInput.setText(FbsManager.getInstance().vehicleRegistration!!.vehicle_owner)
                                    // An empty number from OCR leaves the warning visible so the
                                    // user has to type it in; a read value hides it.
                                    if (FbsManager.getInstance().vehicleRegistration!!.vehicle_number.isEmpty()) {
                                        binding.carNumberWarningText.visibility = View.VISIBLE
                                    } else {
                                        binding.carNumberWarningText.visibility = View.GONE
                                    }
                                    if (FbsManager.getInstance().vehicleRegistration!!.vehicle_owner.isEmpty()) {
                                        binding.ownerWarningText.visibility = View.VISIBLE
                                    } else {
                                        binding.ownerWarningText.visibility = View.GONE
                                    }
                                }
                            } else {
                                // The early return skips the shared close and dismiss code, so the
                                // dialog is dismissed here instead.
                                postOcrFailure()
                                DialogManager.dismissAllOnUiThread()
                                if (isResumed) {
                                    (AtlanSmart.appContext as Activity).runOnUiThread {
                                        Toast
                                            .makeText(
                                                AtlanSmart.appContext,
                                                "OCR 인식 실패, 메시지 : vehicle_reg 값 없음 ",
                                                Toast.LENGTH_SHORT
                                            )
                                            .show()
                                    }
                                }
                                return
                            }
                        } else {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                showOcrResult(resBody)
                            }
                            DialogManager.dismissAllOnUiThread()
                            return
                        }
                    } catch (e: Exception) {
                        postOcrFailure()
                        if (isResumed) {
                            (AtlanSmart.appContext as Activity).runOnUiThread {
                                Toast.makeText(
                                    AtlanSmart.appContext,
                                    "OCR 인식 실패, 메시지 : " + e.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    postOcrFailure()
                    if (isResumed) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            Toast.makeText(
                                AtlanSmart.appContext,
                                "OCR 인식 실패, Http코드 : " + response.code,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                    // Reached after the success path, the exception path and the non-2xx path; the
                    // branches that return earlier skip it.
                    if (response.body != null) {
                        response.body!!.close()
                    }
                DialogManager.dismissAllOnUiThread()
                    }

                })
            }

    /**
     * Runs on the UI thread so the counter and popups change on one thread. Worked through: the
     * 1st and 2nd failures raise failCount to 1 and 2 and show fail1; the 3rd makes it 3, shows
     * fail2 and sends event 2. The count is never reset on this page.
     */
    private fun postOcrFailure() {
        (AtlanSmart.appContext as Activity).runOnUiThread {
            failCount++
            if (failCount >= 3) {
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.register_picture_guide_fail2)
                AppNavigator.getInstance().handleEvent(2)
            } else {
                PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.register_picture_guide_fail1)
            }
        }
    }

    /**
     * While this page is current, a simple popup shows the raw server message. Otherwise the
     * conditional popup gets both the code and the message.
     */
    private fun showOcrResult(resBody: ResBody){
        if (isResumed) {
            PopupManager.getInstance().showInfoPopupSimple(
                "OCR 인식 실패",
                resBody.status.message
            )
        } else {
            PopupManager.getInstance().showInfoPopupConditional(
                "사진 인식 실패",
                resBody.status.code, resBody.status.message
            )
        }
    }

    /**
     * Does nothing until an OCR request has stored regPhoto. vehicleRegistration is
     * force-unwrapped, so it must have been set by then, and the watchers have already copied the
     * user's edits into it.
     */
    private fun onSubmitClick(view: View) {
        if (FbsManager.getInstance().regPhoto == null) return

        DialogManager.showInfoDialogOnUiThread()

        val vehicleRegDoc = FbsManager.getInstance().vehicleRegistration!!
        // Marks the shared document with the RequestChange ordinal before it is serialized, so the
        // request and the stored copy both carry that state.
        vehicleRegDoc.vehicle_reg_state = ReviewStatus.RequestChange.ordinal

        val reqBody = UpdateVehicleRegistrationReqBody(
            FbsManager.getInstance().memberInfo!!,
            FbsManager.getInstance().vehicleRegistration!!
        )

        // The form has two parts: the JSON of member info plus document, and the photo bytes under
        // vehicle_reg_image.
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("update_vehicle_reg", Gson().toJson(reqBody))
        val multipartBody = builder
            .addFormDataPart(
                "vehicle_reg_image",
                "vehicle_reg_image.png",
                FbsManager.getInstance().regPhoto!!.toRequestBody("image/*".toMediaType())
            )
            .build()

        val request = Request.Builder()
            .addHeader("Authorization", SingleSignOnManager.getInstance().signUserInfo.authorization)
            .url(MgrConfig.getInstance().fbsHost + "fbs/v1/update_vehicle_registration")
            .post(multipartBody)
            .build()
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(
                AppState.getInstance().connectTimeOutValue.toLong(),
                TimeUnit.MILLISECONDS
            )
            .readTimeout(AppState.getInstance().readTimeOutValue.toLong(), TimeUnit.MILLISECONDS)
            .addInterceptor(CustomLoggingInterceptor())
            .addInterceptor(SentryOkHttpInterceptor(captureFailedRequests = false))
            .eventListener(SentryOkHttpEventListener())
            .build()

        httpClient.newCall(request).enqueue(object : Callback {

            // Transport failure only dismisses and informs. Unlike OCR it does not touch failCount
            // or leave the page.
            override fun onFailure(call: Call, e: IOException) {
                DialogManager.dismissAllOnUiThread()
                (AtlanSmart.appContext as Activity).runOnUiThread {
                    if (isResumed) {
                        PopupManager.getInstance().showInfoPopupSimple("등록 실패", "통신실패 메시지 : " + e.message)
                    } else {
                        PopupManager.getInstance().showServerErrorPopup(0)
                    }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // On a 2xx reply with a body the edited document is saved with
                // setVehicleRegistrationDoc, the page sends event 2, and resetIdentifyResult runs
                // without waiting for that navigation.
                if (response.isSuccessful && response.body != null) {
                    FbsManager.getInstance()
                        .setVehicleRegistrationDoc(FbsManager.getInstance().vehicleRegistration)
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        AppNavigator.getInstance().handleEvent(2)
                    }
                    FbsManager.getInstance().resetIdentifyResult()
                } else if (response.body != null) {
                    try {
                        val bodyString = response.body!!.string()
                        val resBody: ResBody = FbsManager.parseResBody(JSONObject(bodyString))
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if (isResumed) {
                                PopupManager.getInstance().showInfoPopupSimple("등록 실패", resBody.status.message + "\n(code = " + resBody.status.code + ")")
                            } else {
                                // A nonempty server message takes priority; the code table below
                                // applies only when the message is empty.
                                if (resBody.status.message.isNotEmpty()) {
                                    PopupManager.getInstance().showInfoPopupConditional(AtlanSmart.getStringRes(R.string.messagebox_title_information), resBody.status.code, resBody.status.message)
                                } else {
                                    // Maps empty-message codes to popups. 313 gives fail1, 314
                                    // gives fail3, 310, 311, 312 and 315 give server error 2, any
                                    // other nonzero code the conditional popup, and 0 server error
                                    // 1. For example, code 311 with an empty message shows
                                    // showServerErrorPopup(2).
                                    if (resBody.status.code == 313) {
                                        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.register_picture_guide_fail1)
                                    } else if (resBody.status.code == 314) {
                                        PopupManager.getInstance().showInfoPopupRes(R.string.messagebox_title_information, R.string.register_picture_guide_fail3)
                                    } else if (resBody.status.code == 310 || resBody.status.code == 311 || resBody.status.code == 312 || resBody.status.code == 315) {
                                        PopupManager.getInstance().showServerErrorPopup(2)
                                    } else if (resBody.status.code != 0) {
                                        PopupManager.getInstance().showInfoPopupConditional(AtlanSmart.getStringRes(R.string.messagebox_title_information), resBody.status.code, resBody.status.message)
                                    } else {
                                        PopupManager.getInstance().showServerErrorPopup(1)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        (AtlanSmart.appContext as Activity).runOnUiThread {
                            if (isResumed) {
                                PopupManager.getInstance().showInfoPopupSimple("등록 실패", "Http코드 : " + response.code
                                            + ", Exception : " + e.message)
                            } else {
                                PopupManager.getInstance().showServerErrorPopup(1)
                            }
                        }
                    }
                } else {
                    (AtlanSmart.appContext as Activity).runOnUiThread {
                        if (isResumed) {
                            PopupManager.getInstance().showInfoPopupSimple("등록 실패", "Http코드 : " + response.code)
                        } else {
                            PopupManager.getInstance().showServerErrorPopup(1)
                        }
                    }
                }
                // The body is closed and the dialog dismissed on every path of this callback,
                // since none of its branches return early.
                if (response.body != null) {
                    response.body!!.close()
                }
                DialogManager.dismissAllOnUiThread()
            }
        })
    }

    /**
     * Disables first, then enables only when both validity icons are selected. Their selected
     * state is set by the watchers, so the button follows the latest text in both fields.
     */
    private fun refreshSubmitButton() {
        binding.registerButton.isEnabled = false
        if (binding.validCarNumberIcon.isSelected && binding.validOwnerIcon.isSelected) {
            binding.registerButton.isEnabled = true
        }
    }

    /**
     * Fills the header and the summary of the document already on file, taken from regDocument.
     * With no stored document the state counts as Unregistered and both values show as "- - -".
     */
    private fun bindViews() {
        // 상단 부제목 텍스트
        val regDocumentInfo = FbsManager.getInstance().regDocument
        binding.regSubtitleText.text = String.format(
            AtlanSmart.getStringRes(R.string.document_registration_subtitle),
            vehicleRegTitle
        )
        // Review states are compared by ordinal, so this code relies on the enum order of
        // ReviewStatus.
        val vehicleRegState = regDocumentInfo?.vehicle_reg_state ?: ReviewStatus.Unregistered.ordinal
        if ((FbsManager.getInstance()
                .membershipState != FbsManager.getStatusCodeA() && (vehicleRegState == ReviewStatus.UnderReview.ordinal || vehicleRegState == ReviewStatus.Approved.ordinal) || (FbsManager.getInstance()
                .membershipState == FbsManager.getStatusCodeA() && vehicleRegState == ReviewStatus.RequestChange.ordinal))
        ) {
            // B 상태에서 심사중이거나 승인일때, A 상태에서 보완 요청일때는 안내 문구 표시 영역, 등록 업로드 버튼, 취소 버튼 비활성화
            binding.descLayout.visibility = View.GONE
            binding.loadRegistrationButton.visibility = View.GONE
            binding.cancelButton.visibility = View.GONE
            binding.registerButton.visibility = View.GONE
            binding.okButton.visibility = View.VISIBLE           // 확인 버튼 활성화
        } else {
            var regGuildeText = String.format(
                AtlanSmart.getStringRes(R.string.document_registration_guide1), vehicleRegTitle)
            // removeRange(5, length) needs the formatted text to have at least 5 characters, or it
            // throws.
            if (vehicleRegState == ReviewStatus.Unregistered.ordinal) {
                // 미등록 상태에서는 안내 문구의 앞 5글자만 표시
                regGuildeText = regGuildeText.removeRange(5, regGuildeText.length)
            }
            binding.regGuideText.text = regGuildeText
        }

        // The labels are 7 and 6 characters long. Their lengths are the start offsets of the
        // coloured value spans below.
        val vehicleLabel = "[차량번호] "
        val vehicleValue = regDocumentInfo?.vehicle_number ?: "- - -"
        val ownerLabel = "[소유주] "
        val ownerValue = regDocumentInfo?.vehicle_owner ?: "- - -"

        val vehicleText = "$vehicleLabel$vehicleValue\n"
        val vehicleSpan = SpannableStringBuilder(vehicleText)
        if (vehicleRegState != ReviewStatus.Unregistered.ordinal) {
            // Colours only the value and leaves the trailing newline out. With "- - -" the text is
            // 13 characters and the span covers 7 to 12.
            vehicleSpan.setSpan(
                ForegroundColorSpan(AtlanSmart.getColorRes(R.color.Color_Main1)),
                vehicleLabel.length, vehicleText.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // There is no newline here, so the owner span runs to the end of the text.
        val ownerText = "$ownerLabel$ownerValue"
        val ownerSpan = SpannableStringBuilder(ownerText)
        if (vehicleRegState != ReviewStatus.Unregistered.ordinal) {
            ownerSpan.setSpan(
                ForegroundColorSpan(AtlanSmart.getColorRes(R.color.Color_Main1)),
                ownerLabel.length, ownerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Appending keeps the owner span's colour, so one TextView shows both coloured lines.
        vehicleSpan.append(ownerSpan)
        binding.currentDocumentInfoText.text = vehicleSpan
    }

    @SuppressLint("Recycle", "Range")
    private fun setupListeners() {
        // The back, cancel and OK buttons all end in navigator event 2.
        binding.backButton.setOnClickListener { onBackClick(it) }

        binding.cancelButton.setOnClickListener { onHelpClick(it) }
        binding.okButton.setOnClickListener { onExitClick(it) }

        // One listener instance is built here and passed through the source dialog to the gallery
        // picker.
        val galleryResultListener = AtlanSmart.UriResultListener { imageUri -> onGalleryImagePicked(binding, imageUri) }
        binding.loadRegistrationButton.setOnClickListener { showImageSourceDialog(galleryResultListener, it) }

        binding.registerButton.setOnClickListener { onSubmitClick(it) }
        // Each change toggles the clear button, checks the number with CheckCarNumber, writes the
        // text into the shared document if one exists and hides the OCR warning. Before OCR has
        // set a document the edit is not stored anywhere.
        binding.carNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // s is force-unwrapped, relying on the platform always passing the text.
                if (s!!.isEmpty()) {
                    binding.deleteCarNumberButton.visibility = View.GONE
                    binding.validCarNumberIcon.isSelected = false
                } else {
                    binding.deleteCarNumberButton.visibility = View.VISIBLE
                    binding.validCarNumberIcon.isSelected = MgrConfigJoin.getInstance().CheckCarNumber(s.toString())
                }
                val vehicleRegDoc = FbsManager.getInstance().vehicleRegistration
                if (vehicleRegDoc != null) {
                    vehicleRegDoc.vehicle_number = s.toString()
                }
                binding.carNumberWarningText.visibility = View.GONE
                refreshSubmitButton()
            }
        })
        binding.deleteCarNumberButton.setOnClickListener { clearVehicleNumber(binding, it) }
        // Same flow as the car number field, except the owner counts as valid at 2 to 10
        // characters. For example, 1 character is invalid, 3 are valid and 11 are invalid.
        binding.ownerInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isEmpty()) {
                    binding.deleteOwnerButton.visibility = View.GONE
                    binding.validOwnerIcon.isSelected = false
                } else {
                    binding.deleteOwnerButton.visibility = View.VISIBLE
                    binding.validOwnerIcon.isSelected = s.length in 2..10
                }
                val vehicleRegDoc = FbsManager.getInstance().vehicleRegistration
                if (vehicleRegDoc != null) {
                    vehicleRegDoc.vehicle_owner = s.toString()
                }
                binding.ownerWarningText.visibility = View.GONE
                refreshSubmitButton()
            }
        })
        // Lets the Done key clear focus and hide the keyboard, as handled in onEditorDone.
        binding.ownerInput.setOnEditorActionListener { view, actionId, event ->
            onEditorDone(binding, view, actionId, event)
        }
        binding.deleteOwnerButton.setOnClickListener { clearVehicleOwner(binding, it) }
    }

    /**
     * Offers camera or gallery. Both paths dismiss the popup after starting their source.
     */
    private fun showImageSourceDialog(pickFromGalleryCallback: AtlanSmart.UriResultListener, v: View) {
        PopupManager.getInstance().showSelectOcrUploadPopup(
            AtlanSmart.getStringRes(R.string.load_document),
            { openCamera(it) },
            { openGallery(pickFromGalleryCallback, it) }
        )
    }

    /**
     * The picked Uri returns asynchronously through the listener into onGalleryImagePicked.
     */
    private fun openGallery(galleryCallback: AtlanSmart.UriResultListener, v: View) {
        AtlanSmart.pickImage(galleryCallback)
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * Run after a camera capture. If no file exists at imagePath, nothing happens and no dialog is
     * shown. The compressed bytes are passed to requestOcr, which builds its request body before
     * returning, so deleting the file afterward does not affect the upload.
     */
    private fun uploadSelectedImage() {
        val imgFile = File(ImageCaptureHelper.getInstance().imagePath)
        if (!imgFile.exists()) return
        DialogManager.showProgressDialogOnUiThread()
        requestOcr(FbsManager.getInstance().compressImage(ImageCaptureHelper.getInstance().imagePath))
        File(ImageCaptureHelper.getInstance().imagePath).delete()
    }

    /**
     * Clears the main scan listener and sets the alternate one, so a finished capture runs
     * uploadSelectedImage and skips the OCR preview step used for gallery images.
     */
    private fun openCamera(v: View) {
        AtlanSmart.scanSuccessListener = null
        AtlanSmart.scanSuccessAltListener = Runnable {uploadSelectedImage()}
        ImageCaptureHelper.getInstance().captureToDcim()
        PopupManager.getInstance().dismissDialog()
    }

    /**
     * binding and rootView must be assigned before bindViews and setupListeners, since both read
     * binding.
     */
    @SuppressLint("InflateParams")
    override fun createRootView(): ViewGroup {
        binding = ChapterEditVehicleRegBinding.inflate(LayoutInflater.from(AtlanSmart.appContext))
        rootView = binding.root
        bindViews()
        setupListeners()
        return rootView
    }

    override fun initLayout() {}

    /**
     * Hides the keyboard for each input's window token before the base class tears the view down.
     */
    override fun destroyView() {
        val inputMethodManager = AtlanSmart.appContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.carNumberInput.windowToken, 0)
        inputMethodManager.hideSoftInputFromWindow(binding.ownerInput.windowToken, 0)
        super.destroyView()
    }
}
