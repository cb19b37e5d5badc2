/*
 * Routes callbacks from several libraries to a stored target object, choosing behavior from a
 * stored type code. Epoxy clicks use codes 2 and 4, player events code 0, and the Object-argument
 * then uses code 10. Any other code takes each switch's default branch. The remaining callbacks
 * ignore type and only cast the target. Each task continuation either starts a follow-up task or
 * copies a finished task's outcome into a TaskCompletionSource.
 */
package app.core2;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.media3.common.p_2;

import com.app.enhancer.screen.enhance.FacesController;
import com.app.enhancer.screen.onboarding.OnBoardingActivity;
import com.app.enhancer.screen.picker.ImagePickerController;
import com.app.enhancer.screen.share.ShareImageToSnapEditActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.dialog.EnhanceModeSheet;
import faces.FaceEpoxyModel;
import faces.FaceModelBase;
import gallery.GalleryImageEpoxyModel;
import gallery.GalleryImageModelBase;
import j1.n_2;
import app.onboarding.OnBoardingInitNativeAd2;
import app.service.BaseServiceModel;
import app.service.ServiceEpoxyModel;

import java.util.Objects;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ListenerAdapter implements n_2.a_2, com.airbnb.epoxy.m0_2, androidx.lifecycle.z_2,
        androidx.activity.result.a_2, tb.b_2.a_2, Continuation, SuccessContinuation, si.e_2.b_2 {

    // Must be of the class the invoked callback casts to, or a ClassCastException follows.
    public final Object target;
    // Codes 2 and 4 select click handlers in e(), 0 selects cues in invoke(), and 10 selects the
    // config fetch in then(Object).
    public final int type;

    public ListenerAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        // Passes the result unchanged to the stored jk.l_2.
        jk.l_2 callback = (jk.l_2) target;
        ActivityResult result = (ActivityResult) value;
        callback.invoke(result);
    }

    @Override
    public final void e(com.airbnb.epoxy.t_2 model, Object holder, View clickedView, int position) {
        // Type 2 handles face clicks and type 4 handles gallery images; any other type treats the
        // model as a service item.
        switch (type) {
            case 2:
                FacesController.onFaceClick((FacesController) target, (FaceEpoxyModel) model,
                        (FaceModelBase.FaceHolder) holder, clickedView, position);
                return;
            case 4:
                ImagePickerController.onGalleryImageClick((ImagePickerController) target,
                        (GalleryImageEpoxyModel) model, (GalleryImageModelBase.GalleryImageHolder) holder,
                        clickedView, position);
                return;
            default:
                {
                    ShareImageToSnapEditActivity activity = (ShareImageToSnapEditActivity) target;
                    BaseServiceModel serviceModel = (ServiceEpoxyModel) model;
                    String serviceId = serviceModel.getService().id;
                    // The enhance service opens a mode-selection sheet instead of the service. The
                    // constant-first equals sends a null id to openService rather than throwing.
                    if ("enhance_image".equals(serviceId)) {
                        EnhanceModeSheet.Companion.newInstance(false, activity.getImage())
                                .show(activity.x(), "ENHANCE_MODE_SELECT_DIALOG_FRAGMENT");
                    } else {
                        activity.openService(activity.getImage(), serviceId);
                    }
                    return;
                }
        }
    }

    @Override
    public final Object execute() {
        rb.k_2 initializer = (rb.k_2) target;
        // Calls c.b with argument 1 once for each element of b.A(), in iteration order; returns
        // null when done.
        for (lb.s_2 context : initializer.b.A()) {
            initializer.c.b(context, 1);
        }
        return null;
    }

    @Override
    public final void f(Object value) {
        OnBoardingActivity activity = (OnBoardingActivity) target;
        g5.b_2 nativeAd = (g5.b_2) value;
        if (nativeAd != null) {
            // The ad is stored whatever the page, but the coroutine starts only when currentPage
            // is 1.
            activity.nativeAd = nativeAd;
            if (activity.currentPage == 1) {
                an.g_2.b(an.f0.a(fn.m_2.a), null, 0, new OnBoardingInitNativeAd2(activity, null), 3);
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 hands the cues target to the listener; every other type does nothing.
        switch (type) {
            case 0:
                {
                    i1.b_2 cues = (i1.b_2) target;
                    ((p_2.c_2) listener).f(cues);
                    return;
                }
            default:
                {
                    return;
                }
        }
    }

    @Override
    public final void onImpression(View view) {
        // Forwards the impression to a static helper together with the target.
        com.vungle.ads.b_2.e((com.vungle.ads.b_2) target, view);
    }

    @Override
    public final Task then(Object value) {
        switch (type) {
            case 10:
                {
                    xf.b_2 remoteConfig = (xf.b_2) target;
                    Task<yf.d_2> firstConfig = remoteConfig.d.b();
                    Task<yf.d_2> secondConfig = remoteConfig.e.b();
                    // whenAllComplete waits for both tasks whether they succeed or fail. The
                    // continuation then runs on the c executor with both tasks.
                    return Tasks.whenAllComplete(firstConfig, secondConfig).continueWithTask(remoteConfig.c,
                            new n1.u_2(remoteConfig, firstConfig, secondConfig, 4));
                }
            default:
                {
                    com.google.firebase.remoteconfig.internal.a_2.a_3 response =
                            (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
                    // Ignores the incoming value and returns an already-completed task holding the
                    // target.
                    return Tasks.forResult(response);
                }
        }
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            // The try variants leave an already-completed source unchanged instead of throwing.
            completionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task must carry an exception; a null one throws here instead of completing
            // the source.
            Objects.requireNonNull(exception);
            completionSource.trySetException(exception);
        }
        return null;
    }
}
