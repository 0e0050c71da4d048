/*
 * Shows the image list as RecyclerView rows inflated from item_img. Each row loads its entry's url
 * and gets the primary colour as background when that entry is selected, and white otherwise. A
 * tap first hands the position to the subclass's onItemOnClick, then clears every flag, marks only
 * the tapped entry and redraws all rows. After any tap exactly one entry is selected. The flags
 * live in the shared ImageSelectEntity objects, so anything else holding the same list sees them
 * change.
 */
package com.torsatra.function.houseimage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.function.houseimage.entity.ImageSelectEntity;
import com.welvono.until.ImageLoaderUtil;

import java.util.Iterator;
import java.util.List;

public abstract class ImageViewRecyclerViewAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<ImageSelectEntity> imageSelectEntities;

    public ImageViewRecyclerViewAdapter(Context context, List<ImageSelectEntity> imageSelectEntities) {
        this.context = context;
        this.imageSelectEntities = imageSelectEntities;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Holder imageViewHolder = (Holder) holder;
        ImageLoaderUtil.load(context, imageSelectEntities.get(position).url, imageViewHolder.imageView);
        // The selected state is shown only through the background colour behind the image.
        if(imageSelectEntities.get(position).isSelect){
            imageViewHolder.imageView.setBackgroundResource(R.color.colorPrimary);
        }else{
            imageViewHolder.imageView.setBackgroundResource(R.color.colorWhite);
        }
        // The position bound here is the one reported, so tapping row 2 leads to onItemOnClick(2)
        // and then to entry 2 being marked.
        imageViewHolder.imageView.setOnClickListener(view -> {
            setOnClickListener(position);
        });
    }

    @Override
    public int getItemCount() {
        return imageSelectEntities.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.img)
        ImageView imageView;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(int position){
        // The subclass runs before the flags change, so during onItemOnClick the previous
        // selection is still marked.
        onItemOnClick(position);
        resetData();
        imageSelectEntities.get(position).isSelect = true;
        // Every row is rebound, because both the old and the new selected row change colour.
        notifyDataSetChanged();
    }
    public void resetData(){
        Iterator<ImageSelectEntity> imageSelectEntityIterator = imageSelectEntities.iterator();
        while (imageSelectEntityIterator.hasNext()){
            ImageSelectEntity imageSelectEntity = imageSelectEntityIterator.next();
            imageSelectEntity.isSelect = false;
        }
    }
    public abstract void onItemOnClick(int position);
}
