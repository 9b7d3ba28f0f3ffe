/*
 * Shows the general Islamic images in a staggered grid, with a banner ad and, on resume, a
 * full-screen native ad card. The adapter gets the host activity and a PermissionListener. When
 * the adapter asks for storage permission, the request goes through that activity, and a grant
 * that reaches onRequestPermissionsResult calls adapter.shareImg. The casts to SideFragsActivity
 * mean this fragment must be hosted by that activity, or initViews throws ClassCastException.
 */
package com.evlara.islamiccalendar.views.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.PermissionRequestType
import com.evlara.islamiccalendar.data.models.Image
import com.evlara.islamiccalendar.databinding.FragmentImagesViewerBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.listeners.PermissionListener
import com.evlara.islamiccalendar.views.activities.SideFragsActivity
import com.evlara.islamiccalendar.views.adapters.ImagesAdapter
import com.google.android.gms.ads.AdRequest

class ImagesViewerFrag : BaseFragment() {
    private var _binding: FragmentImagesViewerBinding? = null
    private val binding get() = _binding!!
    private var allImages = listOf<Image>()
    private lateinit var adapter: ImagesAdapter
    /**
     * Left empty because this screen uses no view model.
     */
    override fun attachViewModel() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImagesViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the view binding once the views are gone; any later binding read throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

    }

    override fun onResume() {
        super.onResume()
        showInterstitialAd {
            binding.cardFullScreenNativeAd.visibility = View.VISIBLE
            // Takes the last entry of ADS_LIST; an empty list throws here.
            val ad = AppConstants.ADS_LIST[AppConstants.ADS_LIST.size - 1]
            populateNativeAdView(ad, binding.nativeAdLayout.adViewCard2)
            // Closing clears the shared fullScreenNativeAdLoaded flag as well as hiding the card.
            binding.nativeAdLayout.btnCloseAd.setOnClickListener {
                AppConstants.fullScreenNativeAdLoaded = false
                binding.cardFullScreenNativeAd.visibility = View.GONE
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            // The code passed to requestPermissions in initViews.
            AppConstants.REQUEST_WRITE_STORAGE_PERMISSION ->{
                // Only the first result is checked because a single permission is requested; an
                // empty array, as on a cancelled request, shares nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    adapter.shareImg()
                }
            }
        }
    }

    override fun setToolbar() {
        binding.imagesToolbar.apply {
            // INVISIBLE rather than GONE keeps the button's space in the toolbar layout.
            btnBookmarked.visibility = View.INVISIBLE
            ivBack.setOnClickListener {
                if (activity != null) {
                    requireActivity().onBackPressed()
                }
            }
            txtToolbarTitle.text = getString(R.string.islamic_images)
        }
    }

    override fun initViews() {
        binding.bannerGeneralImages.loadAd(AdRequest.Builder().build())
        // The shared list is assigned by reference, not copied.
        allImages = AppConstants.GENERAL_IMAGES
        adapter = ImagesAdapter(allImages, activity as SideFragsActivity, object : PermissionListener{
            override fun requestPermission(type: PermissionRequestType) {
                // The listener ignores the requested type and always asks for
                // WRITE_EXTERNAL_STORAGE.
                ActivityCompat.requestPermissions(activity as SideFragsActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), AppConstants.REQUEST_WRITE_STORAGE_PERMISSION)
            }

        })
        // Portrait takes its column count from the images_columns_number resource, which can
        // differ by configuration; landscape uses a fixed 4 columns.
        val orientation = resources.configuration.orientation
        val spanCount: Int = resources.getInteger(R.integer.images_columns_number)
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.rvImages.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        } else {
            binding.rvImages.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        }
        binding.rvImages.adapter = adapter
    }
}
