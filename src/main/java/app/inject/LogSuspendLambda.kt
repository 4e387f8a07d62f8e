/*
 * Runs one of several suspend bodies chosen by kind, casting the receiver to the type that kind
 * expects; a mismatched receiver ends in a ClassCastException. Branches that only start work
 * return Unit, while the map read and loadInputs return their result.
 */
package app.inject

import app.analytics.NotificationPermissionHelper
import app.coroutines.TaskContinuation
import app.dailygoal.DailyGoalViewModel
import app.datastore.AppDataStore
import app.home.NotificationPermissionFragment
import app.home.NotificationPermissionGrantedState
import app.home.NotificationPermissionStates
import app.home.NotificationPermissionViewModel
import app.home2.SleepStartStateMachine
import app.session3.ScopedCollector
import app.sleep.storage.QueryLambda
import app.subscription.upgrade.UpgradeViewModel
import app.util4.wrapFlow
import com.google.common.reflect.a_2
import com.dorbenor.app.analytics.AnalyticsEvents.NotificationPermission.Origin
import java.lang.ref.WeakReference
import ls.i
import ls.m
import ls.r

// Kind 1: request the notification permission for the pre-sleep alert
// Kind 2: read the stored values as a map
// Kind 3: collect daily goal and sleep session changes
// Kind 4: collect the subscription items
// Else: loadInputs
internal suspend fun logSuspendLambda(kind: Int, receiver: Any): Any {
    when (kind) {
        1 -> {
            val fragment = receiver as NotificationPermissionFragment
            val permissions = fragment.permissionLazy.value
            val requester = NotificationPermissionHelper.requester
            // The activity is held weakly in the shared helper, so that stored reference does not
            // keep the activity from being collected.
            NotificationPermissionHelper.activityRef = WeakReference(fragment.requireActivity())
            permissions.requestPermission(requester, Origin.PreSleepAlert)
            val viewModel = fragment.viewModelLazy.value as NotificationPermissionViewModel
            val permissionState = viewModel.permissionState
            val notificationChecker = viewModel.notificationChecker
            notificationChecker.notificationHelper.notificationManager.areNotificationsEnabled()
            // The state reflects the check made after the request: granted when notifications are
            // enabled, otherwise the permission states value.
            permissionState.j(
                if (notificationChecker.areEnabled()) NotificationPermissionGrantedState else NotificationPermissionStates
            )
            return Unit
        }

        2 -> {
            val first = (receiver as AppDataStore).dataStore.a().r()
            // A missing first value yields an empty map instead of null.
            return first?.a() ?: emptyMap<String, Int>()
        }

        3 -> {
            val variableSymbol = receiver as DailyGoalViewModel
            // Room reruns the query and emits again whenever either listed table changes. The
            // false flag marks the query as not run in a transaction.
            wrapFlow(
                androidx.room.coroutines.createFlow(
                    variableSymbol.repo.localSource.database, false,
                    arrayOf("DailyGoal", "SleepSession"),
                    QueryLambda(21)
                ),
                variableSymbol.inputText
            ).i(TaskContinuation(variableSymbol, null, 26))
            return Unit
        }

        4 -> {
            val variableSymbol = receiver as UpgradeViewModel
            ScopedCollector(
                variableSymbol.subscriptionUiItems.repository.itemsFlow().m(),
                19
            ).i(TaskContinuation(variableSymbol, null, 27))
            return Unit
        }

        else -> {
            // Kind 0 and any kind past 4 arrive here as well.
            val variableSymbol = receiver as SleepStartStateMachine
            return SleepStartStateMachine.loadInputs(variableSymbol)
        }
    }
}
