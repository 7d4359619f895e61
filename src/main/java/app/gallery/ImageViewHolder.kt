/*
 * A holder whose item view must be an ImageView; it adds no members.
 */
package app.gallery

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)
