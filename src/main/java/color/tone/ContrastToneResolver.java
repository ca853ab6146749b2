/*
 * Picks a tone for a given required contrast ratio and background tone. It starts from the
 * scheme's own tone and replaces it with a tone that contrasts with the background when the ratio
 * is high, or when the background color chain exists for a low ratio.
 */
package color.tone;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class ContrastToneResolver implements BiFunction<Double, Double, Double>  {

    public final Function<DynamicScheme, Double> toneFunction;
    public final DynamicScheme scheme;
    public final Function<DynamicScheme, DynamicColor> backgroundFunction;

    public ContrastToneResolver(Function<DynamicScheme, Double> toneFunction, DynamicScheme scheme, Function<DynamicScheme, DynamicColor> backgroundFunction) {
        this.toneFunction = toneFunction;
        this.scheme = scheme;
        this.backgroundFunction = backgroundFunction;
    }

    @Override
    public Double apply(Double requiredContrast, Double background) {
        // The held tone function runs on every call, even when a branch below overwrites its
        // result.
        double answer = toneFunction.apply(scheme);
        // For example, a required contrast of 7.5 asks for only 4.5 against the background, while
        // 5.0 lands in the next branch and asks for 3.0.
        if (requiredContrast >= 7.0) {
            answer = DynamicColor.contrastingTone(background, 4.5);
        } else if (requiredContrast >= 3.0) {
            answer = DynamicColor.contrastingTone(background, 3.0);
        } else {
            // Only low contrast requests whose background itself has a background are adjusted.
            boolean decreaseToneRatherThanIncrement =
                    backgroundFunction != null
                            && backgroundFunction.apply(scheme) != null
                            && backgroundFunction.apply(scheme).background != null
                            && backgroundFunction.apply(scheme).background.apply(scheme) != null;
            if (decreaseToneRatherThanIncrement) {
                answer = DynamicColor.contrastingTone(background, requiredContrast);
            }
        }
        return answer;
    }
}
