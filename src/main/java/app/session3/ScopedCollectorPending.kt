// Branches of ScopedCollector whose creators are not built yet; kept out of the build (not-built.txt);
// move each back when its creator compiles.
//   stage 9 (needs app.flows.BuildChartDataContinuation, which no file holds yet):
//       app/billing2/PurchaseFlowTask.kt

// collect, when (this.stage):
            // Stage 9 gets a fresh IntRef on each collection, so nothing carries over between
            // collectors.
            9 -> this.delegate.collect(app.flows.BuildChartDataContinuation(kotlin.jvm.internal.Ref.IntRef(), collector))
