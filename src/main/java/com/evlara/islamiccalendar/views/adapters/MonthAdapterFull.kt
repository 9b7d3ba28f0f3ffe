/*
 * Shows one fuller row per Day: day name, Hijri and Gregorian dates and six times (Fajr, sunrise,
 * Duhr, Asr, Maghrib, Isha), each formatted by the shared DateUtils instance. Rows alternate
 * colours by position parity, and setList swaps the list and redraws all rows. The holder sets no
 * click listener, so tapping a row here does nothing.
 */
package com.evlara.islamiccalendar.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlara.islamiccalendar.R
import com.evlara.islamiccalendar.data.models.Day
import com.evlara.islamiccalendar.databinding.ItemDayFullBinding
import com.evlara.islamiccalendar.utils.DateUtils

class MonthAdapterFull : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Empty until setList, so getItemCount returns 0 before the first call.
     */
    private var days: List<Day> = ArrayList()
    private val dateUtils: DateUtils = DateUtils.getInstance()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var binding = ItemDayFullBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DaysViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        var day = days[position]

        var binding = (holder as DaysViewHolder).binding

        binding.txtDayName.text = day.dayName
        binding.txtHijriDate.text = dateUtils.hijriDateWithMonthName(day)
        binding.txtGregorianDate.text = dateUtils.dateToStringFormat(day.gregorianDate)

        binding.txtFajer.text = dateUtils.formatTime(day.fajr)
        binding.txtSunrise.text = dateUtils.formatTime(day.sunrise)
        binding.txtDuhr.text = dateUtils.formatTime(day.duhr)
        binding.txtAsr.text = dateUtils.formatTime(day.aser)
        binding.txtMaghrib.text = dateUtils.formatTime(day.maghrib)
        binding.txtIsha.text = dateUtils.formatTime(day.isha)

        // Position 0 gets primaryLight and an accentDark Maghrib cell, position 1 white and
        // colorAccent; setting both views on every bind keeps recycled holders from showing stale
        // colours.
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

    /**
     * A nested rather than inner class, since it reads no adapter state and only holds the
     * binding.
     */
    class DaysViewHolder(val binding: ItemDayFullBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

}
