/*
 * Captures a nullable list of RefreshPagesData for "refresh_pages" payloads.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.RefreshPagesData

class RefreshPagesListType : TypeToken<List<RefreshPagesData?>?>()
