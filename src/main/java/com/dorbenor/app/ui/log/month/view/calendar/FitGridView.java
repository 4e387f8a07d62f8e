/*
 * A GridView that sizes each cell so that a fixed number of rows and columns fills the measured
 * area, then hands those sizes to a CalendarDayAdapter. The row and column counts come from styled
 * attributes at construction or from the setters. onMeasure and onSizeChanged both recompute
 * cellWidth and cellHeight. onSizeChanged then pushes the counts and sizes into the adapter and
 * attaches the adapter on the first push. setFitGridAdapter must run before a size change, or the
 * push does nothing.
 */
package com.dorbenor.app.ui.log.month.view.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import app.calendar.CalendarDayAdapter;

import app.main.screen.StyleableIds;

public class FitGridView extends GridView {
    public CalendarDayAdapter adapter;

    public int cellHeight = 0;

    public int cellWidth = 0;

    public int numColumns;

    public int numRows;

    public FitGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.toggleAttributes);

            // Indexes 0 and 1 of the styled array give the columns and the rows. A missing
            // attribute yields 0, which computeCellSize treats as 1.
            numColumns = a.getInt(0, 0);
            numRows = a.getInt(1, 0);

            a.recycle();
        }

        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        setNumColumns(numColumns);
    }

    public final void computeCellSize(int width, int height) {
        // Integer division drops the remainder, so a width of 703 over 7 columns gives 100, the
        // same as 700 does. A count of 0 divides by 1, so one cell takes the full size.
        cellWidth = width / (numColumns == 0 ? 1 : numColumns);
        cellHeight = height / (numRows == 0 ? 1 : numRows);
    }

    public final void pushSettingsToAdapter() {
        if (adapter != null) {
            adapter.setRowCount(numRows);
            adapter.setColumnCount(numColumns);

            adapter.setCellHeight(cellHeight);
            adapter.setCellWidth(cellWidth);

            adapter.notifyDataSetChanged();

            // The adapter is attached once; later pushes only refresh the adapter that is already
            // attached.
            if (getAdapter() == null) {
                setAdapter(adapter);
            }
        }
    }

    public CalendarDayAdapter getFitGridAdapter() {
        return adapter;
    }

    @Override
    public int getNumColumns() {
        return numColumns;
    }

    public int getNumRows() {
        return numRows;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        computeCellSize(width, height);

        // The spec sizes are reported directly and replace whatever size super.onMeasure chose.
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        computeCellSize(w, h);

        pushSettingsToAdapter();
    }

    public void setFitGridAdapter(CalendarDayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        super.setNumColumns(numColumns);
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
    }
}
