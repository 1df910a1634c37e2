/*
 * Name-and-coordinate point with no setters that passes through Android Parcels. writeToParcel
 * emits name, x and y, and the Parcel constructor reads them back in that same order through
 * readFromParcel. Any field added or reordered in one of the two must change in the other, or
 * values arrive shifted. Android rebuilds instances through the public static CREATOR field.
 */
package kr.cyretro.atlantruck.struct;

import android.os.Parcel;
import android.os.Parcelable;

public class NamedPoint implements Parcelable {
    private String name;
    private float x;
    private float y;

    /**
     * Declared with the raw Creator type; createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of null slots of the requested size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public NamedPoint createFromParcel(Parcel parcel) {
            return new NamedPoint(parcel);
        }
        public NamedPoint[] newArray(int size) {
            return new NamedPoint[size];
        }
    };

    public NamedPoint(String name, float x, float y)
    {
        this.name = name;
        this.x = x;
        this.y = y;
    }

    /**
     * Read order must mirror writeToParcel exactly: string, then x, then y.
     */
    private void readFromParcel(Parcel parcel)
    {
        this.name = parcel.readString();
        this.x = parcel.readFloat();
        this.y = parcel.readFloat();
    }

    public String getName()
    {
        return this.name;
    }

    public float getX()
    {
        return this.x;
    }

    public float getY()
    {
        return this.y;
    }

    /**
     * Returns 0 because only a string and two floats are written, no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(this.name);
        parcel.writeFloat(this.x);
        parcel.writeFloat(this.y);
    }

    /**
     * Entry point used by CREATOR; all field reading happens in readFromParcel.
     */
    public NamedPoint(Parcel parcel)
    {
        readFromParcel(parcel);
    }
}
