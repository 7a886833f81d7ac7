package com.vungle.warren;

import com.vungle.warren.error.a_2;

/**
 * Stand-in for the Vungle SDK's play callback: b started, d rewarded, c ended; a(placementId,
 * completed, clicked) the older end call, e clicked, f left the app, a(placementId, error) failed.
 */
public interface o {
    void a(String placementId, boolean isCompletedView, boolean wasCallToActionClicked);

    void a(String placementId, a_2 error);

    void b(String placementId);

    void c(String placementId);

    void d(String placementId);

    void e(String placementId);

    void f(String placementId);
}
