/*
 * Shows Ramadan or Eid images in a staggered grid inside SideFragsActivity, with two toggle
 * buttons choosing the set. attachViewModel must run before initViews, because initViews ends by
 * calling getRamadanImages, which reads the lateinit view model. Each fetch goes through
 * RamadanImagesViewModel with a ResponseListener. On success, an observer on the stored LiveData
 * pushes the list into the single shared adapter. A failed fetch opens a retry dialog that reruns
 * the same fetch, and a granted storage permission is handed back to the adapter's share action.
 */
package com.evlara.islamiccalendar.views.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.enums.ImagesType
import com.evlara.islamiccalendar.data.enums.PermissionRequestType
import com.evlara.islamiccalendar.data.enums.UpdateInfoFields
import com.evlara.islamiccalendar.data.models.Image
import com.evlara.islamiccalendar.data.models.UpdateInfo
import com.evlara.islamiccalendar.databinding.FragmentRamadanAndEidImageBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.listeners.PermissionListener
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.viewmodels.RamadanImagesViewModel
import com.evlara.islamiccalendar.views.activities.SideFragsActivity
import com.evlara.islamiccalendar.views.adapters.ImagesAdapter
import com.google.android.gms.ads.AdRequest

/**
 * One onClick handles clicks for this fragment by comparing the clicked view with the binding's
 * buttons by identity, so only views registered with this listener reach it.
 */
