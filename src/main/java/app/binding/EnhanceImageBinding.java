/*
 * Gives typed access to the enhance screen's views, each found once by id when the layout is
 * inflated or bound. Both inflate overloads end in bind, which also serves callers that already
 * hold an inflated view: it looks up each id under the root and passes the views to the private
 * constructor. The fields are final, so a binding reflects one inflation, and a newly inflated
 * layout needs a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.app.enhancer.customview.BeforeAfterImageSlider;
import com.enhancer.app.R;

/**
 * Views of the enhance screen (activity_enhance_image): header with back and save, the
 * before/after slider, the face strip, the zoom buttons, the retry button, the touch blocker and
 * the tutorial stub.
 */
public final class EnhanceImageBinding {
    /**
     * Exposed through getRoot; bind casts the given view to ConstraintLayout, so the layout's root
     * must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View headerLayout;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final View compareLayout;
    /**
     * The custom before/after slider. If the view under this id has another type, bind fails with
     * a ClassCastException when it assigns it.
     */
    @NonNull
    public final BeforeAfterImageSlider vSnapPad;
    @NonNull
    public final EpoxyRecyclerView rvFaces;
    @NonNull
    public final TextView zoomOutButton;
    @NonNull
    public final TextView zoomInButton;
    @NonNull
    public final View btnRetry;
    @NonNull
    public final View blockView;
    /**
     * A ViewStub stays an empty placeholder until it is inflated, so the tutorial's own views are
     * not fields of this binding.
     */
    @NonNull
    public final ViewStub tutorialStub;

    private EnhanceImageBinding(@NonNull ConstraintLayout rootView, @NonNull View headerLayout, @NonNull ImageView imgBack,
            @NonNull TextView tvAction, @NonNull View compareLayout, @NonNull BeforeAfterImageSlider vSnapPad,
            @NonNull EpoxyRecyclerView rvFaces, @NonNull TextView zoomOutButton, @NonNull TextView zoomInButton,
            @NonNull View btnRetry, @NonNull View blockView, @NonNull ViewStub tutorialStub) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.imgBack = imgBack;
        this.tvAction = tvAction;
        this.compareLayout = compareLayout;
        this.vSnapPad = vSnapPad;
        this.rvFaces = rvFaces;
        this.zoomOutButton = zoomOutButton;
        this.zoomInButton = zoomInButton;
        this.btnRetry = btnRetry;
        this.blockView = blockView;
        this.tutorialStub = tutorialStub;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnhanceImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnhanceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached, with parent used only for its layout params;
        // attaching separately below means the returned view is the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_enhance_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnhanceImageBinding bind(@NonNull View rootView) {
        // The arguments follow the constructor's order; a changed layout id or view type must be
        // mirrored here and in the matching field.
        return new EnhanceImageBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.headerLayout),
                rootView.findViewById(R.id.imgBack),
                rootView.findViewById(R.id.tvAction),
                rootView.findViewById(R.id.compareLayout),
                rootView.findViewById(R.id.vSnapPad),
                rootView.findViewById(R.id.rvFaces),
                rootView.findViewById(R.id.zoomOutButton),
                rootView.findViewById(R.id.zoomInButton),
                rootView.findViewById(R.id.btnRetry),
                rootView.findViewById(R.id.blockView),
                rootView.findViewById(R.id.tutorialStub));
    }
}
