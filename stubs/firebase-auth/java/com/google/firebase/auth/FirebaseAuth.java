// Stand-in for firebase-auth (not served by any registry): sign-in is not rebuilt.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;

/** Firebase sign-in as on a device where it is unavailable: no one is signed in, and each sign-in fails. */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseApiNotAvailableException("Firebase sign-in is not available on this device"));
    }

    public void signOut() {
    }
}
