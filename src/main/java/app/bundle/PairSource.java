/*
 * Single-method interface that supplies an untyped android.util.Pair on request.
 */
package app.bundle;

import android.util.Pair;

public interface PairSource <S extends Throwable> {
    Pair getPair();
}
