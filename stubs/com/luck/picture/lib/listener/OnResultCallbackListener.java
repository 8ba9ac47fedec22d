/*
 * Stand-in for com.luck.picture.lib's result callback (see PictureSelector).
 */
package com.luck.picture.lib.listener;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnResultCallbackListener {
    void onResult(List<LocalMedia> result);
}
