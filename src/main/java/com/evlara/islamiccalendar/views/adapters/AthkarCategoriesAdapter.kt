/*
 * Shows athkar categories in a RecyclerView, one row per category with its name and an icon that
 * Glide loads as a bitmap. A tap on a row passes that row's category to the callback's onSuccess.
 * The list starts empty. setAthkarCategoriesList replaces it as a whole and redraws every row.
 */
package com.evlara.islamiccalendar.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlara.islamiccalendar.data.models.AthkarCategory
import com.evlara.islamiccalendar.databinding.ItemAthkarCategoryBinding
import com.evlara.islamiccalendar.utils.listeners.CallbackListener
import com.bumptech.glide.Glide

class AthkarCategoriesAdapter(private var categoryClickListener: CallbackListener<AthkarCategory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setAthkarCategoriesList is called, so getItemCount returns zero before then.
     */
    private var athkarCategoriesList: List<AthkarCategory> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAthkarCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AthkarCategoriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val athkarCategory = athkarCategoriesList[position]
        // The cast holds because onCreateViewHolder only ever creates AthkarCategoriesViewHolder.
        val itemAthkarCategoryBinding = (holder as AthkarCategoriesViewHolder).itemAthkarCategoryBinding
        itemAthkarCategoryBinding.txtAthkarCategoryName.text = athkarCategory.name.toString()
        Glide.with(itemAthkarCategoryBinding.imgCategoryIcon)
            .asBitmap()
            .load(athkarCategory.icon)
            .into(itemAthkarCategoryBinding.imgCategoryIcon)
        // This is set again on each bind and replaces the listener left by the row's earlier item,
        // so a tap reports the category shown now.
        itemAthkarCategoryBinding.root.setOnClickListener {
            categoryClickListener.onSuccess(athkarCategory)
        }
    }

    override fun getItemCount(): Int {
        return athkarCategoriesList.size
    }

    fun setAthkarCategoriesList(athkarCategoriesList: List<AthkarCategory>) {
        this.athkarCategoriesList = athkarCategoriesList
        notifyDataSetChanged()
    }

    private class AthkarCategoriesViewHolder(val itemAthkarCategoryBinding: ItemAthkarCategoryBinding) :
        RecyclerView.ViewHolder(itemAthkarCategoryBinding.root)
}
