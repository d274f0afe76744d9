package emo.resource.text.page;

/** Document engine stand-in: only the members the app calls; see README. */
public class PageSetupStrings {
    public static final java.lang.String TITLE = "";
}
