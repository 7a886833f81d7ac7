package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's banner size, in density-independent pixels.
 */
public class AdSize {
    /**
     * The SDK gives BANNER_HEIGHT_50 a width of -1, which fills the available width; in this stub
     * it is a fixed 320.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
