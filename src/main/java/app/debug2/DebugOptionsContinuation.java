/*
 * Holds the suspended state of DebugViewModel.buildOptions. Its fields keep that method's loop
 * locals across suspensions: the source collection, the iterator, the current option and text, the
 * destination collection and two ints.
 */
package app.debug2;

import com.dorbenor.app.ui.settings.debug.DebugOption;


import java.util.Collection;
import java.util.Iterator;

import app.res.DialogText;

public final class DebugOptionsContinuation extends lr.c_2 {
    public Collection source;
    public Iterator iterator;
    public DialogText text;
    public DebugOption option;
    public Collection destination;
    public int spilledInt;
    public int spilledSecondInt;
    public Object result;
    public int label;
    public final DebugViewModel viewModel;

    public DebugOptionsContinuation(DebugViewModel debugViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = debugViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On resume this stores the outcome and sets the sign bit of label. It then re-enters
        // buildOptions with this same object, following Kotlin's coroutine state-machine
        // convention for resumption.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildOptions(this);
    }
}
