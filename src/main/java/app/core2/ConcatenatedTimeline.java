package app.core2;

import androidx.media3.common.t_2;

import app.source.SourceFactory;

import java.util.HashMap;
import java.util.List;

/**
 * A timeline that is the concatenation of one or more child timelines.
 */
public final class ConcatenatedTimeline extends BaseTimeline {

  public final HashMap<Object, Integer> childIndexByUid;
  public final int[] firstPeriodIndices;
  public final int[] firstWindowIndices;
  public final int periodCount;
  public final t_2[] timelines;
  public final Object[] uids;
  public final int windowCount;

  /**
   * Creates an instance from the given entries.
   */
  public ConcatenatedTimeline(List<TimelineEntry> entries, SourceFactory shuffleOrder) {
    super(shuffleOrder);
    int childCount = entries.size();
    firstPeriodIndices = new int[childCount];
    firstWindowIndices = new int[childCount];
    timelines = new t_2[childCount];
    uids = new Object[childCount];
    childIndexByUid = new HashMap<>();
    int index = 0;
    int windowCount = 0;
    int periodCount = 0;
    // First indices are running sums taken before each child is added. For example, children with
    // 2, 3 and 1 periods give firstPeriodIndices 0, 2, 5 and periodCount 6. Windows are counted
    // the same way.
    for (TimelineEntry timelineEntry : entries) {
      timelines[index] = timelineEntry.getTimeline();
      firstPeriodIndices[index] = periodCount;
      firstWindowIndices[index] = windowCount;
      periodCount += timelines[index].o();
      windowCount += timelines[index].h();
      uids[index] = timelineEntry.getUid();
      // A repeated uid maps to the last child that has it.
      childIndexByUid.put(uids[index], index);
      index++;
    }
    this.periodCount = periodCount;
    this.windowCount = windowCount;
  }

  /** Returns the total window count of all children. */
  @Override
  public final int h() {
    return windowCount;
  }

  /** Returns the total period count of all children. */
  @Override
  public final int o() {
    return periodCount;
  }
}
