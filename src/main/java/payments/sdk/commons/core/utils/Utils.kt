package payments.sdk.commons.core.utils

object Utils {
    /** The values joined with commas ("a,b,c"); an empty list gives "". */
    @JvmStatic
    fun getCSVFromList(list: List<String>?): String = list?.joinToString(",") ?: ""
}
