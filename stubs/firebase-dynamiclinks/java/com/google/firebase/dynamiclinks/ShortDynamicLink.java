// Stand-in for firebase-dynamic-links (see FirebaseDynamicLinks): the answer of a short link request.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
