/*
 * Drives HomeActivity under Robolectric to check the saved-image popup's Close flow and the
 * forced-update sheet. Each flow builds the activity, drains the main looper with idle() after
 * every step so posted fragment transactions and dialog shows have run, then looks up dialogs
 * through shown(). The "submitted_rating" flag in the "snap_edit" preferences decides whether
 * Close first shows the rating prompt. In every Close path the activity must end finishing with
 * RESULT_OK and extra_close set. The forced update is driven by a remote config default that is
 * set before the activity is built and cleared again in tearDown.
 */
package com.app.enhancer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.dialog.ActionSheetDialog;
import app.dialog.RatingDialog;
import app.dialog.SaveFinishDialog;
import com.app.enhancer.screen.home.HomeActivity;
import com.enhancer.app.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The saved-image popup: Close asks for a rating until rated, then closes the screen with its close result; the forced update. */
@RunWith(RobolectricTestRunner.class)
public class SavedImageTest {

    @After
    public void tearDown() {
        // Koin's GlobalContext is static and outlives each test's Application, so it is stopped
        // here to let the next test's Application start Koin again.
        GlobalContext.INSTANCE.stopKoin();
        // The remote config stand-in is one instance for the whole run: drop the test's default.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.<String, Object>emptyMap());
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Robolectric queues posted work on the main looper; idle runs everything due now without
        // moving the clock, so dialogs have shown or dismissed before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T shown(HomeActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A match is cast to DialogFragment, so type must be a DialogFragment class. A
            // fragment whose dialog was dismissed but which is still attached is skipped, so it
            // counts as gone.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        // Null means no dialog of that type is showing. The tests assert both presence and absence
        // with it.
        return null;
    }

    private static HomeActivity homeWithSavedPopup() {
        // setup() runs create, start, resume and visible. The idle that follows lets startup work
        // that was posted finish before the popup is asked for.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        activity.showSavedImageDialog(null, "session-1", "image-1");
        idle();
        return activity;
    }

    private static void assertClosedWithCloseResult(HomeActivity activity) {
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The extra defaults to false when missing, so the result must carry extra_close
        // explicitly set to true.
        assertTrue(shadow.getResultIntent().getBooleanExtra("extra_close", false));
    }

    /** Close on the saved popup, then the given button of the rating prompt: the close follow-up runs. */
    private static void closeThroughRatingPrompt(int promptButton) {
        HomeActivity activity = homeWithSavedPopup();
        SaveFinishDialog popup = shown(activity, SaveFinishDialog.class);
        assertNotNull(popup);
        popup.requireView().findViewById(R.id.btnClose).performClick();
        idle();

        // Not rated yet: the rating prompt comes first, with Later shown, and the screen stays.
        RatingDialog rating = shown(activity, RatingDialog.class);
        assertNotNull(rating);
        // Later (btnExit) has to be visible, which pins down the prompt variant that offers a way
        // out without rating.
        assertTrue(rating.requireView().findViewById(R.id.btnExit).isShown());
        assertFalse(activity.isFinishing());

        // The two tests pass btnExit and btnRate. Either one must dismiss the prompt and still
        // lead to the same close result.
        rating.requireView().findViewById(promptButton).performClick();
        idle();
        assertNull(shown(activity, RatingDialog.class));
        assertClosedWithCloseResult(activity);
    }

    @Test
    public void ratingPromptLaterRunsTheFollowUp() {
        closeThroughRatingPrompt(R.id.btnExit);
    }

    @Test
    public void ratingPromptRateRunsTheFollowUp() {
        closeThroughRatingPrompt(R.id.btnRate);
    }

    @Test
    public void closeOnceRatedSkipsTheRatingPrompt() {
        // commit() writes synchronously, so the flag is stored before HomeActivity is built and
        // reads it.
        prefs().edit().putBoolean("submitted_rating", true).commit();
        HomeActivity activity = homeWithSavedPopup();
        shown(activity, SaveFinishDialog.class).requireView().findViewById(R.id.btnClose).performClick();
        idle();
        assertNull(shown(activity, RatingDialog.class));
        assertClosedWithCloseResult(activity);
    }

    @Test
    public void forceUpdateBlocksTheScreen() {
        // The default is set before the activity exists, so HomeActivity sees force_update true
        // during startup.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.<String, Object>singletonMap(
                "VERSION_CONFIG", "{\"force_update\":true,\"new_update\":false,\"url\":\"https://example.com/app\"}"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        ActionSheetDialog sheet = shown(activity, ActionSheetDialog.class);
        assertNotNull(sheet);
        // A non-cancelable dialog ignores back and outside touches, which is what the
        // onBackPressed check below relies on.
        assertFalse(sheet.isCancelable());
        assertEquals(activity.getString(R.string.popup_force_update_title),
                ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText().toString());
        // Back does not take it away.
        sheet.getDialog().onBackPressed();
        idle();
        assertTrue(sheet.getDialog().isShowing());
    }
}
