/*
 * A plain RecyclerView holder that only passes its item view up; the video row holder builds on
 * it.
 */
package app.dubbing;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 直接继承RCV的外层viewholder
 *
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
  public ItemViewHolder(@NonNull View itemView) {
    super(itemView);
  }
}
