// Stand-in for firebase-inappmessaging (not served by any registry): a message shown in the app.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
