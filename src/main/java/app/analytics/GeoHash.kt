package app.analytics

import java.util.BitSet

/**
 * Converts latitude/longitude values to GeoHash strings (and back).
 * GeoHash strings are built from the character set '0123456789bcdefghjkmnpqrstuvwxyz'.
 *
 * The longitude bits cover -180 to 180 degrees, but the latitude bits only cover -90 to 90 degrees,
 * so the periods differ. A resolution of 30 bits is used for both longitude and latitude.
 */
internal object GeoHash {

    // Base32 alphabet without a, i, l and o
    fun alphabet() = arrayListOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'b', 'c',
        'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r',
        's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
    )

    /**
     * 给定经纬度，编码出geohash。
     * @param lat 纬度
     * @param lng 经度
     * @return geohash string
     */
    @JvmStatic
    fun encode(lat: Double, lng: Double): String {
        val latitudeBits = coordinateToBits(lat, -90.0, 90.0)
        val longitudeBits = coordinateToBits(lng, -180.0, 180.0)

        val geoHashByte = StringBuilder()
        for (i in 0..29) {
            geoHashByte.append(
                if (longitudeBits[i]) '1' else '0'
            )
            geoHashByte.append(
                if (latitudeBits[i]) '1' else '0'
            )
        }
        return encodeLong(geoHashByte.toString().toLong(2)).padStart(12, '0')
    }

    /**
     * 给定geohash，解码出经纬度。
     * @param geoHash a geohash string value
     * @return a double array which contains latitude and longitude values at index 0 and 1 respectively.
     */
    @JvmStatic
    fun decode(geoHash: String?): DoubleArray {
        val result = DoubleArray(2)
        if (geoHash == null || geoHash.isEmpty()) return result
        val base32 = alphabet()
        val sb = StringBuilder()
        for (i in geoHash.toCharArray()) {
            val base32Index = base32.indexOf(i)
            val bs = Integer.toBinaryString(
                base32Index + 32
            )
            sb.append(
                bs.substring(1)
            )
        }
        val lats = BitSet()
        val lons = BitSet()
        var j = 0
        var k = 0
        var i = 0
        while (i < 60) {
            lons[j++] = i < sb.length && sb[i] == '1'
            lats[k++] = i + 1 < sb.length && sb[i + 1] == '1'
            i += 2
        }
        val lat = bitsToCoordinate(lats, -90.0, 90.0)
        val lon = bitsToCoordinate(lons, -180.0, 180.0)
        result[0] = lat
        result[1] = lon
        return result
    }

    /**
     * Encode long to geohash using the GeoHash standard Base32 alphabet
     * @param geoHashLong Radix 10 long
     * @return Radix 32 alphabet encoded string
     */
    fun encodeLong(geoHashLong: Long): String {
        val buf = CharArray(65)
        var charPos = 64
        var number = geoHashLong
        val negative = number < 0
        if (!negative) number = -number

        val base32 = alphabet().toTypedArray()
        while (number <= -32) {
            buf[charPos--] = base32[-(number % 32).toInt()]
            number /= 32
        }
        buf[charPos] = base32[-number.toInt()]
        if (negative) buf[--charPos] = '-'
        return String(buf, charPos, 65 - charPos)
    }


    fun bitsToCoordinate(bitSet: BitSet, min: Double, max: Double): Double {
        var minVal = min
        var maxVal = max
        var mid = 0.0
        var i = 0
        val bitSetSize = 30
        while (i < bitSetSize) {
            mid = (minVal + maxVal) / 2
            if (bitSet[i]) {
                minVal = mid
            } else {
                maxVal = mid
            }
            i++
        }
        return mid
    }

    fun coordinateToBits(coordinate: Double, min: Double, max: Double): BitSet {
        var minCoordinate = min
        var maxCoordinate = max
        val bitSet = BitSet(30)
        for (i in 0..29) {
            val mid = (minCoordinate + maxCoordinate) / 2
            if (coordinate >= mid) {
                bitSet[i] = true
                minCoordinate = mid
            } else {
                maxCoordinate = mid
            }
        }
        return bitSet
    }
}
