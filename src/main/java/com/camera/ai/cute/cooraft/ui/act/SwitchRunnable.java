/*
 * Runs one of two upgrade-screen callbacks, chosen by mode, so a single Runnable type can be
 * posted for both.
 */
package com.camera.ai.cute.cooraft.ui.act;

public final class SwitchRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public SwitchRunnable ( Object obj, int mod ) {
        this.mode = mod;
        this.target = obj;
    }

    @Override
    public final void run () {
        switch (this.mode) {
            case 0:
                UpgradeActivity.UpgradeCallback.handlePosted((UpgradeActivity.UpgradeCallback) this.target);
                return;
            default:
                // Any mode other than 0 lands here, so target must then be an UpgradeActivity or
                // the cast throws.
                UpgradeActivity.handleDelayed((UpgradeActivity) this.target);
                return;
        }
    }
}
