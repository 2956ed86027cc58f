package com.library.zomato.ordering.feed.ui.fragment

import androidx.fragment.app.Fragment
import java.io.Serializable

/** A list of people on the feed (e.g. the top foodies of a city). The list is not written yet. */
class FeedPeopleFragment : Fragment() {
    /** Which people: the list [type] and the city it is for. */
    class TypeData(val type: Int, val cityId: String?) : Serializable
}
