/*
 * Suspended state of SleepSummaryUseCase.buildSummary, with slots for a day of week, two
 * ImmutableLists, day and item lists, a PersonalGoalConfigTier, a PremiumSoundsBannerState and a
 * SleepSummaryUseCase. invokeSuspend stores the resumed value, sets label's sign bit and calls
 * buildSummary on owner2 with a null argument and itself.
 */
package app.core;

import app.collections.ImmutableList;
import app.logview.PersonalGoalConfigTier;

import com.dorbenor.app.model.PremiumSoundsBannerState;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.threeten.bp.DayOfWeek;

public final class PremiumBannerContinuation extends ContinuationImpl {
    public DayOfWeek dayOfWeek;
    public ImmutableList startDate;
    public ImmutableList endDate;
    public List days;
    public PersonalGoalConfigTier options;
    /**
     * A mutable slot; the resume call always goes to owner2, not to this field.
     */
    public SleepSummaryUseCase owner;
    public List items;
    public PremiumSoundsBannerState bannerState;
    public Object result;
    public int label;
    public final SleepSummaryUseCase owner2;

    public PremiumBannerContinuation(SleepSummaryUseCase sleepSummaryUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = sleepSummaryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.buildSummary(null, this);
    }
}
