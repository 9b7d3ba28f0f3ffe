/*
 * Lets the user fetch the device location, choose a school and a calculation method from two
 * spinners, and submit all three through SettingsFragViewModel. onCreate wires the buttons and
 * starts three view-model loads: the user's stored choices and the two spinner lists. The stored
 * school and method are applied to a spinner only if getUserInfo has already delivered them when
 * that list arrives. A submit is refused until getLocation has succeeded and set locationSaved and
 * coordinates. A default-location failure clears that flag, so a new location must be fetched
 * first.
 */
package com.evlara.islamiccalendar.views.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ActivityFrom
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.MethodOfCalculation
import com.evlara.islamiccalendar.data.models.School
import com.evlara.islamiccalendar.data.models.UpdateInfo
import com.evlara.islamiccalendar.data.models.UserInfo
import com.evlara.islamiccalendar.databinding.ActivitySettingsBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.LocationUtils
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.viewmodels.SettingsFragViewModel
import com.google.android.gms.location.LocationServices

class SettingsActivity : BaseActivity() {

    /**
     * Holds this screen's view binding; it is assigned in onCreate before any listener or callback
     * can read it.
     */
    private lateinit var binding: ActivitySettingsBinding

    /**
     * Assigned in attachViewModel; onCreate calls it at once, so it must be set before the calls
     * there.
     */
    lateinit private var settingsFragViewModel: SettingsFragViewModel
    private lateinit var locationManager: LocationManager
    /**
     * Spinner position from the stored user info; -1 means none has arrived, and the spinners then
     * keep their defaults.
     */
    private var selectedSchool: Int = -1
    private var selectedMethod: Int = -1
    private val schools = mutableListOf<String>()
    private val methods = mutableListOf<String>()
    /**
     * Counts default-location failures so that the second and later ones show the longer message.
     */
    private var defaultLocationErrorCount = 0
    /**
     * Filled from the view model only when a location fetch succeeds, and sent to updateUser.
     */
    private var coordinates = arrayListOf<Double>()
    /**
     * Gate for updateData: true after a successful fetch, false again after a default-location
     * error.
     */
    private var locationSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set click listeners
        binding.btnUpdateLocation.setOnClickListener {
            // A request is made only when neither permission is held; either fine or coarse alone
            // lets the fetch go ahead.
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val permission = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                ActivityCompat.requestPermissions(this, permission, AppConstants.REQUEST_LOCATION_PERMISSION)
            } else {
                locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
                // With GPS off the user is sent to system settings; nothing is fetched then, so
                // the button must be pressed again after GPS is turned on.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    turnGPSOn()
                } else {
                    getLocation()
                }
            }
        }

        binding.btnOk.setOnClickListener {
            binding.clInstructions.visibility = View.GONE
        }

        binding.btnSubmit.setOnClickListener {
            updateData()
        }

        //Get User Data
        settingsFragViewModel.getUserInfo(object : ResponseListener<UserInfo> {
            override fun onProgress() {

            }

            // Example: a stored method of 7 selects position 6, while a stored method of 5 selects
            // position 5.
            override fun onSuccess(response: UserInfo) {
                // Stored method ids above 5 are shifted by one relative to the spinner positions
                selectedMethod = if (response.methodOfCalculation > 5) {
                    (response.methodOfCalculation - 1)
                } else {
                    response.methodOfCalculation
                }
                selectedSchool = response.schoolId

            }

            override fun onFailure(type: ErrorType) {

            }

        })

        //add Schools to the spinner

        settingsFragViewModel.getSchools(object : ResponseListener<List<School>> {
            override fun onProgress() {

            }

            override fun onSuccess(response: List<School>) {
                // Items are appended to the field list, so a second success would add the names
                // twice.
                response.forEach { school ->
                    schools.add(school.name)
                }
                val schoolSpinnerAdapter = ArrayAdapter(
                    this@SettingsActivity,
                    android.R.layout.simple_list_item_1,
                    schools
                )
                binding.spnSchool.adapter = schoolSpinnerAdapter
                // The stored school id is used directly as the spinner position.
                if (selectedSchool != -1) {
                    binding.spnSchool.setSelection(selectedSchool)
                }

            }

            override fun onFailure(type: ErrorType) {
                showToast(getString(R.string.failed_to_load_schools), true)
            }

        })

        //add Methods to the spinner

        settingsFragViewModel.getMethods(object : ResponseListener<List<MethodOfCalculation>> {
            override fun onProgress() {

            }

            override fun onSuccess(response: List<MethodOfCalculation>) {
                response.forEach { method ->
                    methods.add(method.name)
                }
                val methodsSpinnerAdapter = ArrayAdapter(
                    this@SettingsActivity,
                    android.R.layout.simple_list_item_1,
                    methods
                )
                binding.spnMethod.adapter = methodsSpinnerAdapter
                // Position 3 is the default, kept when no stored method has arrived yet.
                binding.spnMethod.setSelection(3)
                if (selectedMethod != -1) {
                    binding.spnMethod.setSelection(selectedMethod)
                }
            }

            override fun onFailure(type: ErrorType) {

            }

        })


    }

    /**
     * Sends the saved coordinates and both spinner positions as they are now. On success it
     * returns to MainActivity; on failure it opens the error dialog.
     */
    private fun updateData() {
        //check if location is Saved
        if (!locationSaved) {
            showToast(getString(R.string.location_not_saved), false)
            return
        }

        //update User
        settingsFragViewModel.updateUser(
            ActivityFrom.SettingsActivity,
            coordinates,
            binding.spnSchool.selectedItemPosition,
            binding.spnMethod.selectedItemPosition,
            object : ResponseListener<String> {
                override fun onProgress() {
                    showProgressDialog(getString(R.string.loading), true)
                    // Both buttons are disabled while the request runs; onSuccess and
                    // showErrorDialog enable them again.
                    binding.btnSubmit.isEnabled = false
                    binding.btnUpdateLocation.isEnabled = false
                }

                override fun onSuccess(response: String) {
                    binding.btnUpdateLocation.text =
                        getString(R.string.update_location)
                    showProgressDialog("", false)
                    binding.btnSubmit.isEnabled = true
                    binding.btnUpdateLocation.isEnabled = true
                    showToast(getString(R.string.updated_successfully), true)
                    val mainIntent = Intent(this@SettingsActivity, MainActivity::class.java)
                    // Forwards the UpdateInfo extra, if this activity received one, so
                    // MainActivity gets it after settings are saved.
                    if (intent.hasExtra("UpdateInfo"))
                        mainIntent.putExtra(
                            "UpdateInfo",
                            intent.getParcelableExtra<UpdateInfo>("UpdateInfo")
                        )
                    startActivity(mainIntent)
                    // Finishes this activity so that going back from MainActivity does not return
                    // here.
                    finish()
                }

                override fun onFailure(type: ErrorType) {
                    showProgressDialog("", false)
                    showErrorDialog(type)
                }

            })
    }

    /**
     * Example: the first UsingDefaultLocation failure raises the count to 1 and shows the short
     * message; the second raises it to 2 and shows the extended one. Any other error type shows
     * the internet message.
     */
    private fun showErrorDialog(type: ErrorType) {
        val message: String
        if (type == ErrorType.UsingDefaultLocation) {
            defaultLocationErrorCount++
            message =
                if (defaultLocationErrorCount < 2)
                    getString(R.string.update_location_error)
                else getString(R.string.extended_update_location_error)

            binding.btnUpdateLocation.text = getString(R.string.update_location)
            binding.btnUpdateLocation.isEnabled = true
            binding.btnSubmit.isEnabled = true
            // The location must be fetched again, so the update button is enabled once more with
            // its original text.
            locationSaved = false
        } else {
            message = getString(R.string.internet_error_message)
        }

        showInfoDialog(message, true, object : ResponseListener<String> {
            override fun onProgress() {

            }

            override fun onSuccess(response: String) {
                // The retry calls updateData again; after a default-location error it stops at the
                // location check until a new fetch succeeds.
                updateData()
            }

            override fun onFailure(type: ErrorType) {
                // Dismissing the dialog enables submit again, which handles the non-location
                // errors where it was not enabled.
                binding.btnSubmit.isEnabled = true
            }

        })
    }

    /**
     * Checks permission again because the failure dialog's retry can call this directly, not only
     * the button handler.
     */
    private fun getLocation() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val permission = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            ActivityCompat.requestPermissions(this, permission, AppConstants.REQUEST_LOCATION_PERMISSION)
        } else {
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

            //get location
            showProgressDialog(true)
            // Each retry from the failure dialog calls getLocation again, so the dialog appears
            // after each failed try.
            LocationUtils.getSingleLiveLocation(
                fusedLocationProviderClient,
                this,
                object : ResponseListener<String> {
                    override fun onProgress() {

                    }

                    override fun onSuccess(response: String) {
                        // Reads the coordinates from the view model rather than from the callback.
                        // The !! throws if the view model holds none at this point.
                        coordinates = settingsFragViewModel.getCoordinates()!!
                        binding.btnUpdateLocation.text =
                            getString(R.string.location_updated)
                        // The button stays disabled after a fetch until a default-location error
                        // enables it again.
                        binding.btnUpdateLocation.isEnabled = false
                        binding.txtUpdateLocationStatus.text =
                            getString(R.string.current_location, response)
                        binding.txtUpdateLocationStatus.visibility = View.VISIBLE
                        locationSaved = true
                        showProgressDialog(false)
                    }

                    override fun onFailure(type: ErrorType) {
                        showProgressDialog(false)
                        showInfoDialog(
                            getString(R.string.location_service_not_available_retry),
                            true,
                            object :
                                ResponseListener<String> {
                                override fun onProgress() {

                                }

                                override fun onSuccess(response: String) {
                                    getLocation()

                                }

                                override fun onFailure(type: ErrorType) {
                                }

                            })
                    }

                })
        }

    }

    /**
     * Not cancelable by tapping outside, so the user must choose OK, which opens the location
     * settings, or Cancel.
     */
    private fun turnGPSOn() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.enable_location))
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, which ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialog, which -> dialog.cancel() }.show()
    }

    override fun attachViewModel() {
        settingsFragViewModel = ViewModelProvider(this).get(SettingsFragViewModel::class.java)
    }

    override fun setToolbar() {

    }
}
