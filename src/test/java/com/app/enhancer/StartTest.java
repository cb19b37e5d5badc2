/*
 * Checks launch routing. The manifest's launcher must resolve to SplashScreenActivity, and running
 * the splash must record the start of LanguageActivity when no FIRST_OPEN flag is stored, or
 * HomeActivity once FIRST_OPEN is true. Robolectric does not start the next screen, so the test
 * reads the component of the first intent that the splash recorded.
 */
package com.app.enhancer;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.language.LanguageActivity;
import com.app.enhancer.screen.splash.SplashScreenActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher activity routes a first open to the language screen, a later one home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private String routeFromSplash() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity reads this app's manifest, so the check below fails if another activity
        // becomes the launcher.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        assertEquals(SplashScreenActivity.class.getName(), launcher);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // The splash's routing is posted on the main looper, and idle runs it before the recorded
        // start is read.
        shadowOf(Looper.getMainLooper()).idle();
        // If the splash started nothing, getNextStartedActivity is null and the test fails with an
        // exception here.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstOpenGoesToLanguage() {
        assertEquals(LanguageActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void laterOpenGoesHome() {
        // commit() stores FIRST_OPEN synchronously, before the splash is built and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .edit().putBoolean("FIRST_OPEN", true).commit();
        assertEquals(HomeActivity.class.getName(), routeFromSplash());
    }
}
