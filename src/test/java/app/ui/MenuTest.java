/*
 * Drives the start screen's menu under Robolectric as a user would, with every test entering
 * through openMenu, which starts the app, clears the first-start introduction out of the queue of
 * started activities, and opens the menu dialog. The field activity is shared between openMenu and
 * the test bodies, so openMenu must run first in each test. Activities that the app starts are
 * only recorded, so each test reads the recorded intent and builds that screen itself. The terms
 * test steers the app's internet check through two system properties, which the after-method
 * removes again.
 */
package app.ui;

import static app.ui.UiTestSupport.await;
import static app.ui.UiTestSupport.awaitStartedActivity;
import static app.ui.UiTestSupport.findText;
import static app.ui.UiTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.IntroActivity;
import com.priretia.bluetoothlive.ui.MainActivity;
import com.priretia.bluetoothlive.ui.WebActivity;
import com.priretia.bluetoothlive.ui.walkietalkie.MenuFragment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the launcher, the menu shows its buttons and version; the introduction opens with
 * its slides; the terms open in the web screen when the internet check reaches its server (a
 * server socket of this test, on this machine) and the user is told when it does not.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Set by openMenu; the tests read it for strings, recorded starts and the looper-driven state
     * of the app.
     */
    private MainActivity activity;

    /**
     * Runs after every test, so a port left in the properties by termsNeedTheInternet cannot reach
     * a later test.
     */
    @After
    public void clearCheckServer() {
        System.clearProperty("internet.check.host");
        System.clearProperty("internet.check.port");
    }

    /**
     * Returns the root view of the MenuFragment that the nav host shows after the menu button is
     * clicked.
     */
    private View openMenu() {
        activity = UiTestSupport.startApp();
        // The first start opens the introduction by itself: wait until that is done (the flag is
        // cleared after the start) and take it out of the way.
        await("the first start", () -> Boolean.FALSE.equals(UiTestSupport.first(activity.settingsRepository.firstStartFlow)));
        // Every queued start is drained, not just one, so later checks see only starts caused by
        // the test itself; a leftover introduction would break the null check in
        // termsNeedTheInternet.
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            assertEquals(IntroActivity.class.getName(), started.getComponent().getClassName());
        }
        activity.findViewById(R.id.button_menu).performClick();
        // The click only posts the navigation; idling the main looper lets it finish before screen
        // looks up the fragment.
        idle();
        return UiTestSupport.screen(activity, MenuFragment.class).requireView();
    }

    @Test
    public void menuShowsItsButtonsAndVersion() {
        View menu = openMenu();
        // Each row pairs a button id with the string resource that button must show.
        int[][] buttons = {
                {R.id.button_introduction, R.string.introduction},
                {R.id.button_how_to_use, R.string.how_to_use},
                {R.id.button_terms_of_service, R.string.terms_of_service},
                {R.id.button_privacy_policy, R.string.privacy_policy},
                {R.id.button_more_apps, R.string.more_apps},
        };
        for (int[] button : buttons) {
            TextView view = menu.findViewById(button[0]);
            assertTrue(view.isShown());
            assertEquals(activity.getString(button[1]), view.getText().toString());
        }
        TextView version = menu.findViewById(R.id.text_app_version);
        assertTrue(version.isShown());
        assertEquals(activity.getString(R.string.version_label) + " 14.2.1", version.getText().toString());
    }

    @Test
    public void introductionShowsItsSlides() {
        openMenu().findViewById(R.id.button_introduction).performClick();
        Intent intent = awaitStartedActivity(activity);
        assertEquals(IntroActivity.class.getName(), intent.getComponent().getClassName());

        // The recorded intent is only logged by Robolectric, so the introduction is built from it
        // here.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        idle();
        View decor = intro.getWindow().getDecorView();
        int[][] slides = {
                {R.string.intro_1_title, R.string.intro_1_description},
                {R.string.intro_2_title, R.string.intro_2_description},
                {R.string.intro_3_title, R.string.intro_3_description},
        };
        // With three slides, slides 0 and 1 are left with NEXT and slide 2 with DONE, which must
        // finish the activity.
        for (int i = 0; i < slides.length; i++) {
            assertNotNull("slide " + i, findText(decor, intro.getString(slides[i][0])));
            assertNotNull("slide " + i, findText(decor, intro.getString(slides[i][1])));
            if (i == 0) {
                // Skip asks before leaving.
                findText(decor, "SKIP").performClick();
                idle();
                Dialog exit = ShadowDialog.getLatestDialog();
                assertTrue(exit.isShowing());
                assertNotNull(findText(exit.getWindow().getDecorView(), intro.getString(R.string.exit_intro_title)));
                exit.dismiss();
                // Dismissing the skip dialog must leave the user on the introduction.
                assertTrue(!intro.isFinishing());
            }
            findText(decor, i < slides.length - 1 ? "NEXT" : "DONE").performClick();
            idle();
        }
        assertTrue(intro.isFinishing());
    }

    @Test
    public void termsNeedTheInternet() throws IOException {
        View menu = openMenu();
        int closedPort;
        // Port 0 makes the system pick a free port; closing the socket at once leaves that port
        // with no listener, so the check's connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = closed.getLocalPort();
        }
        System.setProperty("internet.check.host", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("internet.check.port", String.valueOf(closedPort));
        View terms = menu.findViewById(R.id.button_terms_of_service);
        // The second click on this view below goes through click, which waits out the app's
        // per-button click interval.
        UiTestSupport.click(terms);
        await("the no-connection message", () -> activity.getString(R.string.no_connection).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A listening socket lets the check connect even though this test never calls accept,
        // since the system completes the connection into the backlog.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("internet.check.port", String.valueOf(server.getLocalPort()));
            UiTestSupport.click(terms);
            Intent intent = awaitStartedActivity(activity);
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            WebView page = web.findViewById(R.id.web_view);
            assertEquals("https://developer.example:8899/app_termofservice.htm", shadowOf(page).getLastLoadedUrl());
        }
    }
}
