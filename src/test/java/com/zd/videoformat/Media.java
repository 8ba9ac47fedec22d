/*
 * Makes test inputs by running the host's ffmpeg in a child process, and reads results back with
 * ffprobe. Tests can then compare real stream sizes, durations and audio presence. waitUntil lets
 * the app's background ffmpeg runs post their callbacks while Robolectric's main looper is paused
 * between steps.
 */
package com.zd.videoformat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test media made and read with the machine's ffmpeg and ffprobe. */
final class Media {

    /** A two-second 320x240 video with sound. */
    static File video(File dir) throws Exception {
        // Two lavfi inputs give one video and one audio stream, each lasting two seconds.
        return run(new File(dir, "source.mp4"), "ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:duration=2",
                "-f", "lavfi", "-i", "sine=duration=2", "-pix_fmt", "yuv420p");
    }

    /** A 320x240 picture. */
    static File picture(File dir) throws Exception {
        return run(new File(dir, "source.jpg"), "ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240", "-frames:v", "1");
    }

    /** ffprobe's streams and duration, as lines such as "width=320" and "codec_type=audio". */
    static String probe(File file) throws Exception {
        // default=nw=1 prints bare key=value lines, so a stream's width and height lines sit next
        // to each other, as callers match with "width=320\nheight=240".
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type,width,height:format=duration", "-of", "default=nw=1", file.getPath()).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Output is read before the exit status is checked, and a file that ffprobe cannot read
        // fails with its path in the message.
        assertTrue(file + " is not a valid video", process.waitFor() == 0);
        return output;
    }

    static double duration(File file) throws Exception {
        // Keeps only the number after "duration=", e.g. "duration=1.000000" gives 1.0.
        return Double.parseDouble(probe(file).replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
    }

    /** Runs the main looper until done holds, while ffmpeg works in the background. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 600 polls of 50 ms, about 30 seconds, idling the looper each time so that
        // callbacks posted from ffmpeg's thread run; the assert below fails if done never held.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static File run(File output, String... command) throws IOException, InterruptedException {
        List<String> arguments = new ArrayList<>(Arrays.asList(command));
        arguments.add(output.getPath());
        output.getParentFile().mkdirs();
        // Stderr is merged into stdout and discarded, so the child does not block on a full pipe;
        // a non-zero exit fails the test.
        assertTrue(new ProcessBuilder(arguments).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor() == 0);
        return output;
    }
}
