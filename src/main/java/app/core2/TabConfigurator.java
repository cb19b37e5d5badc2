package app.core2;

import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Sets tab titles from a list of categories.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

  public final List categories;

  public TabConfigurator(List categories) {
    this.categories = categories;
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tab, int position) {
    List categories = this.categories;
    // Position indexes the list directly; a position outside it throws IndexOutOfBoundsException.
    CharSequence title = (CharSequence) categories.get(position);
    // use the title as content description when none was set
    if (TextUtils.isEmpty(tab.getContentDescription()) && !TextUtils.isEmpty(title)) {
      tab.view.setContentDescription(title);
    }
    // setText stores the title and refreshes the tab view.
    tab.setText(title);
  }

}
