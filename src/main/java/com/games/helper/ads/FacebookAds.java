/*
 * Loads and shows four kinds of ads (interstitial, rewarded video, native and banner) for the game
 * activity, with all state held in static fields or on the singleton. Each load method first calls
 * initSdk, which runs once and only when the network is reachable, then creates the ad object and
 * attaches a listener. The listener callbacks report state codes to AdsHelper, and after a
 * dismissal or close they start the next load. Show methods return false and start a load when
 * nothing is ready; otherwise they queue the display on the UI thread. The native ad goes into an
 * overlay container, is scaled after a one-second delay and is kept for at least 20 seconds once
 * shown, while a banner that fails to load hands over to AdMobAds.loadBanner.
 */
package com.games.helper.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.games.activities.GameActivity;
import com.games.utils.NetworkUtils;
import com.games.helper.game.GameHelper;

public class FacebookAds {
    /**
     * Read once when the class is initialized, so GameActivity.appActivity must already be set
     * before any member of this class is first touched.
     */
    private static GameActivity activity = GameActivity.appActivity;
    private static FacebookAds instance = null;

    /**
     * Set by initSdk just before the SDK call so later calls skip it; it stays false while there
     * is no network, which lets a later load call retry initialization.
     */
    private static boolean sdkInitialized = false;
    /**
     * Set by the rewarded listener's completion callback and read when the video closes to choose
     * ADS_S_COM or ADS_S_NOT_COM.
     */
    private static boolean rewardGranted = false;

    /**
     * True only after the current object's onAdLoaded; each load resets it, and the show methods
     * require it together with a non-null ad object.
     */
    private static boolean interstitialLoaded = false;
    private static boolean rewardedLoaded = false;

    /**
     * Non-null from loadBanner until a load error; while set, loadBanner returns at once and
     * showBanner and hideBanner act on this view.
     */
    private static AdView bannerView = null;
    /**
     * A non-null ad object means a request is pending or an ad is ready, so the load methods
     * return early; listeners null it after an error, dismissal or close so the next load can
     * start.
     */
    private static InterstitialAd interstitialAd = null;
    private static RewardedVideoAd rewardedVideoAd = null;

    private NativeAd nativeAd = null;
    /**
     * The rendered view, set by renderNativeAd; hasNativeAd and showNativeAd test it, and while it
     * is set loadNativeAd does nothing.
     */
    private View nativeAdView = null;
    /**
     * Stops a second loadAd on the same NativeAd while a request is pending; the success and error
     * callbacks both clear it.
     */
    private boolean nativeLoading = false;

    /**
     * Scaled size in game units, computed once per ad by scaleNativeAd (0 means not scaled yet)
     * and reset by hideNativeAd.
     */
    private int nativeAdWidth = 0;
    private int nativeAdHeight = 0;
    /**
     * Time in milliseconds when the native ad was first made visible; -1 means it has not been
     * shown since the last replacement.
     */
    private long nativeShownTime = -1L;

    /**
     * Main-looper handler used only for the delayed scaling step, so hideNativeAd can cancel that
     * step with removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private FacebookAds() {
        sdkInitialized = false;
        rewardGranted = false;
    }


    public static FacebookAds getInstance() {
        if (instance == null) {
            instance = new FacebookAds();
        }

        return instance;
    }

    public void initSdk() {
        if (sdkInitialized) return;
        // Returns without setting the flag, so every later load call tries initialization again.
        if (!NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) return;
        sdkInitialized = true;

        AudienceNetworkAds.initialize(activity);
    }

    /**
     * Returns while an interstitial object exists, whether it is loading or loaded, so at most one
     * request is outstanding. On dismissal the listener nulls the object and loads the next one at
     * once. On an error it only nulls the object and reports ADS_S_LOADFAIL, and the next
     * showInterstitial starts the load again.
     */
    public void loadInterstitial() {
        if (interstitialAd != null) return;
        initSdk();

        interstitialAd = new InterstitialAd(activity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_FB);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_DID_DIS, AdsHelper.ADS_TYPE_FB);

