/*
 * RecyclerView calls onCreateViewHolder to inflate a status_item row and onBindViewHolder to fill
 * it. Each bind attaches new copy and share listeners that capture that position's string. A
 * recycled row therefore acts on the status it currently shows.
 */
package com.syvifen.gbwhatsapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row per status text, in order, with copy and share buttons. A null list shows no rows. The
 * context may be the application's, so what it starts gets FLAG_ACTIVITY_NEW_TASK.
 */
public class StatusInnerAdapter extends RecyclerView.Adapter<StatusInnerAdapter.Holder> {

    /**
     * Used for the clipboard service and to start the share intent, rather than the row's own
     * context.
     */
    private final Context context;
    /**
     * The caller's list is held by reference, not copied. Changes to it show only after the
     * adapter is notified.
     */
    private final ArrayList<String> statuses;

    public StatusInnerAdapter(Context context, ArrayList<String> statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself. The parent is still passed
        // so the row's layout params are resolved.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.status_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Declared final so the listeners can capture it. The value is read at bind time.
        final String status = statuses.get(position);
        holder.text.setText(status);
        holder.itemView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "status" is only the clip's label; the clipboard holds the plain text.
                clipboard.setPrimaryClip(ClipData.newPlainText("status", status));
            }
        });
        holder.itemView.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, status);
                // Needed because starting an activity from a non-Activity context requires a new
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never calls get on it.
        return statuses == null ? 0 : statuses.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            // Found once per holder and reused across binds. The copy and share views are looked
            // up on every bind instead.
            text = itemView.findViewById(R.id.status_text);
        }
    }
}
