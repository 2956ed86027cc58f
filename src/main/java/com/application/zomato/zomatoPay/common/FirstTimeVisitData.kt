package com.application.zomato.zomatoPay.common

import java.io.Serializable

/**
 * The cart response's "first_time_visit_data" block. The pay-at-restaurant cart in the build only
 * carries it through; nothing reads its contents yet.
 */
class FirstTimeVisitData : Serializable
