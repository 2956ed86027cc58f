package app.search.autosuggest.tracking

import java.util.HashMap

/**
 * Subclassed so AutoSuggestTracker can read the common payload as HashMap<String, Any>.
 */
class MapTypeToken : f.k.d.b0.a<HashMap<String, Any>>()
