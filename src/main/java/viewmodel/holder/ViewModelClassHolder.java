/*
 * Exposes one shared ClassKey built from the Kotlin class of ViewModel, created once during class
 * initialisation.
 */
package viewmodel.holder;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Reflection;

import keys.ClassKey;

public abstract class ViewModelClassHolder {

    public static final ClassKey VIEW_MODEL_KEY =
            new ClassKey(Reflection.getOrCreateKotlinClass(ViewModel.class));
}
