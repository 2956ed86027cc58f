/*
 * Captures the full generic type of a wrapped sheet-data response so Gson can parse it.
 */
package f.a.a.a.genericsheet

import app.location.model.ResponseWrapper
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.GenericBottomSheetData

class SheetDataTypeToken : TypeToken<ResponseWrapper<GenericBottomSheetData>>()
