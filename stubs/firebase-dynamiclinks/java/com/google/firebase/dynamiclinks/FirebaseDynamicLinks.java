// Stand-in for firebase-dynamic-links, whose link server can't be reached here: short links are made on the device.
package com.google.firebase.dynamiclinks;

/** Entry point for building links: each short link is the link's domain prefix and a code of its own. */
public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
