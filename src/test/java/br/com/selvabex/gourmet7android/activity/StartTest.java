package br.com.selvabex.gourmet7android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.SettingsDao;
import br.com.selvabex.gourmet7android.model.Settings;
import br.com.selvabex.gourmet7android.td.SettingsTD;
import br.com.selvabex.gourmet7android.util.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithoutSettingsOpensSettingsWhichSavesAndReturns() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        ((EditText) settings.findViewById(R.id.et_settings_ip)).setText("127.0.0.1");
        ((EditText) settings.findViewById(R.id.et_settings_port)).setText("8080");
        settings.findViewById(R.id.bt_settings_save).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        Settings row = new SettingsDao(new SettingsTD(), new DataManager(settings).getDatabase()).get(1L);
        assertEquals("127.0.0.1", row.getIpconf());
        assertEquals("8080", row.getPortaconf());
    }
}
