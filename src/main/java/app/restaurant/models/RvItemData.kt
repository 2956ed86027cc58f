package app.restaurant.models

/** The data of one restaurant feed row (FeedItemViewModel's item, handed back on a tap). */
interface RvItemData
