package app.core2;

import android.text.TextUtils;

import androidx.media3.common.p_2;

import app.mediautil.ListenerRegistry;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Sets tab titles from a list of categories and passes that list to player listeners.
 */
public final class TabConfigurator implements ListenerRegistry.Listener, com.google.android.material.tabs.e_2.b_2 {

  public final List categories;

  public TabConfigurator(List categories) {
    this.categories = categories;
  }

  @Override
  public final void a(TabLayout.g_2 tab, int position) {
    List categories = this.categories;
    // Position indexes the list directly; a position outside it throws IndexOutOfBoundsException.
    CharSequence title = (CharSequence) categories.get(position);
    // use the title as content description when none was set
    if (TextUtils.isEmpty(tab.c) && !TextUtils.isEmpty(title)) {
      tab.h.setContentDescription(title);
    }
    tab.b = title;
    TabLayout.i_2 tabView = tab.h;
    // The tab view is refreshed only when the tab has one.
    if (tabView != null) {
      tabView.e();
    }
  }

  @Override
  public final void invoke(Object listener) {
    List categories = this.categories;
    ((p_2.c_2) listener).onCues(categories);
  }

}
