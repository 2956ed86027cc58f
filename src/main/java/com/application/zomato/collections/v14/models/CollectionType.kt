package com.application.zomato.collections.v14.models

/** The kinds of collection a collection page can show. */
enum class CollectionType { TYPE_ZOMALAND, TYPE_RESTAURANTS }
