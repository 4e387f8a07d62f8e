package com.dorbenor.app.ui.sounds

/** A sounds screen's state (its categories and items) under the name CoroutineTask uses. */
typealias SoundsScreenModel = SoundCategoryController
