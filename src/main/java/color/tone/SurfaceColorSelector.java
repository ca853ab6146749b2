/*
 * Maps a scheme to one of three kinds of result: a related DynamicColor taken from the held
 * MaterialDynamicColors instance, a ToneDeltaConstraint, or a computed tone as a Double. Callers
 * must cast the Object result to match the kind they asked for.
 */
package color.tone;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.ToneDeltaConstraint;
import com.google.android.material.color.utilities.TonePolarity;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

/**
 * Returns a related color, a tone delta constraint or a tone for a scheme depending on the kind.
 */
public final class SurfaceColorSelector implements Function<DynamicScheme, Object> {

    public final int kind;
    public final MaterialDynamicColors self;

    public SurfaceColorSelector(MaterialDynamicColors self, int kind) {
        this.self = self;
        this.kind = kind;
    }

    @Override
    public Object apply(DynamicScheme scheme) {
        switch (kind) {
            case 0:
            case 1:
            case 3:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
            case 13:
            case 17:
            case 23:
            case 24:
            case 26:
                // These kinds, like the default branch, return the highest surface for the scheme;
                // the plain color cases below ignore the scheme entirely.
                return self.highestSurface(scheme);
            case 2:
                // Kinds 2, 9 and 14 each build a new constraint with a delta of 15 against the
                // secondary, error or primary container, asking for a darker tone in dark schemes
                // and a lighter one otherwise.
                return new ToneDeltaConstraint(15.0, self.secondaryContainer(),
                        scheme.isDark ? TonePolarity.DARKER : TonePolarity.LIGHTER);
            case 4:
                return self.secondaryFixedDim();
            case 5:
                return self.errorContainer();
            case 9:
                return new ToneDeltaConstraint(15.0, self.errorContainer(),
                        scheme.isDark ? TonePolarity.DARKER : TonePolarity.LIGHTER);
            case 10:
                return self.inverseSurface();
            case 14:
                return new ToneDeltaConstraint(15.0, self.primaryContainer(),
                        scheme.isDark ? TonePolarity.DARKER : TonePolarity.LIGHTER);
            case 15:
                return self.primary();
            case 16 :
                return self.primaryFixedDim();
            case 18:
                return self.error();
            case 19:
                return self.surfaceVariant();
            case 20:
                return self.secondary();
            case 21:
                return self.tertiaryFixedDim();
            case 22:
                return self.tertiary();
            case 25:
                return self.primaryFixedDim();
            case 27:
                // Monochrome gives 0 dark or 100 light; when MaterialDynamicColors.a is false,
                // other variants get 90 dark or 10 light; otherwise the result is a tone that
                // contrasts at 4.5 with the tertiary container's tone on this scheme.
                boolean highestIsLow = scheme.variant == Variant.MONOCHROME;
                final double low;
                if (highestIsLow) {
                    low = scheme.isDark ? 0.0 : 100.0;
                } else if (!MaterialDynamicColors.a(scheme)) {
                    low = scheme.isDark ? 90.0 : 10.0;
                } else {
                    low = DynamicColor.contrastingTone(self.tertiaryContainer().tone.apply(scheme), 4.5);
                }
                return low;
            case 28:
                return self.tertiaryContainer();
            default:
                return self.highestSurface(scheme);
        }
    }
}
