/*
 * Coroutine body that saves the current result's anime image to the device gallery and records the
 * saved Uri back into the view model state. It reads the current result from state, decodes the
 * image file into a Bitmap, saves it with the app name as the second argument, and then upserts
 * the image. It returns early if there is no current result or the image path is empty.
 */
package app.anime.result;

import android.graphics.Bitmap;

import app.base.BaseViewModel;
import app.model.SaveImageResult;
import app.subscription.query.BitmapHandler;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.app.enhancer.screen.anime.result.AnimeResultViewModel$saveImageToGallery$1", f = "AnimeResultViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageToGalleryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnimeResultViewModel viewModel;

    // Arity 2 matches invoke's two arguments: the coroutine scope and the continuation.
    public SaveImageToGalleryContinuation(AnimeResultViewModel animeResultViewModel, Continuation<? super SaveImageToGalleryContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = animeResultViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same view model; the scope argument is
        // not kept.
        return (Continuation<Unit>) (Continuation) new SaveImageToGalleryContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body with Unit as the resume value.
        return ((SaveImageToGalleryContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that exception is rethrown before any work
        // is done.
        ResultKt.throwOnFailure(obj);
        // This snapshot supplies the result that gets copied. The other upsert arguments come from
        // a second read below, taken after the decode and save.
        AnimeMediaResult animeMediaResult = ((AnimeResultUiModel) this.viewModel.state.getValue()).currentResult;
        if (animeMediaResult == null) {
            return Unit.INSTANCE;
        }
        // An empty path means there is no image file yet, so there is nothing to decode or save.
        if (animeMediaResult.animeImagePath.length() == 0) {
            return Unit.INSTANCE;
        }
        BitmapHandler bitmapHandler = this.viewModel.getBitmapHandler();
        String animeImagePath = animeMediaResult.animeImagePath;
        bitmapHandler.getClass();
        Bitmap bitmapLoadBitmap = BitmapHandler.decodeBitmapFile(animeImagePath);
        BaseViewModel baseViewModel = this.viewModel;
        BitmapHandler bitmapHandler2 = baseViewModel.getBitmapHandler();
        String string = baseViewModel.getContext().getString(com.enhancer.app.R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");
        bitmapHandler2.getClass();
        // May return null; in that case the copy below stores a null Uri.
        SaveImageResult saveImageResultSaveToGallery = BitmapHandler.saveBitmapToGallery(bitmapLoadBitmap, string);
        // Mask 61 keeps every field except the URI, which becomes the saved URI, or null if saving
        // failed. The image is then upserted with showImageSaved true; the other arguments keep
        // their current state values.
        AnimeResultUiModel current = (AnimeResultUiModel) this.viewModel.state.getValue();
        this.viewModel.upsertImage(AnimeMediaResult.copy(animeMediaResult, saveImageResultSaveToGallery != null ? saveImageResultSaveToGallery.savedUri : null, null, null, null, 61), current.imageId, true, current.showVideoSavedMessage, current.progressLoading, current.showRefreshTooltip);
        return Unit.INSTANCE;
    }
}
