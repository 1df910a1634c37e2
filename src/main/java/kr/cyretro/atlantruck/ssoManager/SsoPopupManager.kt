package kr.cyretro.atlantruck.ssoManager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.activity.SingleSignOnActivity
import kr.cyretro.atlantruck.utils.RotatingProgressDialog

class SsoPopupManager {


    private var dialog: Dialog? = null
    private lateinit var simpleConfirm: TextView

    companion object {
        @Volatile
        private var instance: SsoPopupManager? = null

        /**
         * Get the singleton instance of SsoPopupManager.
         */
        fun getInstance(): SsoPopupManager {
            // Double-checked locking. @Volatile makes the assignment visible to other threads, and
            // the second null check inside the lock keeps two threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: SsoPopupManager().also { instance = it }
            }
        }

        /**
         * This lives in the companion, so it is shared across the process rather than owned by the
         * singleton. dismissPopups sets it back to null.
         */
        private var globalDialog: RotatingProgressDialog? = null

        fun getGlobalDialog(): RotatingProgressDialog? {
            return globalDialog
        }

        fun setGlobalDialog(dialog: RotatingProgressDialog?) {
            globalDialog = dialog
        }

        /**
         * Show a global waiting dialog if one is not already displayed.
         */
        private fun showWaitingDialog() {
            if (globalDialog == null) {
                // If the activity is finishing, the dialog is still stored but not shown. A later
                // call takes the else branch and shows it.
                globalDialog = RotatingProgressDialog(SingleSignOnActivity.context, 0, 0)
                if (!(SingleSignOnActivity.context as Activity).isFinishing) globalDialog?.show()
            } else if (globalDialog?.isShowing == false) {
                if (!(SingleSignOnActivity.context as Activity).isFinishing) globalDialog?.show()
            }
        }
    }

    // Click listener for dismissing popups on "Ok" or "No" buttons
    private val dismissClickListener = View.OnClickListener {
        // One listener serves both layouts: char10_confirm in the info popups and login_no in the
        // login popup.
        when (it.id) {
            R.id.char10_confirm,
            R.id.login_no -> {
                dismissPopups(dialog)
            }
        }
    }

    // Click listener that dismisses popups and exits the app on "Ok"
    private val exitClickListener = View.OnClickListener {
        when (it.id) {
            R.id.char10_confirm -> {
                // killProcess ends the process, so nothing placed after it runs.
                dismissPopups(dialog)
                val activity = AtlanSmart.appContext as Activity
                activity.finish()
                Process.killProcess(Process.myPid())
            }
        }
    }

    // Show the popup matching a phone authentication result code
    fun showPhoneAuthError(resultCode: Int? = 0) {
        // Determine the message to display based on the result code
        val resId =
            when (resultCode) {
                -3 ->
                    R.string.msg_auth_phone_number_invalid

                -7 ->
                    R.string.msg_auth_phone_already

                -8 ->
                    R.string.msg_auth_phone_no_exist

                -9 ->
                    R.string.msg_auth_phone_already

                else ->
                    R.string.network_timeout_error
            }
        // -7 and -9 show the same message. null, 0 and any unlisted code show the network timeout
        // text.
        showResPopupWithDismiss(R.string.messagebox_title_information, resId)

    }

    fun showSignInError(resultCode: Int? = 0) {
        // Determine the message to display based on the result code
        val resId =
            when (resultCode) {
                -2 -> R.string.msg_sign_in_alert3
                -4, -5 -> R.string.msg_sign_in_alert4
                else -> R.string.network_timeout_error
            }
        // -4 and -5 share one message. null, 0 and other codes show the network timeout text.
        showResPopupWithDismiss(R.string.messagebox_title_information, resId)

    }

    private fun runDismissCallback(onDismiss: (() -> Unit)?, // Optional callback to be executed after dialog dismissal
                                   dialogInterface: DialogInterface // Dialog interface of the dismissed dialog
    ) { // Execute the provided callback if available
        // dialogInterface is not used. Only the optional callback runs.
        onDismiss?.invoke()
    }

    @SuppressLint("InflateParams")
    fun showResPopup(
        resTitle: Int,
        resMessage: Int,
        resultCode: View.OnClickListener?,
    ) {
        // Nothing is shown and the current popup is left open when the activity is finishing.
        if ((SingleSignOnActivity.context as Activity).isFinishing) return
        val inflater =
            SingleSignOnActivity.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating the popup layout
        val view = inflater.inflate(R.layout.chapter_detail_char10_popup, null)
        // Set text for title and information TextViews
        val tvTitle = view.findViewById<TextView>(R.id.char10_title)
        val tvInformation = view.findViewById<TextView>(R.id.char10_infomation_txt)
        tvTitle.setText(resTitle)
        tvInformation.setText(resMessage)
        // Set click listener for the confirm button
        simpleConfirm = view.findViewById(R.id.char10_confirm)
        simpleConfirm.setOnClickListener(resultCode)
        // A null listener falls back to dismissClickListener, so the button always closes the
        // popup.
        if (resultCode != null) simpleConfirm.setOnClickListener(resultCode)
        else
            simpleConfirm.setOnClickListener(dismissClickListener)

        view.isClickable = true
        try {
            // Only one popup is tracked in dialog, so the previous one is closed before the
            // reference is overwritten. This also closes and clears a showing waiting dialog.
            dismissDialog()
            dialog = Dialog(SingleSignOnActivity.context)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(view)
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("InflateParams")
    fun showResPopupWithDismiss(
        resTitle: Int, resMessage: Int, onDismiss: (() -> Unit)? = null
        // Optional callback to be executed after dialog dismissal
    ) {
        if ((SingleSignOnActivity.context as Activity).isFinishing) return
        val inflater =
            SingleSignOnActivity.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating the popup layout
        val view = inflater.inflate(R.layout.chapter_detail_char10_popup, null)
        // Set text for title and information TextViews
        val tvTitle = view.findViewById<TextView>(R.id.char10_title)
        val tvInformation = view.findViewById<TextView>(R.id.char10_infomation_txt)
        tvTitle.setText(resTitle)
        tvInformation.setText(resMessage)
        // Set click listener for the confirm button
        simpleConfirm = view.findViewById(R.id.char10_confirm)
        // The confirm button always just dismisses. Follow-up work belongs in onDismiss.
        simpleConfirm.setOnClickListener(dismissClickListener)
        view.isClickable = true
        try {
            dismissDialog()
            dialog = Dialog(SingleSignOnActivity.context)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(view)
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set dismiss listener for executing callback after dialog dismissal
            dialog?.setOnDismissListener { di -> runDismissCallback(onDismiss, di) }
            dialog?.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    /**
     * Alternate version for show pop-up menu use string information.
     * @param tvTitle,tvInformation
     */
    @SuppressLint("InflateParams")
    fun showTextPopupWithDismiss(
        tvTitle: String, tvInformation: String, onDismiss: (() -> Unit)? = null
        // Optional callback to be executed after dialog dismissal
    ) {
        if ((SingleSignOnActivity.context as Activity).isFinishing) return
        val inflater =
            SingleSignOnActivity.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating the popup layout
        val view = inflater.inflate(R.layout.chapter_detail_char10_popup, null)
        // Set text for title and information TextViews
        val tv_title = view.findViewById<TextView>(R.id.char10_title)
        val tv_information = view.findViewById<TextView>(R.id.char10_infomation_txt)
        tv_title.setText(tvTitle)
        tv_information.setText(tvInformation)
        // Set click listener for the confirm button
        simpleConfirm = view.findViewById(R.id.char10_confirm)
        simpleConfirm.setOnClickListener(dismissClickListener)
        view.isClickable = true
        try {
            dismissDialog()
            dialog = Dialog(SingleSignOnActivity.context)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(view)
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set dismiss listener for executing callback after dialog dismissal
            dialog?.setOnDismissListener { di -> runDismissCallbackText(onDismiss, di) }
            dialog?.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    private fun runDismissCallbackText(onDismiss: (() -> Unit)?, // Optional callback to be executed after dialog dismissal
                                       dialogInterface: DialogInterface // Dialog interface of the dismissed dialog
    ) { // Execute the provided callback if available
        onDismiss?.invoke()
    }

    @SuppressLint("InflateParams")
    fun showLoginPopup(
        resTitle: Int, resMessage: Int, okListener: View.OnClickListener?, cancelListener: View.OnClickListener?
    ) {
        // Check if the activity is finishing to prevent errors
        if ((SingleSignOnActivity.context as Activity).isFinishing) return

        // Use a try-catch block to handle potential exceptions when creating the dialog
        try {
            // Get LayoutInflater to inflate the login popup layout
            val inflater = SingleSignOnActivity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflate the popup view
            val view = inflater.inflate(R.layout.login_popup, null)

            // Set the title and message for the popup
            view.findViewById<TextView>(R.id.login_title).setText(resTitle)
            view.findViewById<TextView>(R.id.login_guide_txt).setText(resMessage)

            // Set click listener for "No" button
            if (cancelListener != null) view.findViewById<TextView>(R.id.login_no).setOnClickListener(cancelListener)
            else view.findViewById<TextView>(R.id.login_no).setOnClickListener(dismissClickListener)

            // Set click listener for "yes" button
            view.findViewById<TextView>(R.id.login_yes).setOnClickListener(okListener)

            // Dismiss the current dialog if it's showing to avoid duplication
            dismissDialog()

            // Create and configure the new dialog
            dialog = Dialog(SingleSignOnActivity.context).apply {
                // Remove the title bar and set the content view
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(view)

                // Set cancelable and canceled on touch outside to false
                setCancelable(false)
                setCanceledOnTouchOutside(false)

                // Set a transparent background for the dialog
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            // Show the created dialog
            dialog?.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Alternate version for show pop-up menu use string information.
     * @param tvTitle,tvInformation
     */
    fun showTextPopup(tvTitle: String?, tvInformation: String?) {
        // A null title or message throws NullPointerException here.
        showTextPopupWithDismiss(tvTitle = tvTitle!!, tvInformation = tvInformation!!)
    }

    /**
     * Method for show the error message to user
     * @param type
     */
    fun showServerErrorPopup(
        type: Int
    ) {
        // Only type 1 shows the server error message. Every other value shows the network timeout
        // text.
        if (type == 1) {
            val title: String = AtlanSmart.getStringRes(R.string.messagebox_title_information)
            val message: String = AtlanSmart.getStringRes(R.string.server_error_noti_msg3)
            showTextPopupWithDismiss(title, message, null)
        } else {
            val title: String = AtlanSmart.getStringRes(R.string.messagebox_title_information)
            val message: String = AtlanSmart.getStringRes(R.string.network_timeout_error)
            showTextPopupWithDismiss(title, message, null)
        }
    }

    /**
     * Method to show the message or the error code if no message to the user.
     * @param tvTitle
     * @param code
     * @param message
     */
    fun showMessageOrCodePopup(
        tvTitle: String, code: Int, message: String
    ) {
        // A non-empty message wins over the code. With an empty message and code 500 the body is
        // "(code = 500)". With both empty and 0 the body is empty.
        when {
            message.isNotEmpty() -> {
                showTextPopupWithDismiss(tvTitle, message, null)
            }

            code != 0 -> {
                val informationText = "(code = $code)"
                showTextPopupWithDismiss(tvTitle, informationText, null)
            }

            else -> {
                val informationText = ""
                showTextPopupWithDismiss(tvTitle, informationText, null)
            }

        }
    }

    /**
     * Method to show phone authentication result popup
     */
    fun showPhoneAuthResultPopup(resultCode: Int? = 0) {
        var title: Int
        var message: Int
        title = R.string.messagebox_title_information
        // Determine the message to display based on the result code
        message = when (resultCode) {
            -3 -> R.string.msg_auth_phone_number_invalid
            -4 -> R.string.msg_auth_phone_time_expiration
            -5 -> R.string.msg_auth_phone_fail
            else -> R.string.network_timeout_error
        }

        showResPopupWithDismiss(title, message, null)
    }

    /**
     * Method to show phone authentication result popup
     */
    fun showPhoneAuthResultPopupWithListener(
        resultCode: Int? = 0,
        okListener: View.OnClickListener?
    ) {
        var title: Int
        var message: Int
        title = R.string.messagebox_title_information
        // Determine the message to display based on the result code
        message = when (resultCode) {
            -3 -> R.string.msg_auth_phone_number_invalid
            -4 -> R.string.msg_auth_phone_time_expiration
            -5 -> R.string.msg_auth_phone_fail
            else -> R.string.network_timeout_error
        }

        // A null okListener makes showResPopup close the popup on confirm.
        showResPopup(title, message, okListener)
    }

    /**
     * Method to dismiss a dialog
     */
    fun dismissDialog() {
        dismissPopups(dialog)
    }

    /**
     * Method to dismiss a dialog and reset global dialogs
     * @param activityDialog
     */
    fun dismissPopups(activityDialog: Dialog?) {
        // Both steps are skipped while the activity is finishing, so nothing is dismissed or
        // cleared then.
        if (!(SingleSignOnActivity.context as Activity).isFinishing && activityDialog != null) activityDialog?.dismiss()
        // The waiting dialog is released and cleared only while it is showing. One that exists but
        // is hidden stays assigned, and showWaitingDialog shows it again instead of building a new
        // one.
        if (!(SingleSignOnActivity.context as Activity).isFinishing && globalDialog != null && globalDialog!!.isShowing) {
            globalDialog?.release()
            globalDialog?.dismiss()
            setGlobalDialog(null)
        }
    }

    /**
     * Display the waitingDialog on the UI thread.
     */
    fun showWaitingDialogOnUiThread() {
        (SingleSignOnActivity.context as Activity).runOnUiThread {
            // Dialogs must be shown on the main thread, so callers on other threads go through
            // here.
            showWaitingDialog()
        }
    }

    @SuppressLint("InflateParams")
    fun showCountdownPopup(
        resTitle: Int,
        resMessage: Int,
        totalSeconds: Int,
        onDismiss: (() -> Unit)? = null
    ) {
        if ((SingleSignOnActivity.context as Activity).isFinishing) return
        val inflater =
            SingleSignOnActivity.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.chapter_detail_char10_popup, null)
        view.findViewById<TextView>(R.id.char10_title).setText(resTitle)
        val tvInfo = view.findViewById<TextView>(R.id.char10_infomation_txt)
        tvInfo.setText(resMessage)
        simpleConfirm = view.findViewById(R.id.char10_confirm)
        // The confirm button here exits at once instead of waiting for the countdown.
        simpleConfirm.setOnClickListener(exitClickListener)
        // 카운트다운 초기값 및 Timer 객체 생성
        var count = 0
        val timer = java.util.Timer()
        // The first tick fires at once and count starts at 0, so the exit comes about totalSeconds
        // seconds after this call. With totalSeconds = 3, ticks at 0 s, 1 s, 2 s and 3 s give count
        // 1, 2, 3 and 4, and the process ends at the 3 s tick. Any totalSeconds of 0 or less ends it
        // on the first tick.
        timer.schedule(object : java.util.TimerTask() {
            override fun run() {
                count++
                if (count > totalSeconds) {
                    timer.cancel()
                    val activity = AtlanSmart.appContext as Activity
                    activity.finish() // 앱 종료
                    Process.killProcess(Process.myPid()) // 앱 프로세스 종료
                }
            }
        }, 0, 1000)

        view.isClickable = true
        try {
            dismissDialog()
            dialog = Dialog(SingleSignOnActivity.context)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(view)
            // Back or an outside tap closes this popup and runs onDismiss, but the timer keeps
            // counting and still ends the process.
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setOnDismissListener { di -> runDismissCallbackCountdown(onDismiss, di) }
            dialog?.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }
    private fun runDismissCallbackCountdown(onDismiss: (() -> Unit)?, dialogInterface: DialogInterface) {
        onDismiss?.invoke()
    }


}
