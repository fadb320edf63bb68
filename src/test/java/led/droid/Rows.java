/*
 * Supplies a RecyclerView with count plain text rows, each 40 pixels high and labelled from Row 1.
 * showWithDivider installs it with a vertical LinearLayoutManager and a grey
 * CustomDividerItemDecoration, so callers get a list whose divider peer sees item offsets and
 * drawing.
 */
package led.droid;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import led.droid.controls.CustomDividerItemDecoration;

/** An adapter of a few text rows, as an app's list gives the divider decoration something to space. */
public class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int count;

    public Rows(int count) {
        this.count = count;
    }

    /** The host's part for a list: count rows, one under another, with a grey divider decoration. */
    static CustomDividerItemDecoration showWithDivider(RecyclerView list, int count) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new Rows(count));
        CustomDividerItemDecoration divider = new CustomDividerItemDecoration(new ColorDrawable(Color.GRAY), false,
                false, RecyclerView.VERTICAL);
        list.addItemDecoration(divider);
        return divider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // A fixed 40-pixel height makes the number of shown rows depend only on the list's height.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText("Row " + (position + 1));
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
