/*
 * Starts CodeActivity with a plain Intent, runs the shared command-screen checks on its window,
 * and then taps the exit view to confirm that the activity finishes.
 */
package com.zd.videoformat;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Programming mode: what the command screen does, on its own screen, and exit closes it. */
@RunWith(RobolectricTestRunner.class)
public class CodeActivityTest {
    /**
     * Gives CommandScreen a fresh directory for the file its ffmpeg run writes; JUnit deletes it
     * after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void runsCommandsAndExits() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeActivity.class);
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class, intent).setup().get();
        CommandScreen.check(activity.getWindow().getDecorView(), folder.getRoot());
        activity.findViewById(R.id.exit_code_tv).performClick();
        assertTrue(activity.isFinishing());
    }
}
