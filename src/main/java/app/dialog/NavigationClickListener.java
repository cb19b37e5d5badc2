/*
 * Click handler serving two unrelated screens, picked by kind. With kind 0, owner is a
 * SaveFinishDialog and payload its ToolKind. Any other kind treats owner as a ReminderContent and
 * payload as a FullscreenReminderActivity. Kind 0 passes the tool to the dialog's onActionSelected
 * callback when one is set. The other branch either opens the content in place or restarts at the
 * splash screen, and in both cases finishes the reminder activity.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import reminder.ReminderContent;

import com.app.enhancer.repository.AdsService;
import com.app.enhancer.screen.FullscreenReminderActivity;
import com.app.enhancer.screen.splash.SplashScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    /**
     * owner and payload must match the types that the branch for the given kind casts to, or
     * onClick throws ClassCastException.
     */
    public NavigationClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SaveFinishDialog saveFinishDialog = (SaveFinishDialog) this.owner;
                SaveFinishDialog.ToolKind toolKind = (SaveFinishDialog.ToolKind) this.payload;
                Intrinsics.checkNotNullParameter(saveFinishDialog, "this$0");
                Intrinsics.checkNotNullParameter(toolKind, "$tool");
                // The ANIME_ENHANCE position is only looked up and null-checked when ANIME is
                // chosen while ENHANCE is the selected tool.
                if (toolKind == SaveFinishDialog.ToolKind.ANIME && saveFinishDialog.selectedTool == SaveFinishDialog.ToolKind.ENHANCE) {
                    AdsService adsService = AdsService.INSTANCE;
                    AdsService.AdsPosition adsPosition = AdsService.AdsPosition.ANIME_ENHANCE;
                    adsService.getClass();
                    Intrinsics.checkNotNullParameter(adsPosition, "position");
                }
                // A null onActionSelected makes the click end with no further effect.
                Function1<? super SaveFinishDialog.ToolKind, Unit> function1 = saveFinishDialog.onActionSelected;
                if (function1 != null) {
                    function1.invoke(toolKind);
                    return;
                }
                return;
            default:
                ReminderContent reminderContent = (ReminderContent) this.owner;
                FullscreenReminderActivity fullscreenReminderActivity = (FullscreenReminderActivity) this.payload;
                Intrinsics.checkNotNullParameter(reminderContent, "$content");
                Intrinsics.checkNotNullParameter(fullscreenReminderActivity, "this$0");
                // Only ArtGen opens its label in place; every other content value goes through
                // SplashScreenActivity tagged SOURCE=REMINDER.
                if (reminderContent == ReminderContent.ArtGen) {
                    fullscreenReminderActivity.openContent(reminderContent.label);
                } else {
                    Intent intent = new Intent(fullscreenReminderActivity, SplashScreenActivity.class);
                    // The splash starts in a fresh task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("SOURCE", "REMINDER");
                    fullscreenReminderActivity.finish();
                    fullscreenReminderActivity.startActivity(intent);
                }
                // Both branches reach this call, so the reminder screen closes after either
                // choice.
                fullscreenReminderActivity.finish();
                return;
        }
    }
}
