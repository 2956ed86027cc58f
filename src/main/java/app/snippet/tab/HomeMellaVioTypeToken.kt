package app.snippet.tab

import com.zomato.ui.lib.data.tab.HomeMellaVioData

/**
 * Subclassing records HomeMellaVioData as the supertype's type argument, where reflection can
 * read it.
 */
class HomeMellaVioTypeToken : com.google.gson.reflect.TypeToken<HomeMellaVioData>()
