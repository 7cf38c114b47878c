/*
 * Shows one image full screen from a URL string or URI in the launch intent; a tap closes it and a
 * long press offers to save it to the gallery. Glide downloads the image to a file, and the file's
 * measured size picks one of two views in the layout: a PhotoView for images that fit the screen,
 * or a SubsamplingScaleImageView for long or large ones. Only the chosen view gets the long-press
 * handler, which opens a save sheet, asks for write-storage permission and then copies the file.
 */
package com.sohu.focus.live.im.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.sohu.focus.live.R
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.kernel.utils.FileUtils
import com.sohu.focus.live.uiframework.dialog.iosstylesheetdialog.FocusIOSStyleSheetDialog
import com.sohu.focus.live.util.PermissionUtil
import androidx.appcompat.app.AppCompatActivity
import java.io.File

class FocusIMPhotoActivity : AppCompatActivity() {


    companion object FocusIMPhotoActivityLauncher {

        const val EXTRA_IMAGE_URL = "imageUrl"
        const val EXTRA_IMAGE_URI = "imageUri"

        /**
         * Only the URL extra is set here. A context that is not an Activity must add
         * FLAG_ACTIVITY_NEW_TASK to start an activity, so the flag is added only in that case.
         */
        fun start(context: Context, imageUrl: String) {
            val starter = Intent(context, FocusIMPhotoActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_URL, imageUrl)
            }
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_im_photo)
        // When both extras are present, the URL is used; the URI extra is read untyped, so Glide
        // receives whatever object was stored.
        val imageUrl = intent.extras?.getString(EXTRA_IMAGE_URL)
        val imageUri = intent.extras?.get(EXTRA_IMAGE_URI)
        val ivPreviewSmall = findViewById<PhotoView>(R.id.ivPreviewSmall)!!
        val ivPreviewLarge = findViewById<SubsamplingScaleImageView>(R.id.ivPreviewLarge)!!
        ivPreviewSmall.setOnClickListener { finish() }
        ivPreviewLarge.setOnClickListener { finish() }

        Glide.with(this)
            .download(imageUrl ?: imageUri)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // With inJustDecodeBounds set, decoding fills only outWidth and outHeight, so
                    // the size is read without allocating the bitmap.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(resource.absolutePath, options)
                    val imageWidth = options.outWidth
                    val imageHeight = options.outHeight
                    // Passing the shorter side and then the longer one makes the long-image test
                    // ignore orientation: 5000x600 and 600x5000 both arrive as 600 and 5000.
                    val decreeWidth = imageWidth.coerceAtMost(imageHeight)
                    val degreeHeight = imageWidth.coerceAtLeast(imageHeight)
                    val wm = windowManager
                    val point = Point()
                    wm.defaultDisplay.getSize(point)
                    val screenWidth = point.x
                    val screenHeight = point.y
                    val isLongImg = MediaUtils.isLongImg(decreeWidth, degreeHeight)
                    // A 2000x1500 image (3,000,000 px) on a 1080x1920 screen (2,073,600 px) counts
                    // as large even though it is not long.
                    val isLargeImg = imageWidth * imageHeight > screenWidth * screenHeight
                    ivPreviewLarge.visibility =
                        if (isLongImg || isLargeImg) View.VISIBLE else View.GONE
                    ivPreviewSmall.visibility =
                        if (isLongImg || isLargeImg) View.GONE else View.VISIBLE
                    if (isLongImg || isLargeImg) {
                        // The image is fitted to the screen height only when it is wider than the
                        // screen but no taller; otherwise it is fitted to the width. On a
                        // 1080x1920 screen, a 540x5000 image gets 1080/540 = 2.0.
                        val scale = when {
                            imageWidth > screenWidth && imageHeight <= screenHeight -> screenHeight * 1f / imageHeight
                            else -> screenWidth * 1f / imageWidth
                        }
                        ivPreviewLarge.setMinimumScaleType(3)
                        // The minimum zoom is the initial scale, capped at 1, and the maximum is
                        // that scale plus 2. The 540x5000 image gets a range of 1.0 to 4.0, and a
                        // 4320x3000 image (1080/4320 = 0.25) gets 0.25 to 2.25.
                        ivPreviewLarge.setMinScale(scale.coerceAtMost(1f))
                        ivPreviewLarge.setMaxScale(scale + 2)
                        // The view opens at the top-left corner at the computed scale, so long
                        // images start at their beginning.
                        ivPreviewLarge.setImage(
                            ImageSource.uri(Uri.fromFile(resource)),
                            ImageViewState(scale, PointF(0f, 0f), 0)
                        )
                        ivPreviewLarge.setOnLongClickListener {
                            saveImage(resource)
                            true
                        }
                    } else {
                        ivPreviewSmall.setOnLongClickListener {
                            saveImage(resource)
                            true
                        }
                        ivPreviewSmall.setImageURI(Uri.fromFile(resource))
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * The permission request and the copy run only when the sheet item is tapped.
     */
    private fun saveImage(file: File) {
        FocusIOSStyleSheetDialog(this).addSheetItem("保存") {
            PermissionUtil.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                object : PermissionUtil.PermissionCallback {
                    override fun onGranted() {
                        val time = System.currentTimeMillis()
                        val saveResult = FileUtils.saveToGallery(file, "im_${time}.png")
                        if (saveResult) {
                            ToastUtil.show("已经保存到本地相册");
                        } else {
                            ToastUtil.show("图片保存失败");
                        }
                    }

                    override fun onDenied() {
                        ToastUtil.show(getString(R.string.permission_write_not_allow));
                    }

                })
        }.show()
    }

}
