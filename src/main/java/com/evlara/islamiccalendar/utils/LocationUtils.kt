/*
 * Turns the device position into a readable address string, either once from the client's cached
 * fix or from a stream of high-accuracy updates from the fused location client. Each location goes
 * to fetchAddressTask, which reverse-geocodes it on the IO dispatcher and returns the text on the
 * main thread. The tracking flag and callback are shared, so stopTrackingLocation must run before
 * a new callback replaces the old one. Geocoding errors come back as message text through the
 * success path, not as failures.
 */
package com.evlara.islamiccalendar.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.text.TextUtils
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnSuccessListener
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared process-wide state: one callback and one tracking flag serve every caller, so a second
 * start removes the first callback and replaces it.
 */
object LocationUtils {

    internal var mTrackingLocation = false
    private lateinit var mLocationCallback: LocationCallback
    private val coordinates : ArrayList<Double>? = null
    var mLastLocation: Location? = null

    /**
     * A new request is built on each read, asking for high accuracy with updates every 10000 ms,
     * accepted as often as every 5000 ms.
     */
    private val locationRequest: LocationRequest
        get(){
            val request = LocationRequest.create()
            request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            request.interval = 10000
            request.fastestInterval = 5000
            return request
        }


    internal fun stopTrackingLocation(fusedLocationClient: FusedLocationProviderClient) {

        // Both checks are needed: reading the lateinit callback before the first start would
        // throw, and the flag keeps a removed callback from being removed again.
        if (mTrackingLocation && ::mLocationCallback.isInitialized) {
            fusedLocationClient.removeLocationUpdates(mLocationCallback)
            mTrackingLocation = false
        }
    }

    private fun startTrackingLocation(fusedLocationClient: FusedLocationProviderClient, context: Context,responseListener: ResponseListener<String>) {
        // The earlier callback is unregistered first, because the assignment below drops the only
        // reference to it.
        stopTrackingLocation(fusedLocationClient)
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                mLastLocation = locationResult.lastLocation
                // The last location is stored on every result, but an address lookup runs only
                // while tracking, in a new IO coroutine for each result.
                if (mTrackingLocation) {
                    CoroutineScope(Dispatchers.IO).launch {
                        fetchAddressTask(locationResult.lastLocation,context, OnSuccessListener { address->
                                   responseListener.onSuccess(address)
                        })
                    }
                }
            }
        }

        fusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, null /* Looper */)
        mTrackingLocation = true
    }


    fun getSingleLiveLocation( fusedLocationClient: FusedLocationProviderClient, context: Context,responseListener: ResponseListener<String>){
        startTrackingLocation(fusedLocationClient,context,object : ResponseListener<String>{

            override fun onProgress() {
            }

            // The first resolved address ends tracking, so the continuous stream acts as a
            // one-shot request.
            override fun onSuccess(response: String) {
                stopTrackingLocation(fusedLocationClient)
                responseListener.onSuccess(response)
            }

            override fun onFailure(type: ErrorType) {
                responseListener.onFailure(type)
            }

        })
    }



    fun getLastLocation(fusedLocationClient: FusedLocationProviderClient,context: Context,responseListener: ResponseListener<String>){
        // Only the cached fix is read here, with no new updates requested; a null fix is reported
        // as CouldntRetreiveLocation.
        fusedLocationClient.lastLocation.addOnSuccessListener {location->
            if(location!=null){
                mLastLocation = location
                getAddressFromCoordinates(location,context,responseListener)
            }
            else{
                responseListener.onFailure(ErrorType.CouldntRetreiveLocation)
            }
        }
    }


     fun getAddressFromCoordinates(location:Location,context: Context,responseListener: ResponseListener<String>) {

         // Geocoding blocks, so it runs on the IO dispatcher, and fetchAddressTask switches back
         // to Main before calling the listener.
         CoroutineScope(Dispatchers.IO).launch {

             fetchAddressTask(location,context,OnSuccessListener { address->
                 responseListener.onSuccess(address)
             })
         }

    }


    internal suspend fun fetchAddressTask(
        location: Location,
        context: Context,
        onSuccessListener: OnSuccessListener<String>
    )
     {

        // Addresses are requested in Arabic, and at most one match is asked for below.
        val geocoder = Geocoder(context, Locale("ar"))
        // Holds either the resolved address or an error message
        var addressOrError = ""

        var addresses: List<Address>? = null

        try {
            addresses = geocoder.getFromLocation(
                location.latitude,
                location.longitude,
                1
            )

        } catch (ioException: IOException) {

            addressOrError = context.getString(R.string.location_service_not_available)
        }  catch (illegalState: IllegalStateException){
            addressOrError = context.getString(R.string.invalid_coordinates)
        }

        // A found address replaces any caught error text; the generic update_failed text applies
        // only when nothing was found and no error was set.
        if (addresses != null && !addresses.isEmpty()) {
            val address = addresses[0]
            val addressFragments = ArrayList<String>()

            for (i in 0.. address.maxAddressLineIndex) {
                addressFragments.add(address.getAddressLine(i))
            }

            addressOrError = TextUtils.join("\n", addressFragments)
        }else if(addressOrError.isEmpty()){
            addressOrError = context.getString(R.string.update_failed)
        }

        // The result is delivered on the main thread so listeners can touch the UI.
        withContext(Dispatchers.Main ) {
            onSuccessListener.onSuccess(addressOrError)
        }
    }
}
