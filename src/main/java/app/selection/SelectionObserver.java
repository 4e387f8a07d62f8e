/*
 * Declares two callbacks, each taking an l_2: one for clearing and one for change.
 */
package app.selection;

import androidx.compose.foundation.text.selection.l_2;

public interface SelectionObserver {
   void onSelectionCleared(l_2 selection);

   void onSelectionChanged(l_2 selection);
}
