/*
 * Opens the two plain screens under Robolectric and checks that each puts exactly one view, the
 * root of its inflated layout, into the content frame.
 */
package com.zenvetec.dpboss;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static int shownViews(Class<? extends Activity> screen) {
        // setup() runs create, start and resume, so setContentView has already placed the layout
        // under android.R.id.content.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildCount();
    }

    @Test
    public void walAndTheMainScreenOpenWithTheirLayouts() {
        assertEquals(1, shownViews(wal.class));
        assertEquals(1, shownViews(ZENVETECMain_Screen.class));
    }
}
