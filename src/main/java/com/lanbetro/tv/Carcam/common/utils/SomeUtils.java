/*
 * Decodes the image file at a path into a Bitmap. BitmapFactory returns null when it cannot decode
 * the file.
 */
package com.lanbetro.tv.Carcam.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class SomeUtils {

    public static Bitmap getLoacalBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
