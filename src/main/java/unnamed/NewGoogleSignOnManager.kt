/*
 * Signs a user in with Google through Credential Manager and Firebase, and also offers sign-out
 * and account deletion. requestSignIn shows a waiting dialog, gets a Google ID token and passes it
 * to firebaseAuthWithGoogle. That method exchanges the token for a Firebase user, copies the
 * user's ids into SingleSignOnManager's sign-in request body and reports the outcome to its
 * listener. The single shared instance comes from getInstance, and initFirebase must succeed
 * before requestSignIn.
 */
package unnamed

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.tasks.await
import kr.cyretro.atlantruck.manager.AppState
import kr.cyretro.atlantruck.AtlanSmart
import kr.cyretro.atlantruck.R
import kr.cyretro.atlantruck.ssoManager.SingleSignOnManager
import kr.cyretro.atlantruck.ssoManager.SsoPopupManager
import kr.cyretro.atlantruck.utils.DebugLog

class NewGoogleSignOnManager {
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var googleIdOption: GetGoogleIdOption

    // One-time initialization
    companion object {
        private const val TAG: String = "CredentialManagerGoogleSignIn"

        /**
         * Volatile publishes the new instance to every thread, and the second check inside
         * synchronized stops two threads from each creating one.
         */
        @Volatile
        private var instance: NewGoogleSignOnManager? = null
        fun getInstance(): NewGoogleSignOnManager {
            return instance?: synchronized(this) {
                instance?: NewGoogleSignOnManager().also {
                    instance = it
                }
            }
        }
    }

    /**
     * Any exception is only printed, which leaves the lateinit fields unset; signOut and
     * firebaseAuthWithGoogle detect this with isInitialized.
     */
    fun initFirebase() {
        try {
            firebaseAuth = FirebaseAuth.getInstance()

            // With filtering off, every Google account on the device is offered, and auto-select
            // lets a single eligible account sign in without a tap.
            googleIdOption = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(AtlanSmart.appContext.getString(R.string.default_web_client_id))
                .setAutoSelectEnabled(true)
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun signOut() {
        // One initialization attempt is made; if it still fails, sign-out is skipped.
        if(!::firebaseAuth.isInitialized) {
            initFirebase()
        }

        if (::firebaseAuth.isInitialized) {
            firebaseAuth.signOut()
        }
    }

    // [START auth_delete_user]
    fun deleteUser() {
        try {
            // If firebaseAuth was never initialized, reading it throws and the catch logs the
            // error. A null current user means nothing is deleted.
            val user = firebaseAuth.currentUser
            user?.delete()?.addOnCompleteListener(::onDeleteComplete)
        } catch (e: Exception) {
            DebugLog.logDebugTagged(TAG, "Error deleting user " + e)
        }
    }

    /**
     * Runs when the asynchronous delete finishes, and only logs the outcome.
     */
    private fun onDeleteComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            DebugLog.logTagged(TAG, "User account deleted.")
        } else {
            DebugLog.logDebugTagged(TAG, "Failed to delete user: " + task.exception)
        }
    }
    // [END auth_delete_user]

