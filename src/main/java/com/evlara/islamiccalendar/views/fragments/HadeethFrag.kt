/*
 * Shows a shuffled list of hadeeth in a RecyclerView, with entries of the shared ad list mixed in,
 * plus a banner ad and, on resume, a full-screen native ad card. initViews builds one mixed list
 * and hands it to HadeethAdapter with the view model's repository. Tapping a hadeeth comes back
 * through a ResponseListener and opens the share screen.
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
import com.evlara.islamiccalendar.databinding.FragmentHadeethBinding
import com.evlara.islamiccalendar.utils.AppConstants
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.evlara.islamiccalendar.viewmodels.HadeethViewModel
import com.evlara.islamiccalendar.views.adapters.HadeethAdapter
import com.google.android.gms.ads.AdRequest

class HadeethFrag : BaseFragment() {
    private var _binding: FragmentHadeethBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: HadeethViewModel
    private var hadeethList: List<Hadeeth> = listOf()
    /**
     * Typed Any because it holds both Hadeeth items and ad objects, in display order.
     */
    private val hadeethAndAdsList = mutableListOf<Any>()
    lateinit var adapter: HadeethAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHadeethBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun attachViewModel() {
        viewModel = ViewModelProvider(this).get(HadeethViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // The block shows the full-screen card filled with the last ad of ADS_LIST; its close
        // button clears fullScreenNativeAdLoaded and hides the card.
        showInterstitialAd {
            binding.cardFullScreenNativeAd.visibility = View.VISIBLE
            val ad = AppConstants.ADS_LIST[AppConstants.ADS_LIST.size - 1]
            populateNativeAdView(ad, binding.nativeAdLayout.adViewCard2)
            binding.nativeAdLayout.btnCloseAd.setOnClickListener {
                AppConstants.fullScreenNativeAdLoaded = false
                binding.cardFullScreenNativeAd.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initViews() {
        binding.bannerHadeeth.loadAd(AdRequest.Builder().build())
        // shuffled returns a new list, so each initViews call gives a fresh order and HADEETH_LIST
        // keeps its own.
        hadeethList = AppConstants.HADEETH_LIST.shuffled().toMutableList()
        if(hadeethList.isNotEmpty()){
            var j = 0
            // Cleared first so a repeated initViews call does not append a second copy.
            hadeethAndAdsList.clear()
            // Insert one ad after every fifth hadeeth while ads remain
            for(item in hadeethList){
                hadeethAndAdsList.add(item)
                if(AppConstants.ADS_LIST.isNotEmpty()){
                    // With 12 hadeeth and one ad, the ad goes after index 4; the slot after index
                    // 9 is skipped because j has reached ADS_LIST.size, giving 13 entries.
                    if((hadeethList.indexOf(item) % 5) == 4){
                        if(j < AppConstants.ADS_LIST.size){
                            hadeethAndAdsList.add(AppConstants.ADS_LIST[j])
                            j++
                        }
                    }
                }
            }
        }
        // viewModel must already be set by attachViewModel, or this lateinit read throws. Only
        // onSuccess acts: it puts the tapped hadeeth's title and full text into a TextToShare
        // under the key TextToShareObject.
        adapter = HadeethAdapter(hadeethAndAdsList, viewModel.hadeethRepo, clickListener = object : ResponseListener<Hadeeth>{
            override fun onProgress() {

            }

            override fun onSuccess(response: Hadeeth) {
                val bundle = Bundle()
                bundle.putParcelable("TextToShareObject", TextToShare(response.title, response.fullText))
                replaceAndNavigateFragment(R.id.action_hadeethFrag_to_shareTextFragment, bundle)
            }

            override fun onFailure(type: ErrorType) {

            }

        })
        binding.rvHadeeth.layoutManager = LinearLayoutManager(context)
        binding.rvHadeeth.adapter = adapter
    }

    override fun setToolbar() {
        binding.hadeethFragToolbar.apply {
            btnBookmarked.visibility = View.VISIBLE
            ivBack.setOnClickListener {
                // Guarded so a click after detaching does not make requireActivity throw.
                if (activity != null) {
                    requireActivity().onBackPressed()
                }
            }
            btnBookmarked.setOnClickListener {
                replaceAndNavigateFragment(R.id.action_hadeethFrag_to_bookmarkedHadeethFrag)
            }
            txtToolbarTitle.text = getString(R.string.hadeeth)
        }
    }
}
