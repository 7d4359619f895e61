/*
 * Reads the source JPEG's EXIF into a TiffOutputSet, or starts an empty one when there is none,
 * and sets latitude and longitude. Each further GPS field is removed and then added again, so the
 * set holds exactly one value per tag. ExifRewriter then writes the source with the new EXIF to
 * the destination. speed, altitude and bearing are unboxed, so each must be non-null.
 */
package com.lorvedex.fishes.app.util;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;
import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.common.ImageMetadata;
import org.apache.commons.imaging.common.RationalNumber;
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata;
import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter;
import org.apache.commons.imaging.formats.tiff.TiffImageMetadata;
import org.apache.commons.imaging.formats.tiff.constants.GpsTagConstants;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputDirectory;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes GPS EXIF tags into a copy of a JPEG, keeping its other EXIF data.
 */
public class ExifGPSTagger {

    /**
     * Copies jpegSource to jpegDest with the position, the date and time (UTC) of date, the speed
     * (km/h), the altitude (m) and the direction of travel (degrees, true north).
     */
    public static void setExifGPSTag(File jpegSource, File jpegDest, double lat, double lon, Date date,
                                     Double speed, Double altitude, Double bearing)
            throws IOException, ImageReadException, ImageWriteException {
        TiffOutputSet outputSet = null;
        ImageMetadata metadata = Imaging.getMetadata(jpegSource);
        // Non-JPEG metadata, or a JPEG without EXIF, leaves outputSet null, and an empty set is
        // used instead.
        if (metadata instanceof JpegImageMetadata) {
            TiffImageMetadata exif = ((JpegImageMetadata) metadata).getExif();
            if (exif != null) {
                outputSet = exif.getOutputSet();
            }
        }
        if (outputSet == null) {
            outputSet = new TiffOutputSet();
        }
        // Longitude comes first here; the call also sets the north/south and east/west references
        // from the signs.
        outputSet.setGPSInDegrees(lon, lat);

        TiffOutputDirectory gps = outputSet.getOrCreateGPSDirectory();
        // The GPS stamps are in UTC: 01:15 local time at UTC+8 is written as 17:15, and the date
        // stamp is that of the day before.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTime(date);
        gps.removeField(GpsTagConstants.GPS_TAG_GPS_DATE_STAMP);
        // Calendar months start at 0, hence the + 1; the stamp reads as year:month:day with zero
        // padding.
        gps.add(GpsTagConstants.GPS_TAG_GPS_DATE_STAMP, String.format(Locale.US, "%04d:%02d:%02d",
                utc.get(Calendar.YEAR), utc.get(Calendar.MONTH) + 1, utc.get(Calendar.DAY_OF_MONTH)));
        gps.removeField(GpsTagConstants.GPS_TAG_GPS_TIME_STAMP);
        // Hour, minute and second become three rationals; milliseconds are dropped.
        gps.add(GpsTagConstants.GPS_TAG_GPS_TIME_STAMP, RationalNumber.valueOf(utc.get(Calendar.HOUR_OF_DAY)),
                RationalNumber.valueOf(utc.get(Calendar.MINUTE)), RationalNumber.valueOf(utc.get(Calendar.SECOND)));
        gps.removeField(GpsTagConstants.GPS_TAG_GPS_SPEED_REF);
        gps.add(GpsTagConstants.GPS_TAG_GPS_SPEED_REF, GpsTagConstants.GPS_TAG_GPS_SPEED_REF_VALUE_KMPH);
        gps.removeField(GpsTagConstants.GPS_TAG_GPS_SPEED);
        // The reference above is km/h, so speed must be given in km/h.
        gps.add(GpsTagConstants.GPS_TAG_GPS_SPEED, RationalNumber.valueOf(speed));
        gps.removeField(GpsTagConstants.GPS_TAG_GPS_ALTITUDE_REF);
        // Negative altitudes are stored as a below-sea-level reference plus an absolute value:
        // -12.5 gives the below reference and 12.5.
        gps.add(GpsTagConstants.GPS_TAG_GPS_ALTITUDE_REF, (byte) (altitude < 0
                ? GpsTagConstants.GPS_TAG_GPS_ALTITUDE_REF_VALUE_BELOW_SEA_LEVEL
                : GpsTagConstants.GPS_TAG_GPS_ALTITUDE_REF_VALUE_ABOVE_SEA_LEVEL));
        gps.removeField(GpsTagConstants.GPS_TAG_GPS_ALTITUDE);
        gps.add(GpsTagConstants.GPS_TAG_GPS_ALTITUDE, RationalNumber.valueOf(Math.abs(altitude)));
        gps.removeField(GpsTagConstants.GPS_TAG_GPS_TRACK_REF);
        gps.add(GpsTagConstants.GPS_TAG_GPS_TRACK_REF, GpsTagConstants.GPS_TAG_GPS_TRACK_REF_VALUE_TRUE_NORTH);
        gps.removeField(GpsTagConstants.GPS_TAG_GPS_TRACK);
        gps.add(GpsTagConstants.GPS_TAG_GPS_TRACK, RationalNumber.valueOf(bearing));

        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(jpegDest))) {
            // Only the EXIF segment is replaced, and the image data is copied unchanged;
            // try-with-resources closes the destination stream even when the rewrite throws.
            new ExifRewriter().updateExifMetadataLossless(jpegSource, os, outputSet);
        }
    }
}
