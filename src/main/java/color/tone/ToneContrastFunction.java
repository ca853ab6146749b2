/*
 * Combines two unrelated operations behind one untyped two-argument function, with the meaning of
 * the held function and target objects set by kind.
 */
package color.tone;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent.AtomicLongMap;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.LongUnaryOperator;

/**
 * Kind 0 picks a high contrast tone; any other kind updates an atomic counter.
 */
public final class ToneContrastFunction implements BiFunction<Object, Object, Object> {

    public final Object function;
    public final int kind;
    public final Object target;

    public ToneContrastFunction(int kind, Object function, Object target) {
        this.function = function;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object aDouble, Object aDouble2) {
        switch (kind) {
            case 0:
                Function<DynamicScheme, DynamicColor> min = (Function) function;
                DynamicScheme scheme = (DynamicScheme) target;
                Double background = (Double) aDouble;
                Double tMax = (Double) aDouble2;
                // The scheme's color chain is queried up to three times, and any null link makes
                // hasBg false instead of throwing.
                boolean hasBg = min != null
                        && min.apply(scheme) != null
                        && min.apply(scheme).background != null
                        && min.apply(scheme).background.apply(scheme) != null;
                // With a background chain, the contrast asked for is 7.0; without one, it is the
                // larger of 7.0 and the first argument, so 4.5 still asks for 7.0 while 10.0 asks
                // for 10.0.
                return hasBg ? DynamicColor.contrastingTone(tMax, 7.0) : DynamicColor.contrastingTone(tMax, Math.max(7.0, background));
            default:
                // Here function must be an AtomicLong, target a LongUnaryOperator and the second
                // argument a Long, or the casts throw ClassCastException.
                AtomicLong atomic = (AtomicLong) function;
                LongUnaryOperator op = (LongUnaryOperator) target;
                Long value = (Long) aDouble2;
                return AtomicLongMap.a(atomic, op, aDouble, value);
        }
    }

}
