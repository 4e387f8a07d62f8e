package app.di

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The Koin instance that SensApplication starts. */
fun appKoin(): Koin = GlobalContext.get()
