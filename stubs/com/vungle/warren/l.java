package com.vungle.warren;

import com.vungle.warren.error.a_2;

/**
 * Stand-in for the Vungle SDK's load callback: a(placementId) loaded, a(placementId, error) failed.
 */
public interface l {
    void a(String placementId);

    void a(String placementId, a_2 error);
}
