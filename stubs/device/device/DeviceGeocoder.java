/*
 * Device stand-in: the phone's geocoder. Robolectric's own Geocoder shadow answers only what is
 * set on each instance, and the app makes a new Geocoder for every lookup, so this shadow gives
 * every Geocoder the device's known places: the address of the nearest one within 50 km.
 */
package device;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class DeviceGeocoder {
  private static final List<Address> PLACES = new ArrayList<>();

  /** Makes a place known to the device. */
  public static void addPlace(double latitude, double longitude, String... lines) {
    Address address = new Address(new Locale("ar"));
    address.setLatitude(latitude);
    address.setLongitude(longitude);
    for (int i = 0; i < lines.length; i++) {
      address.setAddressLine(i, lines[i]);
    }
    PLACES.add(address);
  }

  public static void clearPlaces() {
    PLACES.clear();
  }

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    float[] distance = new float[1];
    for (Address place : PLACES) {
      Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(),
          distance);
      if (distance[0] < 50_000) {
        return Collections.singletonList(place);
      }
    }
    return Collections.emptyList();
  }
}
