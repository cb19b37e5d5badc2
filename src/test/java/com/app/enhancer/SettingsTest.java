/*
 * Follows the path from home into settings and into the feedback mail. Robolectric only records a
 * started activity, so the test takes the intent that the settings icon recorded, checks that it
 * names SettingActivity, and builds SettingActivity from that same intent. Tapping the feedback
 * row must then record an ACTION_SENDTO mail intent carrying the feedback address and the
 * formatted subject, both read from resources.
 */
package com.app.enhancer;

import android.content.Intent;
import android.os.Looper;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.setting.SettingActivity;
import com.enhancer.app.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Settings, opened from home: its rows run their click hubs' branches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void feedbackRowWritesAMailToTheFeedbackAddress() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.imgSetting).performClick();
        // getNextStartedActivity removes the recorded intent from the queue. It is null, and the
        // next line throws, if the tap started nothing.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the recorded intent, so SettingActivity gets whatever extras
        // home put in it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        settings.findViewById(R.id.txtFeedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data is "mailto:" with no address; the recipients travel in EXTRA_EMAIL as a
        // one-element array.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{settings.getString(R.string.feedback_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject string resource is formatted with "1.6.4" as its argument, and the test
        // expects exactly that text.
        assertEquals(settings.getString(R.string.rating_email_subject, "1.6.4"), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
