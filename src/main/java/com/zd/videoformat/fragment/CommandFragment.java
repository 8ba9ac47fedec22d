/*
 * Runs an FFmpeg command the user types and logs its outcome. onClick screens the text in
 * commandET, then runCommand splits it with Utils.splitCommand and hands it to RxFFmpegInvoke. The
 * subscriber callbacks drive a progress dialog and append to commandResult. That string is shared
 * across runs and only the clear button empties it, so resultTv shows a growing log.
 * openProgressDialog stamps startTime, and onFinish subtracts it from its own stamp to report
 * elapsed time.
 */
package com.zd.videoformat.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zd.videoformat.R;
import com.zd.videoformat.base.RxBaseFragment;
import com.zd.videoformat.utils.Utils;
import com.zd.videoformat.utils.ZiUtil;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

public class CommandFragment extends RxBaseFragment implements View.OnClickListener {
    /**
     * View fields stay package-private because CommandFragment$$ViewBinder assigns them directly,
     * and they are null until bound.
     */
    TextView titleTv;
    EditText commandET;
    Button runBtn;
    TextView resultTv;
    TextView clearBtn;
    ScrollView resultSC;
    TextView infoTv1;
    TextView infoTv2;

    private long startTime, endTime;
    private ProgressDialog mProgressDialog;
    private ZiUtil ziUtil;

    private String info1 = " /**  欢迎进入FFmpeg编译器\n" +
            "    *  输入FFmpeg命令,开始你的自由创作之路吧\n" +
            "    *  用代码编辑视频，更快更酷更便捷\n" +
            "    */";
    private String info2 = "";

    public static CommandFragment newInstance() {
        return new CommandFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_command;
    }

    @Override
    public void initViews() {
        titleTv.setText(R.string.menu_2);
        // Both buttons share this fragment as their listener, so onClick tells them apart by view
        // id.
        runBtn.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        ziUtil = new ZiUtil(infoTv1, info1, 100L);
    }


    String newFileName, markVideo = "";


    @Override
    public void onClick(View view) {
        // Runs before the switch, so the keyboard closes whichever button was tapped.
        hideInput(getActivity(), view);
        switch (view.getId()) {
            case R.id.clear_btn:
                commandResult = "";
                resultTv.setText(commandResult);
                break;
            case R.id.run_btn:
                // This is a loose screen: text shorter than 15 characters, or without "ffmpeg", is
                // logged as an error and nothing starts. For example, "ffmpeg -i a.mp4" is exactly
                // 15 characters and passes.
                if (commandET.getText().toString().isEmpty()
                        || commandET.getText().toString().length() < 15
                        || !commandET.getText().toString().contains("ffmpeg")) {
                    commandResult += "执行出错:请输入正确的ffmpeg命令" + "\n" + "命令结束" + "\n";
                    resultTv.setText(commandResult);
                    resultSC.fullScroll(ScrollView.FOCUS_DOWN);
                    return;
                }
                runCommand(commandET.getText().toString());
                break;
        }
    }

    /**
     * Accumulated log text. Every outcome appends a message plus an end marker, and the whole
     * string is written back into resultTv.
     */
    private String commandResult = "";

    private void runCommand(String cmd) {
        // Opens the dialog and records startTime before the command is submitted, so onFinish
        // measures from this point.
        openProgressDialog();//初始化进度条
        String[] commands = Utils.splitCommand(cmd);
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                if (mProgressDialog != null) mProgressDialog.cancel();
                endTime = System.nanoTime();
                // The nanoTime difference divided by 1000 gives microseconds: a 2.5 s run is
                // 2,500,000,000 ns and is passed on as 2,500,000.
                String neededTime = Utils.convertUsToTime((endTime - startTime) / 1000, false);
                commandResult += "执行完成" + "：耗时" + neededTime + "s" + "\n" + "命令结束" + "\n";
                resultTv.setText(commandResult);
                // Scrolls the log to its bottom so the newest entry is in view, as the cancel and
                // error paths also do.
                resultSC.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (mProgressDialog != null) mProgressDialog.setProgress(progress);
            }

            @Override
            public void onCancel() {
                if (mProgressDialog != null) mProgressDialog.cancel();
                commandResult += "执行中断" + "：取消运行" + "\n" + "命令结束" + "\n";
                resultTv.setText(commandResult);
                resultSC.fullScroll(ScrollView.FOCUS_DOWN);
            }

            @Override
            public void onError(String message) {
                if (mProgressDialog != null) mProgressDialog.cancel();
                commandResult += "执行出错:" + message + "\n" + "命令结束" + "\n";
                resultTv.setText(commandResult);
                resultSC.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

    }


    private void openProgressDialog() {
        startTime = System.nanoTime();
        mProgressDialog = Utils.openProgressDialog(this.getActivity(), "正在运行");
    }

    /**
     * Computes elapsed time the same way as onFinish, from the startTime set by
     * openProgressDialog, and shows it in a Utils dialog under the caller's title.
     */
    private void showDialog(String title) {
        endTime = System.nanoTime();
        String neededTime = Utils.convertUsToTime((endTime - startTime) / 1000, false);
        Utils.showDialog(this.getActivity(), title, neededTime);
    }

    /**
     * Asks the InputMethodManager to hide the soft keyboard for the window that holds view;
     * context must be non-null to reach the system service.
     */
    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
