package com.dorbenor.ui.bar

/** How a bar item draws: a plain tab, or the raised round button. */
enum class BottomNavigationButtonStyle { Regular, Circle }
