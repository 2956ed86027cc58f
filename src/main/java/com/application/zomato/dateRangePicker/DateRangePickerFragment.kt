package com.application.zomato.dateRangePicker

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.CalendarView
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * A date range picker dialog: the first tap picks the start date, the second the end date (at most
 * maxDays days long, counting both ends). "Done" hands the range to the parent fragment (or the
 * activity) as a [DateRangeListener]; "Clear" reports the range it started with as cleared.
 */
class DateRangePickerFragment : DialogFragment() {

    /** The host told of the chosen range. */
    interface DateRangeListener {
        fun onDateRangeSelected(startDate: Date?, endDate: Date?)
        fun onDateRangeCleared(startDate: Date?, endDate: Date?)
    }

    private var startDate: Date? = null
    private var endDate: Date? = null

    private fun listener(): DateRangeListener? =
        (parentFragment as? DateRangeListener) ?: (activity as? DateRangeListener)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        val initial = args?.getSerializable(ARG_SELECTED) as? ArrayList<Date> ?: arrayListOf()
        val maxDays = args?.getInt(ARG_MAX_DAYS, 0) ?: 0
        startDate = initial.getOrNull(0)
        endDate = initial.getOrNull(1)
        val initialStart = startDate
        val initialEnd = endDate

        val calendarView = CalendarView(requireContext())
        calendarView.minDate = startOfDay(Date()).time
        startDate?.let { calendarView.date = it.time }
        calendarView.setOnDateChangeListener { _, year, month, day ->
            val picked = Calendar.getInstance().apply {
                clear()
                set(year, month, day)
            }.time
            val start = startDate
            if (start == null || endDate != null || picked.before(start) || exceeds(start, picked, maxDays)) {
                startDate = picked
                endDate = null
            } else {
                endDate = picked
            }
        }

        return AlertDialog.Builder(requireContext())
            .setTitle(args?.getString(ARG_TITLE))
            .setView(calendarView)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener()?.onDateRangeSelected(startDate, endDate)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                listener()?.onDateRangeCleared(initialStart, initialEnd)
            }
            .create()
    }

    private fun exceeds(start: Date, end: Date, maxDays: Int): Boolean {
        if (maxDays <= 0) return false
        val days = (startOfDay(end).time - startOfDay(start).time) / DAY_MILLIS + 1
        return days > maxDays
    }

    companion object {
        private const val ARG_SELECTED = "selected_dates"
        private const val ARG_DISABLED = "disabled_dates"
        private const val ARG_MAX_DAYS = "max_days"
        private const val ARG_TITLE = "title"
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000

        private fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

        /**
         * [selectedDates]: the start (and end) shown first; [disabledDates] kept in the arguments;
         * [maxDays]: longest range in days (0 = no limit); [title]: the dialog title.
         */
        fun newInstance(
            selectedDates: ArrayList<Date>,
            disabledDates: ArrayList<Date>,
            maxDays: Int,
            title: String?
        ): DateRangePickerFragment = DateRangePickerFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_SELECTED, selectedDates)
                putSerializable(ARG_DISABLED, disabledDates)
                putInt(ARG_MAX_DAYS, maxDays)
                putString(ARG_TITLE, title)
            }
        }
    }
}
