package com.syrotro;

/**
 * The entries of a resource file of the app's raw resources, named by its path as the resources
 * give it ("res/raw/function_ch"): lines "key=entry|entry|..." (lines starting with # are notes).
 */
public class GetResource {
    private final java.util.Properties entries = new java.util.Properties();

    public GetResource() {
    }
    public GetResource(java.lang.String path) {
        android.content.Context context = emo.main.MainTool.getContext();
        int id = context.getResources().getIdentifier(path.substring(path.lastIndexOf('/') + 1), "raw", context.getPackageName());
        try (java.io.Reader in = new java.io.InputStreamReader(context.getResources().openRawResource(id), java.nio.charset.StandardCharsets.UTF_8)) {
            entries.load(in);
        } catch (java.io.IOException | android.content.res.Resources.NotFoundException e) {
            // no entries
        }
    }
    /** The entries of the key, none when the file holds no such key. */
    public java.lang.String[] getStringOne(java.lang.String key) {
        java.lang.String value = entries.getProperty(key);
        return value == null ? new java.lang.String[0] : value.split("\\|");
    }
}
