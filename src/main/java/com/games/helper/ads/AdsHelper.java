/*
 * Routes the game's ad calls to a network class chosen by an integer type code, and sends ad
 * outcomes back to the game through two native methods. Init, load and native-remove calls are
 * queued on the activity's UI thread and return at once. Show and query calls run on the caller's
 * thread and return the network's answer, or false or 0 for a type the method does not handle. The
 * singleton also holds banner state that AdMobAds reads, and outcomes are delayed 500 ms before
 * being passed to the game's GL thread.
 */
package com.games.helper.ads;

import android.os.Handler;
import android.os.Looper;

import com.games.activities.GameActivity;

public class AdsHelper {
    /**
     * Network codes passed in by the game; the values are not in declaration order, since UNITY is
     * 2 and VUNGLE is 3.
     */
    public static final int ADS_TYPE_ADMODE = 0;
    public static final int ADS_TYPE_FB = 1;
    public static final int ADS_TYPE_VUNGLE = 3;
    public static final int ADS_TYPE_UNITY = 2;
    
    /**
     * Status codes sent as the first argument of onShowFull and onShowGift; the second argument
     * carries the network code.
     */
    public static final int ADS_S_LOADFAIL = 0;
    public static final int ADS_S_LOAD_OK = 1;
    public static final int ADS_S_WILL_SHOW = 2;
    public static final int ADS_S_DID_CLICK = 3;
    public static final int ADS_S_NOT_COM = 4;
    public static final int ADS_S_COM = 5;
    public static final int ADS_S_WILL_DIS = 6;
    public static final int ADS_S_DID_DIS = 7;
    public static final int ADS_S_START_FAIL = 8;

    private static AdsHelper mInstance;
    /**
     * Read once at class initialisation, the same way AdMobAds.activity is.
     */
    private static GameActivity mActivity = GameActivity.appActivity;
    private Handler mHandler = null;

    /**
     * Whether the game last asked for the banner shown; AdMobAds reads it when a banner finishes
     * loading.
     */
    public boolean isShowBanner = false;
    /**
     * Position read by AdMobAds.showBanner: -2 for no margin, -1 for screen height minus 50, any
     * other value in design units.
     */
    public int mPositionBanner = -1;
    /**
     * Cached banner size; 0 means not yet computed.
     */
    public int mWidBanner = 0;
    public int mHeiBanner = 0;

