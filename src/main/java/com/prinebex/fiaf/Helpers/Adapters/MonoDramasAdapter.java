/*
 * Fills rows from a list of untyped maps with a title, a short summary and an image. The title and
 * summary come from the "_ar" or "_en" keys, chosen by the language set at construction, and are
 * parsed as HTML on both old and new API levels. The "image" value is loaded with Glide using a
 * placeholder. updateAdapter swaps the list and redraws, and getItemCount reads the current list.
 */
package com.prinebex.fiaf.Helpers.Adapters;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinebex.fiaf.R;

import java.util.ArrayList;
import java.util.HashMap;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

public class MonoDramasAdapter extends RecyclerView.Adapter<MonoDramasAdapter.MonoDramasAdapterHolder> {

    private ArrayList<HashMap> monoDramas;
    private String language;
    private Context context;

    /**
     * Caches the row's views once per inflated row so binding does not search the view tree again.
     */
    public class MonoDramasAdapterHolder extends RecyclerView.ViewHolder{

        public TextView tvTitle, tvDetails;
        public ImageView imageView;

        public MonoDramasAdapterHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvMonoDramaTitle);
            tvDetails = itemView.findViewById(R.id.tvMonoDramaDetails);
            imageView = itemView.findViewById(R.id.imgMonoDramaList);
        }
    }

    public MonoDramasAdapter(ArrayList<HashMap> monoDramas, String language, Context context) {
        this.monoDramas = monoDramas;
        this.language = language;
        this.context = context;
    }

    @Override
    public MonoDramasAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.monodrama_list_row, parent, false);

        return new MonoDramasAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MonoDramasAdapterHolder holder, int position) {

        // The "name_*" and "short_*" keys must be non-null; toString on a missing entry throws
        // outside the try below and stops the bind.
        HashMap monoDrama = monoDramas.get(position);

        // "ar" in any case selects Arabic; every other code uses the English keys.
        if(language.equalsIgnoreCase("ar")){

            // From API 24 (N) the flags overload is used; COMPACT mode joins block elements with
            // single line breaks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvTitle.setText(Html.fromHtml(monoDrama.get("name_ar").toString(),
                        FROM_HTML_MODE_COMPACT));

                holder.tvDetails.setText(Html.fromHtml(monoDrama.get("short_ar").toString(),
                        FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvTitle.setText(Html.fromHtml(monoDrama.get("name_ar").toString()));
                holder.tvDetails.setText(Html.fromHtml(monoDrama.get("short_ar").toString()));
            }

        }else{

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvTitle.setText(Html.fromHtml(monoDrama.get("name_en").toString(),
                        FROM_HTML_MODE_COMPACT));

                holder.tvDetails.setText(Html.fromHtml(monoDrama.get("short_en").toString(),
                        FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvTitle.setText(Html.fromHtml(monoDrama.get("name_en").toString()));
                holder.tvDetails.setText(Html.fromHtml(monoDrama.get("short_en").toString()));
            }
        }

        // Only the image load is guarded, so a missing "image" key is caught and logged while the
        // text set above stays on the row.
        try{

            // The placeholder shows until the image arrives; dontAnimate turns off the fade-in.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .dontTransform();

            // Glide.with(context) ties the request to that context's lifecycle, and loading into
            // the holder's view cancels any earlier request for the same view when the row is
            // recycled.
            Glide.with(context)
                    .load(monoDrama.get("image").toString())
                    .apply(options)
                    .into(holder.imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list reference and redraws all rows.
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
