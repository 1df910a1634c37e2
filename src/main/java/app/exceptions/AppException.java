package app.exceptions;

import androidx.annotation.NonNull;

import app.marker.MemberMarker;

import com.google.firebase.o_2;

/**
 * Application exception that carries only a message, with no cause.
 */
@MemberMarker
public class AppException extends o_2
{
    @MemberMarker
    public AppException(@NonNull String message) {
        super(message);
    }
}
