package app.drawable.animation;

import android.graphics.Canvas;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.animation.IconicsAnimationProcessor;

/**
 * Runs a processor's pre-draw step with the drawable's brushes. Iconics keeps the brushes internal:
 * Kotlin code outside the library cannot read them, Java sees their getters.
 */
final class IconBrushes {
    static void preDraw(IconicsAnimationProcessor processor, Canvas canvas, IconicsDrawable drawable) {
        processor.processPreDraw(canvas, drawable.getIconBrush$iconics_core(), drawable.getContourBrush$iconics_core(),
                drawable.getBackgroundBrush$iconics_core(), drawable.getBackgroundContourBrush$iconics_core());
    }
}
