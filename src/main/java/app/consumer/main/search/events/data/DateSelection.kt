package app.consumer.main.search.events.data

import java.util.Date

/**
 * The dates the event list is filtered on: one day, or a range when endDate is set.
 */
class DateSelection(val startDate: Date, val endDate: Date? = null)
