package com.facebook;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's access token tracker: tracks from its creation until b(), and
 * hears each change of the current access token in a(old, current).
 */
public abstract class z {
    static final List<z> tracking = new ArrayList<>();

    public z() {
        tracking.add(this);
    }

    protected abstract void a(w oldToken, w currentToken);

    public void b() {
        tracking.remove(this);
    }
}
