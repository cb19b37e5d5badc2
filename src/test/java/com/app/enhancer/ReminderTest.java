/*
 * Robolectric tests that drive the app's alarms and notification receivers by hand. Alarms set at
 * application start are read from ShadowAlarmManager. Each is fired by deliver, which resolves the
 * receiver named in the PendingIntent's manifest entry, instantiates it by reflection and calls
 * onReceive. fireReminder first sets the interactive and keyguard state that decides whether a
 * reminder is shown, then returns what sits at notification id 10000. The menu test follows the
 * notification at id 1 through posting, swipe and reposting. Alarms are taken in the order the app
 * queued them.
 */
package com.app.enhancer;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import com.app.enhancer.fcm.ScheduleNotificationBroadcastReceiver;
import com.app.enhancer.fcm.ShowMenuNotificationBroadcastReceiver;
import com.app.enhancer.receiver.FullScreenReminderReceiver;
import com.app.enhancer.screen.FullscreenReminderActivity;
import com.app.enhancer.screen.splash.SplashScreenActivity;
import app.lockscreen.LockScreenContent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lock-screen reminder (alarm, receiver, full-screen notification) and the sticky menu notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Shadow of the alarm service, used to read and consume scheduled alarms.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Delivers a broadcast PendingIntent to the manifest receiver that it names, as Android does
     * (this Robolectric setup reads the manifest from the resource APK and registers no receivers).
     */
    private void deliver(PendingIntent pending) throws Exception {
        // The saved intent is the one wrapped by the PendingIntent. isBroadcast rejects activity
        // or service pending intents, which this path cannot deliver.
        Intent intent = shadowOf(pending).getSavedIntent();
        assertTrue(shadowOf(pending).isBroadcast());
        // Resolving through the package manager means a receiver missing from the manifest fails
        // here rather than being called anyway.
        String name = app.getPackageManager().getReceiverInfo(intent.getComponent(), 0).name;
        ((BroadcastReceiver) Class.forName(name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
        // Runs what onReceive posted to the main thread before the caller checks notifications or
        // alarms.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the next alarm (it must target the given receiver) and lets it fire. */
    private ShadowAlarmManager.ScheduledAlarm fireNextAlarm(Class<?> receiver) throws Exception {
        // getNextScheduledAlarm removes the alarm from the queue. fireReminder's peek afterwards
        // leaves the next one in place.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("no alarm set for " + receiver.getSimpleName(), alarm);
        // Fails with a clear class mismatch when the alarms come in another order.
        assertEquals(receiver.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        deliver(alarm.operation);
        return alarm;
    }

    /** Fires the reminder alarm that the app set at start; returns the reminder notification, if any. */
    private Notification fireReminder(boolean interactive, boolean locked) throws Exception {
        // Screen off and locked is the case in which a full-screen reminder appears; on and
        // unlocked, none does.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(interactive);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(locked);
        fireNextAlarm(FullScreenReminderReceiver.class);
        // Whatever it showed, the receiver set the next reminder about a day ahead.
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertNotNull("the next reminder was not scheduled", next);
        assertEquals(FullScreenReminderReceiver.class.getName(),
                shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
        // INTERVAL_HALF_DAY is 12 hours, so "later than 12 h from now" accepts a next trigger
        // about a day ahead without fixing its exact time.
        assertTrue(next.getTriggerAtMs() > System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_DAY);
        // The reminder is posted under id 10000. null means nothing was posted.
        return shadowOf(notifications).getNotification(10000);
    }

    @Test
    public void lockedScreenGetsFullScreenReminder() throws Exception {
        Notification reminder = fireReminder(false, true);
        assertNotNull("no reminder notification posted", reminder);
        PendingIntent fullScreen = reminder.fullScreenIntent;
        assertNotNull(fullScreen);
        Intent open = shadowOf(fullScreen).getSavedIntent();
        // The full-screen intent must open FullscreenReminderActivity directly.
        assertEquals(FullscreenReminderActivity.class.getName(), open.getComponent().getClassName());

        // The full-screen intent opens the reminder, which clears the notification; a tap opens the app.
        FullscreenReminderActivity screen = Robolectric.buildActivity(FullscreenReminderActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(10000));
        screen.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        // SOURCE_FEATURE is the id of the content shown (the one whose title is on screen).
        String shownTitle = screen.binding.afterLabel.getText().toString();
        LockScreenContent shown = null;
        // Matches each content's title against the label. If two share a title, the last match
        // wins.
        for (LockScreenContent content : LockScreenContent.values()) {
            if (screen.getString(content.titleRes).equals(shownTitle)) shown = content;
        }
        // The title on screen is the failure message when no content matches it.
        assertNotNull(shownTitle, shown);
        assertEquals(shown.id, next.getIntExtra("SOURCE_FEATURE", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unlockedScreenGetsNoReminder() throws Exception {
        // The next alarm is still checked inside fireReminder; only the notification is absent.
        assertNull(fireReminder(true, false));
    }

    @Test
    public void menuNotificationComesBackAfterSwipe() throws Exception {
        // The app sent the first ScheduleNotificationBroadcastReceiver broadcast at start, with the reminder.
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        // Index 0 must be the schedule broadcast. Calling its receiver directly sets the menu
        // alarm fired below.
        assertEquals(ScheduleNotificationBroadcastReceiver.class.getName(), first.getComponent().getClassName());
        new ScheduleNotificationBroadcastReceiver().onReceive(app, first);
        fireNextAlarm(ShowMenuNotificationBroadcastReceiver.class);
        // The menu notification lives at id 1.
        Notification menu = shadowOf(notifications).getNotification(1);
        assertNotNull("no menu notification posted", menu);

        // Removed so the next fireNextAlarm finds the menu alarm set after the swipe, not the
        // reminder.
        alarms.getNextScheduledAlarm(); // the reminder alarm set at start
        deliver(menu.deleteIntent); // the user swipes it away
        // With nothing at id 1, the menu can reappear only through the alarm fired next.
        assertNull(shadowOf(notifications).getNotification(1));

        fireNextAlarm(ShowMenuNotificationBroadcastReceiver.class);
        assertNotNull("menu notification not shown again", shadowOf(notifications).getNotification(1));
    }
}
