/*
 * Shows a fixed array of drawable resource ids as a list of image tiles and reports taps to one
 * listener. onCreateViewHolder inflates a tile layout into a FilterViewHolder. onBindViewHolder
 * loads the drawable at that position into the holder's image view through Glide and wires the
 * click. setOnClickListener must be called before the first tap, because the click handler calls
 * the listener without checking for null.
 */
package com.bribetix.photoeditor.hdwallpapers;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.FilterViewHolder> {

    /**
     * Used both by Glide and to get the package name for each resource URI.
     */
    Context context;
    private OnImageClickListener mClickListener;
      /**
       * Drawable resource ids. The item count and every bound position index into this array, so
       * it must not be null.
       */
      int[] arryImg;


    public RecyclerViewAdapter(Context context, int[] arryImg) {

        this.context = context;
        this.arryImg = arryImg;

    }

    @NonNull
    @Override
    public  FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_layout, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, final int position) {

        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + arryImg[position]);
        // The drawable for this position is loaded, and shown as the placeholder until it is. The
        // image is limited to 200x200 pixels and is skipped in the memory cache.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .placeholder(  arryImg[position])
                        .centerCrop()
                        .fitCenter()
                        .dontAnimate()
                        .override(200, 200)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontTransform())
                .into(holder.filterImage);
        // A new listener is set on each bind and replaces the one from the view's earlier
        // position, so a recycled tile reports its current position.
        holder.filterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemClick(view, position);
            }
        });

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // One tile per resource id.
        return arryImg.length;
    }

    public void setOnClickListener(OnImageClickListener listener) {
        mClickListener = listener;
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder's own image view, which onBindViewHolder loads into.
         */
        public ImageView filterImage;
        RelativeLayout cardView;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            filterImage = itemView.findViewById(R.id.imgFilterView);
        }
    }
}
