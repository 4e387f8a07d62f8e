package com.dorbenor.ui.bar

/** The data-class copy that Kotlin callers name; hands on to BottomNavigationLayers.copy$default. */
fun BottomNavigationLayers.copy(
    fullContainerHeight: Int = this.fullContainerHeight,
    itemBarHeight: Int = this.itemBarHeight,
): BottomNavigationLayers = BottomNavigationLayers.`copy$default`(this, fullContainerHeight, itemBarHeight, 0)
