/*
 * Marker interface that adds nothing beyond what ChartBarEntry declares.
 */
package app.access;

import graphs.ChartBarEntry;

public interface AccessibilityCallback extends ChartBarEntry { }
