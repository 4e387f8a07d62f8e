/*
 * Supplier for a chart widget view that resolves one service from Koin's root scope, chosen by the
 * int given at construction: 0 gives a SleepSoundSource, 1 gives a TimeFormatter, and any other
 * value gives a PersonalGoalRepository. It stores no result, so each call repeats the lookup
 * through the view's getKoin().
 */
package app.charts.ui;

import app.date.TimeFormatter;
import app.prirovel.PersonalGoalRepository;
import app.settings.SleepSoundSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final /* synthetic */ class DependencyFactory implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ChartWidgetView f$0;

    public /* synthetic */ DependencyFactory(ChartWidgetView chartWidgetView, int i) {
        this.$r8$classId = i;
        this.f$0 = chartWidgetView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return this.f$0.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SleepSoundSource.class), null, null);
            case 1:
                return this.f$0.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null);
            default:
                return this.f$0.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PersonalGoalRepository.class), null, null);
        }
    }
}
