/*
 * Wraps a fixed double as a one-argument function that ignores its input; both switch branches
 * return value, so kind never changes the result.
 */
package color.tone;

import java.util.function.Function;

public final class ConstantToneFunction implements Function <Double, Double> {

    public final double value;
    public final int kind;

    public ConstantToneFunction(double value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Double apply(Double aDouble) {
        switch (kind) {
            case 0:
                return value;
            default:
                return value;
        }
    }
}
