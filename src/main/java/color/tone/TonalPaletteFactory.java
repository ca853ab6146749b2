/*
 * Builds a tonal palette from the held key color on every call; the scheme is never read, and all
 * kinds take the same path.
 */
package color.tone;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class TonalPaletteFactory implements Function<DynamicScheme, TonalPalette> {

    public final int kind;
    public final int paletteKeyColor;

    /**
     * Note the argument order: the key color comes first and the kind second.
     */
    public TonalPaletteFactory(int paletteKeyColor, int kind) {
        this.kind = kind;
        this.paletteKeyColor = paletteKeyColor;
    }

    @Override
    public TonalPalette apply(DynamicScheme scheme) {
        switch (kind) {
            case 0:
                return TonalPalette.fromInt(paletteKeyColor);
            case 1:
                return TonalPalette.fromInt(paletteKeyColor);
            default:
                return TonalPalette.fromInt(paletteKeyColor);

        }

    }
}
