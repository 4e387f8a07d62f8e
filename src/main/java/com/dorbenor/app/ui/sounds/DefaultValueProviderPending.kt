// Branches of DefaultValueProvider whose creators are not built yet; kept out of the build (not-built.txt);
// move each back when its creator compiles.
//   kind 24: app/debug/FunctionDispatcherPending.kt (kind 21, the thread rows); its body needs debug.DebugTask and
//       scope.applicationScope, which no file holds yet.
package com.dorbenor.app.ui.sounds

import debug.DebugTask
import kotlinx.coroutines.launch
import scope.applicationScope

        24 -> {
            // Returns Unit right after launching and does not wait for the task.
            applicationScope.launch(block = DebugTask(2, null, 2))
            Unit
        }
