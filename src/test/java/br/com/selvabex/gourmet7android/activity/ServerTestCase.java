/*
 * Base class for the screen tests. Before each test it starts a GourmetServer on a free port,
 * serving from the stubs directory and writing tickets to a fresh temporary file, then saves
 * settings that point the app at that server; after each test it stops it. Static helpers drive
 * screens under Robolectric: they poll the main looper until a condition holds, take and build the
 * next started activity, click, type, tap toolbar items, find rows in pager tabs and log in
 * through the start screen. Most helpers run the main looper after acting, so posted work is done
 * before the checks.
 */
package br.com.selvabex.gourmet7android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings.Secure;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.SettingsDao;
import br.com.selvabex.gourmet7android.model.Settings;
import br.com.selvabex.gourmet7android.td.SettingsTD;
import br.com.selvabex.gourmet7android.util.DataManager;

import gourmetserver.GourmetServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Starts the restaurant server's stand-in (stubs/) on a free port and points the settings at it.
 */
public abstract class ServerTestCase {
    protected GourmetServer server;
    /**
     * The file the server writes tickets to, which tests read to check what was printed.
     */
    protected Path tickets;

    @Before
    public void startServer() throws Exception {
        // the device's id, which the app sends as its IMEI
        Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Secure.ANDROID_ID, "tablet-1");
        tickets = Files.createTempFile("tickets", ".txt");
        // Port 0 lets the server pick a free port, which getPort then gives to the settings and to
        // serverCall.
        server = new GourmetServer(0, Paths.get("stubs"), tickets).start();
        // Settings row 1 holds the host and port the app connects to.
        new SettingsDao(new SettingsTD(), new DataManager(RuntimeEnvironment.getApplication()).getDatabase())
                .save(new Settings(1L, "127.0.0.1", String.valueOf(server.getPort())));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A call to the server as another device makes it. */
    protected String serverCall(String path) throws IOException {
        try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + "/WSafagourmet7/rest/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper, where the server's replies land, until done holds. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 5 ms for at most 15000 ms, then the final assert fails if the condition
        // still does not hold.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call takes a
        // later start or returns null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void idleUntilStarted(Activity from) throws InterruptedException {
        // Peeks without taking the intent, so a following startNext can still take it.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    protected static void idleUntilToast(String text) throws InterruptedException {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks and runs the main looper, which re-enables ButterKnife's debounced clicks. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row named so, by its view nameId, in the shown page of that tab of a pager of lists. */
    protected static View row(Activity activity, int pagerId, int tab, int nameId, String name) {
        ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        for (int p = 0; p < pager.getChildCount(); p++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(p);
            // Only shown lists are searched, and every pager child must be a RecyclerView.
            for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(nameId);
                if (text != null && text.getText().toString().equals(name)) return list.getChildAt(i);
            }
        }
        // Unlike the finders that return null, a missing row fails the test at once.
        throw new AssertionError(name + " not shown");
    }

    /** Taps the toolbar's menu item with that title, as the app's own items have no id. */
    protected static void menu(Activity activity, String title) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Selects every item with that title and does not run the looper, and a title with no
            // match does nothing.
            if (title.contentEquals(menu.getItem(i).getTitle())) activity.onOptionsItemSelected(menu.getItem(i));
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The start screen after the import has shown the login. */
    protected static MainActivity startImported() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login panel becomes visible only once the start screen's import has finished.
        idleUntil(() -> main.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
        return main;
    }

    protected static MainActivity tryLogin(String user, String password) throws InterruptedException {
        MainActivity main = startImported();
        type(main, R.id.et_login_user, user);
        type(main, R.id.et_login_password, password);
        click(main, R.id.bt_login);
        return main;
    }

    protected static ChoiceTableActivity login() throws InterruptedException {
        // Fixed credentials, and the login must start the table choice screen.
        MainActivity main = tryLogin("joao", "123");
        idleUntilStarted(main);
        return startNext(main, ChoiceTableActivity.class);
    }
}
