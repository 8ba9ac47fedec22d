/*
 * Drives a command screen as a user would. It first checks that the info text is typed out one
 * character per tick until it ends with the comment closer. It then runs commands through the
 * command field and the run button, comparing the log text after each run, including a clear, a
 * successful generated run and a failing run.
 */
package com.zd.videoformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

/** What the command screen does, as a user runs it, on CommandFragment's or CodeActivity's views. */
final class CommandScreen {

    static void check(View screen, File dir) throws Exception {
        TextView info = screen.findViewById(R.id.info_tv1);
        // Length before idling, so that 100 ms of main-looper time must add exactly one character.
        int typed = info.length();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(typed + 1, info.length());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(info.getText().toString().endsWith("*/"));

        TextView log = screen.findViewById(R.id.result_tv);
        // An empty command and one that does not start with ffmpeg are each answered at once with
        // the error line and the end line, with no waiting.
        run(screen, "ffmpeg -y");
        run(screen, "avconv -i in.mp4 out.mp4");
        assertEquals("执行出错:请输入正确的ffmpeg命令\n命令结束\n执行出错:请输入正确的ffmpeg命令\n命令结束\n", log.getText().toString());
        screen.findViewById(R.id.clear_btn).performClick();
        assertEquals("", log.getText().toString());

        File made = new File(dir, "made.mp4");
        // lavfi's testsrc makes a one-second input, so this run needs no source file and must
        // succeed.
        run(screen, "ffmpeg -y -f lavfi -i testsrc=duration=1:size=160x120 " + made);
        Media.waitUntil(() -> log.getText().toString().endsWith("命令结束\n"));
        assertTrue(log.getText().toString(), log.getText().toString().matches("执行完成：耗时[0-9.]+s\n命令结束\n"));
        assertTrue(made.exists());

        run(screen, "ffmpeg -y -i " + dir + "/missing.mp4 " + made);
        // After the second run, splitting on the end line gives two parts, because the first run's
        // text comes before it and the trailing empty part is dropped.
        Media.waitUntil(() -> log.getText().toString().split("命令结束\n").length == 2);
        assertTrue(log.getText().toString().endsWith("执行出错:" + dir + "/missing.mp4: No such file or directory\n命令结束\n"));
    }

    private static void run(View screen, String command) {
        ((EditText) screen.findViewById(R.id.commmand_et)).setText(command);
        screen.findViewById(R.id.run_btn).performClick();
    }
}
