/*
 * Stand-in for com.luck.picture.lib's media kinds (see PictureSelector).
 */
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** The kind of a file by its name's extension, 0 for neither. */
    public static int of(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
            return ofImage();
        }
        return name.matches(".*\\.(mp4|3gp|mkv|mov|avi|webm|flv|ts)") ? ofVideo() : 0;
    }
}
