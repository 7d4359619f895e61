/*
 * Holds a recognition result, a list of scored items plus an image string, so it can be passed
 * between Android components through a Parcel. Recognise, RecogniseItem, RecogniseShare and
 * RecogniseCheck write their fields by hand in writeToParcel, and their CREATOR reads them back in
 * the same order. Recognise nests its items inline after a count. RecogniseCollection is not
 * Parcelable.
 */
package com.lorvedex.fishes.network.entitys

import android.os.Parcel
import android.os.Parcelable

/**
 * Entity for recognise result.
 */
data class Recognise(
        val rows: ArrayList<RecogniseItem>,
        val img: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recognise> = object : Parcelable.Creator<Recognise> {

            override fun createFromParcel(parcel: Parcel) = Recognise(
                    ArrayList<RecogniseItem>().apply {
                        // Reads the count written first by writeToParcel, then decodes that many
                        // items back to back. For example, two rows come as the int 2, then two
                        // item blocks, then img.
                        repeat(parcel.readInt()) { add(RecogniseItem.CREATOR.createFromParcel(parcel)) }
                    },
                    parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Recognise>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rows.size)
        // Items carry no length or marker of their own, so the reader depends only on the count
        // and the exact field order.
        rows.forEach { item -> item.writeToParcel(dest, flags) }
        dest.writeString(img)
    }

    data class RecogniseItem(val label: String, val score: Double, val name: String, val logoUrl: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecogniseItem> = object : Parcelable.Creator<RecogniseItem> {

                // The read order label, score, name, logoUrl must match writeToParcel field for
                // field, or every later value is read wrongly.
                override fun createFromParcel(parcel: Parcel) = RecogniseItem(
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<RecogniseItem>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeDouble(score)
            dest.writeString(name)
            dest.writeString(logoUrl)
        }
    }

    data class RecogniseCollection(val newTaxon: Int, val shareInfo: RecogniseShare?) {
        /**
         * True only when newTaxon is exactly 1; 0 or any other value gives false.
         */
        fun isNew() = newTaxon == 1
    }

    data class RecogniseShare(val id: String, val name: String,
                              val photo: String?, val url: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecogniseShare> = object : Parcelable.Creator<RecogniseShare> {

                // photo is read without !! because it may be null, and a null written by
                // writeString reads back as null.
                override fun createFromParcel(parcel: Parcel) = RecogniseShare(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<RecogniseShare>(size)
            }
        }

        /**
         * Created a new instance of Share info with new photo. If [image] is null - old image used.
         */
        fun newShare(image: String?) = this.copy(photo = image ?: this.photo)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(photo)
            dest.writeString(url)
        }
    }

    /**
     * Data to check new collection item.
     */
    data class RecogniseCheck(val pict: String?, val newTaxon: Int,
                               val name: String, val scientificName: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecogniseCheck> = object : Parcelable.Creator<RecogniseCheck> {
                // pict is read first and may be null, followed by the int newTaxon, matching the
                // write order.
                override fun createFromParcel(parcel: Parcel) = RecogniseCheck(
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<RecogniseCheck>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(pict)
            dest.writeInt(newTaxon)
            dest.writeString(name)
            dest.writeString(scientificName)
        }

        /**
         * True only when newTaxon is 0; any non-zero value gives false.
         */
        val hasCollection: Boolean
            get() = newTaxon == 0
    }

}
