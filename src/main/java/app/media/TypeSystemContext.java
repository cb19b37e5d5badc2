/*
 * Holds two shared instances that implement pm.c_2, plus unrelated static helpers. The static
 * block fills two MediaStore column lists, one for image rows and one for bucket rows. The static
 * helpers compare byte ranges, check an offset and count against a size, and run a handler and
 * wrap its failure. They also read or create a persisted anonymous device id, build a
 * star-projection type from a type parameter, and turn a byte into two digit characters. Most
 * pm.c_2 methods forward to pm.c_2.a_2 with this as first argument, while a few combine other
 * methods of the class into null or type checks.
 */
package app.media;

import app.core.c0_2;

import android.content.Context;

import com.facebook.appevents.l_2;

import fo.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import jk.Function1;

import kk.Intrinsics;

import om.a0_2;
import om.b1_2;
import om.f1_2;
import om.g1_2;
import om.i0_2;
import om.n0_2;
import om.q_2;
import om.s0_2;
import om.u_2;
import om.v0_2;
import om.x0_2;

import rm.m_2;
import rm.p_2;

import xj.Unit;

import yj.n_2;
import yj.t_2;

import zk.h_2;
import zk.j_2;
import zk.t0_2;

/**
 * There are no instance fields, so INSTANCE_A and INSTANCE_B answer every call alike.
 */
public final class TypeSystemContext implements pm.c_2 {
    public static final String[] BUCKET_PROJECTION;
    public static final String[] IMAGE_PROJECTION;

    public static final TypeSystemContext INSTANCE_A;
    public static final TypeSystemContext INSTANCE_B;

    static {
        INSTANCE_A = new TypeSystemContext();
        IMAGE_PROJECTION = new String[]{"_id", "_display_name", "datetaken", "bucket_display_name", "mime_type"};
        BUCKET_PROJECTION = new String[]{"_id", "bucket_id", "bucket_display_name"};
        INSTANCE_B = new TypeSystemContext();
    }

