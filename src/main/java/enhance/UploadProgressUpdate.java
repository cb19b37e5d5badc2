/*
 * Publishes upload progress. Each run sets the view model's resultState to a LoadingState built
 * from the c field of the progress object captured at construction. create copies the same view
 * model and progress into a new instance for the given continuation, and invoke runs that copy's
 * invokeSuspend once.
 */
package enhance;

import app.core.e0_2;

import dk.e_2;
import dk.i_2;

import bk.d_2;

import jk.p_2;

import kk.v_2;

import xj.x_2;

import d3.h_2;

import model.EnhanceResultState;

@e_2(c = "com.app.enhancer.screen.enhance.EnhanceImageViewModel$updateUploadProgress$1", f = "EnhanceImageViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadProgressUpdate extends i_2 implements p_2 {
    public final EnhanceImageViewModel viewModel;
    // progress.c is read when invokeSuspend runs, not at construction.
    public final v_2 progress;

    public UploadProgressUpdate(EnhanceImageViewModel enhanceImageViewModel, v_2 progress, d_2<? super UploadProgressUpdate> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = enhanceImageViewModel;
        this.progress = progress;
    }

    @Override
    public final d_2<x_2> create(Object obj, d_2<?> continuation) {
        return (d_2<x_2>) (d_2) new UploadProgressUpdate(this.viewModel, this.progress, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to e0_2 and otherwise unused.
        return ((UploadProgressUpdate) (Object) create((e0_2) obj, (d_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h_2.F(obj);
        // Replaces any earlier resultState value, so only the latest progress run remains visible.
        this.viewModel.resultState.setValue(new EnhanceResultState.LoadingState(this.progress.c));
        return x_2.a;
    }
}
