/*
 * Shows one image full screen from a URL passed in the launch intent. launch stores the URL under
 * EXTRA_PHOTO_URL, and onCreate reads it back, binds the layout, makes the status bar transparent
 * over the content and loads the URL into the photo view with Glide.
 */
package com.sohu.focus.live.building.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity
import com.sohu.focus.live.databinding.ActivityPhotoLayoutBinding
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter

class FocusPhotoActivity : FocusBaseFragmentActivity(){
   
    companion object {
        const val EXTRA_PHOTO_URL = "extra_photo_url"
        /**
         * Starts this activity from the given activity, with the image URL as its only extra.
         */
        fun launch(activity: Activity, imgUrl: String) {
            val intent = Intent(activity, FocusPhotoActivity::class.java)
            intent.putExtra(EXTRA_PHOTO_URL, imgUrl)
            activity.startActivity(intent)
        }
    }

    private var photoUrl : String = ""
    private lateinit var binding :  ActivityPhotoLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_layout)
        // Lets the layout draw under the status bar with dark icons, and the transparent tint set
        // next completes this.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      
        StatusBarTinter(this).setStatusBarColor(R.color.transparent)
        photoUrl = intent.getStringExtra(EXTRA_PHOTO_URL)
        Glide.with(this)
                .load(photoUrl)
                .placeholder(R.drawable.icon_placeholder_750_560_black)
                .error(R.drawable.icon_placeholder_750_560_black)
                .into(binding.photoView)
        binding.ivBack.setOnClickListener { finish() }
    }
}
