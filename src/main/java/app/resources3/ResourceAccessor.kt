/*
 * Implements ResourceProvider by delegating each lookup to ResourceUtils helpers.
 */
package app.resources3

class ResourceAccessor : ResourceProvider {
    override fun getString(id: Int): String = ResourceUtils.getString(id)
    override fun getFormattedString(id: Int, vararg args: Any): String =
        ResourceUtils.getFormattedVarargs(id, *args)

    override fun getColor(id: Int) = ResourceUtils.getColor2(id)
    /**
     * getFloat returns a dimension value and getInt a dimension pixel offset, not float or integer
     * resources.
     */
    override fun getFloat(id: Int) = ResourceUtils.getDimension(id)
    override fun getInt(id: Int) = ResourceUtils.getDimensionPixelOffset2(id)
}