    private AdsHelper() {
        isShowBanner = false;
        mWidBanner = 0;
        mHeiBanner = 0;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static AdsHelper getInstance() {
        if (mInstance == null) mInstance = new AdsHelper();

        return mInstance;
    }

    /**
     * Unknown type codes match no case and do nothing.
     */
    public static void initAds(final int type) {

        mActivity.runOnUiThread(new Runnable() {
            public void run() {
            switch (type) {
                case ADS_TYPE_ADMODE:
                {
                    AdMobAds.getInstance().initSdk();
                    break;
                }
                case ADS_TYPE_FB:
                {
                    FacebookAds.getInstance().initSdk();
                    break;
                }
                case ADS_TYPE_UNITY:
                {
                    UnityAdsManager.getInstance().initSdk();
                    break;
                }
                case ADS_TYPE_VUNGLE:
                {
                    VungleAds.getInstance().initSdk();
                    break;
                }
            }
            }
        });
    }


    /**
     * Handles ADS_TYPE_ADMODE, ADS_TYPE_FB and ADS_TYPE_VUNGLE; ADS_TYPE_UNITY has no load case
     * here, though showAdsFull handles it.
     */
    public static void requestAdsFull(final int type) {
          mActivity.runOnUiThread(new Runnable() {
                    public void run() {
              switch (type) {
                  case ADS_TYPE_ADMODE:
                      AdMobAds.getInstance().loadInterstitial();
                      break;

                  case ADS_TYPE_FB:
                      FacebookAds.getInstance().loadInterstitial();
                      break;

                  case ADS_TYPE_VUNGLE:
                      VungleAds.getInstance().loadFullScreenAd();
                      break;
              }
              }
          });

    }

    /**
     * For ADS_TYPE_ADMODE the show itself is queued on the UI thread, so true only means a show
     * was started.
     */
    public static boolean showAdsFull(int type) {
        boolean isShow = false;

        switch (type) {
            case ADS_TYPE_ADMODE:
                isShow = AdMobAds.getInstance().showInterstitial();
                break;

            case ADS_TYPE_FB:
                isShow = FacebookAds.getInstance().showInterstitial();
                break;

            case ADS_TYPE_VUNGLE:
                isShow = VungleAds.getInstance().showFullScreenAd();
                break;

            case ADS_TYPE_UNITY:
                isShow = UnityAdsManager.getInstance().showVideo();
                break;
        }

        return isShow;
    }

    /**
     * Same three types as requestAdsFull, again with no ADS_TYPE_UNITY case.
     */
    public static void requestAdsGift(final int type) {
         mActivity.runOnUiThread(new Runnable() {
              public void run() {
                  switch (type) {
                      case ADS_TYPE_ADMODE:
                          AdMobAds.getInstance().loadRewarded();
                          break;

                      case ADS_TYPE_FB:
                          FacebookAds.getInstance().loadRewardedVideo();
                          break;

                      case ADS_TYPE_VUNGLE:
                          VungleAds.getInstance().loadRewardedAd();
                          break;
                    }
                }
        });


    }

    public static boolean showAdsGift(int type) {
        boolean isShow = false;

        switch (type) {
            case ADS_TYPE_ADMODE:
                isShow = AdMobAds.getInstance().showRewarded();
                break;

            case ADS_TYPE_FB:
                isShow = FacebookAds.getInstance().showRewardedVideo();
                break;

            case ADS_TYPE_VUNGLE:
                isShow = VungleAds.getInstance().showRewardedAd();
                break;

            case ADS_TYPE_UNITY:
                isShow = UnityAdsManager.getInstance().showRewardedVideo();
                break;
        }

        return isShow;
    }

    /**
     * Only ADS_TYPE_ADMODE and ADS_TYPE_FB have native ads; other types do nothing.
     */
    public static void requestAdsNative(final int type) {

        mActivity.runOnUiThread(new Runnable() {
            public void run() {
            switch (type) {
                case ADS_TYPE_ADMODE:
                    AdMobAds.getInstance().loadNative();
                    break;

                case ADS_TYPE_FB:
                    FacebookAds.getInstance().loadNativeAd();
                    break;
            }
            }
        });


    }

    public static boolean showAdsNative(int type) {
        boolean isShow = false;

        switch (type) {
            case ADS_TYPE_ADMODE:
                isShow = AdMobAds.getInstance().showNative();
                break;

            case ADS_TYPE_FB:
                isShow = FacebookAds.getInstance().showNativeAd();
                break;
        }

        return isShow;
    }

    /**
     * For ADS_TYPE_ADMODE this may only hide the view, under the 20 second rule in
     * AdMobAds.removeNative.
     */
    public static void removeNative(final int type) {

        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                switch (type) {
                    case ADS_TYPE_ADMODE:
                        AdMobAds.getInstance().removeNative();
                        break;

                    case ADS_TYPE_FB:
                        FacebookAds.getInstance().hideNativeAd();
                        break;
                }
            }
        });

    }

    public static boolean checkShowNative(int type) {
        boolean isShow = false;

        switch (type) {
            case ADS_TYPE_ADMODE:
                isShow = AdMobAds.getInstance().isNativeReady();
                break;

            case ADS_TYPE_FB:
                isShow = FacebookAds.getInstance().hasNativeAd();
                break;
        }

        return isShow;
    }

    /**
     * Returns design units for ADS_TYPE_ADMODE, and 0 for unhandled types or before the view has
     * been sized.
     */
    public static int getWidNative(int type) {
        int wid = 0;

        switch (type) {
            case ADS_TYPE_ADMODE:
                wid = AdMobAds.getInstance().getNativeWidth();
                break;

            case ADS_TYPE_FB:
                wid = FacebookAds.getInstance().getNativeAdWidth();
                break;
        }

        return wid;
    }

    public static int getHeiNative(int type) {
        int hei = 0;

        switch (type) {
            case ADS_TYPE_ADMODE:
                hei = AdMobAds.getInstance().getNativeHeight();
                break;

            case ADS_TYPE_FB:
                hei = FacebookAds.getInstance().getNativeAdHeight();
                break;
        }

        return hei;
    }

    /**
     * Only FacebookAds is asked to load; the AdMobAds banner comes from its own loadBanner.
     */
    public static void requestBanner() {

         mActivity.runOnUiThread(new Runnable() {
              public void run() {
                  FacebookAds.getInstance().loadBanner();
              }
          });


    }

    /**
     * Flag and position are stored before any show so a banner that loads later is placed the same
     * way. FacebookAds is tried first, AdMobAds.showBanner runs only if it returns false, and a
     * new request is made only if both return false.
     */
    public static void showBanner(int position) {
        getInstance().isShowBanner = true;
        getInstance().mPositionBanner = position;

        // Request a new banner only when neither network has one to show
        if (!FacebookAds.getInstance().showBanner() && !AdMobAds.getInstance().showBanner()) requestBanner();
    }

    /**
     * Clearing the flag also keeps an AdMobAds banner that finishes loading later hidden.
     */
    public static void hideBanner() {
        getInstance().isShowBanner = false;
        AdMobAds.getInstance().hideBanner();
        FacebookAds.getInstance().hideBanner();
    }

    /**
     * Caches the larger of the two heights once it is positive. Example: FacebookAds 50 and
     * AdMobAds 51 give 51, returned on later calls without asking either class; if both are 0
     * nothing is cached and the next call asks again.
     */
    public static int getHeightBanner() {
        if (getInstance().mHeiBanner > 0) return getInstance().mHeiBanner;

        int hFbBanner = FacebookAds.getInstance().getBannerHeight();
        int hAdmBanner = AdMobAds.getInstance().getBannerHeight();

        if (hFbBanner > hAdmBanner) {
            getInstance().mHeiBanner = hFbBanner;
        } else {
            getInstance().mHeiBanner = hAdmBanner;
        }

        return getInstance().mHeiBanner;
    }

    /**
     * Same caching as getHeightBanner, applied to the width.
     */
    public static int getWidthBanner() {
        if (getInstance().mWidBanner > 0)
            return getInstance().mWidBanner;

        int wFbBanner = FacebookAds.getInstance().getBannerWidth();
        int wAdmBanner = AdMobAds.getInstance().getBannerWidth();

        if (wFbBanner > wAdmBanner) {
            getInstance().mWidBanner = wFbBanner;
        } else {
            getInstance().mWidBanner = wAdmBanner;
        }

        return getInstance().mWidBanner;
    }

    /**
     * FacebookAds is checked first; a visible banner from either class gives true.
     */
    public static boolean isShowingBanner() {
        if (FacebookAds.getInstance().isBannerVisible()) return true;

        return AdMobAds.getInstance().isBannerShowing();
    }

    /**
     * Waits 500 ms on the main looper, then runs onShowFull on the game's GL thread. Example: a
     * closed AdMobAds interstitial arrives as onShowFull(7, 0) half a second later.
     */
    public void javaOnshowFull(final int status, final int value) {
        // Delay 0.5s
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        onShowFull(status, value);
                    }
                });
            }
        }, 500);
    }

    /**
     * Same path for rewarded outcomes; an AdMobAds rewarded ad that paid out arrives as
     * onShowGift(5, 0).
     */
    public void javaOnshowGift(final int status, final int value) {
        // Delay 0.5s
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        onShowGift(status, value);
                    }
                });
            }
        }, 500);
    }

    /**
     * Only AdMobAds gets resume and pause hooks; onDestroy also calls FacebookAds.destroyAds.
     */
    public void onResume() {
        AdMobAds.getInstance().onResume();
    }

    public void onPause() {
        AdMobAds.getInstance().onPause();
    }

    public void onDestroy() {
        AdMobAds.getInstance().onDestroy();
        FacebookAds.getInstance().destroyAds();
    }

    /**
     * Declared native, so the body comes from a JNI library that must be loaded before the first
     * call.
     */
    public native void onShowFull(int status, int value);

    public native void onShowGift(int status, int value);

}
