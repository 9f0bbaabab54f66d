/*
 * Holds a dialog title, a message and a list of star strings. It writes them to a Parcel and reads
 * them back in the same order.
 */
package com.app.sevenfire.model

import android.os.Parcel
import android.os.Parcelable

data class DialogBoxData(
    val title: String?,
    val message: String?,
    val star: ArrayList<String> ) : Parcelable {
    /**
     * A null list read from the parcel becomes an empty list, so star is never null after
     * unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList() ?: arrayListOf()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeStringList(star)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogBoxData> {
        override fun createFromParcel(parcel: Parcel): DialogBoxData {
            return DialogBoxData(parcel)
        }

        override fun newArray(size: Int): Array<DialogBoxData?> {
            return arrayOfNulls(size)
        }
    }
}
