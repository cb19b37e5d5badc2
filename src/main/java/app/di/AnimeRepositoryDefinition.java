package app.di;

import app.media.FileCopier;

import app.network.ApiService;

import app.subscription.query.AnimeRepository;
import app.subscription.query.BitmapHandler;

import jk.p_2;

import kk.k_2;
import kk.l_2;

/**
 * Builds the repository from the scope's Application plus ApiService, FileCopier and
 * BitmapHandler, each looked up by class with no qualifier.
 */
public final class AnimeRepositoryDefinition extends l_2 implements p_2 {
    public static final AnimeRepositoryDefinition INSTANCE = new AnimeRepositoryDefinition();

    public AnimeRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        hp.f_2 scope = (hp.f_2) o;
        ep.a_2 parameters = (ep.a_2) o1;
        k_2.f(scope, "$this$single");
        k_2.f(parameters, "it");
        return new AnimeRepository(cg.b_2.c(scope), (ApiService) scope.a(null, kk.y_2.a(ApiService.class), null),
                (FileCopier) scope.a(null, kk.y_2.a(FileCopier.class), null), (BitmapHandler) scope.a(null, kk.y_2.a(BitmapHandler.class), null));
    }
}
