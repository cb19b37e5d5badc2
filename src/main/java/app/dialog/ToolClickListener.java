/*
 * Click handler with two branches picked by kind, each casting owner and choice to its own types.
 * Kind 0 handles the SaveFinishDialog tool choice exactly like kind 0 of NavigationClickListener:
 * the ToolKind goes to onActionSelected when that callback is set. Any other kind casts owner to
 * e_2 and choice to e_2.b_2, and calls a with the choice on the owner's field a when that field is
 * non-null.
 */
package app.dialog;

import android.view.View;

import com.app.enhancer.repository.AdsService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToolClickListener implements View.OnClickListener {
    public final Enum choice;
    public final int kind;
    public final Object owner;

    /**
     * Argument order differs from NavigationClickListener: owner comes first, then the choice,
     * then kind.
     */
    public ToolClickListener(Object obj, Enum choice, int i) {
        this.kind = i;
        this.owner = obj;
        this.choice = choice;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SaveFinishDialog saveFinishDialog = (SaveFinishDialog) this.owner;
                SaveFinishDialog.ToolKind toolKind = (SaveFinishDialog.ToolKind) this.choice;
                Intrinsics.checkNotNullParameter(saveFinishDialog, "this$0");
                Intrinsics.checkNotNullParameter(toolKind, "$tool");
                // The ANIME_ENHANCE position is looked up and null-checked only for an ANIME
                // choice made while ENHANCE is selected.
                if (toolKind == SaveFinishDialog.ToolKind.ANIME && saveFinishDialog.selectedTool == SaveFinishDialog.ToolKind.ENHANCE) {
                    AdsService adsService = AdsService.INSTANCE;
                    AdsService.AdsPosition adsPosition = AdsService.AdsPosition.ANIME_ENHANCE;
                    adsService.getClass();
                    Intrinsics.checkNotNullParameter(adsPosition, "position");
                }
                // With no onActionSelected set, the click has no further effect.
                Function1<? super SaveFinishDialog.ToolKind, Unit> function1 = saveFinishDialog.onActionSelected;
                if (function1 != null) {
                    function1.invoke(toolKind);
                    return;
                }
                return;
            default:
                com.ironsource.sdk.k.e_2 sdkView = (com.ironsource.sdk.k.e_2) this.owner;
                com.ironsource.sdk.k.e_2.b_2 viewName = (com.ironsource.sdk.k.e_2.b_2) this.choice;
                Intrinsics.checkNotNullParameter(sdkView, "this$0");
                Intrinsics.checkNotNullParameter(viewName, "$viewName");
                // With the field a null, the click ends quietly.
                com.ironsource.sdk.k.e_2.a_2 listener = sdkView.a;
                if (listener != null) {
                    listener.a(viewName);
                    return;
                }
                return;
        }
    }
}
