package app.util4

import ls.j_2
import ls.t0_2

fun j_2.wrapFlow(flow: j_2): t0_2 {
    return t0_2(this, flow, FlowTransform(3, null, 0), 0)
}
