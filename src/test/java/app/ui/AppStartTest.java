/*
 * Launches the app through UiTestSupport.startApp and checks that it runs under
 * LuckieTalkieApplication with Home as the current destination. Each row of the buttons table
 * pairs a view id with the string resource its label must show. Every button must be shown on
 * screen, not merely present in the layout.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.priretia.bluetoothlive.LuckieTalkieApplication;
import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.ui.MainActivity;
import com.priretia.bluetoothlive.ui.walkietalkie.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program starts from its launcher and shows the home screen with its four buttons. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsHomeWithItsFourButtons() {
        MainActivity activity = UiTestSupport.startApp();
        assertTrue(activity.getApplication() instanceof LuckieTalkieApplication);
        assertEquals(R.id.homeFragment, UiTestSupport.nav(activity).getCurrentDestination().getId());
        View home = UiTestSupport.screen(activity, HomeFragment.class).requireView();
        assertTrue(home.isShown());
        // Each row is {view id, string id}, so checking another button only needs another row.
        int[][] buttons = {
                {R.id.button_create_channel, R.string.host_channel},
                {R.id.button_join_channel, R.string.join_channel},
                {R.id.button_menu, R.string.menu},
                {R.id.button_premium, R.string.get_unlimited_time},
        };
        for (int[] button : buttons) {
            Button view = home.findViewById(button[0]);
            // isShown is true only if the view and all its ancestors are visible.
            assertTrue(view.isShown());
            assertEquals(activity.getString(button[1]), view.getText().toString());
        }
    }
}
