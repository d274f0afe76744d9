package com.android.b.a;

/**
 * Minimal stand-in for the obfuscated AWT port class com.android.b.a.g, which stands for
 * java.awt.Color. It holds only the members the app calls: the int and r/g/b constructors,
 * d() (getRGB) and the named colours the app reads. Plain Java, no java.awt.
 *
 * The letters of the named colours follow the declaration order of the colour constants of
 * java.awt.Color (white, WHITE, lightGray, LIGHT_GRAY, gray, GRAY, darkGray, DARK_GRAY, black,
 * BLACK, red, RED, ..., blue, BLUE): a is white, f GRAY, i black, j BLACK, k red, l RED, y blue.
 */
public class g implements aa {

    /** White. */
    public static final g a = new g(255, 255, 255);
    /** Gray. */
    public static final g f = new g(128, 128, 128);
    /** Black. */
    public static final g i = new g(0, 0, 0);
    /** Black (the upper-case constant). */
    public static final g j = new g(0, 0, 0);
    /** Red. */
    public static final g k = new g(255, 0, 0);
    /** Red (the upper-case constant). */
    public static final g l = new g(255, 0, 0);
    /** Blue. */
    public static final g y = new g(0, 0, 255);

    /** The colour as 0xAARRGGBB. */
    private final int value;

    /**
     * An opaque colour from 0xRRGGBB; the high byte of rgb is ignored and alpha is 255.
     */
    public g(int rgb) {
        value = 0xff000000 | rgb;
    }

    /**
     * An opaque colour from red, green and blue parts, each 0 to 255.
     *
     * @throws IllegalArgumentException when a part is out of range
     */
    public g(int red, int green, int blue) {
        if ((red | green | blue) < 0 || red > 255 || green > 255 || blue > 255) {
            throw new IllegalArgumentException("Color parameter outside of expected range: "
                    + red + ", " + green + ", " + blue);
        }
        value = 0xff000000 | (red << 16) | (green << 8) | blue;
    }

    /** getRGB(): the colour as 0xAARRGGBB, the same int form android.graphics.Color uses. */
    public int d() {
        return value;
    }

    /** The colour as 0xAARRGGBB, as {@link #d()}. */
    public int getColor() {
        return value;
    }
}
