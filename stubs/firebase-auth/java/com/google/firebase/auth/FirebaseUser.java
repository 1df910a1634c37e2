// Stand-in for firebase-auth (not served by any registry): a signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.List;

public abstract class FirebaseUser implements UserInfo {
    public abstract List<? extends UserInfo> getProviderData();

    public abstract Task<Void> delete();
}
