package app.ui.compose;

/**
 * Base of DragInteraction and SelectionInteraction; adds no state or behaviour of its own.
 */
public abstract class Interaction implements h0.j_2 {

    public Interaction() {
    }
}
