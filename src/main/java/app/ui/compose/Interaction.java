/*
 * Common base type linking this package's interaction values to Compose's Interaction interface.
 */
package app.ui.compose;

public abstract class Interaction implements androidx.compose.foundation.interaction.Interaction {

    public Interaction() {
    }
}
