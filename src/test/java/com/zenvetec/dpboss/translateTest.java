/*
 * Checks the language picker screen. After several picks, continue stores the code of the last
 * pick, opens the main screen with CLEAR_TOP and finishes the picker. With no pick, continue only
 * shows the Hindi prompt.
 */
package com.zenvetec.dpboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvetec.dpboss.storage.ShareprefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class translateTest {

    @Test
    public void continueStoresThePickedCodeAndOpensTheMainScreen() {
        translate activity = Robolectric.buildActivity(translate.class).setup().get();
        activity.findViewById(R.id.tamil).performClick();
        // Tamil is picked and then marathi, so marathi wins and its stored code is "7".
        activity.findViewById(R.id.marathi).performClick();
        activity.findViewById(R.id.continuee).performClick();

        assertEquals("7", ShareprefManager.getExamData("language", activity));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZENVETECMain_Screen.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueWithoutAPickOnlyToasts() {
        translate activity = Robolectric.buildActivity(translate.class).setup().get();
        activity.findViewById(R.id.continuee).performClick();

        // Nothing is stored and the screen stays open, so the user can still pick.
        assertEquals("कृपया पहले एक भाषा चुनें", ShadowToast.getTextOfLatestToast());
        assertNull(ShareprefManager.getExamData("language", activity));
        assertFalse(activity.isFinishing());
    }
}
