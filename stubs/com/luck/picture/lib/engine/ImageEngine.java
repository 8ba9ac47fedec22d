/*
 * Stand-in for com.luck.picture.lib's image loader type (see PictureSelector): the stand-in's list
 * shows names, not thumbnails, so it calls nothing on it.
 */
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
