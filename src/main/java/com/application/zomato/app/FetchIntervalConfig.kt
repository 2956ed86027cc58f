package com.application.zomato.app

import f.k.c.z.i

/**
 * A stateless singleton, so one shared instance can serve as this callback everywhere.
 */
object FetchIntervalConfig : (i.b) -> Unit {
    override fun invoke(config: i.b) {
        config.a(1800)
    }
}
