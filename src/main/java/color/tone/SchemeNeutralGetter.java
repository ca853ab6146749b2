/*
 * Maps a scheme to a palette or a tone chosen by kind. From 0 to 28, even kinds return a boxed
 * Double tone and odd kinds return a palette, and kinds outside that range return the secondary
 * palette. The scheme must not be null, since every branch reads one of its fields.
 */
package color.tone;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

/**
 * Returns a palette or a tone of a scheme depending on the kind.
 */
public final class SchemeNeutralGetter implements Function<DynamicScheme, Object> {

    public final int kind;

    public SchemeNeutralGetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(DynamicScheme scheme) {
        switch (kind) {
            case 0:
                return scheme.isDark ? 90.0 : 10.0;
            case 1:
                return scheme.primaryPalette;
            case 2:
                return !scheme.isDark ? 90.0 : 30.0;
            case 3:
                return scheme.primaryPalette;
            case 4:
                // Monochrome gives 90 dark or 20 light; other variants get 80 in either mode.
                return scheme.variant == Variant.MONOCHROME
                    ? scheme.isDark ? 90.0 : 20.0
                    : 80.0;
            case 5:
                return scheme.primaryPalette;
            case 6:
                // Monochrome goes to the extremes, 100 dark or 0 light; other variants give 80
                // dark or 40 light.
                return scheme.variant == Variant.MONOCHROME
                    ? scheme.isDark ? 100.0 : 0.0
                    : scheme.isDark ? 80.0 : 40.0;
            case 7:
                return scheme.primaryPalette;
            case 8:
                // Monochrome gives 10 dark or 90 light; other variants give 20 dark or 100 light.
                return scheme.variant == Variant.MONOCHROME
                    ? scheme.isDark ? 10.0 : 90.0
                    : scheme.isDark ? 20.0 : 100.0;
            case 9:
                return scheme.neutralPalette;
            case 10:
                return scheme.isDark ? 4.0 : 100.0;
            case 11:
                return scheme.neutralPalette;
            case 12:
                // Negated test: a light scheme gets 90 and a dark one gets 10.
                return !scheme.isDark ? 90.0 : 10.0;
            case 13:
                return scheme.neutralVariantPalette;
            case 14:
                // Reads the tone of the neutral variant palette's key color instead of a fixed
                // number.
                return scheme.neutralVariantPalette.getKeyColor().getTone();
            case 15:
                return scheme.neutralPalette;
            case 16:
                return 0.0;
            case 17:
                return scheme.primaryPalette;
            case 18:
                // The && sits inside the condition, so only a light monochrome scheme gets 90;
                // dark monochrome and every other variant get 10.
                return (scheme.variant == Variant.MONOCHROME) && !scheme.isDark ? 90.0 : 10.0;
            case 19:
                return scheme.neutralVariantPalette;
            case 20:
                return !scheme.isDark ? 80.0 : 30.0;
            case 21:
                return scheme.neutralPalette;
            case 22:
                return !scheme.isDark ? 96.0 : 10.0;
            case 23:
                return scheme.neutralPalette;
            case 24:
                return scheme.isDark ? 12.0 : 94.0;
            case 25:
                return scheme.errorPalette;
            case 26:
                return !scheme.isDark ? 100.0 : 20.0;
            case 27:
                return scheme.neutralVariantPalette;
            case 28:
                return scheme.isDark ? 80.0 : 30.0;
            default:
                return scheme.secondaryPalette;
        }
    }
}
