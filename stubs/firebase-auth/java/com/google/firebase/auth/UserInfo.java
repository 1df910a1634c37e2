// Stand-in for firebase-auth (not served by any registry): what an identity provider tells of a user.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

public interface UserInfo {
    String getUid();

    String getProviderId();

    @Nullable
    String getDisplayName();

    @Nullable
    String getEmail();

    @Nullable
    Uri getPhotoUrl();

    @Nullable
    String getPhoneNumber();

    boolean isEmailVerified();
}
