/*
 * Holds one row of the language list. Every field is fixed at construction except selected, which
 * is changed in place when the choice moves.
 */
package app.model;

/**
 * One language of the language screen: its name and flag resources, its locale code, and whether
 * it is the chosen one (set by LocaleUtils from the saved choice and by the list's clicks).
 */
public final class LanguageOption {
    public final int nameRes;
    public final int iconRes;
    public final String code;
    public boolean selected;

    public LanguageOption(int nameRes, int iconRes, String code, boolean selected) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.code = code;
        this.selected = selected;
    }
}
