/*
 * Shows the athkar of one category in a staggered grid, with native ads mixed in. initViews wires
 * the adapter to the view model's shared list and repository, reads UpdateInfo and Category from
 * the host intent, and requests a refresh. It then loads native ads once and observes the
 * category's athkar. Ads and athkar arrive independently; each arrival re-merges the latest copy
 * of both through combineAdsAndAthkar, so either order ends with a full combined list. Tapping an
 * item opens a share screen. On resume, an interstitial is followed by a full-screen native ad.
 */
package com.evlara.islamiccalendar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.Athkar
import com.evlara.islamiccalendar.data.models.AthkarCategory
import com.evlara.islamiccalendar.data.models.TextToShare
import com.evlara.islamiccalendar.data.models.UpdateInfo
import com.evlara.islamiccalendar.databinding.FragmentAthkarBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.viewmodels.AthkarViewModel
import com.evlara.islamiccalendar.views.adapters.AthkarAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

class AthkarFrag : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentAthkarBinding? = null
    private lateinit var adapter: AthkarAdapter
    private lateinit var category: AthkarCategory
    private lateinit var viewModel: AthkarViewModel
    /**
     * Becomes true only inside the ads callback, so the ad request is skipped on later initViews
     * runs once one load has finished.
     */
    private var firstTimeLoaded = false
    /**
     * Latest ads and athkar are both kept so that whichever arrives second can be merged with the
     * first.
     */
    private var adsList: List<NativeAd> = mutableListOf()
    private var athkarList: List<Athkar> = mutableListOf()

    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAthkarBinding.inflate(
            layoutInflater, container, false
        )

        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Inside the interstitial callback, the full-screen card shows the last entry of
        // AppConstants.ADS_LIST. That list must be non-empty here, since an empty list gives index
        // -1.
        showInterstitialAd {
            binding.apply {
                cardFullScreenNativeAd.visibility = View.VISIBLE
                val nativeAd = AppConstants.ADS_LIST[AppConstants.ADS_LIST.size-1]
                populateNativeAdView(nativeAd, nativeAdLayout.adViewCard2)
                nativeAdLayout.btnCloseAd.setOnClickListener{
                    // reset fullscreen ad loaded to false
                    AppConstants.fullScreenNativeAdLoaded = false
                    cardFullScreenNativeAd.visibility = View.GONE
                }
            }
        }
    }

    override fun setToolbar() {
        binding.athkarFragToolbar.btnBookmarked.visibility = View.VISIBLE
        binding.athkarFragToolbar.ivBack.setOnClickListener {
            // The activity check keeps a click after detachment from reaching requireActivity,
            // which would throw.
            if (activity != null) requireActivity().onBackPressed()
        }
        binding.athkarFragToolbar.btnBookmarked.setOnClickListener {
            replaceAndNavigateFragment(R.id.action_athkarFrag_to_bookmarkedAthkarFrag)
        }
        // category is set by initViews only when the intent carries "UpdateInfo".
        if (::category.isInitialized) binding.athkarFragToolbar.txtToolbarTitle.text = category.name
    }
    override fun attachViewModel() {
        viewModel = ViewModelProvider(this)[AthkarViewModel::class.java]
    }

    override fun onClick(v: View?) {

    }

    override fun initViews() {
        val athkarAndAdsList = viewModel.athkarAndAdsList
        val athkarRepo = viewModel.athkarRepo
        adapter = AthkarAdapter(
            athkarAndAdsList,
            athkarRepo,
            requireContext()
        ) { athkar: Athkar ->
            val bundle = Bundle()


            // Share text is the athkar body, then a tab and a space, then the reps_no string
            // resource filled with athkar.reps_no. It is packed with the title into a TextToShare
            // under "TextToShareObject".
            val textToShare = athkar.body + "\t " + String.format(
                getString(R.string.reps_no),
                athkar.reps_no
            )
            bundle.putParcelable("TextToShareObject", TextToShare(athkar.title, textToShare))
            replaceAndNavigateFragment(R.id.action_athkarFrag_to_shareTextFragment, bundle)
        }
        binding.athkarFragToolbar.btnBookmarked.setOnClickListener(this)
        val columnNo = resources.getInteger(R.integer.columns_number)
        binding.rvAthkar.layoutManager = StaggeredGridLayoutManager(columnNo, RecyclerView.VERTICAL)
        binding.rvAthkar.adapter = adapter

        if (activity != null && requireActivity().intent.hasExtra("UpdateInfo")) {
            updateInfo = requireActivity().intent.getParcelableExtra("UpdateInfo")!!
            category = requireActivity().intent.getParcelableExtra("Category")!!
            getAthkar()
        }

        // A fresh AdRequest is built and the banner reloads each time initViews runs.
        binding.bannerAthkar.loadAd(AdRequest.Builder().build())

        // Loading Ads List
        if (!firstTimeLoaded) {
            viewModel.loadAdsList(getString(R.string.duaa_frag_native_unit_id), "athkar", requireContext()) { adsResponse: List<NativeAd> ->
                adsList = adsResponse
                // athkarList may still be empty if ads arrive first; the athkar observer below
                // then merges both. This call passes true, while the athkar path passes false.
                adapter.setAthkarList(viewModel.combineAdsAndAthkar(adsList, athkarList), true)
                firstTimeLoaded = true
            }
        }
        // With no category from the intent extras checked above, there is no list to show.
        if (::category.isInitialized) {
            // LiveData is observed with viewLifecycleOwner, so the observer is removed when the
            // view is destroyed and a recreated view does not stack duplicates.
            val liveData = viewModel.getAthkarList(category.id)
            liveData.observe(viewLifecycleOwner) { athkarResponse ->
                athkarList = athkarResponse
                adapter.setAthkarList(viewModel.combineAdsAndAthkar(adsList, athkarList), false)
            }
        }
        // The repetitions hint toast appears on every initViews run.
        showToast(R.string.athkar_reps_hint, false)
    }

    /**
     * Set only in initViews' intent branch. getAthkar runs only from that branch or from the retry
     * dialog it triggers, so it never reads this uninitialised.
     */
    private lateinit var updateInfo: UpdateInfo

    private fun getAthkar() {
        // Sends updateInfo.athkar to the view model. onProgress shows the progress dialog, either
        // outcome hides it, and a failure opens the retry dialog.
        viewModel.getAthkar(updateInfo.athkar, object : ResponseListener<String> {
            override fun onSuccess(response: String) {
                showProgressDialog(false)
            }

            override fun onFailure(type: ErrorType) {
                showProgressDialog(false)
                showErrorDialog()
            }

            override fun onProgress() {
                showProgressDialog(true)
            }
        })
    }

    /**
     * Confirming the dialog (onSuccess) re-runs getAthkar, so failures can repeat the fetch any
     * number of times; the other callbacks are no-ops.
     */
    private fun showErrorDialog() {
        showInfoDialog(R.string.internet_error_message, true, object : ResponseListener<String> {
            override fun onSuccess(response: String) {
                getAthkar()
            }

            override fun onFailure(type: ErrorType) {
            }

            override fun onProgress() {

            }

        })
    }
}
