/*
 * Firebase exception type that carries only a message, passed straight to the superclass
 * constructor.
 */
package app.exceptions;

import androidx.annotation.NonNull;

import app.marker.MemberMarker;

import com.google.firebase.FirebaseException;

@MemberMarker
public class AppException extends FirebaseException
{
    @MemberMarker
    public AppException(@NonNull String message) {
        super(message);
    }
}
