/*
 * Stand-in for io.microshow.rxffmpeg, which bundles FFmpeg as native code and is not served: it runs
 * the command with this machine's ffmpeg program and reports its progress, end or error line.
 */
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /**
     * Runs ffmpeg with the command's arguments, the first naming the program as on a command line;
     * the subscriber hears of it on the main thread.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] commands) {
        List<String> arguments = Arrays.asList(commands.clone());
        // The first element stands for the program name, as argv[0] does for the library's bundled
        // FFmpeg, so it is replaced rather than passed on.
        arguments.set(0, "ffmpeg");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            Process process = new ProcessBuilder(arguments).redirectErrorStream(true).start();
            // Disposing the subscriber kills the process, which ends as a cancel below.
            emitter.setCancellable(process::destroy);
            process.getOutputStream().close();
            BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            long durationUs = 0;
            String line;
            String lastLine = "";
            while ((line = output.readLine()) != null) {
                Matcher duration = DURATION.matcher(line);
                Matcher time = TIME.matcher(line);
                if (durationUs == 0 && duration.find()) {
                    durationUs = microseconds(duration);
                } else if (durationUs > 0 && time.find()) {
                    long timeUs = microseconds(time);
                    emitter.onNext(new RxFFmpegProgress((int) Math.min(100, timeUs * 100 / durationUs), timeUs));
                }
                if (!line.trim().isEmpty()) {
                    lastLine = line.trim();
                }
            }
            if (process.waitFor() == 0) {
                emitter.onComplete();
            } else {
                // ffmpeg stopped by a signal says so in its last line: that is a cancel, not an error.
                emitter.onError(lastLine.contains("received signal") ? new CancellationException() : new RuntimeException(lastLine));
            }
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(mainHandler::post));
    }

    private static long microseconds(Matcher time) {
        return (long) ((Long.parseLong(time.group(1)) * 3600 + Long.parseLong(time.group(2)) * 60
                + Double.parseDouble(time.group(3))) * 1_000_000);
    }
}
