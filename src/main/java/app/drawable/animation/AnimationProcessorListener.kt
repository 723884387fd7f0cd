/*
 * Notifications for a processor's lifecycle: added, visibility changed, removed, started, stopped
 * and reset. The stop notification also carries a flag telling whether a finish was requested.
 */
package app.drawable.animation

import com.mikepenz.iconics.animation.IconicsAnimationProcessor

interface AnimationProcessorListener {
    fun onProcessorAdded(processor: IconicsAnimationProcessor)
    fun onProcessorVisibilityChanged(processor: IconicsAnimationProcessor, isVisible: Boolean)
    fun onProcessorRemoved(processor: IconicsAnimationProcessor)
    fun onProcessorStarted(processor: IconicsAnimationProcessor)
    fun onProcessorStopped(processor: IconicsAnimationProcessor, finishRequested: Boolean)
    fun onProcessorReset(processor: IconicsAnimationProcessor)
}
