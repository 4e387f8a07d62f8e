package com.dorbenor.app.ui.model;

import com.google.protobuf.e1;

/**
 * UI item describing an upgrade feature by its image, title and description resources.
 */
public final class UpgradeFeatureUiItem {
    public final int descriptionResId;
    public final int imageResId;
    public final int titleResId;

    /**
     * @param imageResId The resource ID of the image to display for the feature.
     * @param titleResId The resource ID of the title of the feature.
     * @param descriptionResId The resource ID of the description of the feature.
     */
    public UpgradeFeatureUiItem(int imageResId, int titleResId, int descriptionResId) {
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
    }

    /**
     * Equality is by the three resource IDs only.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpgradeFeatureUiItem)) {
            return false;
        }

        UpgradeFeatureUiItem upgradeFeatureUiItem = (UpgradeFeatureUiItem) o;
        return imageResId == upgradeFeatureUiItem.imageResId
                && titleResId == upgradeFeatureUiItem.titleResId
                && descriptionResId == upgradeFeatureUiItem.descriptionResId;
    }

    @Override
    public final int hashCode() {
        // Must hash the same three IDs that equals compares, so that equal items get equal hashes.
        int result = Integer.hashCode(imageResId) * 31;
        int combined = y3.g_2.a(titleResId, result, 31);
        return Integer.hashCode(descriptionResId) + combined;
    }

    @Override
    public final String toString() {
        int imageId = imageResId;
        int titleId = titleResId;
        // The fragments assemble into text like UpgradeFeatureUiItem(imageResId=1, titleResId=2,
        // descriptionResId=3).
        return e1.m(kotlin.collections.unsigned.a_2.o("UpgradeFeatureUiItem(imageResId=", imageId, ", titleResId=", titleId, ", descriptionResId="), descriptionResId, ")");
    }
}
