/*
 * Serves the PlacementBottomSheet.Source entries as an ItemSource by delegating each lookup to one
 * ItemCatalog, built from those entries with null as its second argument. Each method passes its
 * argument on and casts the result to Source. findItem needs an Integer and getItem unboxes its
 * id, so a wrong type or a null id throws.
 */
package com.dorbenor.app.ui.placement;

import catalog.ItemCatalog;

import app.items.Item;

import app.items.ItemSource;

import java.util.List;

public final class PlacementSourceProvider implements ItemSource {
    public final ItemCatalog sourceMapper = new ItemCatalog(
            PlacementBottomSheet.Source.getEntries(),
            null);

    @Override
    public final Item findItem(Object obj) {
        return (PlacementBottomSheet.Source) sourceMapper.findItem((Integer) obj);
    }

    @Override
    public final Item getItem(Integer id) {
        return (PlacementBottomSheet.Source) sourceMapper.getItem(id.intValue());
    }

    @Override
    public final Item requireDefault() {
        return (PlacementBottomSheet.Source) sourceMapper.requireDefault();
    }

    @Override
    public final Item getDefault() {
        return (PlacementBottomSheet.Source) sourceMapper.getDefault();
    }

    @Override
    public final List getItems() {
        return sourceMapper.getItems();
    }
}
