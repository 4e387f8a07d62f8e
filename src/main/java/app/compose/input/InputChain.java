/*
 * An i_2 that passes the same k to each element in array order. With an empty array, a does
 * nothing.
 */
package app.compose.input;

import androidx.compose.ui.text.input.i_2;
import androidx.compose.ui.text.input.k;

public final class InputChain implements i_2 {
    public final i_2[] elements;

    public InputChain(i_2[] i_2VarArr) {
        this.elements = i_2VarArr;
    }

    @Override // androidx.compose.ui.text.input.i_2
    public final void a(k kVar) {
        for (i_2 i_2Var : this.elements) {
            i_2Var.a(kVar);
        }
    }
}
