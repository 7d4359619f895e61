/*
 * Shows a graphic captcha dialog that can't be cancelled, built from a CaptchaBean. On each show,
 * the Base64 background and block images are decoded into bitmaps, the block is placed at the
 * bean's vertical offset, and the view's listener is wired up. When the view reports a result, the
 * dialog dismisses itself first and then passes the origin value and the captcha token to the
 * caller's callback.
 */
package com.callezo.captcha.dialog

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseApplication
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.app.databinding.GraphicCaptchaBinding
import com.callezo.captcha.entitys.CaptchaBean
import com.lorvedex.fishes.base.BaseBindingDialog
import com.ixnenor.common.utils.ScreenHelper

class GraphicValidationDialog constructor(
    activity: AppCompatActivity,
    private val mCaptchaBean: CaptchaBean,
    val callback: (Int, String) -> Unit
) : BaseBindingDialog<GraphicCaptchaBinding>(activity) {

    override fun getLayoutId(): Int {

        return R.layout.graphic_captcha
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //点击外部不隐藏
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        window!!.setLayout(-1, -2)
    }

    override fun show() {
        super.show()

        // A null data string skips that image entirely.
        mCaptchaBean.bgCanvas.data?.let {
            // 将base64解码为字节数组
            val decodedBytes = Base64.decode(it, Base64.DEFAULT)

            // 使用BitmapFactory解码字节数组为Bitmap对象
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            binding.captchaView.setBitmap(bitmap)
        }

        mCaptchaBean.dragCanvas.data?.let {
            // 将base64解码为字节数组
            val decodedBytes = Base64.decode(it, Base64.DEFAULT)

            // 使用BitmapFactory解码字节数组为Bitmap对象
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            binding.captchaView.setBlockBitmap(bitmap)
        }
        binding.captchaView.setBlockTop(mCaptchaBean.positionY)

        // The token is read once here, so the listener reports the value the bean held when the
        // dialog was shown.
        val captchaToken = mCaptchaBean.captchaToken
        binding.captchaView.setCaptchaListener { lift, origin ->
            invokeCallback(captchaToken,lift,origin)
        }
    }

    private fun invokeCallback(s: String?, lift: Long, origin: Int) {
        dismiss()

        callback.invoke(origin,s!!)
    }

    /**
     * Both sizes are recomputed on every read. Example: a 1080px screen and a dp_16 of 48px give a
     * width of 1080*0.8-96=768 and a height of 768/16*9=432, a 16:9 ratio.
     */
    companion object {
        /**
         * 宽度
         */
        val dialogWidth: Double
            get() = ScreenHelper.getScreenInfo().width * 0.8 - BaseApplication.getInstance().resources.getDimension(
                R.dimen.dp_16
            ) * 2

        /**
         * 高度
         */
        val dialogHeight: Double
            get() = dialogWidth / 16 * 9
    }
}
