package com.dorbenor.app.sleeptracking

/**
 * Injected into NightTimeService, which calls none of its members yet.
 */
class TriggerWatcher
