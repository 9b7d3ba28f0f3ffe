/*
 * Settings screen that shows the saved school, calculation method and location, lets the user
 * refresh the location and submit changes, and links to social pages, sharing, feedback and
 * rating. initViews starts three view model requests: saved user info, schools and methods. The
 * saved indexes from getUserInfo reach the spinners only if that callback has run before the
 * school or method list callback builds its adapter. getLocationName copies the view model's
 * coordinates into this fragment, and updateData later sends them with the spinner positions. A
 * denied or missing location permission comes back through onRequestPermissionsResult, which
 * restarts getLocationName when access is granted.
 */
package com.evlara.islamiccalendar.views.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider

import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ActivityFrom
import com.evlara.islamiccalendar.data.enums.DialogClicks
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.enums.PermissionRequestType
import com.evlara.islamiccalendar.data.enums.RequestedLocationType
import com.evlara.islamiccalendar.data.models.MethodOfCalculation
import com.evlara.islamiccalendar.data.models.School
import com.evlara.islamiccalendar.data.models.UserInfo
import com.evlara.islamiccalendar.databinding.FragmentSettingsBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.LocationUtils
import com.evlara.islamiccalendar.utils.listeners.PermissionListener
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.viewmodels.SettingsFragViewModel

class SettingsFrag : BaseFragment(), View.OnClickListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null at any other
     * time.
     */
    private var _binding: FragmentSettingsBinding? = null

    /**
     * The !! throws a NullPointerException if this is read while _binding is null, so callbacks
     * that can outlive the view check context first.
     */
    val binding get() = _binding!!

    private lateinit var settingsFragViewModel: SettingsFragViewModel

    /**
     * School names in response order. A spinner position indexes into this list, and updateData
     * sends that position, not a school id.
     */
    private var schools: MutableList<String> = mutableListOf()

    private var methods: MutableList<String> = mutableListOf()

    /**
     * Stays empty until a location refresh succeeds, so submitting without a refresh passes an
     * empty list to updateUser.
     */
    private var coordinates: ArrayList<Double> = arrayListOf()

    /**
     * -1 means no saved value has been received yet; the spinner setup then leaves the default
     * selection in place.
     */
    private var selectedSchool:Int = -1

    /**
     * Holds the spinner position, not the stored id. For example, a stored method 7 becomes
     * position 6, while a stored method 4 stays 4.
     */
    private var selectedMethod:Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep a reference to a destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun attachViewModel() {
        settingsFragViewModel = ViewModelProvider(this).get(SettingsFragViewModel::class.java)
    }

    override fun initViews() {
        // The lists are replaced with fresh ones, so running initViews again for a new view does
        // not add each name twice.
        schools = mutableListOf()
        methods = mutableListOf()
        coordinates = arrayListOf()
        binding.btnUpdateLocation.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.btnFacebook.setOnClickListener(this)
        binding.btnInstagram.setOnClickListener(this)
        binding.btnTwitter.setOnClickListener(this)
        binding.btnYoutube.setOnClickListener(this)
        binding.btnRateApp.setOnClickListener(this)
        binding.btnSendFeedback.setOnClickListener(this)
        binding.btnShareApp.setOnClickListener(this)

        settingsFragViewModel.getUserInfo(object : ResponseListener<UserInfo> {
            override fun onProgress() { }
            override fun onSuccess(response: UserInfo) {
                // Method ids above 5 sit one position lower in the spinner
                selectedMethod = if(response.methodOfCalculation <= 5) response.methodOfCalculation
                else response.methodOfCalculation - 1
                selectedSchool = response.schoolId
                // Used only to carry the stored latitude and longitude into the address lookup.
                val location = Location("")
                location.latitude = response.latitude
                location.longitude = response.longitude
                context?.let {
                    LocationUtils.getAddressFromCoordinates(location, requireContext(), object: ResponseListener<String> {
                        override fun onProgress() {

                        }

                        override fun onSuccess(response: String) {
                            context?.let {
                                // The address is saved globally in AppConstants in one format and
                                // shown here in another.
                                AppConstants.CURRENT_ADDRESS = getString(R.string.current_location_for_shared_month, response)
                                binding.txtUpdateLocationStatus.text =
                                    getString(R.string.current_location, response)
                            }
                        }

                        override fun onFailure(type: ErrorType) {

                        }
                    })
                }
            }

            override fun onFailure(type: ErrorType) { }
        })

        settingsFragViewModel.getSchools(object : ResponseListener<List<School>> {
            override fun onProgress() { }
            override fun onSuccess(response: List<School>) {
                for(school in response) {
                    schools.add(school.name)
                }
                context?.let {
                    binding.spnSchool.adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_list_item_1,
                        schools
                    )
                    // Without a saved index, for example when user info has not arrived yet, the
                    // spinner keeps its first item.
                    if(selectedSchool != -1) {
                        binding.spnSchool.setSelection(selectedSchool)
                    }
                }
            }
            override fun onFailure(type: ErrorType) {
                showToast(
                    R.string.failed_to_load_schools,
                    true
                )
            }
        })
        settingsFragViewModel.getMethods(object: ResponseListener<List<MethodOfCalculation>> {
            override fun onProgress() { }
            override fun onSuccess(response: List<MethodOfCalculation>) {
                for(method in response) {
                    methods.add(method.name)
                }
                context?.let {
                    binding.spnMethod.adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_list_item_1,
                        methods
                    )
                    // Position 3 is the default; a saved method position set just after this
                    // replaces it.
                    binding.spnMethod.setSelection(3)
                    if(selectedMethod != -1) {
                        binding.spnMethod.setSelection(selectedMethod)
                    }
                }
            }

            override fun onFailure(type: ErrorType) {
            }
        })
    }

    override fun setToolbar() {

    }

    override fun onClick(v: View) {
        // Each branch compares the clicked view by reference with one button of the binding.
        with<FragmentSettingsBinding, Unit>(binding) {
            if(btnSubmit == v) {
                updateData()
            } else if(btnUpdateLocation == v) {
                context?.let {
                    getLocationName()
                }
            } else if(btnFacebook == v) {
                goToURL(getString(R.string.evlara_facebook_url))
            } else if(btnInstagram == v) {
                goToURL(getString(R.string.evlara_insta_url))
            } else if(btnTwitter == v) {
                goToURL(getString(R.string.evlara_twitter_url))
            } else if(btnYoutube == v) {
                goToURL(getString(R.string.evlara_youtube_url))
            } else if(btnShareApp == v) {
                startActivity(Intent.createChooser(shareApp(), getString(R.string.share_with)))
            } else if(btnSendFeedback == v) {
                showFeedbackDialog(object: ResponseListener<String> {
                    override fun onProgress() {}

                    override fun onSuccess(response: String) {
                        startActivity(Intent.createChooser(sendFeedBack(), getString(R.string.send_feedback_via_email)))
                    }

                    override fun onFailure(type: ErrorType) { }
                })
            } else if(btnRateApp == v) {
                showRateDialog(object: ResponseListener<String> {
                    override fun onProgress() { }
                    override fun onSuccess(response: String) {
                        // The dialog reports which button was pressed as a string. It is compared
                        // with the enum's toString: the positive choice opens the download URL,
                        // and any other choice opens the feedback email chooser.
                        if (response == DialogClicks.RateAppPositive.toString()) {
                            goToURL(getString(R.string.ramadan_calendar_download_url))
                        } else {
                            startActivity(Intent.createChooser(sendFeedBack(), getString(R.string.send_feedback_via_email)))
                        }
                    }

                    override fun onFailure(type: ErrorType) { }
                })
            }
        }
    }

    fun getLocationName() {
        // On success the callback receives an address string. The matching coordinates are read
        // from the view model, not from the callback.
        getLocation(RequestedLocationType.SINGLE_LIVE, object : ResponseListener<String> {
            override fun onProgress() { }
            override fun onSuccess(response: String) {
                if (context != null) {
                    // Copying the coordinates here is what makes the next submit send the new
                    // location.
                    coordinates = settingsFragViewModel.coordinates
                    binding.btnUpdateLocation.text = getString(R.string.location_updated)
                    binding.txtUpdateLocationStatus.text = getString(R.string.current_location, response)
                }
                // The progress dialog is dismissed even when the view is gone and the labels were
                // not updated.
                showProgressDialog(false)
            }

            override fun onFailure(type: ErrorType) {
                showProgressDialog(false)
                // Confirming the dialog calls getLocationName again, so the user can keep retrying
                // after each failure.
                showInfoDialog(
                    R.string.location_service_not_available_retry,
                    true,
                    object : ResponseListener<String> {
                        override fun onProgress() {}
                        override fun onSuccess(response: String) {
                            getLocationName()
                        }

                        override fun onFailure(type: ErrorType) {}
                    })
            }
        }, object : PermissionListener {
            // Only fine location is requested. The answer arrives in onRequestPermissionsResult
            // under the same request code.
            override fun requestPermission(type: PermissionRequestType) {
                if (activity != null) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        AppConstants.REQUEST_LOCATION_PERMISSION
                    )
                }
            }
        })
    }

    private fun updateData() {
        // Passes the current spinner positions and the coordinates field as they are. If no
        // refresh has succeeded, that field is still an empty list.
        settingsFragViewModel.updateUser(
            ActivityFrom.SettingsFragment,
            coordinates,
            binding.spnSchool.selectedItemPosition,
            binding.spnMethod.selectedItemPosition,
            object : ResponseListener<String> {
                // The progress dialog shown here is closed in both onSuccess and onFailure.
                override fun onProgress() {
                    showProgressDialog(true)
                }

                override fun onSuccess(response: String) {
                    // Any exception here is ignored, such as a binding access after the view is
                    // destroyed. In that case the button text, progress dismissal and success
                    // toast are skipped.
                    try {
                        binding.btnUpdateLocation.text = getString(R.string.update_location)
                        showProgressDialog(false)
                        showToast(R.string.updated_successfully, true)
                    } catch (e: Exception) {
                    }
                }

                // The error dialog offers a retry, which runs updateData again with the spinner
                // positions and coordinates current at that moment.
                override fun onFailure(type: ErrorType) {
                    showToast(R.string.update_failed, true)
                    showProgressDialog(false)
                    showErrorDialog()
                }
            });

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code passed to requestPermissions in getLocationName; other codes are left
        // to the superclass.
        if(requestCode == AppConstants.REQUEST_LOCATION_PERMISSION) {
            // An empty result array counts as denial, the same as an explicit refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocationName()
            } else {
                showToast(
                    R.string.update_failed,
                    true
                )
            }
        }
    }

    private fun showErrorDialog() {
        // Confirming this dialog resubmits through updateData, so a failing update can be retried
        // repeatedly.
        showInfoDialog(R.string.internet_error_message, true, object : ResponseListener<String> {
            override fun onProgress() {}
            override fun onSuccess(response: String) {
                updateData()
            }

            override fun onFailure(type: ErrorType) {}
        })
    }
}
