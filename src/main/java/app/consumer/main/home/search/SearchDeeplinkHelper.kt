package app.consumer.main.home.search

/**
 * The search deeplinks the home data last carried (the "search_deeplinks" map, kept as sent);
 * null until a home load brings them.
 */
object SearchDeeplinkHelper {
    @JvmStatic
    var searchDeeplinks: HashMap<String, String>? = null
}
