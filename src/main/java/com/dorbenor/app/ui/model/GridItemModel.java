/*
 * An abstract grid entry that exposes a descriptor, a label and its span count.
 */
package com.dorbenor.app.ui.model;

import app.res.DialogText;

public abstract class GridItemModel {

    public abstract DialogText getDescriptor();

    public abstract String getLabel();

    public abstract int getSpanCount();
}
