/*
 * Manages four ad kinds for the game: an interstitial, a rewarded ad, one native ad view and one
 * banner, held by a lazily created singleton, with the banner and several flags kept static. Each
 * kind goes through load, wait for a callback, show, then drop and reload. Load methods return
 * early while an ad object already exists. Show methods queue the display on the UI thread, or
 * queue a load and return false when nothing is ready. Interstitial and rewarded outcomes reach
 * the game through AdsHelper.javaOnshowFull and javaOnshowGift, while the banner reads AdsHelper's
 * isShowBanner and mPositionBanner.
 */
package com.games.helper.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adsnative.TemplateView;
import com.games.activities.GameActivity;
import com.games.config.AdsConfig;
import com.games.helper.game.GameHelper;
import com.games.utils.NetworkUtils;

import unblock.ball.roll.slide.puzzle.R;

public class AdMobAds {
    /**
     * Read once when the class is initialised, so GameActivity.appActivity must already be set by
     * then; every view created here is added to this activity.
     */
    private static GameActivity activity = GameActivity.appActivity;
    private static boolean initialized = false;
    /**
     * Set by the reward callback in showRewarded and read when the ad closes to choose ADS_S_COM
     * or ADS_S_NOT_COM; cleared each time a rewarded ad starts showing.
     */
    private static boolean rewardEarned = false;
    /**
     * True only after the current interstitialAd reported onAdLoaded; reset before each new load
     * so showInterstitial never treats an ad that is still loading as ready.
     */
    private static boolean interstitialLoaded = false;
    private static boolean rewardedLoaded = false;

    private static AdMobAds instance = null;

    /**
     * Non-null from the start of a load until a load failure or a close; being non-null is what
     * stops loadInterstitial from starting a second load.
     */
    public com.google.android.gms.ads.j interstitialAd = null;
    public com.google.android.gms.ads.h.c_2 rewardedAd = null;

    private com.google.android.gms.ads.c_2 nativeLoader = null;
    private TemplateView nativeView = null;
    private boolean nativeLoading = false;
    private int nativeWidth = 0;
    private int nativeHeight = 0;
    /**
     * Milliseconds of the first showNative since the last reset, or -1 if not shown; removeNative
     * applies its 20 second rule with it and the delayed step in populateNative uses it to decide
     * whether to hide.
     */
    private long nativeShownTime = -1;

    public static com.google.android.gms.ads.g_2 bannerView = null;

    /**
     * Main looper handler for the delayed native resize; removeNative clears every pending
     * callback on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private AdMobAds() {
        initialized = false;
        rewardEarned = false;
    }

    public static AdMobAds getInstance() {
        if (instance == null) {
            instance = new AdMobAds();
        }

        return instance;
    }

    /**
     * Runs at most once; with no network it returns without setting initialized, so a later load
     * call tries again.
     */
    public void initSdk() {
        if (initialized) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            return;
        }

