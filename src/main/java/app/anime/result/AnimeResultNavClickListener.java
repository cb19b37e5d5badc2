/*
 * Click handler used for two controls on the anime result screen, chosen by the int given at
 * construction. 0 runs the activity's back handling, and any other value asks the view model to
 * share the result with target code 3.
 */
package app.anime.result;

import android.view.View;

import com.app.enhancer.screen.anime.result.AnimeResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeResultNavClickListener implements View.OnClickListener {

    public final int actionId;
    public final AnimeResultActivity activity;

    public AnimeResultNavClickListener(AnimeResultActivity animeResultActivity, int i) {
        this.actionId = i;
        this.activity = animeResultActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every non-zero id takes the share branch.
        switch (this.actionId) {
            case 0: {
                AnimeResultActivity animeResultActivity = this.activity;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                // Goes through onBackPressed, so any back handling the activity defines also runs
                // for this click.
                animeResultActivity.onBackPressed();
                break;
            }
            default: {
                AnimeResultActivity animeResultActivity = this.activity;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                // Passes 3 as the share target code, distinct from the 1 used by
                // AnimeResultClickListener.
                animeResultActivity.getViewModel().shareResult(3);
                break;
            }
        }
    }
}
