// Stand-in for com.google.android.gms.maps.model.LatLng (Google Play services Maps, an AAR-only
// library). BitmapUtils (earlier version) only constructs one from a latitude and a longitude.
package com.google.android.gms.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
