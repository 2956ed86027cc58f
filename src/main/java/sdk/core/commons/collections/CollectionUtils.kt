package sdk.core.commons.collections

object CollectionUtils {
    /** Null and empty count as empty. */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
