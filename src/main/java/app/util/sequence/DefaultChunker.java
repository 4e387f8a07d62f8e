/*
 * A DataManagementUiState whose constructors both pass 0 to the superclass.
 */
package app.util.sequence;

public class DefaultChunker extends DataManagementUiState {
    public DefaultChunker() {
        super(0);
    }

    public DefaultChunker(int i) {
        super(0);
    }
}
