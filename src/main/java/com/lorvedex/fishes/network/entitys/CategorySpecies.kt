/*
 * Carries one species record and makes it Parcelable by hand, so it can be passed between Android
 * components. writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.lorvedex.fishes.network.entitys

import android.os.Parcel
import android.os.Parcelable

data class CategorySpecies(
    val id: String,
    val name: String,
    /**
     * 封面
     */
    val cover: String?,
    val gatherTime: Long,
    val gatherType: Int,
    val addr: String?,
    val pict: String?,
    val scientificName: String
) : Parcelable {


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CategorySpecies> =
            object : Parcelable.Creator<CategorySpecies> {

                override fun createFromParcel(source: Parcel): CategorySpecies {
                    // Reads fields in exactly the order writeToParcel writes them. id, name and
                    // scientificName are forced non-null with !!, so a null there throws.
                    return CategorySpecies(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readLong(), source.readInt(),
                        source.readString(), source.readString(), source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CategorySpecies?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * cover, addr and pict may be null and are written as they are. Reordering any write here
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.name)
        dest.writeString(this.cover)
        dest.writeLong(this.gatherTime)
        dest.writeInt(this.gatherType)
        dest.writeString(this.addr)
        dest.writeString(this.pict)
        dest.writeString(this.scientificName)
    }
}
