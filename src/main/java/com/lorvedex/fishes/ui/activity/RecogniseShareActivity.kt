/*
 * Shows a shared recognition result (a rounded cover image, its name, and a QR code built from its
 * URL) and lets the user save or share a snapshot of the footer layout. The data comes from a
 * Recognise.RecogniseShare parcelable in the launching intent and is read lazily on first use.
 * onCreate sets up the toolbar, loads the image, draws the QR code once the view has a size, and
 * wires three click targets. Each target captures the footer to a bitmap off the main thread,
 * passes it to a saver or sharer, then finishes the activity.
 */
package com.lorvedex.fishes.ui.activity

import com.lorvedex.fishes.base.BaseActivity
import app.resources.IconResources
import app.link.ExternalLinkHelper
import com.lorvedex.fishes.app.util.BitmapUtils
import app.link.ShareHelper
import app.databinding.DetailBinding
import app.events.addImageView
import app.events.setLayerOnClick
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Recognise
import com.ixnenor.common.utils.dpToPx
import com.ixnenor.common.utils.runIfAllowed
import com.ixnenor.common.utils.loadImageWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.test.core.view.captureToBitmap
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class RecogniseShareActivity : BaseActivity() {
    private val binding get() = viewBinding as DetailBinding
    /**
     * Reads the "TAG1" extra on first access. On API 33 and above it uses the typed overload, and
     * below that the deprecated untyped one. A missing extra fails at the !! and an extra of
     * another type fails at the cast, both at the first access inside onCreate's coroutine or
     * layout listener.
     */
    private val shareData by lazy {
        @Suppress("DEPRECATION")
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("TAG1", Recognise.RecogniseShare::class.java)
        } else {
            intent.getParcelableExtra("TAG1")
        }
        parcelable!! as Recognise.RecogniseShare
    }

    override val layoutRes: Int
        get() = R.layout.activity_recognise_share

    override val menuResId: Int
        get() = 0

    override fun getTopViews(): Array<View?> {
        return arrayOf(binding.toolbarBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarBinding.root.background = null
        val padding = 20.dpToPx().toInt()
        binding.toolbarBinding.addImageView(IconResources.backIcon, -1, padding = padding)
        binding.toolbarBinding.setLayerOnClick(::homeAsUp)

        //图
        lifecycleScope.launch {
            // Loading runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // before it completes.
            binding.coverImage.loadImageWith(shareData.photo) {
                U(IconResources.defaultImage)
                transform(CenterCrop(), RoundedCorners(12.dpToPx().toInt()))
            }
            binding.subtitleText.text = shareData.name
        }

        //二维码
        val image = binding.shareIcon
        // A view that has not been laid out reports a width and height of 0. The QR code is
        // therefore generated at once only when the icon already has a measured size, and
        // otherwise after its first layout.
        if (image.isLaidOut && !image.isLayoutRequested) {
            // ImageView已经布局完成
            lifecycleScope.launch {
                binding.shareIcon.pivotX = 0.5f
                binding.shareIcon.pivotY = 0.5f
                binding.shareIcon.setImageBitmap(
                    BitmapUtils.createQRCode(
                        shareData.url, image.width, image.height
                    )
                )
            }
        } else {
            // ImageView尚未布局完成，添加监听器等待布局完成
            image.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first means the QR code is generated only once, on the
                    // first layout change, and not again on every later relayout.
                    v.removeOnLayoutChangeListener(this)
                    lifecycleScope.launch {
                        binding.shareIcon.pivotX = 0.5f
                        binding.shareIcon.pivotY = 0.5f
                        binding.shareIcon.setImageBitmap(
                            BitmapUtils.createQRCode(
                                shareData.url, v.width, v.height
                            )
                        )
                    }
                }
            })
        }

        // All three targets share one flow: capture the footer, hand the bitmap on, then close the
        // page.
        binding.contentLayout.setOnClickListener(::onSaveClick)
        binding.layerBottom.setOnClickListener(::onShareClick)
        binding.layerTop.setOnClickListener(::onShareAppClick)
    }


    private fun onSaveClick(view: View) {
        view.runIfAllowed {
            lifecycleScope.launch {
                //1.获取内容生成图片
                val bitmap = shareBitmap()
                // finish() runs only after saveBitmap returns, so the page closes once the bitmap
                // has been handed over.
                ExternalLinkHelper.saveBitmap(bitmap, 1)
                //3.关闭页面
                finish()
            }
        }
    }

    private fun onShareClick(view: View) {
        view.runIfAllowed {
            lifecycleScope.launch {
                //1.获取内容生成图片
                val bitmap = shareBitmap()
                // This differs from onSaveClick only in passing 0 instead of 1 to saveBitmap.
                ExternalLinkHelper.saveBitmap(bitmap, 0)
                //3.关闭页面
                finish()
            }
        }
    }

    private fun onShareAppClick(view: View) {
        view.runIfAllowed {
            lifecycleScope.launch {
                //1.获取内容生成图片
                val bitmap = shareBitmap()
                // The activity reference is passed explicitly because `this` inside the lambda is
                // not the activity.
                ShareHelper.shareTo(this@RecogniseShareActivity, bitmap)
                //3.关闭页面
                finish()
            }
        }
    }

    /**
     * captureToBitmap returns a future, and get() blocks until the capture completes. The blocking
     * wait therefore runs on the IO dispatcher instead of the main thread.
     */
    private suspend fun shareBitmap(): Bitmap {
        return withContext(Dispatchers.IO) {
            binding.footerLayout.captureToBitmap().get()
        }
    }
}
