/*
 * Carries one recognised species, its rate and its optional names across Parcel boundaries using
 * hand-written Parcelable code.
 */
package com.lorvedex.camera.entitys

import android.os.Parcel
import android.os.Parcelable

data class RecogniseSpecies(
    val speciesId: String,
    val rate: Double,
    val speciesName: String?,
    /**
     * 暂时没用
     */
    @Deprecated("暂时没用")
    val rankName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel, and both names are written
     * even when null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(speciesId)
        dest.writeDouble(rate)
        dest.writeString(speciesName)
        dest.writeString(rankName)
    }

    companion object CREATOR : Parcelable.Creator<RecogniseSpecies> {
        override fun createFromParcel(parcel: Parcel): RecogniseSpecies {
            return RecogniseSpecies(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecogniseSpecies?> {
            return arrayOfNulls(size)
        }
    }

}
