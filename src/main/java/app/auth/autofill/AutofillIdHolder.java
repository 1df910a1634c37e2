/*
 * Wraps an Android AutofillId (API 26 and up) in a holder whose only field is typed Object.
 * Callers build it with of() and read it back with getAutofillId(), and only those annotated
 * members name the API 26 type.
 */
package app.auth.autofill;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class AutofillIdHolder {
    private final Object value;

    @RequiresApi(Build.VERSION_CODES.O)
    private AutofillIdHolder(@NonNull android.view.autofill.AutofillId value) {
        this.value = value;
    }

    @NonNull
    @RequiresApi(Build.VERSION_CODES.O)
    public static AutofillIdHolder of(@NonNull android.view.autofill.AutofillId value) {
        return new AutofillIdHolder(value);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @NonNull
    public android.view.autofill.AutofillId getAutofillId() {
        // The cast cannot fail, because the private constructor, reached only through of(), is the
        // sole writer of value and always stores an AutofillId.
        return (android.view.autofill.AutofillId) value;
    }
}
