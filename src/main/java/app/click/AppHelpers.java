/*
 * Groups static helpers with two interface methods that build objects: integer modes and
 * compaction names map to fixed values, bundles and strings are assembled, and a value built from
 * two ints is put into a map. The mode checks and the name parser accept only fixed sets and throw
 * for anything else.
 */
package app.click;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import n1.z_2;

public final class AppHelpers implements od.d_2, ee.e_2 {
    /**
     * Modes 1 and 2 give true, 3 and 4 give false; any other value throws a NullPointerException.
     */
    public static boolean isAllowedMode (int mode) {
        if (mode== 1) return true;
        if (mode== 2) return true;
        if (mode== 3) return false;
        if (mode==4) {
            return false;
        } else throw null;

    }
    /**
     * Takes the same 1 to 4 range as isAllowedMode, but here 1 and 3 give true.
     */
    public static boolean isSkippableMode(int id) {
        if(id==1) return true;
        if(id==2) return false;
        if(id==3) return true;
        if(id==4) {
            return false;
        } else throw null;

    }

    public static Bundle createBundle (String key, String event) {
        Bundle bundle=new Bundle();
        bundle.putString(key, event);
        return bundle;
    }

    public static String substringOf(int offset, int length, String str, int start) {

        CharSequence charSequence=(CharSequence)str;

        // The end index is offset plus length, not start plus length: "abcdefg" with start 1,
        // offset 2 and length 3 gives "bcde".
        return charSequence.subSequence(start,offset+length).toString();
    }
    /**
     * Appends to the caller's builder, so any earlier content stays in the result and the builder
     * keeps the new text.
     */
    public static String appendClassName (Class type, StringBuilder strBuilder, String str) {
        strBuilder.append(type.getName());
        strBuilder.append(str);
        return strBuilder.toString();
    }
    public static String concatMixed(String str0, int num0, String str1, int num1){
        return str0 + num0 + str1 + num1;
    }
    public static String concat3 (String str0, String str1, String str2) {
        return str0 + str1 + str2;
    }
    public static String appendAll(StringBuilder strBuilder, String str1, String str2, int value){
        strBuilder.append(str1);
        strBuilder.append(str2);
        strBuilder.append(value);
        return strBuilder.toString();
    }

    public static void putAdUnitSettings(int first, int second, HashMap hashmap, com.ironsource.mediationsdk.adunit.b.b_2  str) {
        hashmap.put(str,new com.ironsource.mediationsdk.adunit.b.d_2.a_2(first,second));
    }
    @Override
    public Object b(ee.v_2 container) {
        return new ze.f_2(container.a(Context.class), container.a(rd.d_2.class).d(), container.q(ze.g_2.class), container.C(wf.g_2.class));
    }
    public static int parseCompactionMode(String str) {
        // Null is rejected with a NullPointerException; any name other than the four exact,
        // case-sensitive ones, such as "auto", throws IllegalArgumentException.
        if (str !=null) {
            if(str.equals("AUTO")) return 1;
            if(str.equals("TEXT")) return 2;
            if(str.equals("BYTE")) return 3;
            if(str.equals("NUMERIC")) return 4;
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(str));
        }
        throw new NullPointerException("Name is null");
    }

    @Override
    public Object apply(Object obj) {
        return new z_2((j1.d_2) obj);
    }
}
