/*
 * An immutable holder for one onboarding page, with its text as plain strings and its picture as a
 * resource id.
 */
package app.model;

/** One onboarding page: its title, its description and its picture. */
public final class OnboardingPage {
    public final String title;
    public final String description;
    public final int imageRes;

    public OnboardingPage(String title, String description, int imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }
}
