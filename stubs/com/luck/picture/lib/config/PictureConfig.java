/*
 * Stand-in for com.luck.picture.lib's selection modes (see PictureSelector).
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
}
