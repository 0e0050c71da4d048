/*
 * Wraps a row view and caches each child it looks up by id in a sparse array, so repeated binds of
 * a recycled row search for each id only once. The setters go through getView and return the
 * holder, so calls can be chained.
 */
package com.torsatra.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that finds a row's views by id once and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    public final Context mContext;

    public ViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.mContext = context;
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // When the id is not found, null is stored, and the next call sees null and searches
            // again.
            views.put(viewId, view);
        }
        // Unchecked cast: requesting the wrong view type fails at the caller's assignment with a
        // ClassCastException.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
