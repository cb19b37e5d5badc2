/*
 * One click listener class serves two unrelated views, chosen by kind at construction. Kind 0
 * leaves the fullscreen reminder for the splash screen, and any other kind passes a billing plan
 * to a selection callback. The first and second fields hold the objects captured for that branch.
 * Their expected types differ per kind, so onClick's casts throw ClassCastException if the
 * constructor got the wrong pair, and the not-null checks throw if either is null.
 */
package app.lockscreen;

import android.content.Intent;
import android.view.View;

import com.app.enhancer.screen.FullscreenReminderActivity;
import com.app.enhancer.screen.splash.SplashScreenActivity;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.model.BillingPlan;

public final class ProductClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProductClickListener(int kind, Serializable first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LockScreenContent content = (LockScreenContent) this.first;
                FullscreenReminderActivity this$0 = (FullscreenReminderActivity) this.second;
                Intrinsics.checkNotNullParameter(content, "$content");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // ArtGen goes through openSplashWithSource with its id 4. The other three contents
                // start the splash screen as a fresh task tagged SOURCE=REMINDER, with CLEAR_TASK
                // wiping the existing task stack.
                if (content == LockScreenContent.ArtGen) {
                    this$0.openSplashWithSource(content.id);
                } else {
                    Intent intent = new Intent(this$0, (Class<?>) SplashScreenActivity.class);
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("SOURCE", "REMINDER");
                    this$0.finish();
                    this$0.startActivity(intent);
                }
                this$0.finish();
                return;
            default:
                Function1 onSelected = (Function1) this.first;
                BillingPlan product = (BillingPlan) this.second;
                Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
                Intrinsics.checkNotNullParameter(product, "$product");
                onSelected.invoke(product);
                return;
        }
    }
}
