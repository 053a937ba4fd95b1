package com.torrirel.io.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;

/**
 * The device's last known location through the fused location provider, for the AePS and mATM
 * requests. The listener gets null when the location permission is not granted, when no location
 * is known, or when the provider fails.
 */
public class LocationUtils {

    public interface UserLocationListener {
        void onLocationReceived(@Nullable Location location);
    }

    public static void getLastKnownLocation(Context context, UserLocationListener listener) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onLocationReceived(null);
            return;
        }
        try {
            LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                    .addOnSuccessListener(listener::onLocationReceived)
                    .addOnFailureListener(e -> listener.onLocationReceived(null));
        } catch (RuntimeException e) {
            listener.onLocationReceived(null);
        }
    }
}