    /**
     * Compares count bytes, first[firstOffset + i] against second[secondOffset + i], and stops at
     * the first mismatch. A count of zero or less returns true without reading either array. A
     * range past either end throws ArrayIndexOutOfBoundsException. Example: first {1,2,3} at
     * offset 1 and second {2,3} at offset 0 with count 2 compare 2 with 2 and 3 with 3, and return
     * true.
     */
    public static final boolean regionMatches(byte[] first, int firstOffset, byte[] second, int secondOffset, int count) {
        Intrinsics.f(first, "a");
        Intrinsics.f(second, "b");
        if (count > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                if (first[index + firstOffset] != second[index + secondOffset]) {
                    return false;
                }
                if (next >= count) {
                    break;
                }
                index = next;
            }
        }
        return true;
    }

    /**
     * Takes the bound that t_2.T returns from upperBounds and substitutes it with OUT_VARIANCE,
     * using a substitution built from the given constructors. A null substitution result falls
     * back to fallbackSource.p().
     */
    public static final a0_2 createStarProjectionType(ArrayList constructors, List upperBounds, wk.k_2 fallbackSource) {
        a0_2 result;
        a0_2 firstBound = (a0_2) t_2.T(upperBounds);
        g1_2 variance = g1_2.OUT_VARIANCE;
        a0_2 substituted = b1_2.e(new n0_2(constructors)).k(firstBound, variance);
        if (substituted == null) {
            result = fallbackSource.p();
        } else {
            result = substituted;
        }
        return result;
    }

    /**
     * A throwing handler does not propagate here: the wrapped exception goes to c0_2.a with
     * context, and a normal return does nothing.
     */
    public static final void deliverUndelivered(Function1 handler, Object element, bk.f_2 context) {
        fn.a0_2 undeliveredException = invokeUndeliveredHandler(handler, element, null);
        if (undeliveredException != null) {
            c0_2.a(context, undeliveredException);
        }
    }

    /**
     * The handler's throwable never escapes; the exception to report is returned instead. With no
     * previous exception, or one whose cause is this same throwable, a new fn.a0_2 is built that
     * names the element and carries the throwable as cause. Otherwise the throwable is passed with
     * previous to a.b_2.b, and previous itself is returned. On success previous comes back
     * unchanged, which is null on a first call.
     */
    public static final fn.a0_2 invokeUndeliveredHandler(Function1 handler, Object element, fn.a0_2 previous) {
        fn.a0_2 result;
        try {
            handler.invoke(element);
        } catch (Throwable throwable) {
            if (previous == null || previous.getCause() == throwable) {
                result = new fn.a0_2("Exception in undelivered element handler for " + element, throwable);
            } else {
                a.b_2.b(previous, throwable);
                result = previous;
            }
            return result;
        }
        return previous;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative when either is negative, so one test rejects
        // both. Comparing size - offset with byteCount avoids the overflow that offset + byteCount
        // could hit. Example: size 10, offset 4 and byteCount 7 give 6 < 7 and throw; byteCount 6
        // passes.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(com.applovin.exoplayer2.l.a0_2.f("size=", size, " offset=").append(offset).append(" byteCount=").append(byteCount).toString());
        }
    }

    /**
     * Returns the value of l_2.a(). On first use that value is filled from shared preferences or,
     * failing that, from a new random UUID that is then stored back.
     */
    public static String getAnonymousDeviceId(Context context) {
        Intrinsics.f(context, "context");
        // The outer null test skips the lock once a value exists. The inner test under the lock on
        // l_2.c() stops two threads from both loading or generating.
        if (l_2.a() == null) {
            synchronized (l_2.c()) {
                if (l_2.a() == null) {
                    String storedId = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).getString("anonymousAppDeviceGUID", null);
                    // Each write to l_2.e happens only when y9.a_2.b(l_2.class) is false, and a
                    // throwable from the write goes to y9.a_2.a instead of being thrown.
                    if (!y9.a_2.b(l_2.class)) {
                        try {
                            l_2.e = storedId;
                        } catch (Throwable throwable) {
                            y9.a_2.a(l_2.class, throwable);
                        }
                    }
                    // Still null when preferences held no id or the write above was skipped.
                    if (l_2.a() == null) {
                        UUID uuid = UUID.randomUUID();
                        Intrinsics.e(uuid, "randomUUID()");
                        String generatedId = Intrinsics.k(uuid, "XZ");
                        if (!y9.a_2.b(l_2.class)) {
                            try {
                                l_2.e = generatedId;
                            } catch (Throwable throwable) {
                                y9.a_2.a(l_2.class, throwable);
                            }
                        }
                        // apply writes asynchronously; later processes read this id back through
                        // the preferences lookup above.
                        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("anonymousAppDeviceGUID", l_2.a()).apply();
                    }
                }
                Unit unit = Unit.a;
            }
        }
        // If both writes were skipped, the value stays null and the call ends in
        // IllegalStateException.
        String deviceId = l_2.a();
        if (deviceId != null) {
            return deviceId;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    /**
     * Only the exact value -1234567890 is replaced by source.h(); every other value, including -1,
     * is returned unchanged.
     */
    public static final int getOrDefault(i_2 source, int value) {
        Intrinsics.f(source, "<this>");
        if (value == -1234567890) {
            return source.h();
        }
        return value;
    }

    /**
     * Collects the type constructors of the parameters declared by this parameter's containing
     * declaration. It then builds the star projection from them, this parameter's upper bounds and
     * em.a_2.e(typeParameter) as fallback. An h_2 declaration supplies its type constructor's
     * parameters, and a zk.t_2 supplies its type parameters; any other kind throws
     * IllegalArgumentException. The two branches are otherwise identical.
     */
    public static final a0_2 createStarProjection(t0_2 typeParameter) {
        a0_2 result;
        Intrinsics.f(typeParameter, "<this>");
        j_2 declaration = typeParameter.b_6();
        Intrinsics.e(declaration, "this.containingDeclaration");
        if (declaration instanceof h_2) {
            Iterable parameters = ((h_2) declaration).k().getParameters();
            Intrinsics.e(parameters, "descriptor.typeConstructor.parameters");
            ArrayList constructors = new ArrayList(n_2.F(parameters, 10));
            Iterator<t0_2> iterator = ((Iterable<t0_2>) parameters).iterator();
            while (iterator.hasNext()) {
                s0_2 typeConstructor = iterator.next().k();
                Intrinsics.e(typeConstructor, "it.typeConstructor");
                constructors.add(typeConstructor);
            }
            List<a0_2> upperBounds = typeParameter.getUpperBounds();
            Intrinsics.e(upperBounds, "upperBounds");
            result = createStarProjectionType(constructors, upperBounds, em.a_2.e(typeParameter));
        } else {
            if (!(declaration instanceof zk.t_2)) {
                throw new IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it");
            }
            Iterable typeParameters = ((zk.t_2) declaration).getTypeParameters();
            Intrinsics.e(typeParameters, "descriptor.typeParameters");
            ArrayList constructors = new ArrayList(n_2.F(typeParameters, 10));
            Iterator<t0_2> iterator = ((Iterable<t0_2>) typeParameters).iterator();
            while (iterator.hasNext()) {
                s0_2 typeConstructor = iterator.next().k();
                Intrinsics.e(typeConstructor, "it.typeConstructor");
                constructors.add(typeConstructor);
            }
            List<a0_2> upperBounds = typeParameter.getUpperBounds();
            Intrinsics.e(upperBounds, "upperBounds");
            result = createStarProjectionType(constructors, upperBounds, em.a_2.e(typeParameter));
        }
        return result;
    }

    /**
     * The shift sign-extends negative bytes, so & 15 keeps each index in 0..15. Example: b = -1
     * gives indices 15 and 15 into ac.j_2.c, and b = 0x2A gives 2 and 10.
     */
    public static final String byteToHex(byte b) {
        char[] digits = ac.j_2.c;
        return new String(new char[]{digits[(b >> 4) & 15], digits[b & 15]});
    }

    @Override
    public rm.h_2 A(rm.h_2 type) {
        return pm.c_2.a_2.m0(this, type);
    }

    @Override
    public f1_2 B(ArrayList list) {
        return pm.c_2.a_2.E(this, list);
    }

    @Override
    public boolean C(rm.i_2 simpleType) {
        // True when d0 holds for the constructor that a returns for simpleType.
        Intrinsics.f(simpleType, "receiver");
        return d0(a(simpleType));
    }

    @Override
    public boolean D(rm.l_2 first, rm.l_2 second) {
        return pm.c_2.a_2.a(this, first, second);
    }

    @Override
    public boolean E(rm.d_2 marker) {
        return pm.c_2.a_2.S(this, marker);
    }

    @Override
    public boolean F(rm.i_2 simpleType) {
        return pm.c_2.a_2.V(this, simpleType);
    }

    @Override
    public pm.j_2 G(rm.d_2 marker) {
        return pm.c_2.a_2.i0(this, marker);
    }

    /**
     * False when d finds no simple form; otherwise true when p returns non-null for that form.
     */
    @Override
    public boolean H(rm.h_2 type) {
        Intrinsics.f(type, "receiver");
        i0_2 simple = d(type);
        return (simple == null ? null : p(simple)) != null;
    }

    @Override
    public f1_2 I(rm.d_2 marker) {
        return pm.c_2.a_2.Z(this, marker);
    }

    @Override
    public rm.b_2 J(rm.d_2 marker) {
        return pm.c_2.a_2.k(this, marker);
    }

    @Override
    public boolean K(rm.l_2 constructor) {
        return pm.c_2.a_2.I(this, constructor);
    }

    @Override
    public boolean L(rm.i_2 simpleType) {
        Intrinsics.f(simpleType, "receiver");
        // Same pattern as C, but tests the constructor with a0.
        return a0(a(simpleType));
    }

    @Override
    public boolean M(rm.i_2 simpleType) {
        return pm.c_2.a_2.U(this, simpleType);
    }

    @Override
    public x0_2 N(rm.h_2 type) {
        return pm.c_2.a_2.i(this, type);
    }

    /**
     * False when n finds no flexible form; otherwise true when narrowFlexibleType returns non-null
     * for it.
     */
    @Override
    public boolean O(rm.h_2 type) {
        Intrinsics.f(type, "receiver");
        u_2 flexible = n(type);
        return (flexible == null ? null : narrowFlexibleType(flexible)) != null;
    }

    @Override
    public void P(rm.i_2 simpleType, rm.l_2 constructor) {
    }

    /**
     * False when d finds no simple form; otherwise true when f returns non-null for that form.
     */
    @Override
    public boolean Q(rm.i_2 simpleType) {
        Intrinsics.f(simpleType, "receiver");
        i0_2 simple = d(simpleType);
        return (simple == null ? null : f(simple)) != null;
    }

    @Override
    public v0_2 R(rm.c_2 marker) {
        return pm.c_2.a_2.e0(this, marker);
    }

    @Override
    public int S(rm.j_2 marker) {
        return pm.c_2.a_2.f0(this, marker);
    }

    @Override
    public f1_2 T(rm.i_2 first, rm.i_2 second) {
        return pm.c_2.a_2.l(this, first, second);
    }

    @Override
    public int U(m_2 marker) {
        return pm.c_2.a_2.z(this, marker);
    }

    /**
     * Takes the simple form from d, falls back to h0 when d returns null, and returns a of that
     * form.
     */
    @Override
    public rm.l_2 V(rm.h_2 type) {
        Intrinsics.f(type, "receiver");
        rm.i_2 simple = d(type);
        if (simple == null) {
            simple = h0(type);
        }
        return a(simple);
    }

    @Override
    public boolean W(rm.l_2 constructor) {
        return pm.c_2.a_2.M(this, constructor);
    }

    @Override
    public int X(rm.k_2 marker) {
        return pm.c_2.a_2.y(this, marker);
    }

    @Override
    public boolean Y(m_2 marker, rm.l_2 constructor) {
        return pm.c_2.a_2.C(this, marker, constructor);
    }

    @Override
    public rm.k_2 Z(rm.h_2 type, int index) {
        return pm.c_2.a_2.n(this, type, index);
    }

    @Override
    public s0_2 a(rm.i_2 simpleType) {
        return pm.c_2.a_2.h0(this, simpleType);
    }

    @Override
    public boolean a0(rm.l_2 constructor) {
        return pm.c_2.a_2.L(this, constructor);
    }

    @Override
    public i0_2 b(rm.f_2 marker) {
        return pm.c_2.a_2.j0(this, marker);
    }

    @Override
    public rm.j_2 b0(rm.i_2 simpleType) {
        return pm.c_2.a_2.c(this, simpleType);
    }

    @Override
    public i0_2 c(rm.f_2 marker) {
        return pm.c_2.a_2.X(this, marker);
    }

    @Override
    public rm.k_2 c0(rm.j_2 marker, int index) {
        return pm.c_2.a_2.m(this, marker, index);
    }

    @Override
    public i0_2 d(rm.h_2 type) {
        return pm.c_2.a_2.h(this, type);
    }

    @Override
    public boolean d0(rm.l_2 constructor) {
        return pm.c_2.a_2.G(this, constructor);
    }

    @Override
    public i0_2 e(rm.i_2 simpleType, boolean flag) {
        return pm.c_2.a_2.l0(this, simpleType, flag);
    }

    @Override
    public boolean e0(rm.k_2 marker) {
        return pm.c_2.a_2.T(this, marker);
    }

    @Override
    public rm.d_2 f(rm.i_2 simpleType) {
        return pm.c_2.a_2.d(this, simpleType);
    }

    @Override
    public boolean f0(rm.h_2 type) {
        return pm.c_2.a_2.B(this, type);
    }

    @Override
    public int g(rm.l_2 constructor) {
        return pm.c_2.a_2.c0(this, constructor);
    }

    @Override
    public m_2 g0(rm.l_2 constructor, int index) {
        return pm.c_2.a_2.q(this, constructor, index);
    }

    @Override
    public i0_2 h(rm.i_2 simpleType) {
        return pm.c_2.a_2.j(this, simpleType);
    }

    @Override
    public rm.i_2 h0(rm.h_2 type) {
        return pm.c_2.a_2.Y(this, type);
    }

    @Override
    public f1_2 i(rm.h_2 type) {
        return pm.c_2.a_2.a0(this, type);
    }

    @Override
    public Set i0(rm.i_2 simpleType) {
        return pm.c_2.a_2.d0(this, simpleType);
    }

    @Override
    public boolean j(rm.i_2 simpleType) {
        return pm.c_2.a_2.N(this, simpleType);
    }

    @Override
    public boolean j0(rm.h_2 type) {
        return pm.c_2.a_2.O(this, type);
    }

    @Override
    public rm.i_2 k(rm.h_2 type) {
        return pm.c_2.a_2.k0(this, type);
    }

    @Override
    public Collection l(rm.l_2 constructor) {
        return pm.c_2.a_2.g0(this, constructor);
    }

    /**
     * Not an override; O applies it to the form that n returns.
     */
    public q_2 narrowFlexibleType(rm.f_2 marker) {
        return pm.c_2.a_2.f(this, marker);
    }

    @Override
    public boolean m(rm.i_2 simpleType) {
        return pm.c_2.a_2.J(this, simpleType);
    }

    @Override
    public u_2 n(rm.h_2 type) {
        return pm.c_2.a_2.g(this, type);
    }

    @Override
    public boolean o(rm.h_2 type) {
        return pm.c_2.a_2.Q(this, type);
    }

    @Override
    public om.l_2 p(rm.i_2 simpleType) {
        return pm.c_2.a_2.e(this, simpleType);
    }

    @Override
    public boolean q(rm.l_2 constructor) {
        return pm.c_2.a_2.F(this, constructor);
    }

    @Override
    public boolean r(rm.l_2 constructor) {
        return pm.c_2.a_2.P(this, constructor);
    }

    /**
     * Types that are not rm.i_2 give false without calling j.
     */
    public boolean isSimpleTypeMatching(rm.h_2 type) {
        Intrinsics.f(type, "receiver");
        return (type instanceof rm.i_2) && j((rm.i_2) type);
    }

    @Override
    public boolean s(rm.i_2 first, rm.i_2 second) {
        return pm.c_2.a_2.D(this, first, second);
    }

    /**
     * Applies e with true to the simple form when d finds one; otherwise the type comes back
     * unchanged.
     */
    public rm.h_2 adjustSimpleType(rm.h_2 type) {
        i0_2 simple = d(type);
        return simple != null ? e(simple, true) : type;
    }

    @Override
    public i0_2 t(rm.e_2 marker) {
        return pm.c_2.a_2.b0(this, marker);
    }

    @Override
    public f1_2 u(rm.k_2 marker) {
        return pm.c_2.a_2.v(this, marker);
    }

    @Override
    public boolean v(rm.l_2 constructor) {
        return pm.c_2.a_2.H(this, constructor);
    }

    @Override
    public int w(rm.h_2 type) {
        return pm.c_2.a_2.b(this, type);
    }

    @Override
    public t0_2 x(p_2 marker) {
        return pm.c_2.a_2.w(this, marker);
    }

    @Override
    public rm.k_2 y(rm.i_2 simpleType, int index) {
        return pm.c_2.a_2.o(this, simpleType, index);
    }

    @Override
    public boolean z(rm.d_2 marker) {
        Intrinsics.f(marker, "receiver");
        // Answered by a type test alone, without forwarding to pm.c_2.a_2.
        return marker instanceof bm.a_2;
    }
}
