/*
 * Shows one header photo loaded with Glide, plus either a VR tag with an animated icon or a live
 * tag, chosen by PhotoType. The init block inflates the layout and looks up its views, and it runs
 * before the type constructor's body. So the lateinit views are ready when that body sets their
 * visibility. Views built from XML or the plain constructors keep photoType IMAGE and whatever tag
 * visibility the layout declares.
 */
package com.sohu.focus.live.building.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sohu.focus.live.R

class FocusBuildDetailPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var photoImage: ImageView

    private lateinit var vrTagLayout: FrameLayout
    private lateinit var vrIcon: ImageView

    private lateinit var liveTagLayout: FrameLayout

    var photoType = PhotoType.IMAGE

    /**
     * Requires ivVR's drawable to be an AnimationDrawable; only VR starts its animation, and the
     * other types stop it.
     */
    constructor(context: Context, type: PhotoType) : this(context) {
        photoType = type
        when(type) {
            PhotoType.LIVE -> {
                vrTagLayout.visibility = View.GONE
                liveTagLayout.visibility = View.VISIBLE
                (vrIcon.drawable as AnimationDrawable).stop()
            }
            PhotoType.VR -> {
                vrTagLayout.visibility = View.VISIBLE
                liveTagLayout.visibility = View.GONE
                (vrIcon.drawable as AnimationDrawable).start()
            }
            PhotoType.IMAGE -> {
                vrTagLayout.visibility = View.GONE
                liveTagLayout.visibility = View.GONE
                (vrIcon.drawable as AnimationDrawable).stop()
            }
        }
    }

    enum class PhotoType {
        LIVE,
        VR,
        IMAGE
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.building_detail_header_photo_view, this, true)
        photoImage = findViewById(R.id.ivPhoto)

        vrTagLayout = findViewById(R.id.flVRTag)
        vrIcon = findViewById(R.id.ivVR)

        liveTagLayout = findViewById(R.id.flLiveTag)
    }

    fun loadImage(url: String) {
        // The placeholder drawable shows until the URL finishes loading.
        Glide.with(context).load(url)
            .placeholder(R.drawable.icon_build_detail_photo_default)
            .into(photoImage)
    }

    fun setPhotoClickListener(listener: () -> Unit) {
        // Wraps the lambda so the image gets a View.OnClickListener; a later call replaces the
        // earlier listener.
        photoImage.setOnClickListener(ClickListenerAdapter(listener))
    }
}
