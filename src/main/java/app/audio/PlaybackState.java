/*
 * A mutable holder with a notifier callback, a registration flag, counters and device info, all
 * starting at null, false or zero.
 */
package app.audio;

import app.logview.MicStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackState {
   public Function1<? super MicStatus, Unit> notifier;
   public boolean isDeviceRegistered;
   public int notifications;
   public Object devicesInfo;
   public long retries;
}
