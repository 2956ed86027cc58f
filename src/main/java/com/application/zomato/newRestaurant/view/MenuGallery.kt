package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.zimageloader.ZImageLoader

/**
 * Full-screen swipeable gallery of images (a menu's pages or a post's photos). Extras: "photos"
 * (the image URLs), "position" (the one shown first), "type" (what the images are, e.g. "menu")
 * and "EXTRA_TITLE" (the screen's title).
 */
class MenuGallery : AppCompatActivity() {

    private class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private class PhotosAdapter(private val photos: Array<String>) : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            return PageHolder(imageView)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            holder.imageView.contentDescription = photos[position]
            ZImageLoader.loadImage(holder.imageView, null, photos[position])
        }

        override fun getItemCount(): Int = photos.size
    }

    /** The gallery's pager; its current item is the image shown. */
    lateinit var pager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photos = intent.getStringArrayExtra("photos") ?: emptyArray()
        title = intent.getStringExtra("EXTRA_TITLE") ?: ""
        pager = ViewPager2(this)
        pager.adapter = PhotosAdapter(photos)
        setContentView(pager)
        val position = intent.getIntExtra("position", 0)
        if (position in photos.indices) pager.setCurrentItem(position, false)
    }
}
