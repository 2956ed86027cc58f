package com.application.zomato.collections.v14.models

import java.io.Serializable

/** What opens a collection page: the collection, its kind, who opened it and whether it can be shared. */
class CollectionBundleDataClass : Serializable {
    var source: String? = null
    var collectionId: String? = null
    var type: CollectionType? = null
    var showShareButton: Boolean = true
    /** The share hash of a user collection ("uc" links). */
    var ucShareHash: String? = null
    var entityType: String? = null
    var entityId: Int = 0
    var cityId: Int = 0
    /** The link's query, passed on to the collection's API call. */
    var deeplinkQuery: String? = null
}
