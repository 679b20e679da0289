/*
 * Fills rows from a list of untyped maps, each showing a name, a date and a time, all parsed as
 * HTML so markup in the data renders as styled text. The language code chosen at construction
 * picks the "_ar" or "_en" keys for name and date, while "time" is shared by both languages. In
 * Arabic mode the row's icon is also pushed to the left edge. updateAdapter swaps the list and
 * redraws, and getItemCount follows the current list.
 */
package com.prinebex.fiaf.Helpers.Adapters;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinebex.fiaf.R;

import java.util.ArrayList;
import java.util.HashMap;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

public class MonoDramaDetailDramaAdapter extends RecyclerView.Adapter<MonoDramaDetailDramaAdapter.MonoDramaDetailDramaHolder> {

    private ArrayList<HashMap> monoDramas;
    private String language;
    private Context context;

    public MonoDramaDetailDramaAdapter(ArrayList<HashMap> monoDramas, String language, Context context) {
        this.monoDramas = monoDramas;
        this.language = language;
        this.context = context;
    }

    public class MonoDramaDetailDramaHolder extends RecyclerView.ViewHolder{

        public TextView tvName, tvDate, tvTime;
        public ImageView imgIcon;

        public MonoDramaDetailDramaHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvMDLocationName);
            tvDate = itemView.findViewById(R.id.tvMDLocationDate);
            tvTime = itemView.findViewById(R.id.tvMDLocationTime);
            imgIcon = itemView.findViewById(R.id.imgLocIcon);

        }
    }

    @Override
    public MonoDramaDetailDramaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.monodrama_detail_location_row, parent, false);

        return new MonoDramaDetailDramaHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MonoDramaDetailDramaHolder holder, int position) {

        // Keys read below must be present with non-null values; toString on a missing entry throws
        // NullPointerException.
        HashMap monoDrama = monoDramas.get(position);

        // Case-insensitive match, so "AR" also selects Arabic; any other code uses English.
        if(language.equalsIgnoreCase("ar")){

            // Html.fromHtml with a flags argument exists from API 24 (N); older devices must use
            // the one-argument form. FROM_HTML_MODE_COMPACT separates block elements with single
            // line breaks instead of blank lines.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvName.setText(Html.fromHtml(monoDrama.get("name_ar").toString(),
                        FROM_HTML_MODE_COMPACT));

                holder.tvDate.setText(Html.fromHtml(monoDrama.get("ftime_ar").toString(),
                        FROM_HTML_MODE_COMPACT));

                // The same "time" value is shown in both languages.
                holder.tvTime.setText(Html.fromHtml(monoDrama.get("time").toString(),
                        FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvName.setText(Html.fromHtml(monoDrama.get("name_ar").toString()));
                holder.tvDate.setText(Html.fromHtml(monoDrama.get("ftime_ar").toString()));
                holder.tvTime.setText(Html.fromHtml(monoDrama.get("time").toString()));
            }

            // The cast requires the icon's parent to be a LinearLayout; another parent type would
            // throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imgIcon.getLayoutParams();
            // LEFT is an absolute direction, so the icon goes to the left edge even when the
            // layout runs right-to-left.
            params.gravity = Gravity.LEFT;
            // Setting the params again triggers a layout pass so the new gravity takes effect.
            holder.imgIcon.setLayoutParams(params);

        }else{

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvName.setText(Html.fromHtml(monoDrama.get("name_en").toString(),
                        FROM_HTML_MODE_COMPACT));

                holder.tvDate.setText(Html.fromHtml(monoDrama.get("ftime_en").toString(),
                        FROM_HTML_MODE_COMPACT));

                holder.tvTime.setText(Html.fromHtml(monoDrama.get("time").toString(),
                        FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvName.setText(Html.fromHtml(monoDrama.get("name_en").toString()));
                holder.tvDate.setText(Html.fromHtml(monoDrama.get("ftime_en").toString()));
                holder.tvTime.setText(Html.fromHtml(monoDrama.get("time").toString()));
            }
        }
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void updateAdapter(ArrayList<HashMap> monoDramas){
        this.monoDramas = monoDramas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return monoDramas.size();
    }
}
