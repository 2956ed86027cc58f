package com.library.zomato.ordering.data

import java.io.Serializable

/** Metadata of a restaurant page's tabs, as the master API sends it. */
class TabsMetadata : Serializable
