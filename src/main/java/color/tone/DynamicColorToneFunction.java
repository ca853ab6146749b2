/*
 * Reads one of three tones from a dynamic color against the scheme fixed at construction, so one
 * instance can map many colors for the same scheme.
 */
package color.tone;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

/**
 * Reads a color's minimum-contrast tone (kind 0), its tone (kind 1) or its maximum-contrast tone (any other kind).
 */
public final class DynamicColorToneFunction implements Function<DynamicColor, Double> {

    public final int kind;
    public final DynamicScheme scheme;

    public DynamicColorToneFunction(int kind, DynamicScheme scheme) {
        this.kind = kind;
        this.scheme = scheme;
    }

    @Override
    public Double apply(DynamicColor dynamicColor) {
        // Kind 0 and every other kind call the color's stored functions, while kind 1 goes through
        // getTone.
        switch (kind) {
            case 0:
                return dynamicColor.toneMinContrast.apply(scheme);
            case 1:
                return dynamicColor.getTone(scheme);
            default:
                return dynamicColor.toneMaxContrast.apply(scheme);
        }

    }

}
