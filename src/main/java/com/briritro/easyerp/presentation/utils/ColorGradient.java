/*
 * Builds an evenly stepped list of opaque RGB colors between a start and an end color.
 */
package com.briritro.easyerp.presentation.utils;

import android.graphics.Color;

public abstract class ColorGradient {

    public static int[] interpolateColors(int count, int lege, int rage) {
        int[] interpolatedColors = new int[count];

        // get start color as r,g,b values
        int referenceRed, referenceGreen, referenceBlue;
        referenceRed = Color.red(lege);
        referenceGreen = Color.green(lege);
        referenceBlue = Color.blue(lege);

        // get end color as r,g,b values
        int gradientRed, gradientGreen, gradientBlue;
        gradientRed = Color.red(rage);
        gradientGreen = Color.green(rage);
        gradientBlue = Color.blue(rage);

        // A count of 0 or 1 returns just the two endpoint colors, so the result can be longer than
        // count.
        if (count <= 1) {
            interpolatedColors = new int[]{
                    lege,rage
            };
        } else {
            // Integer division truncates the step: for 3 colors with red from 0 to 255 the step is
            // 127, giving 0, 127 and 254, so the last entry can fall short of the end color.
            int diffRed = (gradientRed - referenceRed) / (count - 1);
            int diffGreen = (gradientGreen - referenceGreen) / (count - 1);
            int diffBlue = (gradientBlue - referenceBlue) / (count - 1);

            for (int i = 0; i < (count); i++) {
                // Color.rgb sets alpha to 255, so any alpha in the inputs is dropped.
                interpolatedColors[i] = Color.rgb(
                        referenceRed + (diffRed * i),
                        referenceGreen + (diffGreen * i),
                        referenceBlue + (diffBlue * i));
            }
        }
        return interpolatedColors;
    }

}
