/*
 * Draws the theme's list divider between RecyclerView items, either below each item for a vertical
 * list or to the right of each item for a horizontal one. RecyclerView first calls getItemOffsets
 * to reserve a gap the size of the drawable beside every item. It then calls onDrawOver, which
 * paints the drawable into that gap across the list's padded extent. Orientation is checked once
 * in setOrientation and read by both callbacks.
 */
package br.com.selvabex.gourmet7android.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Single-attribute array, so index 0 of the TypedArray built from it is listDivider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    private Drawable mDivider;
    private int mOrientation;

    /**
     * Reads the divider from the context's theme; orientation must be HORIZONTAL_LIST or
     * VERTICAL_LIST.
     */
    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray is pooled and must be recycled once the drawable has been read out of it.
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * Any other value throws IllegalArgumentException and leaves the current orientation as it
     * was.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * Runs after the items are drawn, so the divider paints on top of them; any orientation other
     * than vertical is treated as horizontal.
     */
    @Override
    public void onDrawOver(Canvas c,
                           RecyclerView recyclerView,
                           RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, recyclerView);
        } else {
            drawHorizontal(c, recyclerView);
        }

    }

    /**
     * The divider spans the list's width inside its padding. For example, a width of 1080 with 16
     * of padding on each side gives left 16 and right 1064.
     */
    public void drawVertical(Canvas c, RecyclerView recyclerView) {
        final int left = recyclerView.getPaddingLeft();
        final int right = recyclerView.getWidth() - recyclerView.getPaddingRight();

        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // The divider starts just past the child's bottom margin, which is where the gap
            // reserved in getItemOffsets begins. For example, a bottom of 200, a margin of 8 and a
            // divider height of 2 give bounds from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView recyclerView) {
        final int top = recyclerView.getPaddingTop();
        final int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();

        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // Mirrors drawVertical: the divider is placed after the right margin, and its width
            // comes from the drawable.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Every item, the last included, gets an extra bottom or right gap equal to the drawable's
     * intrinsic size, and onDraw fills this gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
