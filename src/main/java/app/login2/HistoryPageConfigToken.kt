package app.login2

import com.application.zomato.appconfig.HistoryPageConfig
import f.k.d.b0.a

/**
 * Adds no members; it exists only to fix HistoryPageConfig as the type argument of a concrete
 * class.
 */
internal class HistoryPageConfigToken : a<HistoryPageConfig>()
