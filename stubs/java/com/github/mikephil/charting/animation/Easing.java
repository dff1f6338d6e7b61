// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.animation.Easing): the easing curves
// a chart animation can follow.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /**
     * The library offers many more easing options than these two.
     */
    public enum EasingOption {
        Linear,
        EaseInOutQuad
    }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption option) {
        if (option == EasingOption.EaseInOutQuad) {
            return new TimeInterpolator() {
                @Override
                public float getInterpolation(float t) {
                    return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
                }
            };
        }
        return new TimeInterpolator() {
            @Override
            public float getInterpolation(float t) {
                return t;
            }
        };
    }
}
