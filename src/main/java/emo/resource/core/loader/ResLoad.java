package emo.resource.core.loader;

/** Document engine stand-in: only the members the app calls; see README. */
public class ResLoad {
    public ResLoad() {
    }
    public ResLoad(android.app.Activity activity) {
    }
}
