/*
 * Backs the settings screen by loading schools, calculation methods and the stored user through
 * their repositories, reading the device position and saving the user's choices. updateUser reads
 * the stored user and copies in whichever of latitude, longitude, school and method differ. When
 * anything changed, or the call comes from SettingsActivity, it asks DayRepo to refetch the
 * current month's days before writing the user back. The userInfo and changeCount fields carry
 * that state from the load callback into the update callback, and each call overwrites them.
 */
package com.evlara.islamiccalendar.viewmodels;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.evlara.islamiccalendar.data.enums.ActivityFrom;
import com.evlara.islamiccalendar.data.enums.ErrorType;
import com.evlara.islamiccalendar.data.models.MethodOfCalculation;
import com.evlara.islamiccalendar.data.models.School;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.data.repositories.DayRepo;
import com.evlara.islamiccalendar.data.repositories.MethodOfCalculationRepo;
import com.evlara.islamiccalendar.data.repositories.SchoolRepo;
import com.evlara.islamiccalendar.data.repositories.UserRepo;
import com.evlara.islamiccalendar.utils.DateUtils;
import com.evlara.islamiccalendar.utils.LocationUtils;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsFragViewModel extends BaseViewModel {

    private final UserRepo userRepo;
    private final MethodOfCalculationRepo methodOfCalculationRepo;
    private final DayRepo dayRepo;
    private final SchoolRepo schoolRepo;
    /**
     * Set from the loaded record in each updateUser call and reused by its nested callback to
     * clear the first-run flag and save.
     */
    private UserInfo userInfo;
    /**
     * Reset to zero on every updateUser call; each field that differs adds one.
     */
    private int changeCount;

    public SettingsFragViewModel(@NonNull Application application) {
        super(application);
        schoolRepo = new SchoolRepo(application);
        methodOfCalculationRepo = new MethodOfCalculationRepo(application);
        userRepo = new UserRepo(application);
        dayRepo = new DayRepo(application);
    }

    public void getSchools(ResponseListener<List<School>> onLoadListener) {
        schoolRepo.getAllSchools(onLoadListener);
    }

    public void getMethods(ResponseListener<List<MethodOfCalculation>> onLoadListener) {
        methodOfCalculationRepo.getAllMethods(onLoadListener);
    }

    public void getUserInfo(ResponseListener<UserInfo> userInfoListener) {
        userRepo.getUserInfo(userInfoListener);
    }

    /**
     * Prefers the last GPS fix, then network, then passive. With no fix it returns 0.0, 0.0, which
     * updateUser treats as no new position.
     */
    @Deprecated
    public ArrayList<Double> getCoordinates(LocationManager locationManager)
    {
        Location locationNet;
        Location locationGps;
        Location locationPassive;
        locationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        locationPassive = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

        if (null != locationGps) {
            double lat = locationGps.getLatitude();
            double longi = locationGps.getLongitude();
            return new ArrayList<>(Arrays.asList(lat, longi));
        } else if (null != locationNet) {
            double lat = locationNet.getLatitude();
            double longi = locationNet.getLongitude();
            return new ArrayList<>(Arrays.asList(lat, longi));
        } else if (null != locationPassive) {
            double lat = locationPassive.getLatitude();
            double longi = locationPassive.getLongitude();
            return new ArrayList<>(Arrays.asList(lat, longi));
        } else {
            return new ArrayList<>(Arrays.asList(0.0, 0.0));
        }
    }

    /**
     * Latitude first, then longitude, taken from the last location held by LocationUtils.
     */
    public ArrayList<Double> getCoordinates() {
        Location location = LocationUtils.INSTANCE.getMLastLocation();
        return new ArrayList<>(Arrays.asList(location.getLatitude(), location.getLongitude()));
    }


    /**
     * Check what data has changed by the user and update local database
     * @see {@link com.evlara.islamiccalendar.data.repositories.UserRepo#update(UserInfo)}
     */
    public void updateUser(final ActivityFrom activityFrom, final ArrayList<Double> coordinates, final int selectedSchool, final int selectedMethod, final ResponseListener<String> updateResponseListener) {
        // Progress is signalled before the asynchronous user lookup starts.
        updateResponseListener.onProgress();
        userRepo.getUserInfo(new ResponseListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo dataObject) {
                userInfo = dataObject;
                changeCount = 0;
                int finalSelectedMethod = selectedMethod;
                // Method indices above 5 are shifted up by one before comparing and saving. A
                // selection of 6 is stored as 7, so a value of 6 is never produced, while 5 and
                // below are kept as they are.
                if (selectedMethod > 5) finalSelectedMethod += 1;

                // A list with only one element throws at get(1). A coordinate of zero, the value
                // given when no fix was had, is not saved.
                if (coordinates.size() > 0) {
                    if (userInfo.getLatitude() != (coordinates.get(0)) && coordinates.get(0) != 0) {
                        userInfo.setLatitude(coordinates.get(0));
                        changeCount++;
                    }
                    if (userInfo.getLongitude() != (coordinates.get(1)) && coordinates.get(1) != 0) {
                        userInfo.setLongitude(coordinates.get(1));
                        changeCount++;
                    }
                }
                if (userInfo.getSchoolId() != selectedSchool) {
                    userInfo.setSchoolId(selectedSchool);
                    changeCount++;
                }
                if (userInfo.getMethodOfCalculation() != finalSelectedMethod) {
                    userInfo.setMethodOfCalculation(finalSelectedMethod);
                    changeCount++;
                }

                // A call from SettingsActivity refetches days even when nothing changed. Otherwise
                // the listener gets success at once and nothing is written.
                if (changeCount > 0 || activityFrom == ActivityFrom.SettingsActivity) {
                    // updateResponseListener is handed to the day update for its results, while
                    // this inner listener only runs the save. The changed user and the cleared
                    // first-run flag are therefore stored only when DayRepo calls this listener's
                    // onSuccess.
                    updateDays(userInfo,updateResponseListener, new ResponseListener<String>() {
                        @Override
                        public void onSuccess(String dataObject) {
                            // mark first run as done
                            userInfo.setFirstRun(false);
                            //update userInfo table
                            userRepo.update(userInfo);
                        }

                        @Override
                        public void onFailure(ErrorType errorType) {

                        }

                        @Override
                        public void onProgress() {

                        }
                    });
                } else {
                    updateResponseListener.onSuccess("success from setting view model update user");
                }

            }

            @Override
            public void onFailure(ErrorType errorType) {
                // Any lookup error is reported to the caller as LoadLocalDataError.
                updateResponseListener.onFailure(ErrorType.LoadLocalDataError);
            }

            @Override
            public void onProgress() {

            }
        });
    }

    /**
     * dateForAPI gives MM/yyyy, so index 0 of the split is the month and index 1 the four-digit
     * year, both as strings; a month of March, for example, gives 03.
     */
    private void updateDays(UserInfo userInfo, ResponseListener<String> updateDaysListener, ResponseListener<String> onUpdateListener) {
        String date = DateUtils.getInstance().dateForAPI();
        dayRepo.onlineUpdate(userInfo, date.split("/")[0], date.split("/")[1], updateDaysListener, onUpdateListener);
    }

}
