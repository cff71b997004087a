/*
 * Turns a list of string-keyed maps into two-line item_news rows. The ViewHolder caches the row's
 * two text views once, each bind fills them from the map at that position under two keys fixed at
 * construction, and the whole row reports taps to a single listener. Subclasses pick other keys
 * through the protected constructor.
 */
package com.bralavan.sportst.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.sportst.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A row per map, showing its "name" over its "banji". A tap hands the row's position to the
 * listener.
 */
public class News3Adapter extends RecyclerView.Adapter<News3Adapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, and size and binding read it live, so anyone who changes the list must
     * notify the adapter.
     */
    private ArrayList<HashMap<String, Object>> data;
    private OnItemClickListener listener;
    private String topKey;
    private String bottomKey;

    public News3Adapter(Context context, ArrayList<HashMap<String, Object>> data, OnItemClickListener listener) {
        this(context, data, listener, "name", "banji");
    }

    protected News3Adapter(Context context, ArrayList<HashMap<String, Object>> data, OnItemClickListener listener,
                           String topKey, String bottomKey) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.topKey = topKey;
        this.bottomKey = bottomKey;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the root's layout params resolve.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HashMap<String, Object> map = data.get(position);
        // A missing key yields null, which String.valueOf shows as the text "null" instead of
        // throwing.
        holder.tv_top.setText(String.valueOf(map.get(topKey)));
        holder.tv_bottom.setText(String.valueOf(map.get(bottomKey)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after items move; it is NO_POSITION (-1) while the row is being removed.
                listener.onClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_top;
        TextView tv_bottom;

        ViewHolder(View itemView) {
            super(itemView);
            tv_top = itemView.findViewById(R.id.tv_top);
            tv_bottom = itemView.findViewById(R.id.tv_bottom);
        }
    }
}
