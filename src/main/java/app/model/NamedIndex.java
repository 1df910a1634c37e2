/*
 * Immutable pair of a name and an int index, fixed in the constructor. Equality is by identity,
 * because equals and hashCode are not overridden.
 */
package app.model;

import androidx.annotation.NonNull;

public final class NamedIndex {
    private final String name;
    private final int index;
    
    public NamedIndex(@NonNull String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }
    
    public int getIndex() {
        return index;
    }
}
