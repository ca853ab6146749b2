/*
 * One listener class serves several animators: the integer given at construction picks which
 * branch of onAnimationUpdate runs, and that branch casts the stored target to the type it expects
 * and pushes the animator's current state into it. Most branches read getAnimatedValue as a Float,
 * so those kinds need a float animator. The drawer branch uses the animated fraction instead, and
 * one branch ignores the animator entirely.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.FadeThroughDrawable;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.google.android.material.textfield.i_2;
import com.google.android.material.textfield.n_2;

import fade.FadeController;

/**
 * Shared animator update listener; {@code kind} selects which target is updated.
 */
public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction; it must match the runtime type of target, or the cast in
     * onAnimationUpdate throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Arguments come target first, then kind, which is the reverse of the field order.
     */
    public AnimationUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int i = this.kind;
        Object target = this.target;
        // A kind outside 0..6 is not rejected; it falls to default and is treated as the last
        // target type.
        switch (i) {
            case 0:
                ComImageView.updateLinePer((ComImageView) target, animator);
                return;
            case 1:
                FadeController fadeController = (FadeController) target;
                ColorDrawable colorDrawable = FadeController.BACKGROUND;
                fadeController.getClass();
                float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
                // The float is expected in 0..1 and is scaled to Drawable alpha 0..255, so 0.5
                // gives 127 after truncation. The unscaled float is also kept in backgroundAlpha.
                fadeController.background.setAlpha((int) (255.0f * floatValue));
                fadeController.backgroundAlpha = floatValue;
                return;
            case 2:
                ((ClippableRoundedCornerLayout) target).updateCornerRadius(((Float) animator.getAnimatedValue()).floatValue());
                return;
            case 3:
                DrawerLayout drawerLayout = (DrawerLayout) target;
                int defaultScrimAlpha = DrawerLayoutUtils.a;
                // Scrim alpha is interpolated from DrawerLayoutUtils.a down to 0 as the fraction
                // goes from 0 to 1, so the scrim fades out over the animation. For example, a
                // start of 100 at fraction 0.5 gives 50.
                drawerLayout.setScrimColor(ColorUtils.setAlphaComponent(-1728053248, AnimationUtils.lerp(DrawerLayoutUtils.a, 0, animator.getAnimatedFraction())));
                return;
            case 4:
                ((View) target).setAlpha(0.0f);
                return;
            case 5:
                ((FadeThroughDrawable) target).setProgress(((Float) animator.getAnimatedValue()).floatValue());
                return;
            case 6:
                ((DrawerArrowDrawable) target).setProgress(((Float) animator.getAnimatedValue()).floatValue());
                return;
            default:
                i_2 fadingTarget = (i_2) target;
                fadingTarget.getClass();
                ((n_2) fadingTarget).d.setAlpha(((Float) animator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
