// Branches of ItemLookup for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from ItemLookup.java, with its imports.
package app.items;

import holder.Entry;

// invoke, switch (this.kind):
            case 0:
                return ((Entry) this.source.entry).value;
            default:
                return (Item) ((ItemHolder) this.source.defaultHolder).item;
