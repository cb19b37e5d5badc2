/*
 * Shapes animation progress by running the base curve separately inside each span between
 * consecutive key points, so the output meets each key point exactly at span ends. Inputs outside
 * every span, or fewer than two key points, get the base curve over the whole range.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class MultiSegmentInterpolator implements Interpolator {
    public float[] keyPoints;
    public TimeInterpolator baseInterpolator;
    public MultiSegmentInterpolator(PathInterpolator interpolator , float ... points) {
        super();
        this.baseInterpolator = interpolator;
        this.keyPoints = points;
    }


    @Override  // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        if(this.keyPoints.length > 1) {
            int i = 0;
            // Apply the base curve only within the key-point segment that contains f
            while(i < this.keyPoints.length - 1) {
                float f1 = this.keyPoints[i];
                ++i;
                float f2 = this.keyPoints[i];
                float f3 = f2 - f1;
                if(f >= f1 && f <= f2) {
                    // Example: key points 0, 0.5, 1 and f = 0.75 give local progress (0.75 − 0.5)
                    // / 0.5 = 0.5, and the result is curve(0.5) · 0.5 + 0.5.
                    return this.baseInterpolator.getInterpolation((f - f1) / f3) * f3 + f1;
                }
            }
        }
        return this.baseInterpolator.getInterpolation(f);
    }
}
