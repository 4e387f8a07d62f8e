package app.di

import androidx.lifecycle.ViewModel
import app.params.Config
import app.scope.DependencyScope
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.dsl.bind

/*
 * Registrations of AppModuleDefinitions whose definition kinds are not built yet (their branches wait in the
 * <Name>Pending files); kept out of the build (not-built.txt); move back into appDefinitions() as they compile.
 */
fun Module.appDefinitionsPending() {
    // DefinitionFactory
    singleBy<app.core.SyncManager>(DefinitionFactory(10))
    singleBy<time.ClockSource>(DefinitionFactory(16))

    // DefinitionLambda
    singleBy<app.util5.AppUtils>(DefinitionLambda(7))

    // FactoryFunction
    singleBy<app.core.WidgetUpdater>(FactoryFunction(7))

    // ModuleDefinition
    singleBy<data.SleepRepository>(ModuleDefinition(0))
    singleBy<chartdata.ChartDataRepository>(ModuleDefinition(1))
    singleBy<sensors.SensorScope>(ModuleDefinition(8))
    singleBy<reminders.ReminderScheduler>(ModuleDefinition(11))
    singleBy<sessions.SessionInteractor>(ModuleDefinition(12))
    singleBy<pooling.ObjectPool>(ModuleDefinition(15))
    singleBy<providers.DeferredProvider>(ModuleDefinition(17))
    singleBy<files.ExportFileStore>(ModuleDefinition(19))
    singleBy<app.alarm4.PremiumStateManager>(ModuleDefinition(20))
    singleBy<system.PermissionHelper>(ModuleDefinition(21))
    singleBy<widgets.WidgetUpdater>(ModuleDefinition(22))
    singleBy<premium.PremiumFlags>(ModuleDefinition(23))
    singleBy<premium.PremiumHistoryChecker>(ModuleDefinition(26))
    singleBy<premium.PremiumStatusSync>(ModuleDefinition(28))
    singleBy<premium.PremiumSleepAidController>(ModuleDefinition(29))

    // ModuleDefinition2
    singleBy<encoding.JsonCodec>(ModuleDefinition2(17))
    singleBy<app.core.SessionChartDataProvider>(ModuleDefinition2(23))

    // ModuleDefinition3
    singleBy<app.billing.BillingRepository>(ModuleDefinition3(0))
    viewModelBy<app.options.OptionsViewModel>(ModuleDefinition3(6))

    // InstanceFactory
    factoryBy<shared.AppContextHelper>(InstanceFactory(13))
    singleBy<classification.ClassificationSettingsRepository>(InstanceFactory(17))
    singleBy<account.AccountManager>(InstanceFactory(21))
    singleBy<alarm.AlarmSoundProvider>(InstanceFactory(24))

    // ViewModelFactory (Java): its branches cast the scope and the parameters to app.scope.DependencyScope and app.params.Config
    factoryBy<app.ui.screens.ApiService>(javaDefinition(7))
}
