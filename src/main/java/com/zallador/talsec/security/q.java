package com.zallador.talsec.security;

public final class q {
    /**
     * The value y1 hands to v1's watcher. Nothing in the tree produces one, so there is none.
     */
    public static l_2 a() throws t1 {
        throw new t1();
    }
}
