package com.zd.videoformat.pictureselect;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to the picker. Glide itself needs androidx, which is not to be had here.
 */
public class GlideEngine implements ImageEngine {

    /**
     * The engine has no fields, so every caller shares this one instance.
     */
    private static final GlideEngine instance = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return instance;
    }
}
