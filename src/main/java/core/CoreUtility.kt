package core

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import kr.cyretro.atlantruck.AtlanSmart

/**
 * Process-wide access to the protocol handler. A protocol code sent there opens the album picker
 * on the main activity, with the code as the request code its onActivityResult receives.
 */
class CoreUtility private constructor() {

    class ProtocolHandler {
        fun sendProtocol(code: Int) {
            val pickIntent = Intent(Intent.ACTION_PICK)
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            (AtlanSmart.appContext as Activity).startActivityForResult(pickIntent, code)
        }
    }

    private val protocolHandler = ProtocolHandler()

    fun getProtocolHandler(): ProtocolHandler = protocolHandler

    companion object {
        private val instance = CoreUtility()

        fun getInstance(): CoreUtility = instance
    }
}
