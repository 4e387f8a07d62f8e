/*
 * Implements several callback interfaces in one class, where the kind fixed at construction
 * decides what onCompleted and apply do, while then, create and accept ignore it. onCompleted
 * kinds 9 to 13 pass the flag straight to FacebookSdk methods; kinds 14 to 17 and every other kind
 * act only when the flag is true and FensaTix has not shielded the matching feature class,
 * reporting any throwable to FensaTix for that class. apply casts its input by kind and returns a
 * wrapped, mapped or extracted value. Static helpers expose MeasurementManager and the window
 * cutout-mode field.
 */
package buffer.io;

import android.adservices.measurement.MeasurementManager;
import android.view.WindowManager;

import bootstrap.BootstrapFeature;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirestoreRegistrar;
import components.NamedComponent;
import consumers.ValueConsumer;
import fensatix.FensaTix;
import dispatch.MergeTransform;
import dispatch.SleepNotesCoroutine;
import factory.ComponentFactory;
import featureflags.FeatureCallback;
import mapping.ValueMapper;
import media.MediaValue;
import model.ModelValue;
import monitoring.MonitoringFeature;
import app.ui.screens.FileStore;
import reporting.ReportingFeature;
import sdkutil.EventSink;
import sdkutil.SdkLog;
import signals.SignalsFeature;
import tracking.TrackingFeature;

/** Shared callback implementation; {@link #kind} selects the behaviour. */
public final class ForwardingCallback
        implements FeatureCallback,
        EventSink,
        ValueMapper,
        ComponentFactory,
        Continuation,
        com.google.common.base.h_2,
        ValueConsumer {
    /**
     * Only onCompleted and apply read this; any value outside their listed cases falls to their
     * default branch.
     */
    public final int kind;

    /**
     * Unchecked cast: an argument of another type throws ClassCastException.
     */
    public static MeasurementManager asMeasurementManager(Object o) {
        return (MeasurementManager) o;
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    @Override
    public Object create(FileStore container) {
        return FirestoreRegistrar.a(container);
    }

    /**
     * getClass() only makes a null payload throw NullPointerException; the value is otherwise
     * discarded.
     */
    @Override
    public final void accept(Object input) {
        ((MergeTransform) input).payload.getClass();
    }

    @Override
    public final void onCompleted(boolean enabled) {
        switch (kind) {
            case 9:
                FacebookSdk.b(enabled);
                return;
            case 10:
                FacebookSdk.e(enabled);
                return;
            case 11:
                FacebookSdk.f(enabled);
                return;
            case 12:
                FacebookSdk.c(enabled);
                return;
            case 13:
                FacebookSdk.g(enabled);
                return;
            case 14:
                // Once FensaTix has shielded this feature, the whole branch is skipped.
                if (enabled && !FensaTix.isShielded(BootstrapFeature.class)) {
                    try {
                        // Scheduling errors are logged here, and anything else thrown is handed to
                        // FensaTix for this feature.
                        try {
                            FacebookSdk.getExecutor()
                                    .execute(
                                            new com.appsflyer.internal.o_2(5));
                        } catch (Exception e) {
                            SdkLog.logError("ha.a", e);
                        }
                    } catch (Throwable e) {
                        FensaTix.shieldCrash(e, BootstrapFeature.class);
                    }
                }
                return;
            case 15:
                // A false flag does nothing here, so the feature is started only on the true path
                // and never stopped by this method.
                if (enabled) {
                    TrackingFeature instance = TrackingFeature.INSTANCE;
                    if (!FensaTix.isShielded(TrackingFeature.class)) {
                        try {
                            // The static flag is set before start(), so it stays true even if
                            // start() throws and the throwable goes to FensaTix.
                            TrackingFeature.enabled = true;
                            TrackingFeature.INSTANCE.start();
                        } catch (Throwable e) {
                            FensaTix.shieldCrash(e, TrackingFeature.class);
                        }
                    }
                }
                return;
            case 16:
                if (enabled) {
                    ReportingFeature instance = ReportingFeature.INSTANCE;
                    if (!FensaTix.isShielded(ReportingFeature.class)) {
                        try {
                            com.appsflyer.internal.o_2 task = new com.appsflyer.internal.o_2(11);
                            // A failure to schedule is dropped here, so FensaTix never sees it.
                            try {
                                FacebookSdk.getExecutor().execute(task);
                            } catch (Exception e) {
                                // The task could not be scheduled; ignored.
                            }
                        } catch (Throwable th) {
                            FensaTix.shieldCrash(th, ReportingFeature.class);
                        }
                    }
                }
                return;
            case 17:
                if (enabled) {
                    MonitoringFeature instance = MonitoringFeature.INSTANCE;
                    if (!FensaTix.isShielded(MonitoringFeature.class)) {
                        try {
                            MonitoringFeature.enabled = true;
                            MonitoringFeature.INSTANCE.start();
                        } catch (Throwable th) {
                            FensaTix.shieldCrash(th, MonitoringFeature.class);
                        }
                    }
                }
                return;
            // Every kind not listed above, for example 0 or 18, lands here and starts
            // SignalsFeature.
            default:
                if (enabled) {
                    SignalsFeature instance = SignalsFeature.INSTANCE;
                    if (!FensaTix.isShielded(SignalsFeature.class)) {
                        try {
                            // Enabled is set before initialize(), so it remains true if
                            // initialize() throws.
                            SignalsFeature.enabled.set(true);
                            SignalsFeature.initialize();
                        } catch (Throwable th) {
                            FensaTix.shieldCrash(th, SignalsFeature.class);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final Object apply(Object input) {
        // Kinds 19, 22 and 23 are handled explicitly. Every other kind, including 25, casts the
        // input to MediaValue and returns its value field.
        switch (kind) {
            case 19: {
                ModelValue m2 = (ModelValue) input;
                // getClass() only forces a NullPointerException for a null input before it is
                // wrapped.
                m2.getClass();
                return new com.google.firebase.firestore.core.v_2(m2);
            }
            case 22: {
                NamedComponent component = (NamedComponent) input;
                component.getClass();
                // Uses the runtime class, so a subclass instance yields the subclass's simple
                // name, not NamedComponent.
                String simpleName = component.getClass().getSimpleName();
                return simpleName;
            }
            case 23: {
                // A kind 25 instance reaches apply's default case, so each object it is given is
                // cast to MediaValue and reduced to its value field.
                ForwardingCallback adapter =
                        new ForwardingCallback(25);
                return com.google.common.collect.k0_2.l(
                        com.google.common.collect.t_2.s(((SleepNotesCoroutine) input).snapshot().items, adapter));
            }
            default:
                return ((MediaValue) input).value;
        }
    }

    @Override
    public final Object then(Task task) {
        // On success the result is cast to b_2 and its field a becomes an already-completed task.
        // On failure the task's own exception is passed on in a failed task, so callers see the
        // original error.
        if (task.isSuccessful()) {
            com.google.firebase.appcheck.internal.b_2 b2 = (com.google.firebase.appcheck.internal.b_2) task.getResult();
            return Tasks.forResult(b2.a);
        }
        return Tasks.forException(task.getException());
    }

    public ForwardingCallback(int i) {
        this.kind = i;
    }
}
