/*
 * Contract for suspending fetchers: getData turns an S input into a nullable NetworkResource of T.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.repo.NetworkResource

abstract class BaseDataFetcher<S, T> {
    abstract suspend fun getData(input: S): NetworkResource<T>?
}
