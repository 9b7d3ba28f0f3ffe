/*
 * Shows one row per Day with its day name, Hijri and Gregorian dates and Fajr, Maghrib and Isha
 * times, all formatted by the shared DateUtils instance. Rows alternate colours by position
 * parity. setList swaps the backing list and redraws every row, and tapping a row builds a
 * DayDialog for that row's day.
 */
package com.evlara.islamiccalendar.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.models.Day
import com.evlara.islamiccalendar.databinding.ItemDayBinding
import com.evlara.islamiccalendar.utils.DateUtils
import com.evlara.islamiccalendar.views.dialogs.DayDialog

class MonthAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setList is called.
     */
    private var days: List<Day> = ArrayList()
    private val dateUtils: DateUtils = DateUtils.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DaysViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val day = days[position]
        val binding = (holder as DaysViewHolder).binding
        binding.txtDayName.text = day.dayName
        binding.txtHijriDate.text = dateUtils.hijriDateWithMonthName(day)
        binding.txtGregorianDate.text = dateUtils.dateToStringFormat(day.gregorianDate)
        binding.txtFajer.text = dateUtils.formatTime(day.fajr)
        binding.txtMaghrib.text = dateUtils.formatTime(day.maghrib)
        binding.txtIsha.text = dateUtils.formatTime(day.isha)

        // Even positions (0, 2, 4…) get primaryLight with an accentDark Maghrib cell, odd ones
        // white with colorAccent; both branches set both views, so a recycled holder never keeps
        // the colours of its previous row.
        if (position % 2 == 0) {
            binding.dayLayout.setBackgroundResource(R.color.primaryLight)
            binding.txtMaghrib.setBackgroundResource(R.color.accentDark)
        } else {
            binding.dayLayout.setBackgroundResource(R.color.white)
            binding.txtMaghrib.setBackgroundResource(R.color.colorAccent)
        }
    }

    override fun getItemCount(): Int {
        return days.size
    }

    fun setList(days: List<Day>) {
        this.days = days
        notifyDataSetChanged()
    }

    inner class DaysViewHolder(val binding: ItemDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { v ->
                val context = v.context
                // The position is read at click time, so the day matches the list most recently
                // passed to setList.
                val day = days[adapterPosition]
                DayDialog(context, day)
            }
        }
    }
}
