/*
 * Supplies values for the rating sheet by kind. Kind 0 resolves an InAppReviewRequester, looked up
 * by Kotlin class, from the scope that StringResources.scopeOf returns for the owner; any other
 * kind returns the owner itself.
 */
package app.help.ui;

import app.core.InAppReviewRequester;
import app.resources.StringResources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class RatingServiceProvider implements Function0 {
    public final int kind;
    public final SleepRatingBottomSheet owner;

    public RatingServiceProvider(SleepRatingBottomSheet sleepRatingBottomSheet, int i) {
        this.kind = i;
        this.owner = sleepRatingBottomSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringResources.scopeOf(this.owner).get(Reflection.getOrCreateKotlinClass(InAppReviewRequester.class), null, null);
            default:
                return this.owner;
        }
    }
}
