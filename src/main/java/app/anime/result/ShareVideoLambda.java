package app.anime.result;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareVideoLambda extends Lambda implements Function0 {

    public final AnimeResultViewModel viewModel;
    /**
     * One-based target code, passed unchanged to ShareHelper.share, where 0 is rejected.
     */
    public final int social;

    public ShareVideoLambda(AnimeResultViewModel animeResultViewModel, int i) {
        super(0);
        this.viewModel = animeResultViewModel;
        this.social = i;
    }

    @Override
    public final Object invoke() {
        ShareHelper shareHelper = ShareHelper.INSTANCE;
        AnimeResultViewModel animeResultViewModel = this.viewModel;
        Context context = animeResultViewModel.getContext();
        AnimeMediaResult currentResult = ((AnimeResultUiModel) animeResultViewModel.state.getValue()).currentResult;
        // Only the gallery path is used, not the fallback order of
        // AnimeResultUiModel.getVideoPath. When there is no current result, the path is "".
        String videoPath = currentResult != null ? currentResult.videoGalleryPath : null;
        if (videoPath == null) {
            videoPath = "";
        }
        int i = this.social;
        shareHelper.getClass();
        ShareHelper.share(context, videoPath, "video/*", i);
        return Unit.INSTANCE;
    }
}
