/*
 * Carries the arguments for opening the gallery as a Parcelable. The private constructor forces
 * callers through the four factory methods, and each sets only its own fields, leaving the rest at
 * their defaults. Nullable fields are written with writeValue and read with readValue, so a null
 * survives the round trip, while position and startTime travel as plain longs.
 */
package com.bririnix.android.view.gallery

import android.os.Parcel
import android.os.Parcelable

class GalleryParameter private constructor(val peerId: String? = null,
                                           val fileId: Long? = null,
                                           val position: Long = -1L,
                                           val albumId: Long? = null,
                                           val startTime: Long = 0L,
                                           val endTime: Long? = null): Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readLong(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readLong(),
            parcel.readValue(Long::class.java.classLoader) as? Long)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(peerId)
        parcel.writeValue(fileId)
        parcel.writeLong(position)
        parcel.writeValue(albumId)
        parcel.writeLong(startTime)
        parcel.writeValue(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<GalleryParameter> {

        fun createForPeer(uniquePeerId: String, fileId: Long, startTime: Long): GalleryParameter {
            return GalleryParameter(peerId = uniquePeerId, fileId = fileId, startTime = startTime)
        }

        fun createForAlbum(albumId: Long): GalleryParameter {
            return GalleryParameter(albumId = albumId)
        }

        /**
         * The only factory that sets position; the others keep the -1 default.
         */
        fun createForFileAt(position: Long, fileId: Long, startTime: Long): GalleryParameter {
            return GalleryParameter(position = position, fileId = fileId, startTime = startTime)
        }

        fun createWithEndTime(endTime: Long): GalleryParameter {
            return GalleryParameter(endTime = endTime)
        }

        override fun createFromParcel(parcel: Parcel): GalleryParameter {
            return GalleryParameter(parcel)
        }

        override fun newArray(size: Int): Array<GalleryParameter?> {
            return arrayOfNulls(size)
        }
    }
}
