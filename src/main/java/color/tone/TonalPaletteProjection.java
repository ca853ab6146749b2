/*
 * Projects a scheme onto one number by first choosing a palette with the held function and then
 * reading that palette's hue or chroma.
 */
package color.tone;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

/**
 * Reads the hue (kind 0) or the chroma (any other kind) of the palette chosen for a scheme.
 */
public final class TonalPaletteProjection implements Function<DynamicScheme, Double> {

    public final Function<DynamicScheme, TonalPalette> paletteFunction;
    public final int kind;

    public TonalPaletteProjection(int kind, Function<DynamicScheme, TonalPalette> paletteFunction) {
        this.paletteFunction = paletteFunction;
        this.kind = kind;
    }

    @Override
    public Double apply(DynamicScheme dynamicScheme) {
        // The palette function runs on every call, so no result is cached here; only kind 0 yields
        // the hue.
        switch (kind) {
            case 0:
                return paletteFunction.apply(dynamicScheme).getHue();
            default:
                return paletteFunction.apply(dynamicScheme).getChroma();
        }
    }

}
