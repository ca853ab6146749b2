/*
 * Serves as one lookup function whose kind picks a palette or a tone of a scheme. From 1 to 28,
 * odd kinds return a palette and even kinds return a tone as a boxed Double, several of them
 * chosen by dark mode or the monochrome variant. Kinds above 28 or below 0 return the neutral
 * palette.
 */
package color.tone;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

/**
 * Returns a palette or a tone of a scheme depending on the kind; kind 0 passes its input through.
 */
public final class SchemeColorGetter implements Function<Object, Object> {

    public final int kind;

    public SchemeColorGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Kind 0 skips this cast because its input is a Double; for any other kind the input must
        // be a DynamicScheme or the cast throws ClassCastException, and a null scheme fails on its
        // first field read.
        DynamicScheme scheme = kind == 0 ? null : (DynamicScheme) input;
        switch (kind) {
            case 0:
                return (Double) input;
            case 1:
                return scheme.primaryPalette;
            case 2:
                double primaryFixedTone;
                // When MaterialDynamicColors.a returns true, the tone comes from
                // MaterialDynamicColors.b with the source color; otherwise it is fixed: monochrome
                // gives 85 dark or 25 light, and other variants give 30 dark or 90 light.
                if (MaterialDynamicColors.a(scheme)) {
                    primaryFixedTone = MaterialDynamicColors.b(scheme.sourceColorHct, scheme);
                } else {
                    final boolean isMonochrome = scheme.variant == Variant.MONOCHROME;
                    if (isMonochrome) {
                        primaryFixedTone = scheme.isDark ? 85 : 25;
                    } else if (scheme.isDark) {
                        primaryFixedTone = 30;
                    } else {
                        primaryFixedTone = 90;
                    }
                }
                return primaryFixedTone;
            case 3:
                return scheme.neutralVariantPalette;
            case 4:
                // Note the negation: a light scheme gets 80 and a dark one gets 30.
                return !scheme.isDark ? 80.0 : 30.0;
            case 5:
                return scheme.secondaryPalette;
            case 6:
                return scheme.isDark ? 80.0 : 40.0;
            case 7:
                return scheme.secondaryPalette;
            case 8:
                return scheme.variant == Variant.MONOCHROME
                        ? 80.0
                        : 90.0;
            case 9:
                return scheme.secondaryPalette;
            case 10:
                return 10.0;
            case 11:
                return scheme.errorPalette;
            case 12:
                return scheme.isDark ? 90.0 : 10.0;
            case 13:
                return scheme.primaryPalette;
            case 14:
                // The flag only tests for the monochrome variant; monochrome gives 100 dark or 10
                // light, and any other variant gives 90 in either mode.
                final boolean monochromeIsDark = scheme.variant == Variant.MONOCHROME;
                final double highestTone;
                if (monochromeIsDark) {
                    highestTone = scheme.isDark ? 100 : 10;
                } else {
                    highestTone = 90;
                }
                return highestTone;
            case 15:
                return scheme.secondaryPalette;
            case 16:
                return scheme.variant == Variant.MONOCHROME
                        ? 70.0
                        : 80.0;
            case 17:
                return scheme.neutralPalette;
            case 18:
                return !scheme.isDark ? 20.0 : 90.0;
            case 19:
                return scheme.errorPalette;
            case 20:
                return scheme.isDark ? 80.0 : 40.0;
            case 21:
                return scheme.secondaryPalette;
            case 22:
                // Reads the tone of the secondary palette's key color, so the result follows the
                // palette rather than the dark flag.
                return scheme.secondaryPalette.getKeyColor().getTone();
            case 23:
                return scheme.primaryPalette;
            case 24:
                return scheme.isDark ? 80.0 : 40.0;
            case 25:
                return scheme.primaryPalette;
            case 26:
                return !scheme.isDark ? 80.0 : 40.0;
            case 27:
                return scheme.primaryPalette;
            case 28:
                return scheme.primaryPalette.getKeyColor().getTone();
            default:
                return scheme.neutralPalette;
        }
    }
}
