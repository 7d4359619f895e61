package com.callezo.captcha.entitys

/**
 * A slider captcha from /v2/sendsms/captcha: the background and the piece as base64 images, the
 * piece's top edge in the background (px) and the token the SMS request sends back.
 */
class CaptchaBean(
    val bgCanvas: Canvas = Canvas(),
    val dragCanvas: Canvas = Canvas(),
    val positionY: Int = 0,
    val captchaToken: String? = null
) {
    class Canvas(val data: String? = null)
}
