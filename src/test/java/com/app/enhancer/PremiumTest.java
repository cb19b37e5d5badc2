package com.app.enhancer;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.util.SharedPrefUtilsKt;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.enhancer.app.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The paywall: opened from home's pro icon, it reflects what billing says the user owns. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void tearDown() {
        BillingClient.clearPurchasesForTest();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Opens home, taps the pro icon and starts the premium screen with the intent that home sent. */
    private PremiumPlanActivity openFromHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.imgPro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumPlanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("home_pro_icon", intent.getStringExtra("source"));
        PremiumPlanActivity activity = Robolectric.buildActivity(PremiumPlanActivity.class, intent).setup().get();
        // Billing answers on background threads; wait until the purchases are published.
        for (int i = 0; i < 100 && activity.getViewModel().getSubscriptionRepository().getPurchaseFlow().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unpaidUserSeesPlansAndCannotSubscribe() throws Exception {
        PremiumPlanActivity activity = openFromHome();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.groupPlan).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.groupPurchased).getVisibility());
        // Billing offers no product, so no plan is listed and none is selected.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvSubscription)).getAdapter().getItemCount());

        activity.findViewById(R.id.btnSubscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SharedPrefUtilsKt.isPremium());
        assertEquals(View.GONE, activity.findViewById(R.id.groupPurchased).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ownedSubscriptionShowsThePurchasedView() throws Exception {
        BillingClient.addPurchaseForTest(BillingClient.ProductType.SUBS, new Purchase(
                "{\"productId\":\"premium_monthly\",\"purchaseToken\":\"token-1\",\"purchaseState\":1,\"acknowledged\":true}", "sig"));
        PremiumPlanActivity activity = openFromHome();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.groupPurchased).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.groupPlan).getVisibility());
    }
}
