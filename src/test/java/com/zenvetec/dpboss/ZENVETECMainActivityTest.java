/*
 * Drives the launcher activity under Robolectric through three paths: picking a language on first
 * run, pressing continue with nothing picked, and jumping straight to the main screen when a token
 * is already stored. Each test starts from the package's launch intent, so the manifest must keep
 * this activity as the launcher entry. The tests read stored values back through ShareprefManager
 * to see what a click saved.
 */
package com.zenvetec.dpboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.zenvetec.dpboss.storage.ShareprefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZENVETECMainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ZENVETECMainActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the launcher entry names some other activity.
        assertEquals(ZENVETECMainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(ZENVETECMainActivity.class, launcher).setup().get();
    }

    @Test
    public void pickingALanguageStoresItsCodeAndRestartsWithoutThePicker() {
        ZENVETECMainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardlanguage).getVisibility());

        // A pick paints its tile #ff00a2 with white text. Picking another tile puts the first back
        // on the corneryellow drawable with #ff00a2 text, so only one tile looks selected at a
        // time.
        activity.findViewById(R.id.hindi).performClick();
        assertEquals(Color.parseColor("#ff00a2"), ((ColorDrawable) activity.findViewById(R.id.hindi).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.hinditext)).getCurrentTextColor());
        activity.findViewById(R.id.telugu).performClick();
        assertEquals(R.drawable.corneryellow, shadowOf(activity.findViewById(R.id.hindi).getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#ff00a2"), ((TextView) activity.findViewById(R.id.hinditext)).getCurrentTextColor());

        activity.findViewById(R.id.continuee).performClick();
        // The stored code is the one for the last pick, telugu, which is "1", not the code for the
        // earlier hindi pick.
        assertEquals("1", ShareprefManager.getExamData("language", context));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZENVETECMainActivity.class.getName(), restart.getComponent().getClassName());
        // Only CLEAR_TOP is set here, with no NEW_TASK, unlike the stored-token path below.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());
        assertTrue(activity.isFinishing());

        // Feeding the restart intent back in shows that once a language is stored, the picker card
        // is GONE.
        ZENVETECMainActivity restarted = Robolectric.buildActivity(ZENVETECMainActivity.class, restart).setup().get();
        assertEquals(View.GONE, restarted.findViewById(R.id.cardlanguage).getVisibility());
    }

    @Test
    public void continueWithoutAPickOnlyToasts() {
        ZENVETECMainActivity activity = launch();
        // With no pick, continue shows the Hindi prompt and stores nothing; it also starts no
        // activity.
        activity.findViewById(R.id.continuee).performClick();
        assertEquals("कृपया पहले एक भाषा चुनें", ShadowToast.getTextOfLatestToast());
        assertNull(ShareprefManager.getExamData("language", context));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aStoredTokenOpensTheMainScreenInANewTask() {
        // A stored TOKEN makes the launch skip the picker. It starts the main screen with NEW_TASK
        // and CLEAR_TASK, which leaves no earlier screen under it in the back stack.
        ShareprefManager.setExamData("TOKEN", "abc", context);
        Intent started = shadowOf(launch()).getNextStartedActivity();
        assertEquals(ZENVETECMain_Screen.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }
}
