/*
 * Gives Gson a reified StickyCtaData type by subclassing TypeToken.
 */
package app.ui.snippet.list

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.video.timeDependant.StickyCtaData

internal class StickyCtaListType : TypeToken<StickyCtaData>()
