/*
 * Wraps a panel-drawing call as a two-argument function that is invoked with a Composer and an
 * Integer. The constructor captures the modifier, color, three floats, shape and flags, and invoke
 * forwards them, choosing the drawing call by mode.
 */
package app.theme3;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.util6.AppHelpers;

public final class ModeLambda implements Function2 {
    public final int mode;
    public final Modifier node;
    public final long color;
    public final float startX;
    public final float startY;
    public final float endY;

    public final Shape shape;
    public final int flags;


    public ModeLambda(Modifier node,
                         long color,float startX,float startY,float endY,Shape shape,  int flags1,int flags2,int mode) {
        this.mode = mode;
        this.node = node;
        this.color= color;
        this.startX=startX;
        this.startY=startY;
        this.endY=endY;
        this.shape=shape;
        // flags2 is the value invoke later passes as the last argument of either drawing call.
        this.flags=flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final int FLAGS;

        // Mode 0 draws with AppHelpers.drawPanel; any other value, such as 1 or -1, goes to
        // drawInsetPanel with the same arguments.
        if (mode == 0) {
            // p1 must be a Composer and p2 an Integer: a null p2 makes getClass throw
            // NullPointerException, and other types fail the casts.
            androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
            ((Integer) p2).getClass();
            FLAGS=flags;
            int changed1 = i1.b_2.D(1);
            AppHelpers.drawPanel(node,this.color,this.startX,this.startY,this.endY,shape, $composer, changed1,FLAGS);
            return Unit.INSTANCE;
        }else{
            androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
            ((Integer) p2).getClass();
            FLAGS=flags;
            int changed1 = i1.b_2.D(1);
            AppHelpers.drawInsetPanel(node,this.color,this.startX,this.startY,this.endY,shape, $composer, changed1,FLAGS);
            return Unit.INSTANCE;

        }
                   }
}
