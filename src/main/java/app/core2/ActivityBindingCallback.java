/*
 * Routes callbacks from several framework interfaces to one target object, whose runtime type must
 * match the type each method casts it to. The kind field picks the branch only in onChanged and
 * invoke; every other method ignores it and forwards straight to the target. Observer updates hide
 * ad containers on the message, home, language and onboarding screens. A successful activity
 * result triggers a best-quality save, and media listener calls pass state from the target to the
 * listener. Both fields are final, so one instance serves one target and one kind for its whole
 * lifetime.
 */
package app.core2;

import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.media3.common.p_2;

import app.mediautil.ListenerRegistry;
import app.overlay.OverlayListener;
import app.removeobject.ImageQuality;
import app.scheduling.PresenterHost;
import app.transport.ServiceHost;
import app.util.AppState;

import com.ads.control.activity.MessageActivity;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.language.LanguageActivity;
import com.app.enhancer.screen.onboarding.OnBoardingActivity;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class ActivityBindingCallback implements ListenerRegistry.Listener, OverlayListener.OverlayCallback, Observer, ActivityResultCallback, com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2, ServiceHost.ServiceHostCallback, OnSuccessListener {

    /**
     * Selects the branch in onChanged (4, 5, 6, anything else) and in invoke (0, 1, anything
     * else). For example, kind 4 reaching invoke does nothing, and kind 0 reaching onChanged takes
     * the onboarding branch.
     */
    public final int kind;
    public final Object target;

    public ActivityBindingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object value) {
        EditPhotoActivity activity = (EditPhotoActivity) target;
        ActivityResult result = (ActivityResult) value;
        // -1 is Activity.RESULT_OK; a cancelled or any other result leaves the photo unsaved.
        if (result.getResultCode() == -1) {
            activity.getViewModel().saveImage(ImageQuality.BEST, true);
        }
    }

    @Override
    public final Object execute() {
        ((PresenterHost) target).store.purge();
        return null;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 4:
                {
                    MessageActivity activity = (MessageActivity) target;
                    String message = (String) value;
                    activity.binding.messageText.setText(message);
                    activity.binding.loadingView.setVisibility(View.GONE);
                    return;
                }
            case 5:
                {
                    HomeActivity activity = (HomeActivity) target;
                    Boolean failed = (Boolean) value;
                    // Unboxing the Boolean means a null value throws NullPointerException in this
                    // and the other Boolean branches.
                    if (failed) {
                        activity.binding.adContainer.setVisibility(View.GONE);
                        // After hiding the container this writes FALSE back to the shared
                        // AppState.adLoadFailed. The home and language branches clear the flag,
                        // but the onboarding branch does not.
                        AppState.adLoadFailed.setValue(Boolean.FALSE);
                    }
                    return;
                }
            case 6:
                {
                    LanguageActivity activity = (LanguageActivity) target;
                    Boolean failed = (Boolean) value;
                    if (failed) {
                        activity.binding.adContainer.setVisibility(View.GONE);
                        AppState.adLoadFailed.setValue(Boolean.FALSE);
                    }
                    return;
                }
            default:
                {
                    OnBoardingActivity activity = (OnBoardingActivity) target;
                    Boolean isFail = (Boolean) value;
                    if (isFail) {
                        // INVISIBLE keeps the container's layout space, unlike GONE in the other
                        // branches, and the shared AppState flag is left untouched.
                        activity.binding.adContainer.setVisibility(View.INVISIBLE);
                    }
                    return;
                }
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                {
                    PlaybackState state = (PlaybackState) target;
                    ((p_2.c_2) listener).v(state.playbackState);
                    return;
                }
            case 1:
                {
                    PlayerScreen player = (PlayerScreen) target;
                    ((p_2.c_2) listener).K(player.commands);
                    return;
                }
            default:
                // nothing to dispatch for this listener
                return;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        RemoteConfigManager.a((RemoteConfigManager) target, (Boolean) value);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) target).a((com.applovin.exoplayer2.i.k_2) buffer);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) target).a(timeUs);
    }

}
