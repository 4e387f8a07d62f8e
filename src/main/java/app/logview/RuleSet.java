/*
 * Contract exposing a map of entries and one RenleFenTrendViewData rule.
 */
package app.logview;

import java.util.LinkedHashMap;

public interface RuleSet {
    java.util.Map getEntries();

    RenleFenTrendViewData getRule();
}
