/*
 * A closed set of home fetch sources, each case a singleton object.
 */
package com.library.zomato.ordering.home.repo

import java.io.Serializable

sealed class HomeFetcherType : Serializable {
    object ZOMALAND_API : HomeFetcherType()
    object HOME_API : HomeFetcherType()
    object WATCH_API : HomeFetcherType()
}
