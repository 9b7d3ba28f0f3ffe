/*
 * Shows a RecyclerView list that mixes Athkar entries with native ads, choosing a layout for each
 * position from the runtime type of its item. Next to the items it keeps a parallel list of
 * remaining repetition counts, indexed by the same positions; setAthkarList fills this list and
 * taps on an entry count it down. Bookmark taps save the entry through the repository and change
 * the icon only when the save succeeds. Share taps hand the entry to the supplied listener.
 * setAthkarList needs to have filled the tracker before counts are shown or an entry is tapped.
 */
package com.evlara.islamiccalendar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.Athkar
import com.evlara.islamiccalendar.data.repositories.AthkarRepo
import com.evlara.islamiccalendar.databinding.ItemAthkarAdViewBinding
import com.evlara.islamiccalendar.databinding.ItemAthkarBinding
import com.evlara.islamiccalendar.utils.listeners.CallbackListener
import com.evlara.islamiccalendar.utils.listeners.ResponseListener
import com.google.android.gms.ads.nativead.NativeAd

class AthkarAdapter (
    private var items: List<Any>,
    private val athkarRepo: AthkarRepo,
    val context: Context,
    private val shareClickListener: CallbackListener<Athkar>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //types for items
    private val athkarType = 1
    /**
     * adType is 0 and athkarType is 1. getItemViewType returns 0 only for NativeAd items, so every
     * other item is bound as an Athkar.
     */
    private var adType = 0
    /**
     * Counts calls to setAthkarList. Only the first call clears the tracker, so later calls keep
     * the counts the user has already tapped down.
     */
    private var athkarListUpdateCounter = 0
    /**
     * Holds the remaining repetitions for each adapter position. Ad positions hold -1 so the
     * indices stay aligned with items.
     */
    private var itemsRepsTracker: MutableList<Int> = ArrayList()

    inner class AthkarViewHolder(val binding: ItemAthkarBinding)
        : RecyclerView.ViewHolder(binding.root)

    inner class NativeAdViewHolder(val adBinding : ItemAthkarAdViewBinding)
        : RecyclerView.ViewHolder(adBinding.root)

    /**
     * The binding is chosen from the view type that getItemViewType derives from the item at that
     * position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder : RecyclerView.ViewHolder
        if (viewType == adType) {
            val adBinding = ItemAthkarAdViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = NativeAdViewHolder(adBinding)
        }
        else {
            val binding = ItemAthkarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = AthkarViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == adType ) {
            val binding = (holder as NativeAdViewHolder).adBinding
            val nativeAd = items[position] as NativeAd
            populateNativeAdView(nativeAd, binding)

        } else {
            val athkarObj = items[position] as Athkar
            val binding = (holder as AthkarViewHolder).binding
            if (athkarObj.title.isNullOrEmpty()) {
                // An empty or null title hides the title view; a recycled view shows it again in
                // the else branch.
                binding.txtAthkarTitle.visibility = View.GONE
            } else {
                binding.txtAthkarTitle.text = athkarObj.title
                binding.txtAthkarTitle.visibility = View.VISIBLE
            }
            binding.txtAthkarBody.text = athkarObj.body
            // The count text is set only once the tracker has entries, which setAthkarList adds.
            if (itemsRepsTracker.isNotEmpty()) {
                binding.txtRepsNo.text =
                    String.format(context.getString(R.string.reps_no_styless), itemsRepsTracker[position] )
            }

            if (athkarObj.isBookmarked) {
                binding.btnBookmarkAthkar.setImageResource(R.drawable.ic_baseline_bookmark_white_24)
            } else {
                binding.btnBookmarkAthkar.setImageResource(R.drawable.ic_baseline_bookmark_border_white_24)
            }

            // Each tap lowers the remaining count by one, and the tap after it reaches zero resets
            // it to reps_no. For reps_no 3, taps give 2, 1, 0, then 3. The position is captured
            // when the row is bound, and notifyItemChanged rebinds the row so the new count
            // appears.
            binding.root.setOnClickListener {
                if (itemsRepsTracker[position] <= 0) {
                    itemsRepsTracker[position] = athkarObj.reps_no
                } else {
                    itemsRepsTracker[position] = itemsRepsTracker[position] - 1
                }
                notifyItemChanged(position)
            }

            binding.btnBookmarkAthkar.setOnClickListener {
                if (athkarObj.isBookmarked) {
                    // The flag changes on the in-memory object before the repository call. The
                    // icon changes only in onSuccess, and onFailure flips the flag back.
                    athkarObj.isBookmarked = false
                    athkarRepo.updateAthkar(athkarObj, object : ResponseListener<String> {
                        override fun onProgress() {
                        }

                        override fun onSuccess(response: String) {
                            binding.btnBookmarkAthkar.setImageResource(R.drawable.ic_baseline_bookmark_border_white_24)
                        }

                        override fun onFailure(type: ErrorType) {
                            athkarObj.isBookmarked = true
                        }
                    })
                } else {
                    athkarObj.isBookmarked = true
                    athkarRepo.updateAthkar(athkarObj, object : ResponseListener<String> {
                        override fun onProgress() {
                        }

                        override fun onSuccess(response: String) {
                            binding.btnBookmarkAthkar.setImageResource(R.drawable.ic_baseline_bookmark_white_24)
                        }

                        override fun onFailure(type: ErrorType) {
                            athkarObj.isBookmarked = false
                        }
                    })
                }
            }

            // Passes the entry through the listener's onSuccess, so the caller decides how it is
            // shared.
            binding.btnshareAthkar.setOnClickListener {
                shareClickListener.onSuccess(items[position] as Athkar)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each item is checked at bind time, so ads can sit at any index in the list.
     */
    override fun getItemViewType(position: Int): Int {
        var type = athkarType
        if (items[position] is NativeAd) {
            type = adType
        }
        return type
    }

    /**
     * Replaces the items and updates the reps tracker before notifyDataSetChanged redraws every
     * row.
     */
    fun setAthkarList(items: List<Any>, adsAdded: Boolean) {
        this.items = items
        if (athkarListUpdateCounter == 0) {
            itemsRepsTracker.clear()
        }
        addRepsNoTracker(items, adsAdded)
        athkarListUpdateCounter += 1

        notifyDataSetChanged()
    }

    /**
     * Without ads, each Athkar appends its reps_no and any other item inserts -1 at its index.
     * With ads added to a list that is already tracked, only a -1 is inserted at the index of each
     * NativeAd, which shifts the existing counts to their new positions. For example, tracker [3,
     * 1, 7] with items [A, ad, B, C] becomes [3, -1, 1, 7]. indexOf returns the first equal item,
     * so the insert index is the first match.
     */
    private fun addRepsNoTracker(items: List<Any>, adsAdded: Boolean) {
        if (!adsAdded) {
            for (item in items) {
                if (item is Athkar) {
                    itemsRepsTracker.add(item.reps_no)
                } else {
                    itemsRepsTracker.add(items.indexOf(item), -1)
                }
            }
        } else if (adsAdded && itemsRepsTracker.isNotEmpty()) {
            for (item in items) {
                if (item is NativeAd) {
                    itemsRepsTracker.add(items.indexOf(item), -1)
                }
            }
        }
    }


    /**
     * Links each asset view to the NativeAdView, fills the headline, body and call to action, and
     * then shows or hides each optional asset.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, binding: ItemAthkarAdViewBinding) {
        // Set the media view.
        binding.adView.mediaView = binding.adMedia
        // Set other ad assets.
        binding.adView.headlineView = binding.adHeadline
        binding.adView.bodyView = binding.adBody
        binding.adView.callToActionView = binding.adCallToAction
        binding.adView.iconView = binding.adAppIcon
        binding.adView.priceView = binding.adPrice
        binding.adView.starRatingView = binding.adStars
        binding.adView.storeView = binding.adStore
        binding.adView.advertiserView = binding.adAdvertiser

        binding.adHeadline.text = nativeAd.headline
        binding.adBody.text = nativeAd.body
        binding.adCallToAction.text = nativeAd.callToAction

        // Optional assets are hidden when they are missing.
        if (nativeAd.icon == null) {
            // INVISIBLE rather than GONE keeps the space of a missing asset, so the ad layout
            // keeps its shape from one ad to the next.
            binding.adAppIcon.visibility = View.INVISIBLE
        } else {
            binding.adAppIcon.setImageDrawable(nativeAd.icon!!.drawable)
            binding.adAppIcon.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            binding.adPrice.visibility = View.INVISIBLE
        } else {
            binding.adPrice.visibility = View.VISIBLE
            binding.adPrice.text = nativeAd.price
        }
        if (nativeAd.store == null) {
            binding.adStore.visibility = View.INVISIBLE
        } else {
            binding.adStore.visibility = View.VISIBLE
            binding.adStore.text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            binding.adStars.visibility = View.INVISIBLE
        } else {
            binding.adStars.rating = nativeAd.starRating!!.toFloat()
            binding.adStars.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            binding.adAdvertiser.visibility = View.INVISIBLE
        } else {
            binding.adAdvertiser.text = nativeAd.advertiser
            binding.adAdvertiser.visibility = View.VISIBLE
        }
        // Register the populated view with this native ad.
        binding.adView.setNativeAd(nativeAd)
    }
}
