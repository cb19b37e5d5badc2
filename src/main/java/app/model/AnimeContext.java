/*
 * Immutable triple of an effect, a renderType and a result string, with equality and hashing over
 * all three. The no-argument and int constructors both produce the default state: no effect, no
 * renderType and result "1". copy builds a new instance from an existing one, guided by a bitmask.
 */
package app.model;

import com.app.enhancer.data.Effect;

import app.render.selector.ObriVel;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeContext {
    public final Effect effect;
    public final ObriVel renderType;
    public final String nResult;

    public AnimeContext() {

        // The int argument is ignored; it only routes to the default state.
        this(0);
    }

    public AnimeContext(int i) {
        this(null, null, "1");
    }

    public AnimeContext(Effect effect, ObriVel renderType, String nResult) {
        super();
        this.effect = effect;
        this.renderType = renderType;
        this.nResult = nResult;
    }

    /**
     * A set bit keeps the source's value for that slot: 1 for effect, 2 for renderType, 4 for
     * nResult. A clear bit uses the passed argument for the first two slots. Example: i = 7 copies
     * all three from aic, whatever arguments are passed.
     */
    public static AnimeContext copy(AnimeContext aic, Effect effect, ObriVel renderType, int i) {
        if ((i & 1) != 0) {
            effect = aic.effect;
        }
        if ((i & 2) != 0) {
            renderType = aic.renderType;
        }
        String nResult;
        if ((i & 4) != 0) {
            nResult = aic.nResult;
        } else {
            nResult = null;
        }
        aic.getClass();
        Intrinsics.checkNotNullParameter(nResult, "nResult");
        return new AnimeContext(effect, renderType, nResult);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AnimeContext)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.effect, ((AnimeContext)other).effect)) {
            return false;
        }
        // renderType is compared with ==, by reference, unlike the other two fields.
        return this.renderType == ((AnimeContext)other).renderType &&
         Intrinsics.areEqual(this.nResult, ((AnimeContext)other).nResult);
    }

    @Override
    public int hashCode() {
        // Equals (effectHash · 31 + renderTypeHash) · 31 + nResult hash, with a null effect or
        // renderType counting as 0.
        return this.nResult.hashCode() + ((this.effect == null ? 0 : this.effect.hashCode()) * 0x1F +
         (this.renderType == null ? 0 : this.renderType.hashCode())) * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AnimeContext(effect=");
        builder.append(this.effect);
        builder.append(", renderType=");
        builder.append(this.renderType);
        builder.append(", nResult=");
        builder.append(this.nResult);
        builder.append(')');
        return builder.toString();
    }
}
