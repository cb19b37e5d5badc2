/*
 * Defines the four lock-screen promotions. Each one pairs a numeric id with title and subtitle
 * string resources and with before and after raw media resources, and the click listeners use them
 * to choose where to go.
 */
package app.lockscreen;

import com.enhancer.app.R;

public enum LockScreenContent {
    Enhancer(
            1,
            R.string.lock_screen_enhance_title,
            R.string.lock_screen_enhance_subtitle,
            R.raw.enhance_before,
            R.raw.enhance_after),
    Enhancer2(
            2,
            R.string.lock_screen_enhance_title2,
            R.string.lock_screen_enhance_subtitle2,
            R.raw.enhance_before2,
            R.raw.enhance_after2),
    RemoveObject(
            3,
            R.string.lock_screen_remove_title,
            R.string.lock_screen_remove_subtitle,
            R.raw.remove_before,
            R.raw.remove_after),
    ArtGen(
            4,
            R.string.lock_screen_artgen_title,
            R.string.lock_screen_artgen_subtitle,
            R.raw.artgen_before,
            R.raw.artgen_after);

    /**
     * These are Android R resource ids fixed at build time. The id field is separate from the
     * ordinal and runs 1 to 4 in declaration order.
     */
    public final int afterRes;
    public final int beforeRes;
    public final int id;
    public final int subtitleRes;
    public final int titleRes;

    LockScreenContent(int id, int titleRes, int subtitleRes, int beforeRes, int afterRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.beforeRes = beforeRes;
        this.afterRes = afterRes;
    }
}