        initialized = true;
        com.google.android.gms.ads.l.a(activity);
    }

    // Interstitial Ads - Begin
    public void loadInterstitial() {
        // Returns while an interstitial exists, whether loading, loaded or showing; an empty
        // AdsConfig.interstitialId turns interstitials off entirely.
        if (interstitialAd != null) {
            return;
        }

        String adId = AdsConfig.interstitialId;
        if (adId.length() == 0) {
            return;
        }

        initSdk();

        interstitialAd = new com.google.android.gms.ads.j(activity);
        interstitialAd.a(new com.google.android.gms.ads.b_2() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // Tell game result
                AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_LOADFAIL, AdsHelper.ADS_TYPE_ADMODE);

                // Dropping the failed ad lets the next loadInterstitial or showInterstitial start
                // a fresh load.
                interstitialAd = null;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_DID_DIS, AdsHelper.ADS_TYPE_ADMODE);

                interstitialAd = null;

                // The shown ad is dropped and the next one starts loading at once, so one is
                // usually ready by the next showInterstitial.
                loadInterstitial();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialLoaded = true;
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

                AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_ADMODE);
            }
        });

        // Cleared before the request so a stale true from an earlier ad cannot mark this one
        // ready.
        interstitialLoaded = false;
        interstitialAd.a(adId);

        com.google.android.gms.ads.d_2 request = new com.google.android.gms.ads.d_2.a_2().a();
        interstitialAd.a(request);
    }

    public boolean showInterstitial() {
        // True means the show was queued on the UI thread, not that the ad appeared; opening and
        // closing reach the game as ADS_S_WILL_SHOW and ADS_S_DID_DIS.
        if (interstitialAd != null && interstitialLoaded) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    interstitialAd.a();
                }
            });

            return true;
        }

        // Nothing ready: queue a load, which does nothing while an ad is still loading, and return
        // false so the caller can try another network.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                loadInterstitial();
            }
        });

        return false;
    }
    // Interstitial Ads - End

    // Rewarded Ads - Begin
    public void loadRewarded() {
        // Same guards as loadInterstitial: one rewarded object at a time, and none at all when
        // AdsConfig.rewardedId is empty.
        if (rewardedAd != null) {
            return;
        }

        String adId = AdsConfig.rewardedId;
        if (adId.length() == 0) {
            return;
        }

        initSdk();

        rewardedAd = new com.google.android.gms.ads.h.c_2(activity, adId);
        com.google.android.gms.ads.d_2 request = new com.google.android.gms.ads.d_2.a_2().a();

        com.google.android.gms.ads.h.e loadCallback = new com.google.android.gms.ads.h.e() {
            @Override
            public void a() {
                super.a();
                rewardedLoaded = true;
            }

            @Override
            public void a(int errorCode) {
                super.a(errorCode);

                // Tell game result
                AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_LOADFAIL, AdsHelper.ADS_TYPE_ADMODE);

                // Dropping the object after the ADS_S_LOADFAIL report lets a later call retry.
                rewardedAd = null;
            }
        };

        rewardedLoaded = false;
        rewardedAd.a(request, loadCallback);
    }

    public boolean showRewarded() {
        // The callbacks below work in turn: the no-argument a() clears rewardEarned and reports
        // ADS_S_WILL_SHOW, the one-argument a() sets rewardEarned, and b() reports the outcome and
        // reloads.
        if (rewardedAd != null && rewardedLoaded) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    com.google.android.gms.ads.h.d_2 showCallback = new com.google.android.gms.ads.h.d_2() {
                        @Override
                        public void a(com.google.android.gms.ads.h.b_2 rewardItem) {
                            // Handle the reward.
                            rewardEarned = true;
                        }

                        @Override
                        public void a() {
                            rewardEarned = false;

                            AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_ADMODE);
                        }

                        @Override
                        public void b() {
                            // Example: if the one-argument callback never ran after a(),
                            // rewardEarned is still false and the game gets ADS_S_NOT_COM (4)
                            // rather than ADS_S_COM (5).
                            if (!rewardEarned) {
                                AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_NOT_COM, AdsHelper.ADS_TYPE_ADMODE);
                            } else {
                                AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_COM, AdsHelper.ADS_TYPE_ADMODE);
                            }


                            // Drop the used ad and begin loading the next one.
                            rewardedAd = null;
                            loadRewarded();
                        }
                    };

                    rewardedAd.a(activity, showCallback);
                }
            });

            return true;
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                loadRewarded();
            }
        });

        return false;
    }
    // Rewarded Ads - End

    // Native Ads - Begin
    public void loadNative() {
        // Skips when AdsConfig.nativeId is empty or a view is already built; the loader is built
        // only once and reused for every later request.
        String adId = AdsConfig.nativeId;
        if (adId.length() == 0) {
            return;
        }

        if (nativeView != null) {
            return;
        }

        initSdk();

        if (nativeLoader == null) {
            // The ad callback keeps a new ad only if no view exists yet, the ad and loader are
            // non-null and nativeLoader.a() returns false; in every other case the ad is
            // discarded.
            nativeLoader = new com.google.android.gms.ads.c_2.a_2(activity, adId)
                    .a(new com.google.android.gms.ads.formats.l.a_2() {
                        @Override
                        public void a(com.google.android.gms.ads.formats.l nativeAd) {
                            // Cleared first so that either outcome, kept or discarded, lets the
                            // next loadNative send a request.
                            nativeLoading = false;
                            boolean cancel = false;

                            // A native view is already prepared
                            if (nativeView != null) {
                                cancel = true;
                            }

                            if (!cancel && nativeAd == null) {
                                cancel = true;
                            }

                            if (!cancel && nativeLoader == null) {
                                cancel = true;
                            }

                            // Loader is still loading
                            if (!cancel && nativeLoader.a()) {
                                cancel = true;
                            }

                            if (cancel) {
                                return;
                            }

                            // Populate data
                            populateNative(nativeAd);
                        }
                    }).a(new com.google.android.gms.ads.b_2() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            // A failure only clears the flag; nothing is reported to the game, and
                            // the next loadNative call retries.
                            nativeLoading = false;
                        }
                    }).a();
        }

        // Keeps overlapping calls from sending a second request while one is in flight.
        if (!nativeLoading) {
            nativeLoading = true;

            com.google.android.gms.ads.d_2 request = new com.google.android.gms.ads.d_2.a_2().a();
            nativeLoader.a(request);
        }
    }

    /**
     * Ready means a view exists, even if its delayed resize has not run and the width and height
     * are still 0.
     */
    public boolean isNativeReady() {
        return nativeView != null;
    }

    public boolean showNative() {
        if (!isNativeReady()) {
            return false;
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Only the first show since the last reset records the time, so repeated shows do
                // not restart the 20 second window.
                if (nativeShownTime == -1) {
                    nativeShownTime = System.currentTimeMillis();
                }

                nativeView.setVisibility(View.VISIBLE);
            }
        });

        return true;
    }

    public void removeNative() {
        // Within 20 seconds of the first show the view is only hidden and kept. Example: shown at
        // t and removed at t+5000 gives 5000 < 20000, so it just hides; removed at t+25000 it is
        // released and a new ad requested. A view never shown has nativeShownTime -1, so the
        // difference is huge and it is released at once.
        if (System.currentTimeMillis() - nativeShownTime < 20000) {
            // Only can refresh after 20s
            nativeView.setVisibility(View.GONE);

            return;
        }

        // Reset
        nativeShownTime = -1;
        // A zero width makes adjustNativeSize measure the next view afresh.
        nativeWidth = 0;
        nativeHeight = 0;

        // Release
        if (nativeView != null) {
            nativeView.setVisibility(View.GONE);

            // Removes both the view and the container populateNative added to the activity
            // content, so containers do not pile up across reloads.
            ViewGroup adParent = (ViewGroup) nativeView.getParent();
            if (adParent != null) {
                adParent.removeView(nativeView);

                ViewGroup parent = (ViewGroup) adParent.getParent();
                if (parent != null) {
                    parent.removeView(adParent);
                }
            }

            nativeView = null;
            // A resize still pending from populateNative would find no view
            handler.removeCallbacksAndMessages(null);
        }

        // Reload new ad
        loadNative();
    }

    /**
     * Width and height are in the game's design units, set by adjustNativeSize, and stay 0 until
     * the delayed resize has run.
     */
    public int getNativeWidth() {
        return nativeWidth;
    }

    public int getNativeHeight() {
        return nativeHeight;
    }

    /**
     * Adds an invisible full-screen container to the activity, inflates the template into it
     * centred, then one second later resizes it and makes the container visible; its result is
     * what isNativeReady and showNative depend on.
     */
    private void populateNative(com.google.android.gms.ads.formats.l nativeAd) {
        // Prepare layout container for native ad
        RelativeLayout.LayoutParams adLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams nativeLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        nativeLayout.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        nativeLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        // Create ad container and hidden before init native view
        final RelativeLayout adContainer = new RelativeLayout(activity);
        // Kept invisible until the delayed step so the template never appears at its unscaled
        // size.
        adContainer.setVisibility(RelativeLayout.INVISIBLE);
        activity.addContentView(adContainer, adLayout);

        // Inflate the native view with the ad container as parent
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so the centring params passed to addView below are the
        // ones applied.
        nativeView = (TemplateView) inflater.inflate(R.layout.nativeview, adContainer, false);

        // Prepare layout for show native ad
        nativeView.setNativeAd(nativeAd);
        adContainer.addView(nativeView, nativeLayout);

        // Resize after 1s, once the native view has been laid out
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resize native ads
                adjustNativeSize();

                // Hide, unless showNative came first
                if (nativeShownTime == -1) nativeView.setVisibility(View.GONE);

                // Show container; a hidden native view stays hidden until showNative
                adContainer.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    /**
     * Scales the laid-out view to fit a box 810 wide and 750 high, each multiplied by a render
     * scale, keeping its aspect ratio; stores the result in design units and applies it in pixels.
     * Example with both scales 1 and a 600 x 800 view: ratio = 750/800 = 0.9375, 0.9375 x 600 =
     * 562.5 fits under 810, so it becomes 562.5 x 750, giving nativeWidth 563, nativeHeight 751
     * and layout params 563 x 751.
     */
    private void adjustNativeSize() {
        // Recalculate size for display
        if (nativeWidth == 0) {
            int realWid = nativeView.getWidth();
            int realHei = nativeView.getHeight();

            // Fit the view into 750 x 810 design units, keeping its aspect ratio
            float correctHei = 750 * GameHelper.getInstance().getRenderScaleY();
            float correctWid = 810 * GameHelper.getInstance().getRenderScaleX();

            float ratio = correctHei / realHei;
            // Width is the tighter limit here, so rescale to fill the width instead.
            if (correctWid < ratio * realWid) {
                ratio = correctWid / realWid;
            }

            correctWid = ratio * realWid;
            correctHei = ratio * realHei;

            // Adding 0.5 before Math.round lifts the value half a unit first, so both 562.0 and
            // 562.5 give 563.
            nativeWidth = Math.round((correctWid / GameHelper.getInstance().getRenderScaleY()) + 0.5f);
            nativeHeight = Math.round((correctHei / GameHelper.getInstance().getRenderScaleY()) + 0.5f);

            // Update layout info for adjust
            RelativeLayout.LayoutParams attrs = (RelativeLayout.LayoutParams) nativeView.getLayoutParams();
            attrs.width = Math.round(correctWid + 0.5f);
            attrs.height = Math.round(correctHei + 0.5f);

            nativeView.setLayoutParams(attrs);
        }
    }

    /**
     * Creates a single banner in a full-screen RelativeLayout added to the activity, sends its
     * request and keeps it hidden until the listener decides; returns early when a banner exists
     * or AdsConfig.bannerId is empty.
     */
    public void loadBanner() {
        // Banner is aligned to parent bottom and centered horizontally

        if (bannerView != null) {
            return;
        }

        String adId = AdsConfig.bannerId;
        if (adId.length() == 0) {
            return;
        }

        initSdk();

        // Prepare layout container for banner ad
        FrameLayout.LayoutParams adLayout = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams bannerLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        bannerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bannerLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        RelativeLayout adContainer = new RelativeLayout(activity);
        adContainer.setVisibility(RelativeLayout.VISIBLE);
        activity.addContentView(adContainer, adLayout);

        bannerView = new com.google.android.gms.ads.g_2(activity);
        // The same size object is read again by getBannerWidth and getBannerHeight.
        bannerView.setAdSize(com.google.android.gms.ads.e_2.a);
        bannerView.setAdUnitId(adId);

        adContainer.addView(bannerView, bannerLayout);

        com.google.android.gms.ads.d_2 request = new com.google.android.gms.ads.d_2.a_2().a();
        bannerView.a(request);

        // Hide banner for later show
        bannerView.setVisibility(View.GONE);

        // Show or hide the banner once it has loaded
        bannerView.setAdListener(new com.google.android.gms.ads.b_2() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // Guards against a callback arriving after bannerView was already cleared.
                if (bannerView == null) {
                    return;
                }

                // Remove banner and its container
                ViewGroup adParent = (ViewGroup) bannerView.getParent();
                if (adParent != null) {
                    adParent.removeView(bannerView);

                    ViewGroup parent = (ViewGroup) adParent.getParent();
                    if (parent != null) {
                        parent.removeView(adParent);
                    }
                }

                // Clearing the static field lets the next loadBanner build a new banner and
                // container.
                bannerView = null;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if (bannerView == null) {
                    return;
                }

                bannerView.requestLayout();

                // If the game wants the banner shown then show it, else hide it
                if (AdsHelper.getInstance().isShowBanner) {
                    showBanner();
                } else {
                    hideBanner();
                }
            }
        });
    }

    /**
     * Returns true whenever a banner object exists, even before its ad has loaded; the margin
     * moves the banner up from the bottom of its full-screen container.
     */
    public boolean showBanner() {
        if (bannerView == null) {
            return false;
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

                // Define position: -2 no margin, -1 screen height minus 50, else position in design units
                int position = AdsHelper.getInstance().mPositionBanner;
                // With heightPixels 1920: position -2 gives margin 0, -1 gives 1870, and 100 with
                // getRenderScaleY() of 1.5 gives round(150 + 0.5) = 151.
                int margin = dm.heightPixels;
                if (position == -2) {
                    margin = 0;
                } else if (position == -1) {
                    margin -= 50;
                } else {
                    margin = Math.round((position * GameHelper.getInstance().getRenderScaleY()) + 0.5f);
                }

                RelativeLayout.LayoutParams bannerLayout = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
                bannerLayout.bottomMargin = margin;
                bannerView.setLayoutParams(bannerLayout);

                bannerView.setVisibility(View.VISIBLE);
            }
        });

        return true;
    }

    /**
     * Only visibility changes; the banner and its ad stay, so showBanner can reveal it again
     * without a new request.
     */
    public void hideBanner() {
        if (bannerView == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                bannerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * False when no banner exists or when it is hidden or gone.
     */
    public boolean isBannerShowing() {
        return bannerView != null && bannerView.getVisibility() == View.VISIBLE;
    }

    public int getBannerWidth() {
        // Pixel width from the size object, converted to design units through getRenderScaleY();
        // example 320 pixels at scale 2 gives round(160 + 0.5) = 161. It does not touch
        // bannerView, so it can be read before any banner loads.
        int pixels = com.google.android.gms.ads.e_2.a.a(activity);
        return Math.round((pixels / GameHelper.getInstance().getRenderScaleY()) + 0.5f);
    }

    public int getBannerHeight() {
        int pixels = com.google.android.gms.ads.e_2.a.b(activity);
        return Math.round((pixels / GameHelper.getInstance().getRenderScaleY()) + 0.5f);
    }

    /**
     * Empty hooks reached from AdsHelper's onResume, onPause and onDestroy.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
