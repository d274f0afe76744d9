package com.syrotro;

/** Document engine stand-in: only the members the app calls; see README. */
public class GetResource {
    public GetResource() {
    }
    public GetResource(java.lang.String a0) {
    }
    public java.lang.String[] getStringOne(java.lang.String a0) {
        return null;
    }
}
