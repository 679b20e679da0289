/*
 * Fills rows from a list of NewsModel objects with a title, a date, a short summary and an image.
 * Title and summary use the Arabic or English getters, chosen by the language set at construction,
 * while the date getter is the same for both. All three texts are parsed as HTML, using the flags
 * overload on API 24 and up. Glide loads the image with a placeholder. updateAdapter swaps the
 * list and redraws, and getItemCount follows the current list.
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
import com.prinebex.fiaf.Models.NewsModel;
import com.prinebex.fiaf.R;

import java.util.List;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsAdapterHolder> {

    /**
     * Kept by reference; edits the caller makes to this list appear on the next bind.
     */
    private List<NewsModel> news;
    private String language;
    private Context context;

    public NewsAdapter(List<NewsModel> news, String language, Context context) {
        this.language = language;
        this.news = news;
        this.context = context;
    }

    /**
     * Replaces the list and rebinds every visible row, because no per-item change information is
     * given.
     */
    public void updateAdapter(List<NewsModel> news){
        this.news = news;
        notifyDataSetChanged();
    }

    /**
     * Holds the four views looked up once when the row is inflated.
     */
    public class NewsAdapterHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;
        public TextView tvTitle, tvDate, tvDetails;

        public NewsAdapterHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgNewsLis);
            tvTitle = itemView.findViewById(R.id.tvNewsTitle);
            tvDate = itemView.findViewById(R.id.tvNewsDate);
            tvDetails = itemView.findViewById(R.id.tvNewsDetails);
        }
    }

    @Override
    public NewsAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_list_row, parent, false);

        return new NewsAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsAdapterHolder holder, int position) {

        NewsModel newsModel = news.get(position);

        // Case-insensitive "ar" selects Arabic text; any other code, such as "en", uses English. A
        // null language throws.
        if(language.equalsIgnoreCase("ar")){

            // The two-argument Html.fromHtml exists only from API 24 (N). COMPACT mode separates
            // block elements with single line breaks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvTitle.setText(Html.fromHtml(newsModel.getNameAr(),
                        FROM_HTML_MODE_COMPACT));

                // The date comes from getNdate in both languages, so it is not localized here.
                holder.tvDate.setText(Html.fromHtml(newsModel.getNdate(),
                        FROM_HTML_MODE_COMPACT));

                holder.tvDetails.setText(Html.fromHtml(newsModel.getShortAr(),
                        FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvTitle.setText(Html.fromHtml(newsModel.getNameAr()));
                holder.tvDate.setText(Html.fromHtml(newsModel.getNdate()));
                holder.tvDetails.setText(Html.fromHtml(newsModel.getShortAr()));
            }

        }else{

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvTitle.setText(Html.fromHtml(newsModel.getNameEn(),
                        FROM_HTML_MODE_COMPACT));

                holder.tvDate.setText(Html.fromHtml(newsModel.getNdate(),
                        FROM_HTML_MODE_COMPACT));

                holder.tvDetails.setText(Html.fromHtml(newsModel.getShortEn(),
                        FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvTitle.setText(Html.fromHtml(newsModel.getNameEn()));
                holder.tvDate.setText(Html.fromHtml(newsModel.getNdate()));
                holder.tvDetails.setText(Html.fromHtml(newsModel.getShortEn()));
            }
        }

        // Any exception from building or starting the image load is swallowed silently, leaving
        // the text already bound in place.
        try{

            // The placeholder is shown while loading; dontAnimate removes the crossfade.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .dontTransform();

            // Glide binds the request to the context's lifecycle and cancels the view's previous
            // request when the row is reused.
            Glide.with(context)
                    .load(newsModel.getImage())
                    .apply(options)
                    .into(holder.imageView);
        }catch (Exception e){}
    }

    @Override
    public int getItemCount() {
        return news.size();
    }
}
