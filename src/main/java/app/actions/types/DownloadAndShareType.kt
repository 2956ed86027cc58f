/*
 * Gson token for DownloadFileAndShareActionData, returned for "download_and_share" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData

class DownloadAndShareType : TypeToken<DownloadFileAndShareActionData?>()
