/*
 * Class with only an empty companion object and no members.
 */
package app.config

class ConfigHolder {
    companion object

}
