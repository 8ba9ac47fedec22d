/*
 * Checks that MainActivity opens on home with the eight grid titles in order and the cut entry
 * visible. It also checks that switching between the two tabs hides one screen and shows the
 * other. The test ends with the full command-screen checks on the command tab.
 */
package com.zd.videoformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher opens on the home screen, and its second tab is the command screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensOnHomeWithItsEightCells() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The fragment add is committed asynchronously, so the looper must idle before the grid
        // has children.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gridview1);
        // Titles by grid position; here the water effect comes before the mirror, while
        // VideoRemarkActivity's TITLES lists the mirror at 6 and the water effect at 7.
        String[] titles = {"视频倒放", "视频变速", "视频消音", "图片水印", "水平翻转", "垂直翻转", "水面效果", "镜面效果"};
        assertEquals(titles.length, grid.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.item_title_tv)).getText().toString());
        }
        assertTrue(activity.findViewById(R.id.video_cut_ll).isShown());
    }

    @Test
    public void secondTabIsTheCommandScreen() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Clicking the radio button checks it, which calls MainActivity's onCheckedChanged.
        activity.findViewById(R.id.tab_command_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        assertEquals(activity.getString(R.string.menu_2), ((TextView) screen.findViewById(R.id.tool_title_tv)).getText().toString());
        assertTrue(activity.findViewById(R.id.commmand_et).isShown());
        // isShown is false inside a hidden fragment, because hide sets the fragment's root view to
        // GONE.
        assertFalse(activity.findViewById(R.id.gridview1).isShown());
        activity.findViewById(R.id.tab_home_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.gridview1).isShown());
        assertFalse(activity.findViewById(R.id.commmand_et).isShown());
        // The command fragment is shown again rather than re-added, so the checks run on the same
        // instance that was hidden.
        activity.findViewById(R.id.tab_command_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommandScreen.check(screen, folder.getRoot());
    }
}
