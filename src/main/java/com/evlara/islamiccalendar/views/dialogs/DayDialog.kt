/*
 * Builds, fills and shows a dialog with one day's Hijri date and its seven times, from fajr to
 * isha plus imsak. Each time is formatted through the shared DateUtils instance. All of this runs
 * from the constructor's init block, so creating a DayDialog is enough to display it. The class
 * keeps no other methods for hiding or updating it.
 */
package com.evlara.islamiccalendar.views.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evlara.islamiccalendar.data.models.Day
import com.evlara.islamiccalendar.databinding.DialogDayDetailsBinding
import com.evlara.islamiccalendar.utils.DateUtils

class DayDialog(private val context: Context, private val currentDay: Day) {
    private var dialog: Dialog? = null
    init {
        // The dialog property is declared above this block, so it is still null here and
        // initDialog runs exactly once per instance.
        if (dialog == null) {
            initDialog()
        }
    }

    private fun initDialog() {
        dialog = Dialog(context)
        val dateInstance = DateUtils.getInstance()

        val dialogDayDetailsBinding =
            DialogDayDetailsBinding.inflate(LayoutInflater.from(context), null, false)
        dialog!!.setContentView(dialogDayDetailsBinding.root)
        with(dialogDayDetailsBinding) {
            txtHijriDate.text = dateInstance.hijriDateWithMonthName(currentDay)
            txtFajer.text = dateInstance.formatTime(currentDay.fajr)
            txtSunrise.text = dateInstance.formatTime(currentDay.sunrise)
            txtDuhr.text = dateInstance.formatTime(currentDay.duhr)
            txtAsr.text = dateInstance.formatTime(currentDay.aser)
            txtMaghrib.text = dateInstance.formatTime(currentDay.maghrib)
            txtIsha.text = dateInstance.formatTime(currentDay.isha)
            txtImsak.text = dateInstance.formatTime(currentDay.imsak)
        }
        dialog!!.show()
        // This runs after show(); it sets the width to fill the screen and the height to wrap the
        // rows, and relies on the dialog having a window.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
