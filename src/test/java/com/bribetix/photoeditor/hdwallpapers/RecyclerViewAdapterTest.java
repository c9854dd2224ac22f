/*
 * Checks that RecyclerViewAdapter binds each visible cell to its own position, both on first
 * layout and after a scroll to the end rebinds holders. Glide requests are paused, so each image
 * keeps the drawable its bind set. The helper compares that drawable with the framework resource
 * for the same position and clicks the cell to check the position passed to the listener.
 */
package com.bribetix.photoeditor.hdwallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewAdapterTest {
    /**
     * Twelve distinct framework drawables, so a cell bound to the wrong position shows a different
     * resource; the last position is 11.
     */
    private static final int[] DRAWABLES = {
            android.R.drawable.ic_menu_add, android.R.drawable.ic_menu_camera,
            android.R.drawable.ic_menu_delete, android.R.drawable.ic_menu_edit,
            android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_help,
            android.R.drawable.ic_menu_info_details, android.R.drawable.ic_menu_search,
            android.R.drawable.ic_menu_send, android.R.drawable.ic_menu_share,
            android.R.drawable.ic_menu_upload, android.R.drawable.ic_menu_view};

    /**
     * Positions reported by the click listener, in order; the helper checks only the newest one
     * after each click.
     */
    private final List<Integer> tapped = new ArrayList<>();

    /** Every visible cell shows its own position's drawable and hands that position to a tap. */
    private void assertCellsBoundToTheirPositions(RecyclerView list, AppCompatActivity activity) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerViewAdapter.FilterViewHolder holder =
                    (RecyclerViewAdapter.FilterViewHolder) list.getChildViewHolder(list.getChildAt(i));
            // After the idle no adapter update is pending, so this position is a valid index into
            // DRAWABLES.
            int position = holder.getAdapterPosition();
            // Drawables loaded from the same resource share a ConstantState, so equal states
            // identify the resource without comparing pixels.
            assertEquals(activity.getDrawable(DRAWABLES[position]).getConstantState(),
                    holder.filterImage.getDrawable().getConstantState());
            holder.filterImage.performClick();
            assertEquals(position, (int) tapped.get(tapped.size() - 1));
        }
    }

    @Test
    public void eachCellShowsAndReportsItsOwnPosition() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // Loads are held once Glide's lifecycle has started, so each cell keeps what its bind
        // set: its own position's drawable as the placeholder.
        RequestManager glide = Glide.with(activity);
        shadowOf(Looper.getMainLooper()).idle();
        glide.pauseRequests();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(activity, DRAWABLES);
        adapter.setOnClickListener((view, position) -> tapped.add(position));
        list.setAdapter(adapter);
        // The fixed 700 px height bounds how many rows are laid out, so scrolling to the end
        // brings rows in by binding them again.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 700));
        shadowOf(Looper.getMainLooper()).idle();

        assertCellsBoundToTheirPositions(list, activity);
        list.scrollToPosition(DRAWABLES.length - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The last laid-out child must hold position 11, which proves the scroll reached the end
        // before the second check.
        assertEquals(DRAWABLES.length - 1,
                list.getChildViewHolder(list.getChildAt(list.getChildCount() - 1)).getAdapterPosition());
        assertCellsBoundToTheirPositions(list, activity);
    }
}
