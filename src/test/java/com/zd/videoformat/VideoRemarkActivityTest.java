/*
 * Runs VideoRemarkActivity and PicRemarkActivity on a generated two-second 320x240 video or
 * picture. Each test fills the fields its from code needs, taps start, waits for the result dialog
 * and probes the produced file. The probes check frame size for the picture filters and the
 * watermark, duration for cut and speed, and missing audio for mute. Other tests cover empty input
 * and ffmpeg's own error.
 */
package com.zd.videoformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The editing screens, each started with the Intent that HomeFragment sends. */
@RunWith(RobolectricTestRunner.class)
public class VideoRemarkActivityTest {
    private File video;

    @Before
    public void setUp() throws Exception {
        video = Media.video(Environment.getExternalStorageDirectory());
    }

    private static <T extends Activity> T start(Class<T> type, String extra, File source, int from) {
        // Both extras are always set; PicRemarkActivity ignores "from" and uses 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, source.getPath()).putExtra("from", from);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps start with the given inputs, waits for the result dialog, and gives the file it names. */
    private static File edit(Activity activity, int[] fields, String... values) throws Exception {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        activity.findViewById(R.id.start_btn).performClick();
        // Waits until the latest dialog is no longer the progress dialog, which on success is the
        // result AlertDialog from onFinish.
        Media.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On failure, the assert message is the latest toast, which carries ffmpeg's error text.
        assertTrue(ShadowToast.getTextOfLatestToast(), dialog instanceof AlertDialog);
        // The first line of the message is the output path, because Utils.showDialog puts the time
        // on the next line.
        File made = new File(shadowOf((AlertDialog) dialog).getMessage().toString().split("\n")[0]);
        assertTrue(made.exists());
        return made;
    }

    private File edit(int from, int[] fields, String... values) throws Exception {
        return edit(start(VideoRemarkActivity.class, "videoPath", video, from), fields, values);
    }

    @Test
    public void picturesOperationsGiveTheirFrameSize() throws Exception {
        int[] froms = {2, 4, 5, 6, 7};
        // Text expected after "width=": the water effect (7) stacks a flipped copy below, so 240
        // becomes 480, while the mirror (6) halves the width to 160 and then joins two halves back
        // to 320.
        String[] sizes = {"320\nheight=240", "320\nheight=240", "320\nheight=240", "320\nheight=240", "320\nheight=480"};
        for (int i = 0; i < froms.length; i++) {
            assertTrue(Media.probe(edit(froms[i], new int[0])).contains("width=" + sizes[i]));
        }
        File marked = edit(0, new int[]{R.id.text_et}, "watermark");
        assertTrue(Media.probe(marked).contains("width=320\nheight=240"));
        // The frame size is unchanged, so a different byte size is the sign that text was drawn.
        assertNotEquals(Files.size(video.toPath()), Files.size(marked.toPath()));
    }

    @Test
    public void cutSpeedAndMuteChangeTimeAndSound() throws Exception {
        // Keeping 1 s from 0.5 s, and doubling the speed, each turn the 2 s source into about 1 s.
        assertEquals(1.0, Media.duration(edit(1, new int[]{R.id.start_et, R.id.length_et}, "0.5", "1")), 0.1);
        assertEquals(1.0, Media.duration(edit(3, new int[]{R.id.speed_et}, "2")), 0.1);
        assertTrue(Media.probe(video).contains("codec_type=audio"));
        assertFalse(Media.probe(edit(8, new int[0])).contains("codec_type=audio"));
    }

    @Test
    public void emptyInputRunsNothing() {
        for (int from : new int[]{0, 1, 3}) {
            VideoRemarkActivity activity = start(VideoRemarkActivity.class, "videoPath", video, from);
            ShadowToast.reset();
            activity.findViewById(R.id.start_btn).performClick();
            assertEquals("请填写正确的参数", ShadowToast.getTextOfLatestToast());
            // No dialog at all means runCommand was never reached.
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void ffmpegsErrorIsShown() throws Exception {
        // A missing input still reaches ffmpeg, whose error comes back through onError as a toast.
        VideoRemarkActivity activity = start(VideoRemarkActivity.class, "videoPath", new File(video.getParent(), "missing.mp4"), 2);
        activity.findViewById(R.id.start_btn).performClick();
        Media.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("missing.mp4: No such file or directory"));
        // The latest dialog is the progress dialog, which onError cancelled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pictureWatermarkWritesANewPicture() throws Exception {
        File picture = Media.picture(Environment.getExternalStorageDirectory());
        File marked = edit(start(PicRemarkActivity.class, "picPath", picture, 0), new int[]{R.id.text_et}, "watermark");
        // PicRemarkActivity's newFile writes into the Pictures folder, keeping the source's
        // extension.
        assertTrue(marked.getParent().endsWith(Environment.DIRECTORY_PICTURES));
        assertTrue(Media.probe(marked).contains("width=320\nheight=240"));
        assertFalse(Arrays.equals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(marked.toPath())));
    }
}
