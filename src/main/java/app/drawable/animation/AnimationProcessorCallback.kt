/*
 * Two notifications: one when a processor is attached and one when it is detached.
 */
package app.drawable.animation

import com.mikepenz.iconics.animation.IconicsAnimationProcessor

interface AnimationProcessorCallback {
    fun onProcessorAttached(processor: IconicsAnimationProcessor)
    fun onProcessorDetached(processor: IconicsAnimationProcessor)
}
