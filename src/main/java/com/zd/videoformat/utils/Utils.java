package com.zd.videoformat.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Microseconds as seconds, to two decimals: 2,500,000 gives "2.5", or "2.50" with autoPadding.
     */
    public static String convertUsToTime(long us, boolean autoPadding) {
        // Exact microseconds rounded half up to cents: 1,234,567 gives 1.23 and 1,235,000 gives
        // 1.24.
        BigDecimal seconds = BigDecimal.valueOf(us, 6).setScale(2, RoundingMode.HALF_UP);
        // toPlainString keeps 10,000,000 as "10", where stripTrailingZeros alone would print
        // "1E+1".
        return (autoPadding ? seconds : seconds.stripTrailingZeros()).toPlainString();
    }

    /**
     * Splits a typed command into arguments at runs of spaces, as a shell does: text in double or
     * single quotes stays in one argument, without its outer quotes.
     */
    public static String[] splitCommand(String command) {
        List<String> args = new ArrayList<>();
        // An argument is a run of quoted pieces and non-space characters. With an unclosed quote,
        // the quote character stays as plain text: "\"a b" gives "\"a" and "b".
        Matcher matcher = Pattern.compile("(?:\"[^\"]*\"|'[^']*'|\\S)+").matcher(command);
        while (matcher.find()) {
            // Only the outer quotes of each closed piece are removed: 'a"b' gives a"b. The group
            // that did not match adds nothing.
            args.add(matcher.group().replaceAll("\"([^\"]*)\"|'([^']*)'", "$1$2"));
        }
        return args.toArray(new String[0]);
    }

    /**
     * Shows a horizontal progress dialog out of 100, the percentage that onProgress hands it.
     */
    public static ProgressDialog openProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setMessage(message);
        // Not cancelable, so only the caller's cancel closes it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the message with the seconds it took.
     */
    public static void showDialog(Context context, String message, String time) {
        new AlertDialog.Builder(context)
                .setTitle("执行完成")
                .setMessage(message + "\n耗时：" + time + "s")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
