/*
 * Starts ContactActivity with each "type" extra and checks the title bar and content strings it
 * shows. It then checks that the score view starts a market VIEW Intent for this package, and that
 * the back icon finishes the activity.
 */
package com.zd.videoformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About, feedback and copyright by "type"; back closes; rating opens the market listing. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    /**
     * setup takes the activity through create, start and resume, so its views are filled in before
     * the checks.
     */
    private static ContactActivity start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTypesTitleAndContent() {
        String[] types = {"about", "feedback", "other"};
        int[][] texts = {{R.string.about, R.string.about_content}, {R.string.feedback, R.string.feedback_content},
                {R.string.copyright, R.string.contact_content}};
        for (int i = 0; i < types.length; i++) {
            ContactActivity activity = start(types[i]);
            assertEquals(activity.getString(texts[i][0]), ((TextView) activity.findViewById(R.id.tool_title_tv)).getText().toString());
            assertEquals(activity.getString(texts[i][1]), ((TextView) activity.findViewById(R.id.content_tv)).getText().toString());
        }
    }

    @Test
    public void backClosesAndScoreOpensTheMarket() {
        ContactActivity activity = start("about");
        activity.findViewById(R.id.score_tv).performClick();
        // Robolectric records the Intent the click asked to start without launching anything, so
        // no market app is needed.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zd.videoformat", market.getDataString());
        activity.findViewById(R.id.ivLeftIv).performClick();
        assertTrue(activity.isFinishing());
    }
}
