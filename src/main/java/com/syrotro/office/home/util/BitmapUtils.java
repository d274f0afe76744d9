/*
 * Loads an image from a content Uri as a reduced bitmap in two decoding passes. The first pass
 * reads only the dimensions, which choose a subsampling factor. The stream is then reopened for
 * the pixel decode. The result is re-encoded as JPEG at falling quality until the bytes fit about
 * 100 KB, and those bytes are decoded once more into the returned bitmap.
 */
package com.syrotro.office.home.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    public static   Bitmap   getCompressBitmapFromUri(Context context, Uri uri) throws IOException {

        ContentResolver resolver = context.getContentResolver();

        InputStream s   = resolver.openInputStream(uri);
        Options     opt = new Options();
        // 设置为true后拿不到bitmap
        opt.inJustDecodeBounds = true;
        opt.inPreferredConfig = Config.ARGB_8888;

        BitmapFactory.decodeStream(s, null, opt);
        s.close();
        final float REQUIRED_WIDTH  = 480f;
        final float REQUIRED_HEIGHT = 800f;
        int         scale           = 1;
        int         width           = opt.outWidth;
        int         height          = opt.outHeight;
        if (width == -1 || height == -1) {
            // 无法获取宽高时返回null
            return null;
        }
        // Only the longer side is checked: against 480 for landscape or square images and 800 for
        // portrait ones, with the ratio truncated. For example, 1920x1080 gives 4, 1080x2400 gives
        // 3, and 400x300 keeps 1.
        if (width >= height && width > REQUIRED_WIDTH) {
            scale = (int) (width / REQUIRED_WIDTH);
        } else if (width < height && height > REQUIRED_HEIGHT) {
            scale = (int) (height / REQUIRED_HEIGHT);
        }

        if (scale <= 0) {
            scale = 1;
        }
        Options opts = new BitmapFactory.Options();
        opts.inSampleSize = scale;//width，hight设为原来的1/scale
        opts.inPreferredConfig = Config.ARGB_8888;
        // The bounds pass consumed the first stream, so a fresh one is opened for the real decode.
        s = resolver.openInputStream(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(s, null, opts);
        } finally {
            s.close();
        }
        int qualityNow = 100;
        int subStepQuality = 10;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        //把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, qualityNow, bos);
        // Integer KB division lets up to 103423 bytes pass. Each round encodes at qualityNow and
        // then lowers it by 10, so the last try is quality 0 and the loop ends even if the limit
        // is never met.
        while (bos.toByteArray().length / 1024 > 100 && qualityNow >= 0) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            // 重置baos即清空baos
            bos.reset();
            //每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, qualityNow, bos);
            qualityNow -= subStepQuality;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(bos.toByteArray());
        // The size limit applies to the encoded bytes, not to this bitmap's memory.
        bitmap = BitmapFactory.decodeStream(bais, null, null);
        return bitmap;
    }
}
