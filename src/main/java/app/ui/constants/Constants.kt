/*
 * Declares a class whose companion object has no members.
 */
package app.ui.constants

class Constants
{
    companion object
    {
    }
}