class RamadanAndEidImageFrag : BaseFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! in its getter.
     */
    private var _binding: FragmentRamadanAndEidImageBinding? = null
    private lateinit var ramadanImagesViewModel: RamadanImagesViewModel

    /**
     * Empty starting list handed to the adapter; the grid's contents are later replaced through
     * adapter.setList by the LiveData observers, not by reassigning this field.
     */
    private var allImages: List<Image> = ArrayList<Image>()
    /**
     * Starts as RAMADAN to match the fetch initViews triggers; onClick switches sets only when the
     * tapped button differs from this value.
     */
    private var type = ImagesType.RAMADAN
    /**
     * Holds the default until initViews replaces it with the intent extra, so fetches use
     * whichever value was set at that time.
     */
    private var updateInfo: UpdateInfo = UpdateInfo.defaultUpdateInfo()

    /**
     * Created in initViews; the permission result handler and both image observers use it, so they
     * rely on initViews having run first.
     */
    private lateinit var adapter: ImagesAdapter
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRamadanAndEidImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun setToolbar() {
    }

    /**
     * Wires the two tab buttons, loads the banner ad, builds the grid and starts the first fetch;
     * everything here needs the binding, so it runs after onCreateView.
     */
    override fun initViews() {
        binding.btnEid.setOnClickListener(this)
        binding.btnRamadan.setOnClickListener(this)
        val adRequest = AdRequest.Builder().build()
        binding.bannerRamadan.loadAd(adRequest)

        //region Set recyclerview adapter
        if (activity != null && requireActivity().intent.hasExtra("UpdateInfo")) {
            // The extra is cast to UpdateInfo; any other Parcelable under this key fails with
            // ClassCastException. When the extra is absent, the default
            // UpdateInfo.defaultUpdateInfo() supplies the ramadan_images and eid_images values
            // passed to the view model.
            updateInfo = requireActivity().intent.getParcelableExtra<Parcelable>("UpdateInfo") as UpdateInfo
        }
        // The adapter and layout manager are set whether or not the hosting activity carries
        // "UpdateInfo", since the image observers fill the adapter either way.
        adapter = ImagesAdapter(
            allImages, activity as SideFragsActivity,
            object : PermissionListener {
                // The type argument is ignored: every request asks for WRITE_EXTERNAL_STORAGE with
                // the same request code that onRequestPermissionsResult matches.
                override fun requestPermission(type: PermissionRequestType) {
                    ActivityCompat.requestPermissions(
                        activity as SideFragsActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        AppConstants.REQUEST_WRITE_STORAGE_PERMISSION
                    )
                }
            }
        )
        // Read from resources, so qualified resource folders can give a different count; it is
        // used only in portrait, e.g. a value of 2 gives two columns upright while landscape
        // always uses 4.
        val columnNumber = resources
            .getInteger(R.integer.images_columns_number)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.rvImages.layoutManager = StaggeredGridLayoutManager(
                columnNumber,
                StaggeredGridLayoutManager.VERTICAL
            )
        } else {
            binding.rvImages.layoutManager = StaggeredGridLayoutManager(
                4,
                StaggeredGridLayoutManager.VERTICAL
            )
        }
        binding.rvImages.adapter = adapter
        //endregion Set recyclerview.

        // Ramadan images are shown first.
        getRamadanImages()
    }

    override fun attachViewModel() {
        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes as long as the fragment's ViewModelStore does.
        ramadanImagesViewModel = ViewModelProvider(this).get(RamadanImagesViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // The block runs as showInterstitialAd's callback and reveals the full-screen native ad
        // card over the images.
        showInterstitialAd {
            binding.apply {
                cardFullScreenNativeAd.visibility = View.VISIBLE
                // Takes the last entry of AppConstants.ADS_LIST, so this callback relies on that
                // list being non-empty.
                val nativeAd = AppConstants.ADS_LIST[AppConstants.ADS_LIST.size - 1]
                nativeAdLayout.adViewCard2.apply {
                    populateNativeAdView(
                        nativeAd,
                        this
                    )
                }
                nativeAdLayout.btnCloseAd.setOnClickListener {
                    // Clears the shared flag and hides the card, the same two steps as the close
                    // branch in onClick.
                    AppConstants.fullScreenNativeAdLoaded = false
                    cardFullScreenNativeAd.visibility = View.GONE
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            AppConstants.REQUEST_WRITE_STORAGE_PERMISSION -> if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only REQUEST_WRITE_STORAGE_PERMISSION, the code passed to requestPermissions in
                // the adapter's listener, is acted on here; a different code there would leave
                // sharing never retried after the grant. An empty grantResults, which Android delivers when the
                // request is interrupted, is checked before index 0 is read.
                adapter.shareImg()
            }
        }
    }

    override fun onClick(v: View?) {
        // Tapping the already active tab fails the inner type check, so no fetch, restyle or state
        // change happens.
        if (v === binding.btnEid) {
            if (type == ImagesType.RAMADAN)
            {
                // type is updated before the fetch starts, so a second tap while loading is
                // already ignored.
                type = ImagesType.EID
                buttonSelected(binding.btnEid)
                buttonNotSelected(binding.btnRamadan)
                getEidImages()
            }
        } else if (v === binding.btnRamadan) {
            if (type == ImagesType.EID)
            {
                type = ImagesType.RAMADAN
                buttonNotSelected(binding.btnEid)
                buttonSelected(binding.btnRamadan)
                getRamadanImages()
            }
        }
        else if (v == binding.nativeAdLayout.btnCloseAd)
        {
            // Same effect as the close listener set in onResume.
            AppConstants.fullScreenNativeAdLoaded = false
            binding.cardFullScreenNativeAd.visibility = View.GONE
        }
    }

    //region ============================================== Loading Views ==============================================================
    private fun buttonSelected(button: Button) {
        // Selected style: selected background, 18sp bold text; buttonNotSelected restores 16sp
        // regular, so the two always run as a pair.
        button.setBackgroundResource(R.drawable.button_option_selected)
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        button.typeface = Typeface.DEFAULT_BOLD
    }

    private fun buttonNotSelected(button: Button) {
        button.setBackgroundResource(R.drawable.button_option_not_selected)
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        button.typeface = Typeface.DEFAULT
    }
    //endregion Loading Views.

    //region ============================================== Ramadan Images =============================================================
    fun getRamadanImages() {
        // onProgress shows the progress dialog, and a non-null success response hides it and
        // attaches the Ramadan observer; failure hides it and offers a retry.
        ramadanImagesViewModel.getRamadanImages(
            updateInfo.ramadan_images,
            object : ResponseListener<String> {
                override fun onProgress() {
                    showProgressDialog(true)
                }

                override fun onSuccess(response: String?) {
                    if (response != null) {
                        showProgressDialog(false)
                        loadLocalRamadanImages()
                    }
                }

                override fun onFailure(type: ErrorType) {
                    showProgressDialog(false)
                    showErrorDialog(UpdateInfoFields.RAMADAN_IMAGES)
                }
            })
    }

    private fun loadLocalRamadanImages() {
        // The observer is registered with the fragment, not viewLifecycleOwner, and replaces the
        // one of an earlier fetch. After a tab switch, the other tab's observer is still attached
        // and can push its list into the same adapter.
        ramadanImagesViewModel.getLocalRamadanImages().removeObservers(this)
        // Null emissions are skipped, so the adapter keeps whatever list it showed last.
        ramadanImagesViewModel.getLocalRamadanImages().observe(this, { images ->
            images?.let { adapter.setList(it) }
        })
    }
    //endregion Ramadan Images.

    //region ============================================== Eid Images =================================================================
    fun getEidImages() {
        // Same flow as getRamadanImages, using eid_images and reporting EID_IMAGES on failure so a
        // retry reruns this fetch.
        ramadanImagesViewModel.getEidImages(
            updateInfo.eid_images,
            object : ResponseListener<String> {
                override fun onProgress() {
                    showProgressDialog(true)
                }

                override fun onSuccess(response: String?) {
                    if (response != null) {
                        showProgressDialog(false)
                        loadLocalEidImages()
                    }
                }

                override fun onFailure(type: ErrorType) {
                    showProgressDialog(false)
                    showErrorDialog(UpdateInfoFields.EID_IMAGES)
                }
            })
    }

    private fun loadLocalEidImages() {
        // Removing first keeps at most one observer from this fragment on the Eid LiveData across
        // repeated fetches.
        ramadanImagesViewModel.getLocalEidImages().removeObservers(this)
        ramadanImagesViewModel.getLocalEidImages().observe(this, { images ->
            images?.let { adapter.setList(it) }
        })
    }
    //endregion Eid Images.

    //region ============================================== Error Handling =============================================================
    //region ============================================ Show Error Dialog ============================================
    private fun showErrorDialog(fromMethod: UpdateInfoFields) {
        // The dialog's onSuccess is the retry path: fromMethod picks which fetch to rerun, and any
        // other UpdateInfoFields value does nothing.
        showInfoDialog(R.string.internet_error_message,
            true,
            object : ResponseListener<String> {
                override fun onProgress() {}

                override fun onSuccess(response: String?) {
                    when (fromMethod) {
                        UpdateInfoFields.EID_IMAGES -> getEidImages()
                        UpdateInfoFields.RAMADAN_IMAGES -> getRamadanImages()
                        else -> {}
                    }
                }

                override fun onFailure(type: ErrorType) {}
            })
    }
    //endregion Show Error Dialog.
    //endregion Error Handling.

}