    private suspend fun firebaseAuthWithGoogle(idToken: String?) {
        // Only the ID token is passed; the access token argument is null.
        val credential: AuthCredential = GoogleAuthProvider.getCredential(idToken, null)

        if(!::firebaseAuth.isInitialized) {
            initFirebase()
        }

        // Initialization failed: retry once more and give up on this sign-in
        if(!::firebaseAuth.isInitialized) {
            initFirebase()
            return
        }

        // result turns true only when await returns, and strBuff collects the text sent to the
        // listener on either path.
        var user: FirebaseUser? = null
        var result = false
        val strBuff = StringBuffer()

        try {
            val task = firebaseAuth.signInWithCredential(credential)
            // await suspends until the task completes and rethrows its failure into the catch.
            val authResult = task.await()
            user = authResult.user
            result = true

        } catch (e: Exception) {
            DebugLog.logDebugTagged(TAG, "signInWithCredential:failure : " + e)
            strBuff.append("exception : " + e)
        }

        if (user != null) {
            DebugLog.logTagged(TAG, "signInWithCredential:success")
            strBuff.append(user.email + " 로그인 되었습니다.\n\n\n")
            strBuff.append("currentUser uid : " + user.uid + "\n")
            strBuff.append("currentUser displayName : " + user.displayName + "\n")
            strBuff.append("currentUser email : " + user.email + "\n")
            strBuff.append("currentUser photoUrl : " + user.photoUrl + "\n")
            strBuff.append("currentUser phoneNumber : " + user.phoneNumber + "\n")
            strBuff.append("currentUser isEmailVerified : " + user.isEmailVerified + "\n")

            DebugLog.logTagged(TAG, "currentUser uid : " + user.uid + "")
            DebugLog.logTagged(TAG, "currentUser displayName : " + user.displayName + "")
            DebugLog.logTagged(TAG, "currentUser email : " + user.email + "")
            DebugLog.logTagged(TAG, "currentUser photoUrl : " + user.photoUrl + "")
            DebugLog.logTagged(TAG, "currentUser phoneNumber : " + user.phoneNumber + "")
            DebugLog.logTagged(TAG, "currentUser isEmailVerified : " + user.isEmailVerified + "")

            for (profile in user.providerData) {
                strBuff.append("\nProviderData ---------------------------------\n")
                strBuff.append("ProviderData providerId : " + profile.providerId + "\n")
                strBuff.append("ProviderData uid : " + profile.uid + "\n")
                strBuff.append("ProviderData displayName : " + profile.displayName + "\n")
                strBuff.append("ProviderData email : " + profile.email + "\n")
                strBuff.append("ProviderData photoUrl : " + profile.photoUrl + "\n")

                DebugLog.logTagged(TAG, "currentUser ProviderData ---------------------------------")
                DebugLog.logTagged(TAG, "currentUser ProviderData providerId : " + profile.providerId)
                DebugLog.logTagged(TAG, "currentUser ProviderData uid : " + profile.uid)
                DebugLog.logTagged(TAG, "currentUser ProviderData displayName : " + profile.displayName)
                DebugLog.logTagged(TAG, "currentUser ProviderData email : " + profile.email)
                DebugLog.logTagged(TAG, "currentUser ProviderData photoUrl : " + profile.photoUrl)
            }

            // 회원 가입/로그인 정보 저장
            val ssoManager = SingleSignOnManager.getInstance()
            // The shared request body is filled in place, with the Firebase uid as signinId and
            // the email as userId; the !! throws if the email is null.
            ssoManager.signAuthType = 1
            val signIn = ssoManager.ssoSignReqBody

            signIn.signinLoc = "google" //구글 로그인값

            var userId = ""

            signIn.signinId = user.uid

            userId = user.email!!

            signIn.userId = userId    // 로그인 아이디
            signIn.userIdType = "email"

            signIn.ssaid = ssoManager.deviceId
            signIn.fcmRegId = AppState.getInstance().getFcmToken(AtlanSmart.appContext)
        }

        // The listener is called on both success and failure, but only if it has been set; the
        // early return after failed initialization skips this call.
        if (SingleSignOnManager.getInstance().isSignOnListenerInitialized()) {
            SingleSignOnManager.getInstance().signOnListener.onSignInAuthComplete(result, strBuff.toString())
        }

    }

    /**
     * googleIdOption is read here without a check, so initFirebase must already have built it. The
     * waiting dialog is dismissed here only on GetCredentialException, and other exceptions reach
     * the caller.
     */
    suspend fun requestSignIn() {
        SsoPopupManager.getInstance().showWaitingDialogOnUiThread()

        val credentialManager = CredentialManager.create(AtlanSmart.appContext)
        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        try {
            val result = credentialManager.getCredential(
                AtlanSmart.appContext,
                request
            )

            val credential = result.credential
            // The credential's data bundle is parsed as a Google ID token credential, and its
            // token is what Firebase verifies.
            val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
            val googleIdToken = googleIdTokenCredential.idToken

            firebaseAuthWithGoogle(googleIdToken)
        } catch (e: GetCredentialException) {
            SsoPopupManager.getInstance().dismissDialog()
            initFirebase()
            DebugLog.logDebugTagged(TAG, "CredentialManager Error: " + e.type + " " + e.message)
        }
    }
}
