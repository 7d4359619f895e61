/*
 * Adapts the activity's homeAsUp call into a Boolean-returning function.
 */
package com.lorvedex.fishes.ui.activity

class HomeAsUpFunction(
    private val receiver: SpeciesDetailsActivity
) : Function0<Boolean> {
    override fun invoke(): Boolean = receiver.homeAsUp()
}
