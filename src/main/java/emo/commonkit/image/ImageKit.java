package emo.commonkit.image;

/** Document engine stand-in: only the members the app calls; see README. */
public class ImageKit {
    public ImageKit() {
    }
    public static com.android.b.a.e.e getImage(java.lang.String path, boolean a1, java.lang.Object a2, boolean a3) {
        return null;
    }
}
