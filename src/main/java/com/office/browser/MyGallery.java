package com.office.browser;

/** Document engine stand-in: only the members the app calls; see README. */
public class MyGallery {
    public MyGallery() {
    }
    public static void setUtil(java.lang.Object inkUtil) {
    }
}
