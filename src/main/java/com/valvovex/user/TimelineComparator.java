/*
 * Stateless singleton Comparator that orders items with TimelineAdapter.compareItems. Both
 * arguments must be TimelineItem, or the cast throws.
 */
package com.valvovex.user;

import java.util.Comparator;

final class TimelineComparator implements Comparator {

    private static final TimelineComparator INSTANCE = new TimelineComparator();

    private TimelineComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object o, Object o2) {
        return TimelineAdapter.compareItems((TimelineItem) o, (TimelineItem) o2);
    }
}
