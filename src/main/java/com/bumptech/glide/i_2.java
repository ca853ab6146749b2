/*
 * Builds Glide's registry lazily: get calls j_2.a with the Glide instance, module list and app
 * module. The initializing flag turns a re-entrant get during that build into an
 * IllegalStateException instead of endless recursion.
 */
package com.bumptech.glide;

import androidx.tracing.Trace;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.util.GlideSuppliers;

import java.util.List;

public final class i_2 implements GlideSuppliers.GlideSupplier {
    public final Glide glide;
    public boolean initializing;
    public final List modules;
    public final AppGlideModule appGlideModule;

    public i_2(Glide glide, List list, AppGlideModule appGlideModule) {
        this.glide = glide;
        this.modules = list;
        this.appGlideModule = appGlideModule;
    }

    @Override // com.bumptech.glide.util.GlideSuppliers.GlideSupplier
    public final Object get() {
        if (this.initializing) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        this.initializing = true;
        // The finally block clears the flag and ends the trace section even if building throws, so
        // a later get can try again.
        try {
            return j_2.a(this.glide, this.modules, this.appGlideModule);
        } finally {
            this.initializing = false;
            Trace.endSection();
        }
    }
}
