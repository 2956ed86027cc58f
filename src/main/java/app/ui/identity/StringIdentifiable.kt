/*
 * Declares one read-only string identifier property for implementers.
 */
package app.ui.identity

interface StringIdentifiable
{
    val stringIdentfier: String;
}
