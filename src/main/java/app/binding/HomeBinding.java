/*
 * Holds the home screen's tab views: a tab container, a view stub, a back image, a TabLayout and a
 * ViewPager2, each kept as passed to the constructor.
 */
package app.binding;

import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class HomeBinding {
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ViewStub stubContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * tabLayout and viewPager are stored as separate fields; nothing here links the tabs to the
   * pager's pages.
   */
  public HomeBinding(@NonNull final ConstraintLayout root,
      @NonNull final LinearLayout tabContainer, @NonNull final ViewStub stubContainer,
      @NonNull final ImageView backImage, @NonNull final TabLayout tabLayout,
      @NonNull final ViewPager2 viewPager) {
    this.tabContainer = tabContainer;
    this.stubContainer = stubContainer;
    this.backImage = backImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
