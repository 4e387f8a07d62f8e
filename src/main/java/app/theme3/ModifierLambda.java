/*
 * Defers a ComposeHelpers.ResourceIcon call. The constructor captures a resource id, a modifier,
 * an offset, a content scale and two flag ints, and invoke, given a Composer and an Integer,
 * forwards them and returns Unit.
 */
package app.theme3;

import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeHelpers;

public final class ModifierLambda implements Function2 {
    public final int id;
    public final Modifier node;
    public final long offset;
    public final ContentScale placement;

    public final int changed;
    public final int defaults;

    public ModifierLambda(int id, Modifier node,
                         long offset,ContentScale placement,  int changed,int defaults) {
        this.id = id;
        this.node = node;
        this.offset= offset;
        this.placement=placement;
        this.changed=changed;
        this.defaults=defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
                   ((Integer) p2).getClass();
                   // Bit 0 is set on the stored changed flags before i1.b_2.D is applied, so
                   // changed 6 becomes 7.
                   int updatedChangedFlags = i1.b_2.D(this.changed | 1);
                   ComposeHelpers.ResourceIcon(id, node,this.offset,this.placement, $composer, updatedChangedFlags,defaults);
                   return Unit.INSTANCE;
                   }
}
