/*
 * Shows one image per string in arrayList. Each holder inflates image_list_item, and Glide loads
 * the string at the bound position into that holder's ImageView. getItemCount follows
 * arrayList.size, so the adapter must be notified after the list changes.
 */
package com.torrirel.io.ui.home.slider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torrirel.io.R

import java.util.ArrayList

class ImageAdapter(var context: Context, var arrayList: ArrayList<String>) :
    RecyclerView.Adapter<ImageAdapter.ViewHolder?>() {

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.list_item_image)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.image_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Glide's into() replaces any earlier request on a recycled ImageView, so a reused holder
        // never ends up showing the previous position's image.
        Glide.with(context).load(arrayList.get(position)).into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
