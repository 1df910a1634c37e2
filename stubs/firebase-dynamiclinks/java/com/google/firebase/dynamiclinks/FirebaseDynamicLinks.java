// Stand-in for firebase-dynamic-links, whose link server can't be reached here: the link service at the link's
// domain prefix (a setting; in runs and tests the server stand-in) keeps each link and makes its short link.
package com.google.firebase.dynamiclinks;

/** Entry point for building links: each short link is the domain prefix and the code the service keeps the link under. */
public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
