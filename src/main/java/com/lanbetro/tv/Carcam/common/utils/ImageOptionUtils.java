/*
 * Builds Universal Image Loader display options that use one drawable resource as the placeholder.
 * getNoCacheOption shows it while loading, for an empty URI and on failure, and caches nothing.
 * getf1OptionNoLoadandOril shows nothing while loading and turns off scaling.
 */
package com.lanbetro.tv.Carcam.common.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptionUtils {

    public static DisplayImageOptions getNoCacheOption(int resId) {
        return new DisplayImageOptions.Builder().showImageOnLoading(resId).showImageForEmptyUri(resId).showImageOnFail(resId)
                .cacheInMemory(false).cacheOnDisk(false).build();
    }

    public static DisplayImageOptions getf1OptionNoLoadandOril(int resId) {
        return new DisplayImageOptions.Builder().showImageForEmptyUri(resId).showImageOnFail(resId)
                .imageScaleType(ImageScaleType.NONE).build();
    }
}
