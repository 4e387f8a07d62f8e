/*
 * Selects its behaviour by the variant given at construction: variant 0 formats a number, while
 * variants 1 to 4 and every other value log a coroutine's completion cause under a per-variant
 * Timber tag. Each logging branch runs only when StringResources.getLoggingEnabled() is true,
 * builds "coroutine completed, ex:" plus the cause, and falls back to a failure message if
 * building that text throws. Logging branches return Unit; variant 0 returns the formatted value.
 */
package app.alarm4;

import app.chart.ChartUtils;
import com.google.protobuf.e1;
import config.StringResources;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class ErrorLogger implements Function1 {
    /**
     * Shared instance for variant 0, the number-formatting mode.
     */
    public static final ErrorLogger DEFAULT = new ErrorLogger(0);
    public final int variant;

    public ErrorLogger(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Unboxes the argument as a float and passes it with 2 to
                // ChartUtils.formatDecimals; a non-Number argument throws ClassCastException.
                return ChartUtils.formatDecimals(2, ((Number) obj).floatValue());
            case 1:
            // Variants 1 and 2 share one branch and the same tag.
            case 2: {
                Throwable cause = (Throwable) obj;
                // When logging is off nothing is built or logged, but Unit is still returned.
                if (StringResources.getLoggingEnabled()) {
                    // Timber.tag sets a one-time tag that applies to the next log call on this
                    // thread.
                    Timber.tag("NightAlarmAudioRepo:StartAlarm");
                    Object message;
                    try {
                        Result.Companion companion = Result.Companion;
                        // String concatenation calls the cause's toString; a null cause gives
                        // "coroutine completed, ex:null".
                        message = "coroutine completed, ex:" + cause;
                    } catch (Throwable th) {
                        Result.Companion companion = Result.Companion;
                        // If toString throws, the throwable is wrapped as a failure value instead
                        // of escaping.
                        message = ResultKt.createFailure(th);
                    }
                    // A non-null failure switches the log text to "Unable to execute msg(), "
                    // combined by e1.k with that failure; otherwise the built string is logged.
                    Throwable failure = lr.ResultRawKt.exceptionOrNullOf(message);
                    Timber.i((String) (failure != null ? e1.k("Unable to execute msg(), ", failure) : message));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable cause = (Throwable) obj;
                if (StringResources.getLoggingEnabled()) {
                    Timber.tag("Alarm.FadeIn:StartSoft");
                    Object message;
                    try {
                        Result.Companion companion = Result.Companion;
                        message = "coroutine completed, ex:" + cause;
                    } catch (Throwable th) {
                        Result.Companion companion = Result.Companion;
                        message = ResultKt.createFailure(th);
                    }
                    Throwable failure = lr.ResultRawKt.exceptionOrNullOf(message);
                    Timber.i((String) (failure != null ? e1.k("Unable to execute msg(), ", failure) : message));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Throwable cause = (Throwable) obj;
                if (StringResources.getLoggingEnabled()) {
                    Timber.tag("NightLorsaZoAudioRepo.volume");
                    Object message;
                    try {
                        Result.Companion companion = Result.Companion;
                        message = "coroutine completed, ex:" + cause;
                    } catch (Throwable th) {
                        Result.Companion companion = Result.Companion;
                        message = ResultKt.createFailure(th);
                    }
                    Throwable failure = lr.ResultRawKt.exceptionOrNullOf(message);
                    Timber.i((String) (failure != null ? e1.k("Unable to execute msg(), ", failure) : message));
                }
                return Unit.INSTANCE;
            }
            // Any variant outside 0 to 4, such as 5 or -1, lands here and logs under the timer
            // tag.
            default: {
                Throwable cause = (Throwable) obj;
                if (StringResources.getLoggingEnabled()) {
                    Timber.tag("NightLorsaZoAudioRepo.timer");
                    Object message;
                    try {
                        Result.Companion companion = Result.Companion;
                        message = "coroutine completed, ex:" + cause;
                    } catch (Throwable th) {
                        Result.Companion companion = Result.Companion;
                        message = ResultKt.createFailure(th);
                    }
                    Throwable failure = lr.ResultRawKt.exceptionOrNullOf(message);
                    Timber.i((String) (failure != null ? e1.k("Unable to execute msg(), ", failure) : message));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
