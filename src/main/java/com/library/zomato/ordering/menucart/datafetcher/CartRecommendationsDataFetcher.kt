package com.library.zomato.ordering.menucart.datafetcher

/** The cart's recommended-dishes rail fetcher; the cart builds it with its other fetchers. */
class CartRecommendationsDataFetcher
