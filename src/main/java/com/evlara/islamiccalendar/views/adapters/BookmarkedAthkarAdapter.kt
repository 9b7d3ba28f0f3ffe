/*
 * Lists bookmarked athkar with a title, a body and a count of repetitions left. A tap on a row
 * counts down, the bookmark button un-bookmarks the item through AthkarRepo, and the share button
 * hands the item to shareClickListener. itemsRepsTracker runs parallel to items, so entry i is the
 * count shown for items[i]. The constructor fills it from reps_no, and setAthkarList rebuilds it
 * only on the first update or when the size differs. Rows read the tracker by position, so it
 * needs an entry for every item shown.
 */
package com.evlara.islamiccalendar.views.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.enums.ErrorType
import com.evlara.islamiccalendar.data.models.Athkar
import com.evlara.islamiccalendar.data.repositories.AthkarRepo
import com.evlara.islamiccalendar.databinding.ItemAthkarBinding
import com.evlara.islamiccalendar.utils.listeners.CallbackListener
import com.evlara.islamiccalendar.utils.listeners.ResponseListener

class BookmarkedAthkarAdapter(
    items: List<Athkar>,
    private val athkarRepo: AthkarRepo,
    val context: Context,
    private val shareClickListener: CallbackListener<Athkar>
) : RecyclerView.Adapter<BookmarkedAthkarAdapter.AthkarViewHolder>() {

    // The reps tracker is rebuilt on the first list update and whenever the list size changes
    private var athkarListUpdateCounter = 0
    internal var items: List<Athkar>
    // Remaining repetitions per item; reset to the full count once it reaches zero
    internal val itemsRepsTracker = mutableListOf<Int>()

    /**
     * Adds one entry per item in list order, so a tracker index matches an item position.
     */
    init {
        this.items = items
        for (athkar in this.items) {
            itemsRepsTracker.add(athkar.reps_no)
        }
    }

    inner class AthkarViewHolder(val binding: ItemAthkarBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AthkarViewHolder {
        val binding = ItemAthkarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AthkarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AthkarViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val athkar = items[position]
        holder.binding.apply {
            // A row recycled from an untitled item shows its title again.
            if (athkar.title.isNullOrEmpty()) {
                txtAthkarTitle.visibility = View.GONE
            } else {
                txtAthkarTitle.text = athkar.title
                txtAthkarTitle.visibility = View.VISIBLE
            }
            txtAthkarBody.setText(athkar.body)
            txtRepsNo.text = String.format(context.getString(R.string.reps_no), itemsRepsTracker[position])
            // Always the filled bookmark icon, since every item here is treated as bookmarked.
            btnBookmarkAthkar.setImageResource(R.drawable.ic_baseline_bookmark_white_24)

            root.setOnClickListener {
                // Counting down: with reps_no 3, taps show 2, 1 and 0, and the next tap restores
                // 3. notifyItemChanged rebinds only this row to show the new count.
                if (itemsRepsTracker[position] <= 0) {
                    itemsRepsTracker[position] = athkar.reps_no
                } else {
                    itemsRepsTracker[position] = itemsRepsTracker[position] - 1
                }
                notifyItemChanged(position)
            }

            btnBookmarkAthkar.setOnClickListener {
                if (athkar.isBookmarked) {
                    // The flag is cleared before updateAthkar is called, so the object sent to the
                    // repo already carries false.
                    athkar.isBookmarked = false
                    athkarRepo.updateAthkar(athkar, object : ResponseListener<String> {
                        override fun onProgress() {}

                        override fun onSuccess(response: String) {
                            try {
                                // Only the tracker entry is removed, found by the item's index in
                                // items. Any exception is dropped, for example the one
                                // removeAt(-1) throws when indexOf finds nothing.
                                itemsRepsTracker.removeAt(items.indexOf(athkar))
                            } catch (e: Exception) {}
                        }

                        override fun onFailure(type: ErrorType) {}
                    })
                }
            }

            btnshareAthkar.setOnClickListener {
                // Uses the position captured when the row was bound.
                shareClickListener.onSuccess(items[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setAthkarList(items: List<Athkar>) {
        this.items = items
        // After the first update the tracker is kept while it still has one count per item, so
        // counts from earlier taps survive removals; a list of another size starts afresh.
        if (athkarListUpdateCounter == 0 || itemsRepsTracker.size != items.size) {
            itemsRepsTracker.clear()
            addRepsNoTracker(items)
        }
        // The counter is only compared with zero, so it just marks that an update has happened.
        // Example: a tracker of [2, 5] stays [2, 5] for a new two-item list, while a three-item
        // list gets fresh reps_no values.
        athkarListUpdateCounter++
        notifyDataSetChanged()
    }

    /**
     * Appends without clearing, so callers clear the tracker first.
     */
    private fun addRepsNoTracker(items: List<Athkar>) {
        for (athkar in items) {
            itemsRepsTracker.add(athkar.reps_no)
        }
    }
}
