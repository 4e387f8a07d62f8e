package device

/**
 * One reading of the battery: its level in percent (-1 before the first reading), whether it is
 * charging, and whether power-save mode is off.
 */
data class BatteryStatus(val level: Int, val isCharging: Boolean, val isPowerSaveOff: Boolean)
