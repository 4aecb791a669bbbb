/*
 * Holds a code hash, a known flag, type, timeout and an optional next type, and implements
 * Parcelable so it can travel in a Bundle; the parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.bririnix.android.data

import android.os.Parcel
import android.os.Parcelable

class RegData(
    var codeHash: String, var known: Boolean, var type: Int, var timeout: Int, var nextType: Int? = null
) : Parcelable {
    /**
     * Throws if the parcel holds a null string where codeHash belongs.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readByte() != 0.toByte(), parcel.readInt(), parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codeHash)
        // The Boolean is stored as one byte, and any nonzero byte reads back as true.
        parcel.writeByte(if (known) 1 else 0)
        parcel.writeInt(type)
        parcel.writeInt(timeout)
        // writeValue is used so that a null nextType round-trips as null.
        parcel.writeValue(nextType)
    }

    companion object CREATOR : Parcelable.Creator<RegData> {
        override fun createFromParcel(parcel: Parcel): RegData = RegData(parcel)

        override fun newArray(size: Int): Array<RegData?> = arrayOfNulls(size)
    }
}
