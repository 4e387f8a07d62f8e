package com.dorbenor.app.ui.model

/** The night screen's two layers: the contexts shown while awake and those shown at night. */
enum class LayerType {
    Awake,
    Night
}
