package com.zd.videoformat;

import android.os.Environment;

import java.io.File;

/**
 * Draws the typed text on the picture of "picPath": the watermark of VideoRemarkActivity, written
 * as a new picture in the app's Pictures folder.
 */
public class PicRemarkActivity extends VideoRemarkActivity {

    @Override
    void readIntent() {
        // Code 0 takes the watermark branch of onClick and shows only the text field.
        from = 0;
        sourcePath = getIntent().getStringExtra("picPath");
        title = "图片水印";
    }

    @Override
    File newFile() {
        // Keeps the source's extension, so "a.jpg" gives "<millis>.jpg". The path must contain a
        // '.'.
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + sourcePath.substring(sourcePath.lastIndexOf('.')));
    }
}
