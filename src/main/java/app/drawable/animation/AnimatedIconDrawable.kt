package app.drawable.animation

import android.content.res.Resources
import android.graphics.Canvas
import com.mikepenz.iconics.animation.IconicsAnimationProcessor
import gc.d_2

class AnimatedIconDrawable(resources: Resources?, theme: Resources.Theme?) : d_2(resources, theme) {
    val processors = ArrayList<IconicsAnimationProcessor>()

    override fun draw(canvas: Canvas) {
        // Pre-draw runs in list order and post-draw in reverse, so the first processor's canvas
        // changes wrap every later processor's.
        processors.forEach { processor ->
            processor.processPreDraw(canvas, c, f, e, d)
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
