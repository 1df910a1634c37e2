/*
 * Registers a non-null Receiver whose onResult, marked for the UI thread, takes a Payload of T.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

public interface Callback2<T> {
    interface Receiver<T>{
        @UiThread
        void onResult(Payload<T> payload);
    }

    void register(@NonNull Receiver<T> receiver);
}
