/*
 * Action naming a feature alert page; two instances are equal exactly when their pages are equal,
 * with matching hash codes.
 */
package app.discover

import com.dorbenor.app.ui.featurealert.FeatureAlertPage

class FeatureAlertItem(val page: FeatureAlertPage) : ReferAction() {
    override fun equals(other: Any?) =
        this === other || other is FeatureAlertItem && page == other.page

    override fun hashCode() = page.hashCode()

    override fun toString() = "FeatureAlert(page=$page)"
}
