package color.tone;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.HashMap;
import java.util.function.Function;

/**
 * Returns the held color (kind 0), the held palette (kind 1), the held color's tone (kind 2),
 * or the cached value of the given color (any other kind).
 */
public final class ToneLookup implements Function<Object, Object> {
    public final int kind;
    /**
     * Must match kind: DynamicColor for 0, TonalPalette for 1, Hct for 2, TemperatureCache
     * otherwise. A mismatch throws ClassCastException in apply.
     */
    public final Object source;

    public ToneLookup(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0:
                return (DynamicColor) source;
            case 1:
                return (TonalPalette) source;
            case 2:
                return ((Hct) source).getTone();
            default:
                // Input must be an Hct. A color absent from the map gives null.
                return (Double) ((HashMap) ((TemperatureCache) source).c()).get((Hct) input);
        }
    }

}
