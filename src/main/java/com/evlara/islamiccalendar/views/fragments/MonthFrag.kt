/*
 * Shows the current month's days in a list and lets the user share the whole month as an image.
 * Days come from MonthFragViewModel's LiveData and feed two adapters. MonthAdapter is shown on
 * screen, while MonthAdapterFull is never attached to the RecyclerView and is only passed to
 * ImageSharingUtils to render the image. Sharing goes through the storage permission check, then a
 * warning dialog, then the image extraction, which reports progress, a share Intent or a failure
 * through a ResponseListener.
 */
package com.evlara.islamiccalendar.views.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.Day
import com.evlara.islamiccalendar.databinding.FragmentMonthBinding
import com.evlara.islamiccalendar.utils.DateUtils
import com.evlara.islamiccalendar.utils.ImageSharingUtils
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.viewmodels.MonthFragViewModel
import com.evlara.islamiccalendar.views.adapters.MonthAdapter
import com.evlara.islamiccalendar.views.adapters.MonthAdapterFull

class MonthFrag : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentMonthBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: MonthAdapter
    /**
     * Filled with the same days as adapter, but used only as the source for the shared image.
     */
    private lateinit var fullAdapter: MonthAdapterFull
    private lateinit var monthFragViewModel: MonthFragViewModel
    private var days = listOf<Day>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMonthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun attachViewModel() {
        monthFragViewModel = ViewModelProvider(this).get(MonthFragViewModel::class.java)
    }

    override fun setToolbar() {}

    override fun initViews() {
        binding.btnShareMonth.setOnClickListener(this)
        // The title's format argument is the date string from DateUtils.
        binding.txtMonthTitle.text = getString(R.string.month_title, DateUtils.getInstance().dateForAPI())
        binding.rvDays.layoutManager = LinearLayoutManager(context)
        adapter = MonthAdapter()
        fullAdapter = MonthAdapterFull()
        binding.rvDays.adapter = adapter
        // The fragment itself, not its view, is the lifecycle owner. Each emission replaces the
        // list in both adapters, so the image holds the same days as the screen.
        monthFragViewModel.days.observe(this, {
            days = it
            adapter.setList(it)
            // setup adapter for shareImg
            fullAdapter.setList(it)
        })

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 3 matches the request made in onClick; only a granted first result starts sharing.
        if (requestCode == 3 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) shareImg()
    }

    override fun onClick(v: View) {
        if(binding.btnShareMonth == v){
            // Below API 23 the permission is granted at install time, so sharing starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (requireContext().applicationContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareImg()
                } else if(activity != null)
                    // The request is made through the activity with code 3, this page's own;
                    // MainActivity hands the result on, and a grant shares the month.
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 3)
            } else {
                shareImg()
            }
        }
    }

    private fun shareImg() {
        // The time difference warning is shown first. Sharing continues only from the dialog's
        // onSuccess; its onFailure does nothing.
        this.showInfoDialog(R.string.time_difference_warning_message, true, object : ResponseListener<String> {
            override fun onProgress() {

            }

            override fun onSuccess(response: String) {
                // Guarded so requireContext does not throw if the fragment is detached when the
                // dialog answers.
                if(context != null)
                    ImageSharingUtils.extractFullMonthAsImage(requireContext(), fullAdapter, object : ResponseListener<Intent>{
                        override fun onProgress() {
                            // The progress dialog opened here is closed in both onSuccess and
                            // onFailure.
                            showProgressDialog(true)
                        }

                        override fun onSuccess(response: Intent) {
                            showProgressDialog(false)
                            // Checked again because extraction reports back later, when the
                            // fragment may no longer be attached.
                            if(context != null)
                                requireContext().startActivity(
                                    Intent.createChooser(
                                        response,
                                        requireContext().getString(R.string.share_with)
                                    )
                                )
                        }

                        override fun onFailure(type: ErrorType) {
                            showProgressDialog(false)
                            // On failure the user sees an image_not_saved toast, and the error
                            // type is not used.
                            showToast(R.string.image_not_saved, true)
                        }

                    })
            }

            override fun onFailure(type: ErrorType) {

            }


        })





    }
}
