/*
 * Wraps a fixed double as a two-argument function that ignores both arguments and always returns
 * the same value.
 */
package color.tone;

import java.util.function.BiFunction;

public final class ConstantDoubleFunction implements BiFunction<Double, Double, Double>  {

    public final double value;

    public ConstantDoubleFunction(double value) {
        this.value = value;
    }

    @Override
    public Double apply(Double aDouble, Double aDouble2) {
        return value;
    }
}
