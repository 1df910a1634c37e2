/*
 * Abstract result carrying an optional Exception and a non-null message.
 */
package app.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LoadResult {
    public abstract @Nullable Exception getError();
    public abstract @NonNull String getMessage();


}
