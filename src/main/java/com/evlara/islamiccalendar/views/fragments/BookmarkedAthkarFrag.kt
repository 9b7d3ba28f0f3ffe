/*
 * Shows the user's bookmarked athkar in a staggered grid, fed by an observed list from
 * AthkarViewModel, and opens the share screen when the adapter's callback fires. attachViewModel
 * must run before initViews, because initViews reads the lateinit viewModel to get the repository
 * for the adapter. On each resume, a full-screen native ad may appear over the list. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.evlara.islamiccalendar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.models.Athkar
import com.evlara.islamiccalendar.data.models.TextToShare
import com.evlara.islamiccalendar.databinding.FragmentBookmarkedAthkarBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.listeners.CallbackListener
import com.evlara.islamiccalendar.viewmodels.AthkarViewModel
import com.evlara.islamiccalendar.views.adapters.BookmarkedAthkarAdapter
import com.google.android.gms.ads.AdRequest

class BookmarkedAthkarFrag: BaseFragment() {

    private var _binding: FragmentBookmarkedAthkarBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then, so
     * every use below must fall within the view's lifetime.
     */
    private val binding: FragmentBookmarkedAthkarBinding
        get() = _binding!!


    private lateinit var viewModel: AthkarViewModel
    private lateinit var adapter: BookmarkedAthkarAdapter
    /**
     * Starts empty so the adapter can be built before the first observed list arrives, and is
     * replaced whole on each emission.
     */
    private var bookmarkedAthkarList: List<Athkar> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookmarkedAthkarBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The block shows the native ad card, and showInterstitialAd decides when or whether it
        // runs.
        showInterstitialAd {
            // show native ad
            binding.cardFullScreenNativeAd.visibility = View.VISIBLE
            // Takes the last entry of ADS_LIST; an empty list throws here.
            val ad = AppConstants.ADS_LIST[AppConstants.ADS_LIST.size  -1]
            populateNativeAdView(ad, binding.nativeAdLayout.adViewCard2)
            // Closing the ad also clears the shared fullScreenNativeAdLoaded flag in AppConstants,
            // not just the card's visibility.
            binding.nativeAdLayout.btnCloseAd.setOnClickListener { view ->
                AppConstants.fullScreenNativeAdLoaded = false
                binding.cardFullScreenNativeAd.visibility = View.GONE
            }
        }
    }

    override fun initViews() {

        // get repo injection
        val athkarRepo = viewModel.athkarRepo
        adapter = BookmarkedAthkarAdapter(
            bookmarkedAthkarList,
            athkarRepo,
            requireContext(),
            object: CallbackListener<Athkar> {
                override fun onSuccess(athkar: Athkar) {
                    val bundle = Bundle()
                    // The share text is the body, a tab and a space, then the reps_no string
                    // resource formatted with the item's repetition count; the title is passed
                    // separately under the TextToShareObject key.
                    bundle.putParcelable("TextToShareObject", TextToShare(athkar.title , athkar.body + "\t " + String.format(getString(R.string.reps_no), athkar.reps_no)))
                    replaceAndNavigateFragment(
                        R.id.action_bookmarkedAthkarFrag_to_shareTextFragment,
                        bundle
                    )
                }

            }
        )
        // The column count comes from a resource integer, so it can differ between resource
        // configurations.
        binding.rvBookmarkedAthkar.layoutManager = StaggeredGridLayoutManager(
            resources.getInteger(R.integer.columns_number),
            StaggeredGridLayoutManager.VERTICAL)
        binding.rvBookmarkedAthkar.adapter = adapter

        binding.bannerBookmarkedAthkar.loadAd(AdRequest.Builder().build())

        // Observation is tied to viewLifecycleOwner, so updates stop once the view is destroyed
        // and binding is no longer usable.
        viewModel.getBookmarkedAthkarList().observe(viewLifecycleOwner) {
            bookmarkedAthkarList = it
            // An empty list shows the placeholder with the no-bookmarks message, and the adapter
            // still receives the empty list.
            if(it.isEmpty()) {
                binding.noBookmarkedAthkar.root.visibility = View.VISIBLE
                binding.noBookmarkedAthkar.txtNoBookmarks.text = getString(R.string.no_bookmarked_athkar_found)
            }
            adapter.setAthkarList(bookmarkedAthkarList)
        }
    }

    override fun attachViewModel() {
        viewModel = ViewModelProvider(this).get(AthkarViewModel::class.java)
    }

    override fun setToolbar() {
        binding.bookmarkedToolbar.btnBookmarked.visibility = View.GONE
        binding.bookmarkedToolbar.ivBack.setOnClickListener {
            if (activity != null) {
                requireActivity().onBackPressed()
            }
        }
        binding.bookmarkedToolbar.txtToolbarTitle.text = getString(R.string.bookmarked_athkar)
    }

}
