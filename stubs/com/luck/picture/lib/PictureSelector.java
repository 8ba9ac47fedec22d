/*
 * Stand-in for the gallery picker library com.luck.picture.lib, which no registry here serves: it
 * lists the files of the asked kind found on external storage in a dialog and hands the chosen one
 * to the listener. Only the members the app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PictureSelector {
    private final Activity activity;
    private int mimeType;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    // The list picks one file; these options have no effect on it.
    public PictureSelector maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelector selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelector imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelector isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelector loadImageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(final OnResultCallbackListener listener) {
        final List<File> files = new ArrayList<>();
        // Walks all of external storage on the calling thread, by file extension only; the library
        // instead reads media through MediaStore in its own screen.
        find(Environment.getExternalStorageDirectory(), files);
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) ->
                        listener.onResult(Collections.singletonList(new LocalMedia(files.get(which).getPath()))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void find(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                find(file, found);
            } else if (PictureMimeType.of(file.getName()) == mimeType) {
                found.add(file);
            }
        }
    }
}
