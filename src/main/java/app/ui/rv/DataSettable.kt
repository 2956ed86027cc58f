/*
 * Generic contract for receiving nullable data of type T.
 */
package app.ui.rv

interface DataSettable<T> {
    fun setData(data: T?)
}
