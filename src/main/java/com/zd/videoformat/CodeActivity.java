/*
 * Lets the user type an FFmpeg command, runs it through RxFFmpegInvoke, and keeps a growing text
 * log of each run's outcome in a scrolling view. initViews registers this activity as the click
 * listener for the run, clear and exit controls. onClick checks the input and calls runCommand,
 * which opens a progress dialog and records the start time before subscribing. The subscriber
 * callbacks then close the dialog, append one outcome line to commandResult and scroll to the
 * bottom. commandResult is shared by all runs and is emptied only by the clear button.
 */
package com.zd.videoformat;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zd.videoformat.base.RxBaseActivity;
import com.zd.videoformat.utils.Utils;
import com.zd.videoformat.utils.ZiUtil;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class CodeActivity extends RxBaseActivity implements View.OnClickListener {

    TextView titleTv;
    TextView exitCodeTv;
    EditText commandET;
    Button runBtn;
    TextView resultTv;
    TextView clearBtn;
    ScrollView resultSC;
    TextView infoTv1;
    TextView infoTv2;
    private ProgressDialog mProgressDialog;
    /**
     * Both hold System.nanoTime readings: startTime is taken when a run starts and endTime when it
     * finishes.
     */
    private long startTime;
    private long endTime;
    private ZiUtil ziUtil;
    private String info1=" /**  欢迎进入编程模式\n" +
            "    *  输入FFmpeg命令,开始你的自由创作之路吧\n" +
            "    *  用代码编辑视频，更快更酷更便捷\n" +
            "    */";
    private String info2="";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_command;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        titleTv.setText("编程模式");
        runBtn.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        exitCodeTv.setOnClickListener(this);
        ziUtil=new ZiUtil(infoTv1,info1,100L);
    }
    String newFileName;
    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click, before the switch decides what the click does.
        hideInput(CodeActivity.this, view);
        switch (view.getId()) {
            case R.id.exit_code_tv:
                finish();
                break;
            case R.id.run_btn:
                // A command is rejected if it is empty, shorter than 15 characters, or lacks the
                // text "ffmpeg". For example, "ffmpeg -i x" has 11 characters and is refused,
                // while "ffmpeg -version" has exactly 15 and passes. A refused command adds an
                // error line to the log and nothing is run.
                if (commandET.getText().toString().isEmpty() || commandET.getText().toString().length()<15||!commandET.getText().toString().contains("ffmpeg")) {
                    commandResult += "执行出错:请输入正确的ffmpeg命令\n命令结束\n";
                    resultTv.setText(commandResult);
                    // Scrolling to the bottom keeps the newest log line in view; the callbacks in
                    // runCommand do the same.
                    resultSC.fullScroll(View.FOCUS_DOWN); 
                    return;
                }
                runCommand(commandET.getText().toString());
                break;

            case R.id.clear_btn:
                commandResult = "";
                resultTv.setText(commandResult);
                break;
        }
    }

    private String markVideo="";


    private void runCommand(String command) {
        openProgressDialog();
        // The command string goes through Utils.splitCommand, and the resulting array is passed to
        // runCommandRxJava. The subscriber's onProgress receives progress updates, and onFinish,
        // onCancel or onError closes the dialog and writes the outcome.
        String[] commands = Utils.splitCommand(command);
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                String time;
                endTime = System.nanoTime();
                // The elapsed nanoseconds are divided by 1000 to get the microseconds
                // convertUsToTime expects; for example, 2,500,000,000 ns becomes 2,500,000 µs.
                time = Utils.convertUsToTime((endTime - startTime) / 1000, false);

                commandResult += "执行完成：耗时" + time + "s" + "\n" + "命令结束\n";

                resultTv.setText(commandResult);
                resultSC.fullScroll(View.FOCUS_DOWN);
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (mProgressDialog != null) {
                    mProgressDialog.setProgress(progress);
                }
            }

            @Override
            public void onCancel() {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                commandResult += "执行中断：取消运行" + "\n" + "命令结束\n";
                resultTv.setText(commandResult);
                resultSC.fullScroll(View.FOCUS_DOWN);
            }

            @Override
            public void onError(String message) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                commandResult += "执行出错:" + message+"\n" + "命令结束\n";
                resultTv.setText(commandResult);
                resultSC.fullScroll(View.FOCUS_DOWN);
            }
        });

    }

    private void openProgressDialog() {
        // The start time is recorded here, before runCommand subscribes, so the elapsed time
        // reported in onFinish includes the dialog setup.
        startTime = System.nanoTime();
        mProgressDialog = Utils.openProgressDialog(CodeActivity.this, "正在运行");
    }

    private String commandResult="";

    private void showDialog(String message) {
        // Measures from the startTime of the most recent run, in the same way as onFinish, and
        // hands the message and time to Utils.showDialog.
        endTime = System.nanoTime();
        String time = Utils.convertUsToTime((endTime - startTime) / 1000, false);
        Utils.showDialog(CodeActivity.this, message, time);
    }

    /**
     * 隐藏虚拟键盘
     */
    public static void hideInput(Context context, View v) {
        // The keyboard is dismissed through the window token of the clicked view, with no flags.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
