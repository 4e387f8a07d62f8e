/*
 * ViewModel holding an h_2 built with 9, which HowToUseContent passes to the chart, and a
 * SingleLiveEvent of FaqEvent values.
 */
package app.howtouse;

import androidx.lifecycle.ViewModel;

import com.google.firebase.messaging.h_2;
import app.callback.FaqEvent;

import events.SingleLiveEvent;

public final class HowToUseViewModel extends ViewModel implements Cam16Constants {
    public final h_2 notifier = new h_2(9);
    public final SingleLiveEvent<FaqEvent> eventBus = new SingleLiveEvent<>();
}
