/*
 * Lays out a two-item, two-column grid under Robolectric with an adapter that marks only position
 * 0 as an append position. Each item gets a 10-pixel top band, red for position 0 and blue for
 * position 1, and the test samples pixels from the drawn bitmap.
 */
package com.valrerel.android.list.decoration;

import static org.junit.Assert.assertEquals;

import android.graphics.*;
import android.view.*;

import androidx.recyclerview.widget.*;

import com.valrerel.android.list.adapter.append.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ColorItemDecorationTest {
    static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AppendProxy {
        public boolean isAppendPosition(int position) { return position == 0; }
        public void onAttachedToRecyclerView(RecyclerView recyclerView) { AppendUtil.onAttachedToRecyclerView(recyclerView, this); }
        public int getItemCount() { return 2; }
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
    }

    @Test
    public void headerTakesTheRowAndOffsetsArePainted() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(null, 2));
        list.setAdapter(new Adapter());
        list.addItemDecoration(new ColorItemDecoration() {
            public void drawColorDecoration(int position, ColorDecoration colorDecoration) {
                colorDecoration.top = 10;
                colorDecoration.color = position == 0 ? Color.RED : Color.BLUE;
            }
        });
        list.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        // x=150 lies in the right column of the 200-pixel list, so red there means position 0's
        // band spans the whole row; otherwise position 1 would sit there and paint it blue.
        assertEquals(Color.RED, bitmap.getPixel(150, 5));
        // y=15 lies below the first 10-pixel band, inside position 1's band in the left column.
        assertEquals(Color.BLUE, bitmap.getPixel(50, 15));
    }
}
