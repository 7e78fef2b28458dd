/*
 * Holds the views of one category list row, looked up once in the constructor so an adapter can
 * fill them without repeated findViewById calls.
 */
package com.ralraren.cbseclass2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder
{

    public final TextView categoryName;
    public final TextView fileData;
    public final TextView fileId;
    public final ImageView categoryImage;
    public final TextView fileIdAlt;
    public final TextView categoryNameAlt;
    public final TextView fileDataAlt;
    public final ProgressBar progressBar;

    public CategoryViewHolder(View itemView)
    {
        super(itemView);
        categoryName = itemView.findViewById(R.id.category_name);
        fileData = itemView.findViewById(R.id.category_tv_file_data);
        fileId = itemView.findViewById(R.id.category_tv_id);
        categoryImage = itemView.findViewById(R.id.category_img_file);

        // The Alt fields look up the same ids as fileId, categoryName and fileData. Each therefore
        // points at the same view as its counterpart, and a write through either field changes
        // that one view.
        fileIdAlt = itemView.findViewById(R.id.category_tv_id);
        categoryNameAlt = itemView.findViewById(R.id.category_name);
        fileDataAlt = itemView.findViewById(R.id.category_tv_file_data);
        // Row-level progress indicator, bound from the progress_category id.
        progressBar = itemView.findViewById(R.id.progress_category);
    }
}
