package emo.main;

/**
 * Document engine stand-in: only the members the app calls; see README. Writes the pages or slides
 * picked in the long-picture view as PNG pictures, drawn as the window draws them: one picture a
 * page in the pictures folder, or the pages one under another in one long picture.
 */
public class ExportLongPictureView {
    private final java.util.ArrayList<java.lang.String> singleImgPathList = new java.util.ArrayList<>();
    private boolean longPicIsSave;
    private boolean shareAndUnSave;
    public ExportLongPictureView() {
    }
    public ExportLongPictureView(com.syrotro.AppFrameActivity activity) {
    }
    public void exportPgSingleImage(java.lang.String name) {
        exportSingle(null, name);
    }
    public void exportPptImage(java.lang.String path) {
        exportLong(null, path);
    }
    public void exportWpImage(emo.simpletext.editor.TextEditor editor, java.lang.String path) {
        exportLong((emo.wp.control.WordControl) editor, path);
    }
    public void exportWpSingleImage(emo.simpletext.editor.TextEditor editor, java.lang.String name) {
        exportSingle((emo.wp.control.WordControl) editor, name);
    }
    public emo.main.OutPut getOutPut() {
        return null;
    }
    public java.util.ArrayList<java.lang.String> getSingleImgPathList() {
        return singleImgPathList;
    }
    public boolean isLongPicIsSave() {
        return longPicIsSave;
    }
    public void setBackPressed(boolean backPressed) {
    }
    public void setOutPut(java.lang.Object output) {
    }
    public void setShareAndUnSave(boolean value) {
        shareAndUnSave = value;
    }

    /** Each picked page (word) or slide (control null) as name_N.png in the pictures folder. */
    private void exportSingle(emo.wp.control.WordControl word, String name) {
        java.io.File folder = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        singleImgPathList.clear();
        for (int index : picked()) {
            java.io.File file = new java.io.File(folder, name + "_" + (index + 1) + ".png");
            if (!written(draw(word, index), file.getPath())) {
                done(false);
                return;
            }
            singleImgPathList.add(file.getPath());
        }
        done(true);
    }

    /** The picked pages or slides one under another in one picture at the path. */
    private void exportLong(emo.wp.control.WordControl word, String path) {
        java.util.List<android.graphics.Bitmap> pages = new java.util.ArrayList<>();
        int width = 0;
        int height = 0;
        for (int index : picked()) {
            android.graphics.Bitmap page = draw(word, index);
            pages.add(page);
            width = Math.max(width, page.getWidth());
            height += page.getHeight();
        }
        if (pages.isEmpty()) {
            return;
        }
        android.graphics.Bitmap all = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.RGB_565);
        android.graphics.Canvas canvas = new android.graphics.Canvas(all);
        canvas.drawColor(android.graphics.Color.WHITE);
        int y = 0;
        for (android.graphics.Bitmap page : pages) {
            canvas.drawBitmap(page, 0, y, null);
            y += page.getHeight();
        }
        done(written(all, path));
    }

    private static java.util.List<Integer> picked() {
        java.util.List<Integer> picked = new java.util.ArrayList<>();
        for (Object index : MainApp.getInstance().getSelectLongPicList()) {
            picked.add((Integer) index);
        }
        java.util.Collections.sort(picked);
        return picked;
    }

    /** A page at twice its size in points, or a slide at its size in points. */
    private static android.graphics.Bitmap draw(emo.wp.control.WordControl word, int index) {
        if (word != null) {
            float[] page = word.getPageSetup();
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.round(page[0] * 2), Math.round(page[1] * 2), android.graphics.Bitmap.Config.RGB_565);
            new emo.wp.control.PageRenderer(word).drawPage(bitmap, index);
            return bitmap;
        }
        emo.pg.model.PresentationModel model = MainApp.getInstance().getPresentationView().getPresentation();
        java.awt.Dimension size = model.getPoiSlideShow().getPageSize();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(size.width * 2, size.height * 2, android.graphics.Bitmap.Config.RGB_565);
        emo.pg.model.SlideRenderer.drawSlide(bitmap, model, index);
        return bitmap;
    }

    private static boolean written(android.graphics.Bitmap bitmap, String path) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Kept when saved; when written to be shared the share buttons show. */
    private void done(boolean written) {
        longPicIsSave = written && !shareAndUnSave;
        MainApp app = MainApp.getInstance();
        app.getLongPictureView().findViewById(com.syrotro.office.R.id.rll_export_long_picture_save_layout).setClickable(true);
        app.getLongPictureView().findViewById(com.syrotro.office.R.id.rll_export_long_picture_share_layout).setClickable(true);
        if (written && shareAndUnSave) {
            app.longPicShareViewShow();
        }
    }
}