                // Cleared before reloading, otherwise loadInterstitial would stop at its null
                // check.
                interstitialAd = null;
                loadInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_LOADFAIL, AdsHelper.ADS_TYPE_FB);

                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);

        // Reset before loadAd so that a flag left true by the previous ad cannot let
        // showInterstitial show an object that is still loading.
        interstitialLoaded = false;
        interstitialAd.loadAd();
    }

    /**
     * The result says whether a loaded ad existed when checked. The invalidation check runs later
     * on the UI thread, where an expired ad is dropped and reloaded instead of shown.
     */
    public boolean showInterstitial() {
        if (interstitialAd == null || !interstitialLoaded) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadInterstitial();
                }
            });

            return false;
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd.isAdInvalidated()) {
                        interstitialAd = null;
                        loadInterstitial();
                    } else {
                        interstitialAd.show();
                    }
                }
            });

            return true;
        }
    }

    /**
     * Works like loadInterstitial, with one request at a time guarded by the null check. On close
     * it reports the reward result and reloads; on an error it nulls the object and reports
     * ADS_S_LOADFAIL through javaOnshowGift without reloading.
     */
    public void loadRewardedVideo() {
        if (rewardedVideoAd != null) return;
        initSdk();

        rewardedVideoAd = new RewardedVideoAd(activity, "YOUR_FB_REWARDED_PLACEMENT_ID");
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                rewardGranted = true;
            }

            @Override
            public void onRewardedVideoClosed() {
                // rewardGranted is cleared just before show, so it reflects only the closing
                // video; a video closed before the completion callback leaves it false and sends
                // ADS_S_NOT_COM.
                if (!rewardGranted) {
                    AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_NOT_COM, AdsHelper.ADS_TYPE_FB);
                } else {
                    AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_COM, AdsHelper.ADS_TYPE_FB);
                }

                rewardedVideoAd = null;
                loadRewardedVideo();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // No reload here; the next showRewardedVideo call finds the field null and starts
                // one.
                rewardedVideoAd = null;
                AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_LOADFAIL, AdsHelper.ADS_TYPE_FB);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                rewardedLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        rewardedVideoAd.setAdListener(rewardedVideoAdListener);

        // Reset for the same reason as interstitialLoaded in loadInterstitial.
        rewardedLoaded = false;
        rewardedVideoAd.loadAd();
    }

    /**
     * Same contract as showInterstitial, except that ADS_S_WILL_SHOW is sent right after show()
     * rather than from a listener callback.
     */
    public boolean showRewardedVideo() {
        if (rewardedVideoAd == null || !rewardedLoaded) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadRewardedVideo();
                }
            });

            return false;
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rewardedVideoAd.isAdInvalidated()) {
                        rewardedVideoAd = null;
                        loadRewardedVideo();
                    } else {
                        // Cleared before each show so a reward from an earlier video does not carry
                        // over.
                        rewardGranted = false;
                        rewardedVideoAd.show();
                        AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_FB);
                    }
                }
            });

            return true;
        }
    }

    /**
     * The NativeAd and its listener are created only when absent, so a call while a request is
     * pending reuses the object, and nativeLoading blocks a second loadAd. On success the listener
     * renders the ad unless a view already exists or the ad was invalidated. On an error it
     * destroys the object so that the next call builds a fresh one; no retry is started from here.
     */
    public void loadNativeAd() {
        if (nativeAdView != null) return;
        initSdk();

        if (nativeAd == null) {
            nativeAd = new NativeAd(activity, "YOUR_FB_NATIVE_PLACEMENT_ID");
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    nativeLoading = false;

                    // Detaching the listener, destroying the object and nulling the field let the
                    // next loadNativeAd build a new object and listener.
                    if (nativeAd != null) {
                        nativeAd.setAdListener(null);
                        nativeAd.destroy();
                        nativeAd = null;
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    nativeLoading = false;
                    // An existing view is kept; rendering again would add a second overlay
                    // container.
                    if (nativeAdView != null) return;
                    if ((ad == null) || (nativeAd == null) || nativeAd.isAdInvalidated()) return;

                    renderNativeAd();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            };
            nativeAd.setAdListener(nativeAdListener);
        }

        if (!nativeLoading) {
            nativeLoading = true;
            nativeAd.loadAd();
        }
    }

    /**
     * True as soon as renderNativeAd has created the view, which may still sit in its invisible
     * container for up to one second.
     */
    public boolean hasNativeAd() {
        return (nativeAdView != null);
    }

    /**
     * The first show time is recorded only when unset, so repeated show and hide cycles keep
     * counting from the first display toward the 20-second threshold in hideNativeAd.
     */
    public boolean showNativeAd() {
        if (nativeAdView == null) return false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeShownTime == -1) {
                    nativeShownTime = System.currentTimeMillis();
                }

                nativeAdView.setVisibility(View.VISIBLE);
            }
        });

        return true;
    }

    /**
     * Before 20 seconds from the first show it only hides the view. After that it removes the view
     * and its container, cancels the pending scaling step, destroys the ad and loads a
     * replacement. With nativeShownTime at -1 the difference is the current time plus one, far
     * above 20000, so a never-shown ad is torn down at once.
     */
    public void hideNativeAd() {
        // Within 20 seconds of first being shown the native ad is only hidden, not replaced
        if ((System.currentTimeMillis() - nativeShownTime) < (20 * 1000)) {
            nativeAdView.setVisibility(View.GONE);
            return;
        }

        // Clearing the width makes scaleNativeAd measure the next ad, because it returns early
        // while the width is non-zero.
        nativeShownTime = -1;
        nativeAdWidth = 0;
        nativeAdHeight = 0;

        if (nativeAdView != null) {
            nativeAdView.setVisibility(View.GONE);

            // The parent is the overlay container created by renderNativeAd; removing it from its
            // own parent takes the whole overlay out of the content view.
            ViewGroup adParent = (ViewGroup) (nativeAdView.getParent());
            if (adParent != null) {
                adParent.removeView(nativeAdView);

                ViewGroup adGrandParent = (ViewGroup) (adParent.getParent());
                if (adGrandParent != null) {
                    adGrandParent.removeView(adParent);
                }
            }

            nativeAdView = null;
            // A scaling step still pending from renderNativeAd would find no view
            handler.removeCallbacksAndMessages(null);
        }

        if (nativeAd != null) {
            nativeAd.setAdListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }

        // The replacement request now passes the nativeAdView null check at the top of
        // loadNativeAd.
        loadNativeAd();
    }

    public int getNativeAdWidth() {
        return nativeAdWidth;
    }

    public int getNativeAdHeight() {
        return nativeAdHeight;
    }

    /**
     * Adds a full-screen RelativeLayout overlay to the activity and centers the rendered ad view
     * in it. The overlay stays INVISIBLE until the delayed step has scaled the ad, so the unscaled
     * view is not displayed.
     */
    private void renderNativeAd() {
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        final RelativeLayout container = new RelativeLayout(activity);
        container.setVisibility(View.INVISIBLE);
        activity.addContentView(container, containerParams);

        nativeAdView = NativeAdView.render(activity, nativeAd);
        container.addView(nativeAdView, adParams);

        // This runs on the main looper one second later, by which time the view has normally been
        // laid out. Afterwards an ad not shown yet stays GONE inside a visible container until
        // showNativeAd.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scaleNativeAd();

                // If showNativeAd ran during the delay, nativeShownTime is already set and the ad
                // stays visible.
                if (nativeShownTime == -1) nativeAdView.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    // Scales the native ad to a height of 750 game units, capped at 810 pixels wide
    private void scaleNativeAd() {
        if (nativeAdWidth != 0) return;

        int initWidth = nativeAdView.getWidth();
        int initHeight = nativeAdView.getHeight();

        // Example: with a render scale of 1.5 and a 600x400 pixel view, ratio = 750*1.5/400 =
        // 2.8125 and realWidth = 1687.5. That is above 810, so ratio becomes 810/600 = 1.35,
        // giving 810x540 pixels.
        float ratio = 750.0f * GameHelper.getInstance().getRenderScaleY() / initHeight;
        float realWidth = initWidth * ratio;

        if (810.0f < realWidth) {
            ratio = 810.0f / initWidth;
            realWidth = initWidth * ratio;
        }

        // Stored in game units by dividing the pixel size by the render scale. Adding 0.5 before
        // Math.round rounds up, and a whole value gains one: 810/1.5 = 540 becomes 541, and
        // 540/1.5 = 360 becomes 361.
        nativeAdWidth = Math.round((realWidth / GameHelper.getInstance().getRenderScaleY()) + 0.5f);
        nativeAdHeight = Math.round(((initHeight * ratio) / GameHelper.getInstance().getRenderScaleY()) + 0.5f);

        // Reuses the view's existing params, so the centering rules from renderNativeAd stay in
        // place.
        RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) (nativeAdView.getLayoutParams());
        adParams.width = Math.round(realWidth + 0.5f);
        adParams.height = Math.round((initHeight * ratio) + 0.5f);
        nativeAdView.setLayoutParams(adParams);
    }

    /**
     * Builds a full-screen overlay with the banner aligned to the bottom center, starts the load
     * and keeps the banner GONE. On load the listener shows or hides it according to
     * AdsHelper.isShowBanner. On an error it removes the banner and its container, clears the
     * field and calls AdMobAds.getInstance().loadBanner().
     */
    public void loadBanner() {
        if (bannerView != null) return;

        initSdk();

        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        RelativeLayout container = new RelativeLayout(activity);
        container.setVisibility(View.VISIBLE);
        activity.addContentView(container, containerParams);

        bannerView = new AdView(activity, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        container.addView(bannerView, bannerParams);
        bannerView.loadAd();
        bannerView.setVisibility(View.GONE);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (bannerView == null) return;

                ViewGroup adParent = (ViewGroup) (bannerView.getParent());
                if (adParent != null) {
                    adParent.removeView(bannerView);

                    ViewGroup adGrandParent = (ViewGroup) (adParent.getParent());
                    if (adGrandParent != null) {
                        adGrandParent.removeView(adParent);
                    }
                }

                bannerView = null;
                AdMobAds.getInstance().loadBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (bannerView == null) return;

                bannerView.requestLayout();

                if (AdsHelper.getInstance().isShowBanner) {
                    showBanner();
                } else {
                    hideBanner();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        bannerView.setAdListener(adListener);
    }

    public boolean showBanner() {
        if (bannerView == null) {
            return false;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                int marginY = AdsHelper.getInstance().mPositionBanner;
                int heightScreen = displayMetrics.heightPixels;
                int bannerHeight = 50;
                // Example: on a 1920-pixel-high display, -1 gives 1870, which lifts the banner's
                // bottom edge to 50 pixels below the top; the 50 is used as pixels, unscaled.
                int finalMargin = heightScreen;

                // -2: bottom of the screen, -1: top of the screen, otherwise a margin in game units
                if (marginY == -2) {
                    finalMargin = 0;
                } else if (marginY == -1) {
                    finalMargin -= bannerHeight;
                } else {
                    // Example: at render scale 2, a position of 100 gives round(200.5) = 201
                    // pixels above the container's bottom edge.
                    finalMargin = Math.round((marginY * GameHelper.getInstance().getRenderScaleY()) + 0.5f);
                }

                // Only the bottom margin changes; the alignment rules set in loadBanner stay.
                RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) (bannerView.getLayoutParams());
                bannerParams.bottomMargin = finalMargin;
                bannerView.setLayoutParams(bannerParams);

                bannerView.setVisibility(View.VISIBLE);
            }
        });

        return true;
    }

    public void hideBanner() {
        if (bannerView == null) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads the view's current visibility, so a show or hide still queued on the UI thread is not
     * reflected yet.
     */
    public boolean isBannerVisible() {
        return (bannerView != null && bannerView.getVisibility() == View.VISIBLE);
    }

    /**
     * Converts the size declared by AdSize.BANNER_HEIGHT_50, not the loaded view's size, to game
     * units, using the same round-up as the native ad.
     */
    public int getBannerWidth() {
        int adWidth = AdSize.BANNER_HEIGHT_50.getWidth();
        return Math.round((adWidth / GameHelper.getInstance().getRenderScaleY()) + 0.5f);
    }

    public int getBannerHeight() {
        int adHeight = AdSize.BANNER_HEIGHT_50.getHeight();
        return Math.round((adHeight / GameHelper.getInstance().getRenderScaleY()) + 0.5f);
    }

    public void destroyAds() {
        if (bannerView != null) {
            bannerView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
