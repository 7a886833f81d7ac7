/*
 * Holds the x and y render scale in one lazily created instance: setRenderScale writes both
 * through getInstance, and readers get them from that same instance.
 */
package com.games.helper.game;

/**
 * The scale from the game's design units to screen pixels. The game's native side sets it once its
 * view is sized; until then both scales are 1.
 */
public class GameHelper {
    private static GameHelper mInstance;

    private float mRenderScaleX = 1;
    private float mRenderScaleY = 1;

    public static GameHelper getInstance() {
        if (mInstance == null) {
            mInstance = new GameHelper();
        }
        return mInstance;
    }

    /**
     * Called by the game's native side.
     */
    public static void setRenderScale(float scaleX, float scaleY) {
        // Each call replaces both values; a zero or negative scale is stored as given.
        getInstance().mRenderScaleX = scaleX;
        getInstance().mRenderScaleY = scaleY;
    }

    public float getRenderScaleX() {
        return mRenderScaleX;
    }

    public float getRenderScaleY() {
        return mRenderScaleY;
    }
}
