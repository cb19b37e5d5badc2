/*
 * A single touch listener class that serves several owners, with kind choosing how the target is
 * cast and where the event goes. Kind 0 hands events to the pad view and leaves them unconsumed.
 * Kind 1 swaps the anime result screen between the original and the result image on press and
 * release. Kind 2 calls a static method on the activity target. Any other kind goes to
 * GestureHelper.
 */
package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.anime.result.AnimeMediaResult;
import anime.AnimeResultScreen;
import app.anime.result.AnimeResultUiModel;
import app.anime.result.AnimeResultViewModel;
import com.app.enhancer.customview.SnapEditPadView;
import com.inmobi.ads.rendering.InMobiAdActivity;
import gesture.GestureHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    /**
     * The target must match kind. A mismatched pair is only noticed on the first touch, as a
     * ClassCastException.
     */
    public TouchDispatcher(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        String str;
        switch (this.kind) {
            case 0:
                SnapEditPadView.handleTouch((SnapEditPadView) this.target, motionEvent);
                // Returning false leaves the event unconsumed, so the touched view still receives
                // it after the pad view sees it.
                return false;
            case 1:
                AnimeResultScreen screen = (AnimeResultScreen) this.target;
                Intrinsics.f(screen, "this$0");
                // Masking with 255 strips the pointer-index bits. Code 0 is ACTION_DOWN, 1 is
                // ACTION_UP and 3 is ACTION_CANCEL.
                int action = motionEvent.getAction() & 255;
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        AnimeMediaResult animeMediaResult = ((AnimeResultUiModel) ((AnimeResultViewModel) screen.viewModel.getValue()).state.getValue()).currentResult;
                        if (animeMediaResult != null) {
                            str = animeMediaResult.animeImagePath;
                        } else {
                            str = null;
                        }
                        // With no current result, or a result whose path is null, an empty path is
                        // passed to showImage.
                        if (str == null) {
                            str = "";
                        }
                        screen.showImage(str);
                    }
                } else {
                    // A press shows the original image until the release or cancel branch restores
                    // the result image.
                    screen.showImage(((AnimeResultUiModel) ((AnimeResultViewModel) screen.viewModel.getValue()).state.getValue()).originalImagePath);
                }
                // Every event of this kind is consumed, including moves, which leave the shown
                // image unchanged.
                return true;
            case 2:
                // Returns whatever that static call returns.
                return InMobiAdActivity.d((InMobiAdActivity) this.target, view, motionEvent);
            default:
                // Any kind other than 0, 1 or 2 is treated as a gesture listener.
                return GestureHelper.onTouch((GestureHelper.Listener) this.target, view, motionEvent);
        }
    }
}
