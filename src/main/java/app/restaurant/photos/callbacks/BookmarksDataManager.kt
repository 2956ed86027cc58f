package app.restaurant.photos.callbacks

/** What the restaurant page's activity is to the bookmark rows; RestaurantActivityView extends it. */
interface BookmarksDataManager
