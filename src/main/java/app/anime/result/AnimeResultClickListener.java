/*
 * Click handler shared by two buttons on the anime result screen. The int given at construction
 * picks the action: 0 asks the activity's view model to process the anime again, and any other
 * value asks it to share the result with target code 1.
 */
package app.anime.result;

import android.view.View;

import com.app.enhancer.screen.anime.result.AnimeResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeResultClickListener implements View.OnClickListener {

    public final int actionId;
    public final AnimeResultActivity activity;

    public AnimeResultClickListener(AnimeResultActivity animeResultActivity, int i) {
        this.actionId = i;
        this.activity = animeResultActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special; every other id takes the share branch.
        switch (this.actionId) {
            case 0: {
                AnimeResultActivity animeResultActivity = this.activity;
                // Fails here if the listener was built with a null activity, before the view model
                // is reached.
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                animeResultActivity.getViewModel().processAnime();
                break;
            }
            default: {
                AnimeResultActivity animeResultActivity = this.activity;
                Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
                // The 1 is a share target code handed to the view model unchanged.
                animeResultActivity.getViewModel().shareResult(1);
                break;
            }
        }
    }
}
