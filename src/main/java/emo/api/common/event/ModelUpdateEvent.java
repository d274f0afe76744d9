package emo.api.common.event;

/** Document engine stand-in: only the members the app calls; see README. */
public class ModelUpdateEvent {
    public ModelUpdateEvent(java.lang.Object page, int type, java.lang.Object object) {
    }
}
