/*
 * Tests the profile screen against a real HTTP UpdateServer on a free loopback port. Labels must
 * follow the stored language and fields the stored profile. Submit posts the name and email, and
 * the app keeps them locally only when the server accepts them. Setup starts the server with one
 * account, points the app at it through the dpboss.server property that RetrofitClient reads, and
 * signs in by writing TOKEN, USERNAME, name, useremail and language. Replies reach the screen on
 * the main looper, so tests that submit must pump it.
 */
package com.zenvetec.dpboss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvetec.dpboss.storage.ShareprefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Map;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class ZENVETECProfileTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private UpdateServer server;

    @Before
    public void signIn() throws Exception {
        // Port 0 lets the system choose a free port, which server.port() reads back. The one
        // account's token matches the TOKEN stored below, so a submit is accepted unless a test
        // overwrites TOKEN.
        server = new UpdateServer(0, Map.of("ravi", "secret"));
        // getRetrofit reads this property on every call. A test can therefore point later submits
        // elsewhere, as the unreachable-server test does.
        System.setProperty("dpboss.server", "http://localhost:" + server.port() + "/");
        ShareprefManager.setExamData("TOKEN", "secret", context);
        ShareprefManager.setExamData("USERNAME", "ravi", context);
        ShareprefManager.setExamData("name", "Ravi", context);
        ShareprefManager.setExamData("useremail", "ravi@mail.example", context);
        ShareprefManager.setExamData("language", "0", context);
    }

    @After
    public void stopServer() {
        // Stops the server after each test so that its port and threads don't carry over into the
        // next test.
        server.stop();
    }

    private ZENVETECProfile open() {
        return Robolectric.buildActivity(ZENVETECProfile.class).setup().get();
    }

    private static String text(ZENVETECProfile activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Submits the name and email given, then waits for the server's answer on the main thread. */
    private static String submit(ZENVETECProfile activity, String name, String email) throws InterruptedException {
        ((TextView) activity.findViewById(R.id.user)).setText(name);
        ((TextView) activity.findViewById(R.id.email)).setText(email);
        // The spinner must be showing while the request is in flight.
        activity.findViewById(R.id.submit).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        // Polls up to 500 times every 10 ms, about five seconds in all, idling the main looper
        // each time because RetrofitClient posts callbacks there. The loop ends at the first
        // toast, which is either the server's message or the failure.
        for (int wait = 0; wait < 500 && ShadowToast.getTextOfLatestToast() == null; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // By the time the toast has shown, the progress view must be hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void labelsFollowTheStoredLanguageAndFieldsTheStoredProfile() {
        ZENVETECProfile activity = open();
        assertEquals("My Profile", text(activity, R.id.myprofiletext));
        assertEquals("Submit", text(activity, R.id.submit));
        assertEquals("Ravi", text(activity, R.id.user));
        assertEquals("ravi@mail.example", text(activity, R.id.email));

        // Opening a new screen after changing the stored code shows that labels are chosen when
        // the screen opens: "0" gives English and "5" gives Hindi.
        ShareprefManager.setExamData("language", "5", context);
        activity = open();
        assertEquals("मेरी प्रोफ़ाइल", text(activity, R.id.myprofiletext));
        assertEquals("सबमिट करें", text(activity, R.id.submit));
    }

    @Test
    public void anEmptyNameIsNotSent() {
        ZENVETECProfile activity = open();
        ((TextView) activity.findViewById(R.id.user)).setText("");
        // An empty name is caught before any request is made: the screen toasts, no spinner shows,
        // and the server stores nothing.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("Fill Name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertNull(server.profile("ravi"));
    }

    @Test
    public void theServerSavesTheNewProfile() throws Exception {
        // The toast shows the server's own message. On success the server stores the pair, and the
        // app writes the new name and email into its preferences.
        assertEquals("Profile of ravi saved as Ravi Kumar", submit(open(), "Ravi Kumar", "rk@mail.example"));
        assertArrayEquals(new String[]{"Ravi Kumar", "rk@mail.example"}, server.profile("ravi"));
        assertEquals("Ravi Kumar", ShareprefManager.getExamData("name", context));
        assertEquals("rk@mail.example", ShareprefManager.getExamData("useremail", context));
    }

    @Test
    public void aWrongTokenIsRefused() throws Exception {
        // With a token the server doesn't hold, the server answers status false with a reason. The
        // app toasts that reason and leaves the stored profile unchanged.
        ShareprefManager.setExamData("TOKEN", "stale", context);
        assertEquals("Wrong token for ravi", submit(open(), "Ravi Kumar", "rk@mail.example"));
        assertNull(server.profile("ravi"));
        assertEquals("Ravi", ShareprefManager.getExamData("name", context));
        assertEquals("ravi@mail.example", ShareprefManager.getExamData("useremail", context));
    }

    @Test
    public void anUnreachableServerShowsTheFailure() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket gives a port with nothing listening on it.
        // The failure toast must mention that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("dpboss.server", "http://localhost:" + closedPort + "/");
        assertTrue(submit(open(), "Ravi Kumar", "rk@mail.example").contains(String.valueOf(closedPort)));
        assertEquals("Ravi", ShareprefManager.getExamData("name", context));
    }

    @Test
    public void backOpensTheMainScreen() {
        ZENVETECProfile activity = open();
        // Back starts the main screen with CLEAR_TOP only.
        activity.findViewById(R.id.back).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZENVETECMain_Screen.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }
}
