/*
 * Holds a queue used as an object pool. The size constructor fills it with that many new g_2
 * objects. The two-int constructor leaves it empty: an ArrayDeque unless kind is 2. extra is
 * unused.
 */
package com.bumptech.glide;

import com.bumptech.glide.util.Util;

import java.util.ArrayDeque;
import java.util.Queue;

public final class h_2 {
    public final Queue pool;

    public h_2(int size) {
        this.pool = Util.createQueue(size);
        for (int created = 0; created < size; created++) {
            this.pool.offer(new g_2());
        }
    }

    public h_2(int kind, int extra) {
        if (kind != 2) {
            this.pool = new ArrayDeque();
        } else {
            this.pool = Util.createQueue(0);
        }
    }
}
