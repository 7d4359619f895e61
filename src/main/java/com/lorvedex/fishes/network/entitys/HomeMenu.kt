/*
 * Models a home menu response: one optional recommended entry plus an optional list of entries.
 * Each entry can be passed between Android components as a Parcelable. Its collected flag is the
 * only mutable field; it is stored as an int and changed through setCollection.
 */
package com.lorvedex.fishes.network.entitys

import android.os.Parcel
import android.os.Parcelable

data class HomeMenu(val recommend: MenuThumb?, val common1: List<MenuThumb>?) {
    data class MenuThumb(
        val id: String,
        val cover: String,
        val title: String,
        private var hasCollect: Int,
        val jumpType: Int,
        val timeMinCost: Long?,
        val timeMaxCost: Long?,
        val cookDifficulty: String?,
        val createTime: Long?,
        val shareUrl: String,
    ) : Parcelable {
        /**
         * hasCollect holds 1 for collected; any other value reads as not collected.
         */
        val isCollect get() = this.hasCollect == 1
        /**
         * A jumpType other than 1 or 2 makes both of these flags false.
         */
        val isDetail get() = this.jumpType == 1
        val isVideo get() = this.jumpType == 2

        fun setCollection(isCollection: Boolean) {
            hasCollect =  if (isCollection) 1 else 0
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match createFromParcel exactly, since a Parcel reads values
         * back by position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(cover)
            dest.writeString(title)
            dest.writeInt(hasCollect)
            dest.writeInt(jumpType)
            // Each nullable Long is written as a 0/1 presence marker, followed by the value only
            // when it is present; for example, timeMinCost 30 writes 1 then 30, and null writes
            // just 0.
            if (this.timeMinCost == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(this.timeMinCost)
            }
            if (this.timeMaxCost == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(this.timeMaxCost)
            }
            dest.writeString(cookDifficulty)
            if (this.createTime != null) {
                dest.writeInt(1)
                dest.writeLong(this.createTime)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(shareUrl)
        }

        companion object CREATOR : Parcelable.Creator<MenuThumb> {
            override fun createFromParcel(parcel: Parcel): MenuThumb {
                // Reads fields in the write order; the !! calls throw if a non-null string field
                // comes back null.
                return MenuThumb(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<MenuThumb?> {
                return arrayOfNulls(size)
            }
        }
    }
}
