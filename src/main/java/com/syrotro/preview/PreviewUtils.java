package com.syrotro.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.syrotro.office.R;
import com.syrotro.pdfium.PdfDocument;
import com.syrotro.pdfium.PdfiumCore;
import com.syrotro.pdfium.util.SizeF;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the thumbnails of PDF pages for the preview lists: a load is queued on the main thread
 * and put in its image view unless the view was given another page meanwhile (its tag); drawn
 * pages are kept in a memory cache until it is cleared.
 */
public class PreviewUtils {
    private static PreviewUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageCache imageCache = new ImageCache();
    private final Map<String, Runnable> pending = new HashMap<>();

    public static synchronized PreviewUtils getInstance() {
        if (instance == null) {
            instance = new PreviewUtils();
        }
        return instance;
    }

    public ImageCache getImageCache() {
        return imageCache;
    }

    /** Loads the page at the default thumbnail width, with the page's own shape. */
    public void loadBitmapFromPdf(Context context, ImageView imageView, PdfiumCore core, PdfDocument document,
                                  String pdfName, int page) {
        SizeF size = core.getPageSize(document, page);
        int width = context.getResources().getDimensionPixelSize(R.dimen.yozo_pdf_preview_bitmap_width);
        loadBitmapFromPdf(context, imageView, core, document, pdfName, page, width,
                (int) (width * size.getHeight() / size.getWidth()));
    }

    public void loadBitmapFromPdf(Context context, ImageView imageView, PdfiumCore core, PdfDocument document,
                                  String pdfName, int page, int width, int height) {
        String key = pdfName + "_" + page + "_" + width + "x" + height;
        imageView.setTag(key);
        Bitmap cached = imageCache.get(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageBitmap(null);
        cancelLoadBitmapFromPdf(key);
        Runnable load = () -> {
            pending.remove(key);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
            try {
                core.renderPageBitmap(document, bitmap, page, 0, 0, bitmap.getWidth(), bitmap.getHeight(), true);
            } catch (Exception e) {
                return;
            }
            imageCache.put(key, bitmap);
            if (key.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        };
        pending.put(key, load);
        handler.post(load);
    }

    /** Drops a queued load (by the tag its image view got). */
    public void cancelLoadBitmapFromPdf(String key) {
        Runnable load = pending.remove(key);
        if (load != null) {
            handler.removeCallbacks(load);
        }
    }

    /** The drawn thumbnails, up to an eighth of the app's memory. */
    public static class ImageCache {
        private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
                (int) (Runtime.getRuntime().maxMemory() / 8 / 1024)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };

        Bitmap get(String key) {
            return cache.get(key);
        }

        void put(String key, Bitmap bitmap) {
            cache.put(key, bitmap);
        }

        public void clearCache() {
            cache.evictAll();
        }
    }
}
