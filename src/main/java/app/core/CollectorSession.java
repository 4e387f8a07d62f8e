/*
 * A Flow driven by a StateFlow: collect subscribes to store with a FlowCollectorLambda of kind 3
 * that wraps the downstream collector together with source, mapper and sink. The four fields are
 * fixed at construction, so every collector shares them.
 */
package app.core;

import androidx.compose.material3.FlowCollectorLambda;

import app.logview.MorningDetailFact;
import app.logview.MorningDetailGoal;
import app.logview.Wisdom;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class CollectorSession implements Flow {
    public final MorningDetailFact mapper;
    public final MorningDetailGoal source;
    public final StateFlow store;
    public final Wisdom sink;

    public CollectorSession(StateFlow flowState, MorningDetailGoal morningDetailGoal, MorningDetailFact morningDetailFact, Wisdom wisdom) {
        this.store = flowState;
        this.source = morningDetailGoal;
        this.mapper = morningDetailFact;
        this.sink = wisdom;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation2) {
        this.store.collect(new FlowCollectorLambda(3, flowCollector, this.source, this.mapper, this.sink), continuation2);
        // StateFlow collection never completes normally, so COROUTINE_SUSPENDED is returned
        // whatever store.collect gives back.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
