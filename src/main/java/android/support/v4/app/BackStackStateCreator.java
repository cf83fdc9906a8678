/*
 * Parcelable creator that rebuilds BackStackState objects from a Parcel. The untyped
 * createFromParcel and newArray overrides delegate to typed helpers, so callers in the package get
 * BackStackState directly.
 */
package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackStackStateCreator implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createFromParcelTyped(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return newTypedArray(i);
    }

    public final BackStackState createFromParcelTyped(Parcel parcel)
    {
        return new BackStackState(parcel);
    }

    public final BackStackState[] newTypedArray(int i)
    {
        return new BackStackState[i];
    }
}
