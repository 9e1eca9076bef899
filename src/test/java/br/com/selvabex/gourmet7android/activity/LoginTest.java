/*
 * Login tests through MainActivity against the test server. A correct password sets
 * Constants.USERLOGIN and opens the table choice. A session active on another device brings up a
 * forced-login dialog. A wrong password or a full session limit is refused, and the menu's finish
 * action logs out.
 */
package br.com.selvabex.gourmet7android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTestCase {

    /**
     * Polls until the latest dialog's message view holds the given resource text, then returns
     * that dialog. Having no dialog yet, or one without a message view, just keeps the wait going.
     */
    private static AlertDialog idleUntilDialog(int message) throws InterruptedException {
        String text = RuntimeEnvironment.getApplication().getString(message);
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView view = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return view != null && text.contentEquals(view.getText());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void rightPasswordOpensTheTableChoiceWithTheLocalUser() throws Exception {
        login();
        assertEquals("joao", Constants.USERLOGIN.getLoginusu());
        assertEquals(Long.valueOf(1), Constants.USERLOGIN.getCodusu());
    }

    @Test
    public void userLoggedInElsewhereIsOfferedTheForcedLogin() throws Exception {
        // Opens a session for joao on another-device first, so the app's login finds him active
        // elsewhere.
        serverCall("user/login/joao/123/another-device");
        MainActivity main = tryLogin("joao", "123");
        idleUntilDialog(R.string.dialog_login).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntilStarted(main);
        startNext(main, ChoiceTableActivity.class);
        assertEquals("joao", Constants.USERLOGIN.getLoginusu());
        // The forced login must have ended the other device's session.
        assertEquals("null", serverCall("table/findAtivo/joao/another-device"));
    }

    @Test
    public void sessionLimitAndWrongPasswordAreRefused() throws Exception {
        tryLogin("joao", "000");
        idleUntilToast(RuntimeEnvironment.getApplication().getString(R.string.login_error));

        // With maria and ana also logged in, joao's login hits the connection-limit dialog and
        // starts nothing.
        serverCall("user/login/maria/456/device-2");
        serverCall("user/login/ana/789/device-3");
        MainActivity main = tryLogin("joao", "123");
        idleUntilDialog(R.string.dialog_db_connetion_limit);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logoutFromTheMenuReturnsToTheStart() throws Exception {
        ChoiceTableActivity choice = login();
        shadowOf(choice).clickMenuItem(R.id.action_finish);
        idleUntilStarted(choice);
        assertEquals(MainActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        // Logout leaves no active session for joao under this device's Utils.getImei() id.
        assertEquals("null", serverCall("table/findAtivo/joao/" + br.com.selvabex.gourmet7android.util.Utils.getImei()));

        // Finishing again from the same screen is expected to end in the login error toast.
        shadowOf(choice).clickMenuItem(R.id.action_finish);
        idleUntilToast(RuntimeEnvironment.getApplication().getString(R.string.login_error));
    }
}
