/*
 * Holds a coordinate pair plus province, city, district and area name, and converts it to and from
 * several comma-separated string forms and an Android Parcel. locationSpString writes a geohash
 * followed by the four names, and toLocationWrapper reads that same five-field form back. Empty
 * input or any other field count falls back to defaultLocation. Lat and lng are private and are
 * read only via toLatLng and the string forms.
 */
package com.lorvedex.fishes.network.entitys

import android.os.Parcel
import android.os.Parcelable
import app.analytics.GeoHash
import kotlin.jvm.JvmStatic

data class LocationWrapper(
    private val lat: Double,
    private val lng: Double,
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val aoiName: String = "",
    ) : Parcelable {

    companion object {
        /**
         * 按逗号分割坐标字符串，无法解析的部分为 null
         */
        private fun latLngSplit(location: String): List<Double?> {
          // Each comma-separated piece becomes a Double, or null when it does not parse, so
          // positions are kept even for bad pieces.
          return  location.split(",").map {
                it.toDoubleOrNull()
            }
        }

        /**
         * 默认位置：福州国家高新区软件园
         */
        @JvmStatic
        fun defaultLocation(): LocationWrapper = LocationWrapper(25.670652, 119.443061, "福建省", "福州市", "闽侯县",
            "福州国家高新区软件园")

        /**
         * 输入 "lng,lat"，返回 (lat, lng)，缺失部分为 -1.0
         */
        @JvmStatic
        fun splitLngLatString(lngLat: String): Pair<Double, Double> {
            val result = latLngSplit(lngLat)
            // Input is lng first, so index 1 becomes the first (lat) value: "119.4,25.6" gives
            // (25.6, 119.4), and "x" gives (-1.0, -1.0).
            return Pair(result.getOrNull(1) ?: -1.0, result.getOrNull(0) ?: -1.0)
        }

        /**
         * @return 逗号分割后的数组，为空时返回 18 个空字符串
         */
        @JvmStatic
        fun splitLocationWrapper(encodeLocation: String): Array<String> {
            val collect = encodeLocation.split(",")
            return if (collect.isNotEmpty()) {
                collect.toTypedArray()
            } else {
                Array(18) { "" }
            }
        }

        // 解析 locationSpString() 格式的字符串，格式不符时返回默认位置
        @JvmStatic
        fun toLocationWrapper(location: String?): LocationWrapper {
            var defaultLocation = defaultLocation()
            if (!location.isNullOrEmpty()) {
                val lineSplit = splitLocationWrapper(location)
                // Exactly five fields are required, so a name containing a comma adds fields and
                // the default location is returned.
                if (lineSplit.size == 5) {
                    val result = GeoHash.decode(lineSplit[0])
                    // Decoded index 0 is used as lat and index 1 as lng, matching the encode(lat,
                    // lng) order in locationSpString.
                    defaultLocation = LocationWrapper(result[0], result[1], lineSplit[1], lineSplit[2],
                        lineSplit[3], lineSplit[4])
                }
            }
            return defaultLocation
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LocationWrapper> = Creator()
    }

    class Creator : Parcelable.Creator<LocationWrapper> {
        override fun createFromParcel(parcel: Parcel): LocationWrapper {
            // Reads fields in the order writeToParcel writes them, so reordering either side swaps
            // values.
            return LocationWrapper(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LocationWrapper?> {
            return arrayOfNulls(size)
        }
    }

    fun locationSpString(): String {
        return GeoHash.encode(lat, lng) + "," + province + "," + city + "," + district + "," + aoiName
    }

    fun locationString(): String {
        return "$lng,$lat"
    }

    /**
     * @return (lat,lng)
     */
    fun toLatLng(): Pair<Double, Double> {
        return lat to lng
    }

    override fun toString(): String {
        // Province, city and district are joined without separators, so toLocationWrapper cannot
        // read this text back.
        return "$lng,$lat"+ "," + province + city + district + "," + aoiName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(district)
        dest.writeString(aoiName)
    }
}
