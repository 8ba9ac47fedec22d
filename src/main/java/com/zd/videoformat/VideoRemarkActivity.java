/*
 * Builds an ffmpeg argument list from the screen's "from" code and typed fields, then runs it
 * through RxFFmpegInvoke behind a progress dialog. When it finishes, a dialog shows the output
 * path and the elapsed seconds. readIntent and newFile are the hooks PicRemarkActivity overrides:
 * initViews calls readIntent before anything reads from, sourcePath or title, and onClick asks
 * newFile for the output just before running. Bad input is reported by toast, and nothing runs.
 */
package com.zd.videoformat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zd.videoformat.base.RxBaseActivity;
import com.zd.videoformat.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * Edits the video of "videoPath" with the operation that the "from" code selects, writing a new
 * file in the app's Movies folder.
 */
public class VideoRemarkActivity extends RxBaseActivity implements View.OnClickListener {

    /** Titles by "from" code. */
    private static final String[] TITLES = {"视频水印", "视频剪切", "视频倒放", "视频变速", "水平翻转", "垂直翻转", "镜面效果", "水面效果", "视频消音"};

    /** The picture filter of each "from" code that needs no input. */
    private static final String[] FILTERS = {null, null, "reverse", null, "hflip", "vflip",
            "crop=iw/2:ih:0:0,split[left][right];[right]hflip[mirror];[left][mirror]hstack",
            "split[top][bottom];[bottom]vflip[reflection];[top][reflection]vstack"};

    TextView titleTv;
    TextView pathTv;
    EditText textEt;
    EditText startEt;
    EditText lengthEt;
    EditText speedEt;
    /**
     * Operation code, an index into TITLES and, for codes without typed input, into FILTERS; 0 is
     * the watermark, 1 the cut, 3 the speed change and 8 the mute.
     */
    int from;
    String sourcePath;
    String title;
    /**
     * Created in runCommand; onFinish, onCancel and onError each cancel it, and onProgress sets
     * its percent.
     */
    private ProgressDialog mProgressDialog;
    /**
     * System.nanoTime at the start of a run; onFinish divides the elapsed nanoseconds by 1000 to
     * get microseconds, so 2,500,000,000 ns shows as 2.5 s.
     */
    private long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_remark;
    }

    /**
     * Reads what to edit and how from the Intent.
     */
    void readIntent() {
        // A missing "from" extra gives 0, the watermark.
        from = getIntent().getIntExtra("from", 0);
        sourcePath = getIntent().getStringExtra("videoPath");
        title = TITLES[from];
    }

    /**
     * A new file for each run, so that the source is never overwritten.
     */
    File newFile() {
        return new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), System.currentTimeMillis() + ".mp4");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must run first: the lines below, and initToolBar (which RxBaseActivity calls after
        // initViews), read from, sourcePath and title.
        readIntent();
        titleTv = findViewById(R.id.tool_title_tv);
        pathTv = findViewById(R.id.path_tv);
        textEt = findViewById(R.id.text_et);
        startEt = findViewById(R.id.start_et);
        lengthEt = findViewById(R.id.length_et);
        speedEt = findViewById(R.id.speed_et);
        pathTv.setText(sourcePath);
        // Only the fields the chosen code reads are shown: text for 0, start and length for 1,
        // speed for 3.
        textEt.setVisibility(from == 0 ? View.VISIBLE : View.GONE);
        startEt.setVisibility(from == 1 ? View.VISIBLE : View.GONE);
        lengthEt.setVisibility(from == 1 ? View.VISIBLE : View.GONE);
        speedEt.setVisibility(from == 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.start_btn).setOnClickListener(this);
    }

    @Override
    public void initToolBar() {
        titleTv.setText(title);
        findViewById(R.id.ivLeftIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Starts with ffmpeg, then -y so an existing output is overwritten, then the input; the
        // operation's options follow, and the output path is appended last.
        List<String> commands = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-i", sourcePath));
        try {
            switch (from) {
                case 0:
                    if (textEt.getText().toString().isEmpty()) {
                        // Thrown so that the catch below reports an empty watermark the same way
                        // as a bad number.
                        throw new IllegalArgumentException();
                    }
                    // White text a tenth of the frame height, offset a twentieth from the top
                    // left: on a 320x240 frame it is 24 px high at x 16, y 12.
                    commands.addAll(Arrays.asList("-vf", "drawtext=text=" + textEt.getText() + ":fontcolor=white:fontsize=h/10:x=w/20:y=h/20"));
                    break;
                case 1:
                    // Placed after the input, -ss and -t keep length seconds from start, e.g. 0.5
                    // and 1 keep a 1 s piece.
                    commands.addAll(Arrays.asList("-ss", number(startEt), "-t", number(lengthEt)));
                    break;
                case 3:
                    String speed = number(speedEt);
                    // Video timestamps are divided and audio tempo multiplied by the same factor,
                    // so speed 2 turns a 2 s video into 1 s with sound in step.
                    commands.addAll(Arrays.asList("-vf", "setpts=PTS/" + speed, "-af", "atempo=" + speed));
                    break;
                case 2:
                    // The audio is reversed too, so the sound plays backwards with the picture.
                    commands.addAll(Arrays.asList("-vf", FILTERS[from], "-af", "areverse"));
                    break;
                case 8:
                    // Drops the audio and copies the video stream without re-encoding it.
                    commands.addAll(Arrays.asList("-an", "-c:v", "copy"));
                    break;
                default:
                    // Codes 4 to 7 apply their FILTERS entry as the only option.
                    commands.addAll(Arrays.asList("-vf", FILTERS[from]));
            }
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "请填写正确的参数", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = newFile();
        commands.add(file.getPath());
        runCommand(commands.toArray(new String[0]), file);
    }

    /**
     * The number typed in the field; NumberFormatException, an IllegalArgumentException, when there
     * is none.
     */
    private static String number(EditText editText) {
        // Parsing then formatting gives a plain decimal, so "2" becomes "2.0"; an empty or
        // non-numeric field throws NumberFormatException, which onClick's catch handles.
        return String.valueOf(Double.parseDouble(editText.getText().toString()));
    }

    private void runCommand(String[] commands, final File file) {
        startTime = System.nanoTime();
        mProgressDialog = Utils.openProgressDialog(this, "正在处理");
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                mProgressDialog.cancel();
                // The output path is the first line of the message, and the time follows on its
                // own line.
                Utils.showDialog(VideoRemarkActivity.this, file.getPath(), Utils.convertUsToTime((System.nanoTime() - startTime) / 1000, false));
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onCancel() {
                mProgressDialog.cancel();
            }

            @Override
            public void onError(String message) {
                mProgressDialog.cancel();
                Toast.makeText(VideoRemarkActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
