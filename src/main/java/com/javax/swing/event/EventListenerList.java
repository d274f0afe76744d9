package com.javax.swing.event;

/**
 * Stand-in for the AWT port's renamed copy of javax.swing.event.EventListenerList (Android has no
 * Swing): a list of (listener class, listener) pairs, kept as one array that is replaced on each
 * change, so a caller may walk the array it got while listeners are added or removed.
 */
public class EventListenerList {
    private Object[] listeners = new Object[0];

    /** The pairs: the class at even places, its listener after it. */
    public Object[] getListenerList() {
        return listeners;
    }
    public synchronized <T extends java.util.EventListener> void add(Class<T> t, T l) {
        if (l == null) {
            return;
        }
        Object[] list = java.util.Arrays.copyOf(listeners, listeners.length + 2);
        list[listeners.length] = t;
        list[listeners.length + 1] = l;
        listeners = list;
    }
    /** Takes away the last pair of the class and listener. */
    public synchronized <T extends java.util.EventListener> void remove(Class<T> t, T l) {
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == t && listeners[i + 1].equals(l)) {
                Object[] list = new Object[listeners.length - 2];
                System.arraycopy(listeners, 0, list, 0, i);
                System.arraycopy(listeners, i + 2, list, i, list.length - i);
                listeners = list;
                return;
            }
        }
    }
}
