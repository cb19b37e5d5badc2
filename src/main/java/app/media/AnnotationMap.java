package app.media;

import android.app.Application;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.HashMap;

import kk.Intrinsics;

/**
 * kind decides what value holds. 0 is the Application, 2 a HashMap keyed by annotation type, 4 a
 * String shown in toString. The map methods cast value to HashMap and throw ClassCastException for
 * other kinds.
 */
public final class AnnotationMap implements gb.a_2, wj.a_2 {
    public final int kind;
    public Object value;

    public AnnotationMap() {
        this.kind = 2;
    }

    public AnnotationMap(Application context) {
        this.kind = 0;
        Intrinsics.f(context, "context");
        this.value = context;
    }

    public AnnotationMap(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * A null or empty side returns the other object itself, not a copy. When both have entries,
     * secondary goes in first so that primary wins for a shared annotation type.
     */
    public static AnnotationMap mergeAnnotations(AnnotationMap primary, AnnotationMap secondary) {
        if (primary != null && primary.value != null && !((HashMap) primary.value).isEmpty()) {
            if (secondary != null && secondary.value != null && !((HashMap) secondary.value).isEmpty()) {
                HashMap merged = new HashMap<>();
                for (Annotation annotation : (Collection<Annotation>) ((HashMap) secondary.value).values()) {
                    merged.put(annotation.annotationType(), annotation);
                }
                for (Annotation annotation : (Collection<Annotation>) ((HashMap) primary.value).values()) {
                    merged.put(annotation.annotationType(), annotation);
                }
                primary = new AnnotationMap(merged, 2);
            }
            return primary;
        }
        // Returned even when secondary is itself null or empty.
        return secondary;
    }

    @Override
    public final Annotation a(Class cls) {
        HashMap hashMap = (HashMap) this.value;
        if (hashMap == null) {
            return null;
        }
        return (Annotation) hashMap.get(cls);
    }

    @Override
    public final boolean b(Class[] classes) {
        if (((HashMap) this.value) != null) {
            for (Class cls : classes) {
                if (((HashMap) this.value).containsKey(cls)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasAnnotation(Class cls) {
        HashMap hashMap = (HashMap) this.value;
        if (hashMap == null) {
            return false;
        }
        return hashMap.containsKey(cls);
    }

    @Override
    public final Object get() {
        // value must be an mf.a_2 here, otherwise the cast throws.
        cf.d_2 instance = ((mf.a_2) this.value).b;
        ae.a_2.l(instance);
        return instance;
    }

    @Override
    public final int size() {
        HashMap hashMap = (HashMap) this.value;
        if (hashMap == null) {
            return 0;
        }
        return hashMap.size();
    }

    @Override
    public final String toString() {
        // kind 2 prints the map or "[null]", kind 4 wraps the string in angle brackets, and any
        // other kind uses Object.toString.
        switch (this.kind) {
            case 2:
                HashMap hashMap = (HashMap) this.value;
                if (hashMap == null) {
                    return "[null]";
                }
                return hashMap.toString();
            case 4:
                return android.support.v4.media.session.d_2.e(b.a_2.f('<'), (String) this.value, '>');
            default:
                return super.toString();
        }
    }
}
