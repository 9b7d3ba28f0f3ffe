/*
 * Holds today's day and a map of prayer names to times, and creates one item_prayer row per map
 * entry, with each holder locating its name and timing text views.
 */
package com.evlara.islamiccalendar.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlara.islamiccalendar.R;
import com.evlara.islamiccalendar.data.models.Day;

import java.util.HashMap;

@Deprecated
public class TodayPrayerAdapter extends RecyclerView.Adapter<TodayPrayerAdapter.PrayerItemViewHolder> {
    private final HashMap<String, String> prayers;
    private final Day today;

    public TodayPrayerAdapter(Day today, HashMap<String, String> prayers) {
        this.prayers = prayers;
        this.today = today;
    }

    @NonNull
    @Override
    public TodayPrayerAdapter.PrayerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prayer, parent, false);
        return new PrayerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TodayPrayerAdapter.PrayerItemViewHolder holder, int position) {
        // Nothing is bound to the holder's views.
    }

    @Override
    public int getItemCount() {
        // The row count follows the map size, so an empty map shows no rows.
        return prayers.size();
    }

    static class PrayerItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once when the holder is created and kept while the holder is
         * reused.
         */
        TextView txtName, txtTiming;

        public PrayerItemViewHolder(@NonNull View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.txtName);
            txtTiming = itemView.findViewById(R.id.txtTiming);
        }
    }
}
