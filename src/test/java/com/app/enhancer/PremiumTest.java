/*
 * Robolectric tests of the paywall reached through home. openFromHome builds HomeActivity, clicks
 * the pro icon, captures the intent home started and builds PremiumPlanActivity from it. settle
 * runs between steps so startup and billing callbacks can post. One test checks the listed plans
 * and that each subscribe attempt without a purchase shows exactly one failure sheet. The other
 * injects a purchase into BillingClient and the repository, then opens home, settings and the
 * paywall and checks the premium flag and the purchased view. tearDown removes injected purchases
 * before stopping Koin.
 */
package com.app.enhancer;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.ActionSheetDialog;
import app.util.SharedPrefUtilsKt;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.app.enhancer.repository.SubscriptionRepository;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.setting.SettingActivity;
import com.enhancer.app.R;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paywall: opened from home's pro icon, it lists the store's plans and reflects what billing says the user owns.
 * Its own sandbox (graphics mode): PRO_USER's DataStore lives as long as the sandbox, and another class's test may
 * end with a write to it still waiting for that test's main looper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumTest {

    @After
    public void tearDown() {
        // Removes purchases added with addPurchaseForTest, so a later test starts as an unpaid
        // user.
        BillingClient.clearPurchasesForTest();
        GlobalContext.INSTANCE.stopKoin();
    }

    private static void settle() throws InterruptedException {
        // Four rounds of idle plus a 100 ms real sleep, about 400 ms for background threads to
        // post. The final idle runs what they posted during the last sleep. No condition is
        // awaited.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens home, taps the pro icon and starts the premium screen with the intent that home sent. */
    private PremiumPlanActivity openFromHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Settles home's startup first, so the started intent read after the click is the pro
        // icon's.
        settle();
        home.findViewById(R.id.imgPro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the latest start. It must be the paywall, with home_pro_icon as its source.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumPlanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("home_pro_icon", intent.getStringExtra("source"));
        // Building from home's own intent gives the screen the extras a real launch would carry.
        PremiumPlanActivity activity = Robolectric.buildActivity(PremiumPlanActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static int failureDialogsShown(PremiumPlanActivity activity) {
        // Counts failure sheets by matching their title against the purchase-failed string. A
        // count of 2 would mean an earlier sheet was still attached.
        int shown = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActionSheetDialog && activity.getString(R.string.popup_purchase_failed_title).equals(((ActionSheetDialog) f).getTitle())) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void unpaidUserSeesTheCataloguePlansAndCannotSubscribe() throws Exception {
        PremiumPlanActivity activity = openFromHome();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.groupPlan).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.groupPurchased).getVisibility());
        // The remote config's plans, with the store catalogue's titles and prices: subscriptions first.
        RecyclerView list = activity.findViewById(R.id.rvSubscription);
        // Measured at 1080 px wide with unbounded height, then laid out at the measured height, so
        // every row exists as a child. Without a layout pass, getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(3, list.getAdapter().getItemCount());
        // Two subscriptions, then the lifetime item. Row i must match child i.
        String[][] rows = {{"Weekly", "$2.99"}, {"Yearly", "$29.99"}, {"Lifetime", "$49.99"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.tvSubscriptionName)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.tvSubscriptionPrice)).getText().toString());
        }

        // The best plan is preselected; the store starts no purchase flow, so each try fails and says so.
        for (int attempt = 0; attempt < 2; attempt++) {
            activity.findViewById(R.id.btnSubscribe).performClick();
            settle();
            // Exactly one sheet per attempt, which holds only because the previous one was
            // dismissed below.
            assertEquals(1, failureDialogsShown(activity));
            ((ActionSheetDialog) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ActionSheetDialog).findFirst().get()).dismiss();
            // Settles so the dismissal commits before the next click. Otherwise the next count
            // would include it.
            settle();
        }
        // After two failed tries the user is still not premium, the purchased group stays hidden
        // and the screen stays open.
        assertFalse(SharedPrefUtilsKt.isPremium());
        assertEquals(View.GONE, activity.findViewById(R.id.groupPurchased).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPurchaseKeepsProThroughTheNextScreens() throws Exception {
        // Play reports a new, not yet acknowledged purchase to the app's listener.
        Purchase purchase = new Purchase(
                "{\"productId\":\"premium_yearly\",\"purchaseToken\":\"token-1\",\"purchaseState\":1,\"acknowledged\":false}", "sig");
        // Registers the purchase with the test BillingClient so later purchase queries return it.
        // The direct listener call below delivers it as a new update.
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS, purchase);
        // Fetches SubscriptionRepository from Koin's global container. Java has to pass the Kotlin
        // class reference and null qualifier and parameters.
        SubscriptionRepository repository = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        repository.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                new ArrayList<>(Collections.singletonList(purchase)));
        // Waits up to 50 × 50 ms, about 2.5 s, for purchaseFlow to get a value. After that the
        // test goes on and the later assertions decide.
        for (int i = 0; i < 50 && repository.getPurchaseFlow().getValue() == null; i++) {
            Thread.sleep(50);
        }

        // Each screen syncs the user state from billing's purchases as it opens.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Each screen is settled before isPremium is read, so its sync from billing has posted.
        settle();
        assertTrue(SharedPrefUtilsKt.isPremium());
        Robolectric.buildActivity(SettingActivity.class).setup();
        settle();
        assertTrue(SharedPrefUtilsKt.isPremium());
        // The third screen, the paywall, must show the purchased group in place of the plans.
        PremiumPlanActivity activity = openFromHome();
        assertTrue(SharedPrefUtilsKt.isPremium());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.groupPurchased).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.groupPlan).getVisibility());
    }
}
