/*
 * Gson token for EditionRefreshPagesModel, returned for "edition" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel

class EditionType : TypeToken<EditionRefreshPagesModel?>()
