/*
 * Turns a scheme into a default contrast tone by passing the held tone, background and contrast
 * functions, together with the scheme, to one of two static DynamicColor helpers.
 */
package color.tone;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

/**
 * Computes the default tone for minimum (kind 0) or maximum (any other kind) contrast.
 */
public final class ContrastToneDefault implements Function<DynamicScheme, Double> {
    public final int kind;
    public final Function<DynamicScheme, Double> toneFunction;
    public final Function<DynamicScheme, DynamicColor> backgroundFunction;
    /**
     * Raw Function that is handed unchanged to the DynamicColor helper as its last argument.
     */
    public final Function contrastFunction;

    public ContrastToneDefault(int kind, Function<DynamicScheme, Double> toneFunction, Function<DynamicScheme, DynamicColor> backgroundFunction, Function contrastFunction) {
        this.kind = kind;
        this.toneFunction = toneFunction;
        this.backgroundFunction = backgroundFunction;
        this.contrastFunction = contrastFunction;
    }

    @Override
    public Double apply(DynamicScheme dynamicScheme) {
        // Only kind 0 selects the minimum-contrast helper; every other value, negatives included,
        // falls through to the maximum-contrast one.
        switch (kind) {
            case 0:
                return DynamicColor.toneMinContrastDefault(toneFunction, backgroundFunction, dynamicScheme, contrastFunction);
            default:
                return DynamicColor.toneMaxContrastDefault(toneFunction, backgroundFunction, dynamicScheme, contrastFunction);
        }
    }
}
