/*
 * Puts one generated video in DCIM and one picture in Pictures on Robolectric's external storage,
 * then starts MainActivity. Each test taps a home entry and picks the single file that the picker
 * dialog lists. It then checks which editing activity the resulting Intent names and the extras it
 * carries.
 */
package com.zd.videoformat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** Home: each entry opens the picker and hands the picked file to its editing screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private File video;
    private File picture;

    @Before
    public void setUp() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        video = Media.video(new File(storage, "DCIM"));
        picture = Media.picture(new File(storage, "Pictures"));
        activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the fragment transaction committed in onCreate, so the home grid exists.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the only file the picker lists, which must be the given one. */
    private Intent pick(File file) {
        // The picker is expected as an AlertDialog list of file names; a single entry shows the
        // video picker leaves out the picture, and the picture picker the video.
        ListView list = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();
        assertEquals(1, list.getCount());
        assertEquals(file.getName(), list.getItemAtPosition(0));
        list.performItemClick(null, 0, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void videoEntriesPassTheirFromCode() {
        GridView grid = activity.findViewById(R.id.gridview1);
        // Expected from code by grid position, e.g. position 0 (reverse) sends 2 and position 2
        // (mute) sends 8; -1 skips position 3, the picture watermark, which has its own test.
        int[] froms = {2, 3, 8, -1, 4, 5, 7, 6};
        for (int position = 0; position < froms.length; position++) {
            if (froms[position] < 0) {
                continue;
            }
            grid.performItemClick(grid.getChildAt(position), position, position);
            Intent intent = pick(video);
            assertEquals(VideoRemarkActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(froms[position], intent.getIntExtra("from", -1));
            assertEquals(video.getPath(), intent.getStringExtra("videoPath"));
        }
        // Cut and watermark are views outside the grid and send from codes 1 and 0.
        activity.findViewById(R.id.video_cut_ll).performClick();
        assertEquals(1, pick(video).getIntExtra("from", -1));
        activity.findViewById(R.id.video_remark_ll).performClick();
        assertEquals(0, pick(video).getIntExtra("from", -1));
    }

    @Test
    public void pictureWatermarkPicksAPicture() {
        GridView grid = activity.findViewById(R.id.gridview1);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent intent = pick(picture);
        assertEquals(PicRemarkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(picture.getPath(), intent.getStringExtra("picPath"));
    }
}
