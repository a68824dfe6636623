/*
 * Shared static easing curves for animations, created once and reused instead of allocating a new
 * interpolator for each animation.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class Interpolators {
    /**
     * Returns the elapsed fraction unchanged, for constant-speed motion.
     */
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    /**
     * Uses the default factor, so motion starts fast and slows toward the end.
     */
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
}
