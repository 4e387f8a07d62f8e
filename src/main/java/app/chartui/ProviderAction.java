/*
 * Holds the arguments for one of two composable calls and makes that call when invoked with a
 * Composer and an Integer. The constructor's fifth argument is dropped, so only kind decides the
 * branch.
 */
package app.chartui;

import app.sleep.ui.DorbeNorComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 draws MorningDetailScreenKt.ClickableLinkText, and any other value draws
 * DorbeNorComponentsKt.LabeledButton. Both get the same provider, tag, enabled flag and modifier.
 */
public final class ProviderAction implements Function2 {
  public final int kind;
  public final Function0 provider;
  public final String tag;
  public final boolean enabled;
  public final androidx.compose.ui.Modifier modifier;

  /**
   * The argument order differs from ListItemAction: the unused int comes just before kind, and
   * kind is the last parameter.
   */
  public ProviderAction(Function0 provider, String tag, boolean enabled, androidx.compose.ui.Modifier modifier, int notUsed, int kind) {
    this.kind = kind;
    this.provider = provider;
    this.tag = tag;
    this.enabled = enabled;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    int i;
    androidx.compose.runtime.Composer composer;
    Object result;
    switch (this.kind) {
    case 0: {
      composer = (androidx.compose.runtime.Composer)arg1;
      ((Integer)arg2).getClass();
      // Both branches hand D the constant 1 and not a value derived from arg2. arg2 only has to be
      // a non-null Integer.
      i = i1.b_2.D(1);
      // ClickableLinkText takes a trailing 0 argument that LabeledButton does not, so the two
      // calls below are not interchangeable.
      MorningDetailScreenKt.ClickableLinkText(this.provider, this.tag, this.enabled, this.modifier, composer, i, 0);
      result = Unit.INSTANCE;
      return result;
    }
    default: {
      composer = (androidx.compose.runtime.Composer)arg1;
      ((Integer)arg2).getClass();
      i = i1.b_2.D(1);
      DorbeNorComponentsKt.LabeledButton(this.provider, this.tag, this.enabled, this.modifier, composer, i);
      result = Unit.INSTANCE;
      return result;
    }
   }
  }
}
