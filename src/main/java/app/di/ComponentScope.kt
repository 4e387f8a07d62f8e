package app.di

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The Koin scope of an Android component (its own scope, else the root), as ViewModelLazyFactory calls it. */
@OptIn(KoinInternalApi::class)
fun componentScope(component: ComponentCallbacks): Scope = component.getKoinScope()
