package app.theme3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import bundles.IntArrayBundle;
import app.ui.compose.CompositionHelpers;

/**
 * Defers a CompositionHelpers.renderBackgrounds call with the captured width, IntArrayBundle and
 * modifier; invoke expects a Composer and an Integer and returns Unit.
 */
public final class SliderLambda implements Function2 {
    public final Modifier node;
    public final float width;
    public final IntArrayBundle brush;



    public SliderLambda(float width, IntArrayBundle brush,Modifier node,int mode) {
        this.width = width;
        this.brush = brush;
        this.node=node;
        }

    @Override
    public final Object invoke(Object p1, Object p2) {


            androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
            ((Integer) p2).getClass();
            // Unlike the captured arguments, the changed flags are fixed: i1.b_2.D is always given
            // 1.
            int changed1 = i1.b_2.D(1);
            CompositionHelpers.renderBackgrounds(this.width,this.brush,this.node, $composer, changed1);
            return Unit.INSTANCE;


    }
}
