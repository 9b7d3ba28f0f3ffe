/*
 * Shows bookmarked hadeeth in a vertical list and opens the share screen with a hadeeth's title
 * and full text when the adapter reports a selection. The list is not observed; it is filtered
 * from the global AppConstants.HADEETH_LIST once, when the fragment instance is created.
 * attachViewModel must run before initViews, because initViews reads the lateinit viewModel for
 * its repository. On resume, a full-screen native ad may appear, and the binding exists only
 * between onCreateView and onDestroyView.
 */
package com.evlara.islamiccalendar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.Hadeeth
import com.evlara.islamiccalendar.data.models.TextToShare
import com.evlara.islamiccalendar.databinding.FragmentBookmarkedHadeethBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.viewmodels.HadeethViewModel
import com.evlara.islamiccalendar.views.adapters.BookmarkedHadeethAdapter
import com.google.android.gms.ads.AdRequest

class BookmarkedHadeethFrag: BaseFragment() {

    private var _binding: FragmentBookmarkedHadeethBinding? = null
    private val binding get() = _binding!!
    lateinit var adapter: BookmarkedHadeethAdapter
    /**
     * This is evaluated once per fragment instance, so later bookmark changes in HADEETH_LIST do
     * not show until a new instance is created. The mutable copy is handed to the adapter.
     */
    private var bookmarkedHadeethList = AppConstants.HADEETH_LIST.filter { hadeeth -> hadeeth.bookmarked }.toMutableList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookmarkedHadeethBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The block shows the native ad card, and closing it clears the shared
        // fullScreenNativeAdLoaded flag as well as hiding the card.
        showInterstitialAd {
            // show native ad
            binding.cardFullScreenNativeAd.visibility = View.VISIBLE
            // Takes the last entry of ADS_LIST; an empty list throws here.
            val ad = AppConstants.ADS_LIST[AppConstants.ADS_LIST.size  -1]
            populateNativeAdView(ad, binding.nativeAdLayout.adViewCard2)
            binding.nativeAdLayout.btnCloseAd.setOnClickListener { view ->
                AppConstants.fullScreenNativeAdLoaded = false
                binding.cardFullScreenNativeAd.visibility = View.GONE
            }
        }
    }
    override fun initViews() {

        binding.bannerBookmarkedHadeeth.loadAd(AdRequest.Builder().build())

        // The empty-state check runs only here, against the list as it was filtered at
        // construction.
        if(bookmarkedHadeethList.size == 0) {
            binding.noBookmarkedHadeeth.root.visibility = View.VISIBLE
            binding.noBookmarkedHadeeth.txtNoBookmarks.text = getString(R.string.no_bookmarked_hadeeth_found)
        }
        // get repo injection
        val hadeethRepo = viewModel.hadeethRepo
        // Only onSuccess acts: it packs the title and full text under the TextToShareObject key
        // for the share destination.
        val hadeethListener = object: ResponseListener<Hadeeth> {
            override fun onSuccess(response: Hadeeth) {
                val bundle = Bundle()
                bundle.putParcelable("TextToShareObject", TextToShare(response.title , response.fullText))
                replaceAndNavigateFragment(
                    R.id.action_bookmarkedHadeethFrag_to_shareTextFragment,
                    bundle
                )
            }
            // Failures and progress reports from the adapter are ignored, so nothing is shown for
            // them.
            override fun onFailure(type: ErrorType) = Unit

            override fun onProgress() = Unit
        }
        adapter = BookmarkedHadeethAdapter(bookmarkedHadeethList, hadeethRepo, hadeethListener)
        binding.rvBookmarkedHadeeth.layoutManager = LinearLayoutManager(context)
        binding.rvBookmarkedHadeeth.adapter = adapter
    }
    override fun setToolbar() {
        binding.bookmarkedToolbar.btnBookmarked.visibility = View.GONE
        binding.bookmarkedToolbar.ivBack.setOnClickListener {
            // The null check skips the back press when the fragment is detached, where
            // requireActivity would throw.
            activity?.let {
                requireActivity().onBackPressed()
            }
        }
        binding.bookmarkedToolbar.txtToolbarTitle.text = getString(R.string.bookmarked)
    }

    override fun attachViewModel() {
        viewModel = ViewModelProvider(this).get(HadeethViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Assigned in attachViewModel and read in initViews; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: HadeethViewModel
}
