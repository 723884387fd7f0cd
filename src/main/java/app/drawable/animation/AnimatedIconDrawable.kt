/*
 * Draws an icon wrapped by animation processors. Each processor runs its pre-draw step in list
 * order, the icon is drawn, and then the post-draw steps run in reverse, so the first processor's
 * work encloses all the others.
 */
package app.drawable.animation

import android.content.res.Resources
import android.graphics.Canvas
import com.mikepenz.iconics.animation.IconicsAnimationProcessor
import com.mikepenz.iconics.IconicsDrawable

class AnimatedIconDrawable(resources: Resources, theme: Resources.Theme?) : IconicsDrawable(resources, theme) {
    val processors = ArrayList<IconicsAnimationProcessor>()

    override fun draw(canvas: Canvas) {
        processors.forEach { processor ->
            IconBrushes.preDraw(processor, canvas, this)
        }
        super.draw(canvas)
        val reversed = processors.toList().run {
            if (size > 1) {
                this.reversed()
            } else {
                this
            }
        }
        reversed.forEach { processor ->
            processor.processPostDraw(canvas)
        }
    }
}
