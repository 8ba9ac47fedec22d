package com.zd.videoformat.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Types the text into the view one character at a time, one every interval milliseconds, starting
 * at once.
 */
public class ZiUtil implements Runnable {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView textView;
    private final String text;
    private final long interval;
    private int typed;

    public ZiUtil(TextView textView, String text, long interval) {
        this.textView = textView;
        this.text = text;
        this.interval = interval;
        // Types the first character at once. The remaining characters are posted to the main
        // looper, so it must be built on the main thread.
        run();
    }

    @Override
    public void run() {
        // With "abc" and 100 ms, the view shows "a" at 0, "ab" at 100 and "abc" at 200. Empty text
        // types nothing.
        if (typed < text.length()) {
            textView.setText(text.substring(0, ++typed));
            handler.postDelayed(this, interval);
        }
    }
}
