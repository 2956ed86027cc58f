package app.ordering.library.common.session

/** The food preferences the user saved in this session (the save request's body). */
object UserPreferenceStore {
    @JvmStatic
    var savedPreferences: HashMap<String, Any?>? = null
}
