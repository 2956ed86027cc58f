/*
 * Pairs an entering and an exiting animation component, with the pause between them also handed to
 * the base class.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.BaseSwitchAnimData as BaseAnimData

import java.io.Serializable

data class SwitchAnimData(
    val inAnimationComponent: AnimationComponent,
    val outAnimationComponent: AnimationComponent,
    override val durationInBetween: Long
): BaseAnimData(durationInBetween), Serializable
