// Stand-in for firebase-auth (not served by any registry): a credential handed to sign-in.
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}
