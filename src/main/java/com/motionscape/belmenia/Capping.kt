package com.motionscape.belmenia

/** How a follower (app.audio.meter.CappedFollower) keeps its accumulated value within its capacity. */
enum class Capping {
    linear,
    logarithmic,
    none,
}
