/*
 * Computes a Boolean from a number, a PremiumStatusInfo and a flag. invoke copies the three
 * arguments into a fresh instance and runs its invokeSuspend at once with Unit. That yields true
 * only when the flag is set, the number is at least 2 and the status is not valid. No step
 * suspends, so the caller gets the Boolean directly.
 */
package app.core;

import app.billing2.PremiumStatusInfo;
import app.compose.callbacks.ComposeFunction4;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lr.i_2;

public final class ChargingOkPredicate extends i_2 implements ComposeFunction4 {
    public boolean charging;
    public int minLevel;
    public PremiumStatusInfo status;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The argument order is fixed: number, status, flag, then continuation. Any other types
        // make these casts throw ClassCastException.
        int intValue = ((Number) obj).intValue();
        PremiumStatusInfo premiumStatusInfo = (PremiumStatusInfo) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Continuation continuation2 = (Continuation) obj4;
        ChargingOkPredicate chargingOkPredicate = new ChargingOkPredicate(4, continuation2);
        chargingOkPredicate.minLevel = intValue;
        chargingOkPredicate.status = premiumStatusInfo;
        chargingOkPredicate.charging = booleanValue;
        return chargingOkPredicate.invokeSuspend(Unit.INSTANCE);
    }

    public ChargingOkPredicate(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        int i = this.minLevel;
        PremiumStatusInfo premiumStatusInfo = this.status;
        boolean z2 = this.charging;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: charging true, minLevel 3 and getValid() false give true. minLevel 1, charging
        // false or a valid status each give false.
        if (!z2 || i < 2 || premiumStatusInfo.getValid()) {
            z = false;
        } else {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
