/*
 * Holds one challenge history record and lets Android pass it between components inside a Parcel.
 * The secondary constructor reads values in exactly the order writeToParcel writes them: five
 * ints, nine nullable strings, then the nested DialogBoxData. CREATOR calls that constructor when
 * the framework rebuilds the object from a parcel.
 */
package com.app.sevenfire.model

import android.os.Parcel
import android.os.Parcelable

data class ChallengeHistoryData(
    val id: Int,
    val is_accepted: Int,
    val challenge_id: Int,
    val member_id: Int,
    val is_updated: Int,
    val prayer_text: String?,
    val prayer_audio: String?,
    val challenge_status: String?,
    val prayer_date: String?,
    val created_at: String?,
    val updated_at: String?,
    val deleted_at: String?,
    val status_image: String?,
    val status_title: String?,
    val dialogue_box: DialogBoxData?,
    ):Parcelable{
    /**
     * Reads must follow the write order exactly, because a Parcel stores no field names. If two
     * reads were swapped, values would silently land in the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(DialogBoxData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(is_accepted)
        parcel.writeInt(challenge_id)
        parcel.writeInt(member_id)
        parcel.writeInt(is_updated)
        parcel.writeString(prayer_text)
        parcel.writeString(prayer_audio)
        parcel.writeString(challenge_status)
        parcel.writeString(prayer_date)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(deleted_at)
        parcel.writeString(status_image)
        parcel.writeString(status_title)
        // The nested object is written last, so it must also be read last. Its class loader is
        // passed on reading so that DialogBoxData can be resolved.
        parcel.writeParcelable(dialogue_box, flags)
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChallengeHistoryData> {
        override fun createFromParcel(parcel: Parcel): ChallengeHistoryData {
            return ChallengeHistoryData(parcel)
        }

        override fun newArray(size: Int): Array<ChallengeHistoryData?> {
            return arrayOfNulls(size)
        }
    }

}
