/*
 * Animator update listener that tints a drawable through HSV space. On each frame it writes
 * interpolated hue, saturation and value into the caller's hsv array, overwriting it, and turns
 * that into the drawable's tint. The start and delta arrays are only read.
 */
package app.allowedapps;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import util.Preconditions;
import app.strings.EncodedStrings;

public final class HsvTintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * deltaHsv holds end minus start for each component; with start hue 0 and delta 120, an
     * animated fraction of 0.5 gives hue 60.
     */
    public final float[] deltaHsv;
    public final Drawable drawable;
    public final float[] hsv;
    public final float[] startHsv;

    public HsvTintAnimatorListener(float[] hsv, float[] startHsv, float[] deltaHsv, Drawable drawable) {
        this.hsv = hsv;
        this.startHsv = startHsv;
        this.deltaHsv = deltaHsv;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float[] hsv = this.hsv;
        float[] startHsv = this.startHsv;
        float[] deltaHsv = this.deltaHsv;
        Drawable drawable = this.drawable;
        Preconditions.checkNotNull(hsv, EncodedStrings.decode(-123992469036238L));
        Preconditions.checkNotNull(startHsv, EncodedStrings.decode(-124031123741902L));
        Preconditions.checkNotNull(deltaHsv, EncodedStrings.decode(-124005353938126L));
        Preconditions.checkNotNull(valueAnimator, EncodedStrings.decode(-123919454592206L));
        // Interpolate each HSV component from its start value by the animated fraction of its delta
        hsv[0] = (startHsv[0] + (deltaHsv[0] * valueAnimator.getAnimatedFraction()));
        hsv[1] = (startHsv[1] + (deltaHsv[1] * valueAnimator.getAnimatedFraction()));
        hsv[2] = (startHsv[2] + (deltaHsv[2] * valueAnimator.getAnimatedFraction()));
        // Interpolation is linear with no hue wrap, so going from 350 to 10 with delta -340 sweeps
        // through the whole hue range; HSVToColor always returns a fully opaque colour.
        drawable.setTint(Color.HSVToColor(hsv));
    }
}
