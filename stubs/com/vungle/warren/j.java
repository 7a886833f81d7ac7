package com.vungle.warren;

import com.vungle.warren.error.a_2;

/**
 * Stand-in for the Vungle SDK's initialisation callback: a() done, a(placementId) an ad cached on
 * its own, a(error) failed.
 */
public interface j {
    void a();

    void a(String placementId);

    void a(a_2 error);
}
