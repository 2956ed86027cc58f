/*
 * Holds one shared StaticMessageDB; reading it before assignment throws.
 */
package app.language.cache

import com.application.zomato.language.data.StaticMessageDB

object StaticMessageHolder {
    lateinit var database: StaticMessageDB
}
