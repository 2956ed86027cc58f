package com.zomato.ui.atomiclib.data

import java.io.Serializable

/**
 * Base of the data of an animation that switches one view out and the next one in,
 * [durationInBetween] ms apart. (The view switcher's own BaseAnimData is an interface of another
 * shape: its pauser set and running flag.)
 */
abstract class BaseSwitchAnimData(open val durationInBetween: Long) : Serializable
