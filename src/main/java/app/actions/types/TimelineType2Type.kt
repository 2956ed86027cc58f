/*
 * Gson token for TimelineDataType2, which getType2 returns for the "timeline_type_2" layout.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineDataType2

class TimelineType2Type : TypeToken<TimelineDataType2?>()
