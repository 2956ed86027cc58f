package app.consumer.main.search.events.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The filter pill of the event list: the selection and the text it shows ("15 Dec" or
 * "15 Dec - 20 Dec").
 */
class DateFilter(val selection: DateSelection) {

    val text: String
        get() {
            val format = SimpleDateFormat("d MMM", Locale.getDefault())
            val start = format.format(selection.startDate)
            return selection.endDate?.let { "$start - ${format.format(it)}" } ?: start
        }

    /** Query values of the selection, as yyyy-MM-dd. */
    fun toParams(): Map<String, String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val params = HashMap<String, String>()
        params["start_date"] = format.format(selection.startDate)
        params["end_date"] = format.format(selection.endDate ?: selection.startDate)
        return params
    }

    companion object {
        fun today(): DateFilter = DateFilter(DateSelection(Date()))
    }
}
