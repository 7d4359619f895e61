package com.lorvedex.fishes.app.library.imagesfresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.BitmapUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 1.load images from network
 * 2.display error/default picture when loading
 * 3.save cached images to disk
 * 4.local file, resource and assets images
 * 5.circle/rounded images
 * 6.gif
 * 7.tapping the image to retry
 */
public class DisplayImage {
    static Context context;
    /**
     * Created by getInstance on first use and then returned on every later call.
     */
    static DisplayImage instance;
    /**
     * Log tag passed to Loger by the type-based sizing, weather-image and cache-path methods.
     */
    static String tag="DisplayImage";

    /**
     * Receives a width and height in pixels after Fresco sets the final image; one overload passes
     * the computed layout size, the other the decoded image's own size.
     */
    public interface CallBack{
        void callBack(int width, int height);
    }


    /**
     * Captures Global.CONTEXT only when the instance is first created; later calls return the same
     * object without re-reading it.
     */
    public static DisplayImage getInstance() {
        if (instance == null) {
            context = Global.CONTEXT;
            instance = new DisplayImage();
        }
        return instance;
    }

    /**
     * 加载失败时显示的图片
     */
    int FailureImageId= R.drawable.picture_no;
    /**
     * 默认占位图片
     */
    int placeholderImageId= R.drawable.picture_no;
    /**
     * 默认头像
     */
    int defaultAvatar= R.drawable.tourist_avatar;

    /**
     * Applies placeholderImageId, then hands off to the two-argument displayNetworkImage, which
     * sets FailureImageId with FIT_XY on the same hierarchy afterwards, so that later placeholder
     * is the one left on the view.
     */
    public void displayImageFromNet(SimpleDraweeView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
        }
        GenericDraweeHierarchy ddefaultAvatar = getHierarchy(imageView);
        if(placeholderImageId>0){
            ddefaultAvatar.setPlaceholderImage(placeholderImageId, ScalingUtils.ScaleType.FIT_CENTER);
        }
        imageView.setHierarchy(ddefaultAvatar);
        displayNetworkImage(imageView, url);
    }

    public void displayResImage2(SimpleDraweeView draweeView, final int res) {

        String url = "res://" + context.getPackageName() + "/" + res;
        GenericDraweeHierarchy placeholder = getHierarchy(draweeView);
        if(res>0){
            placeholder.setPlaceholderImage(res, ScalingUtils.ScaleType.FIT_XY);
            placeholder.setFailureImage(res, ScalingUtils.ScaleType.FIT_CENTER);
            // Replaces the FIT_XY placeholder set two lines above, so the placeholder ends up
            // scaled with FIT_CENTER.
            placeholder.setPlaceholderImage(res, ScalingUtils.ScaleType.FIT_CENTER);
        }

        draweeView.setHierarchy(placeholder);
        Uri uri = Uri.parse(url);
        // Passing the old controller lets Fresco reuse it for this view; tap-to-retry reloads
        // after a failure, and autoplay starts animated images such as GIFs.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setTapToRetryEnabled(true)//tapping the image to retry
                .setAutoPlayAnimations(true)         //gif
                .setOldController(draweeView.getController())
                .setUri(uri)
                .build();
        draweeView.setController(controller);
    }

    /**
     * Fixes the view's width to imageWidth and derives its height from the decoded image's aspect
     * ratio. An empty or null URL shows R.drawable.place_holder instead. imageView must be
     * non-null because its LayoutParams are read before loading starts.
     */
    public void displayNetworkImage(final SimpleDraweeView imageView, String url, final int imageWidth) {
        if (StringUtils.isStringNull(url)) {
            displayResImage(imageView, R.drawable.place_holder);
            return;
        }
        // The same LayoutParams object is captured, mutated in the listener, then set again so the
        // view re-lays out.
        final ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
        final String finalUrl = url;
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        ImageInfo imageInfo,
                                        Animatable anim) {
                // A null ImageInfo leaves the layout as it was.
                if (imageInfo == null) {
                    return;
                }

                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                layoutParams1.width = imageWidth;
                // Height follows the image's aspect: imageWidth 300 with a 600x400 image gives
                // (300*400)/600 = 200.
                layoutParams1.height = (int) ((float) (imageWidth * height) / width);
                // Hands the URL and the computed size to FrescoUtil.setWh before the params are
                // applied.
                FrescoUtil.setWh(finalUrl, layoutParams1.width, layoutParams1.height);
                Loger.e("","=======height"+height+"width"+width);
                imageView.setLayoutParams(layoutParams1);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            // Failures are only printed; the view keeps whatever its hierarchy shows on failure.
            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        Uri uri = Uri.parse(url);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)         //gif
                .setOldController(imageView.getController())
                .setUri(uri)
                .build();
        imageView.setController(controller);

    }

    /**
     * 加载网络图片
     *
     * @param url
     * @param imageWidth
     * @param imageHeight
     */
    public void displayNetworkImage(final SimpleDraweeView imageView, String url, final int imageWidth, final int imageHeight) {
        // Trims the URL, returns on a null view and shows FailureImageId for an empty URL;
        // otherwise the listener below resizes the view once the final image is known.
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
        }
        if (imageView == null) {
            return;
        }
        if (StringUtils.isStringNull(url)) {
            displayResImage(imageView, FailureImageId);
            return;
        }
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        ImageInfo imageInfo,
                                        Animatable anim) {
                if (imageInfo == null) {
                    return;
                }

                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // Sizing rule shared by several overloads: both sizes non-zero sets the view
                // exactly, only a positive width derives height from the image's aspect, only a
                // positive height derives width, and neither leaves the params unchanged. Because
                // the test is != 0, negative values such as ViewGroup.LayoutParams.MATCH_PARENT
                // (-1) count as given: (-1, 200) means match-parent width and 200 px height.
                // Example: width 0, height 150 with an 800x600 image gives width (150*800)/600 =
                // 200.
                if (imageWidth != 0 && imageHeight != 0) {
                    layoutParams.width = imageWidth;
                    layoutParams.height = imageHeight;
                } else if (imageWidth > 0) {
                    layoutParams.width = imageWidth;
                    layoutParams.height = (int) ((float) (imageWidth * height) / width);
                } else if (imageHeight > 0) {
                    layoutParams.height = imageHeight;
                    layoutParams.width = (int) ((float) (imageHeight * width) / height);
                }
                imageView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        Uri uri = Uri.parse(url);
        // Built without setOldController, tap-to-retry or autoplay, so this controller carries
        // only the sizing listener and the URI; the view keeps the hierarchy it already has.
        DraweeController controller = Fresco.newDraweeControllerBuilder()

                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        imageView.setController(controller);

    }

    /**
     * Follows the four-argument sizing rule but also reports the computed layout width and height
     * to callBack; with both sizes 0, the reported values are whatever the view's params already
     * held.
     */
    public void displayNetworkImage(final SimpleDraweeView imageView, String url, final int imageWidth, final int imageHeight,final CallBack callBack) {
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
        }
        if (imageView == null) {
            return;
        }
        if (StringUtils.isStringNull(url)) {
            displayResImage(imageView, FailureImageId);
            return;
        }
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        ImageInfo imageInfo,
                                        Animatable anim) {
                if (imageInfo == null) {
                    return;
                }

                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                if (imageWidth != 0 && imageHeight != 0) {
                    layoutParams.width = imageWidth;
                    layoutParams.height = imageHeight;
                } else if (imageWidth > 0) {
                    layoutParams.width = imageWidth;
                    layoutParams.height = (int) ((float) (imageWidth * height) / width);
                } else if (imageHeight > 0) {
                    layoutParams.height = imageHeight;
                    layoutParams.width = (int) ((float) (imageHeight * width) / height);
                }
                // Runs before setLayoutParams, so the callback sees the new size while the view
                // still has its old layout.
                if(null!=callBack){
                    callBack.callBack(layoutParams.width,layoutParams.height);
                }
                imageView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        Uri uri = Uri.parse(url);
        DraweeController controller = Fresco.newDraweeControllerBuilder()

                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        imageView.setController(controller);

    }


    /**
     * 加载网络图片
     *
     * @param url
     * @param imageWidth
     * @param imageHeight
     * type:0 拉伸至指定宽高
     * type:2 宽度适应imageView，高度按比例缩放且不超过imageHeight
     * 其他type 按比例缩放至指定宽高以内
     */
    public void displayNetworkImage(final SimpleDraweeView imageView, String url, final int imageWidth, final int imageHeight,
                                    final int type) {
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
        }
        if (imageView == null) {
            return;
        }
        if (StringUtils.isStringNull(url)) {
            displayResImage(imageView, FailureImageId);
            return;
        }
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        ImageInfo imageInfo,
                                        Animatable anim) {
                if (imageInfo == null) {
                    return;
                }

                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                Loger.i(tag,"height="+height+" width="+width+"  imageWidth="+imageWidth+" imageHeight="+imageHeight);
                // The type matters only when both sizes are non-zero; otherwise the
                // single-dimension branches below apply whatever the type.
                if (imageWidth != 0 && imageHeight != 0) {
                    // Type 0 stretches the view to exactly imageWidth x imageHeight, ignoring the
                    // image's aspect.
                    if(type==0){
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                    }else if(type==2){
                        // Type 2 fixes the width and takes the aspect-true height, capped at
                        // imageHeight. For a 300x200 box, a 600x300 image gives wwr = 150 and a
                        // 300x150 view. A 600x800 image gives wwr = 400, so the view becomes
                        // 300x200 and the image no longer keeps its aspect.
                        int wwr=0;
                        wwr=(int) ((float) (height*imageWidth)/width);
                        if(wwr>imageHeight){
                            layoutParams.width = imageWidth;
                            layoutParams.height = imageHeight;
                        }else{
                            layoutParams.width = imageWidth;
                            layoutParams.height = wwr;
                        }
                        Loger.i(tag,"layoutParams.height="+layoutParams.height+" layoutParams.width="+layoutParams.width);
                    }else if(type==3){
                        // Type 3 fits the image inside the box keeping its aspect, trying full
                        // width first: a 300x200 box with a 600x800 image gives wwr = 400 > 200,
                        // so height becomes 200 and width (200*600)/800 = 150.
                        int wwr=0;
                        wwr=(int) ((float) (imageWidth*height)/width);
                        if(wwr>imageHeight){
                            layoutParams.width = (imageHeight*width)/height;
                            layoutParams.height = imageHeight;
                        }else{
                            layoutParams.width = imageWidth;
                            layoutParams.height = wwr;
                        }

                    }

                    else{
                        // Any other type also fits inside the box keeping aspect, but tries full
                        // height first: a 300x200 box with a 900x300 image gives wwr =
                        // (200*900)/300 = 600 > 300, so width becomes 300 and height (300*300)/900
                        // = 100.
                        int wwr=0;
                        wwr=(int) ((float) (imageHeight*width)/height);
                        if(wwr>imageWidth){
                            layoutParams.width = imageWidth;
                            layoutParams.height = (int) ((float) (imageWidth*height)/width);
                        }else{
                            layoutParams.width = wwr;
                            layoutParams.height = imageHeight;
                        }
                    }


                } else if (imageWidth > 0) {
                    layoutParams.width = imageWidth;
                    layoutParams.height = (int) ((float) (imageWidth * height) / width);
                } else if (imageHeight > 0) {
                    layoutParams.height = imageHeight;
                    layoutParams.width = (int) ((float) (imageHeight * width) / height);
                }
                imageView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        Uri uri = Uri.parse(url);
        DraweeController controller = Fresco.newDraweeControllerBuilder()

                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        imageView.setController(controller);

    }

    /**
     * Loads the URL with the fixed resize query and reports the decoded image's own width and
     * height to callBack, leaving the view's LayoutParams untouched.
     */
    public void displayNetworkImage(final SimpleDraweeView imageView, String url, final CallBack callBack) {
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
        }
        if (imageView == null) {
            return;
        }
        if (StringUtils.isStringNull(url)) {
            displayResImage(imageView, FailureImageId);
            return;
        }
        if(url.indexOf("https")==-1){
            url=url.replace("http","https");
        }
        // Appended unconditionally here, even to URLs without https; the two-argument overload
        // below appends it only when "https" is present.
        url=url+"?x-oss-process=image/resize,m_mfit,w_561,h_561";

        GenericDraweeHierarchy draweeHierarchy = getHierarchy(imageView);
        // Both failure and placeholder images are FailureImageId stretched with FIT_XY, and the
        // hierarchy from getHierarchy has fade set to 0.
        draweeHierarchy.setFailureImage(FailureImageId, ScalingUtils.ScaleType.FIT_XY);
        draweeHierarchy.setPlaceholderImage(FailureImageId, ScalingUtils.ScaleType.FIT_XY);
        imageView.setHierarchy(draweeHierarchy);
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        ImageInfo imageInfo,
                                        Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                if(null!=callBack){
                    callBack.callBack(width,height);
                }

            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        Uri uri = Uri.parse(url);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)         //gif
                .setOldController(imageView.getController())
                .setUri(uri)
                .setControllerListener(controllerListener)
                .build();

        imageView.setController(controller);

    }

    public void displayNetworkImage(final SimpleDraweeView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
        }
        if (imageView == null) {
            return;
        }
        if (StringUtils.isStringNull(url)) {
            displayResImage(imageView, FailureImageId);
            return;
        }
        if(url.indexOf("https")==-1){
            url=url.replace("http","https");
        }
        // After the rewrite above, this holds for every http or https address, so only those get
        // the resize query appended after a '?'.
        if(url.indexOf("https")!=-1) {
            url = url + "?x-oss-process=image/resize,m_mfit,w_561,h_561";
        }
        // The hierarchy is replaced before the controller is set, so the placeholder is in place
        // when loading starts.
        GenericDraweeHierarchy draweeHierarchy = getHierarchy(imageView);
        draweeHierarchy.setFailureImage(FailureImageId, ScalingUtils.ScaleType.FIT_XY);
        draweeHierarchy.setPlaceholderImage(FailureImageId, ScalingUtils.ScaleType.FIT_XY);
        imageView.setHierarchy(draweeHierarchy);


        Uri uri = Uri.parse(url);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)         //gif
                .setOldController(imageView.getController())
                .setUri(uri)
                .build();
        imageView.setController(controller);

    }

    /**
     * Shows a user avatar. An empty URL or a null view falls back to defaultAvatar via
     * displayResImage, and a null view then stops inside displayNetworkImage without loading
     * anything.
     */
    public void displayAvatarImage(SimpleDraweeView imageView, String url) {
        //默认头像
        if (StringUtils.isStringNull(url)||imageView==null) {
            if(defaultAvatar>0){
                displayResImage(imageView, defaultAvatar);
            }
            return;
        }
        // Loads first, then overrides the placeholder and failure images that displayNetworkImage
        // just installed, so the avatar drawables are the ones left on the view.
        displayNetworkImage(imageView, url);
        GenericDraweeHierarchy draweeHierarchy = getHierarchy(imageView);
        // The guard reads defaultAvatar, but the drawables set are R.drawable.default_account.
        if(defaultAvatar>0){
            draweeHierarchy.setFailureImage(R.drawable.default_account, ScalingUtils.ScaleType.FIT_CENTER);
            draweeHierarchy.setPlaceholderImage(R.drawable.default_account, ScalingUtils.ScaleType.FIT_CENTER);
        }
        imageView.setHierarchy(draweeHierarchy);
    }

    public void displayLocFileImage(SimpleDraweeView draweeView, String fileName) {
        Uri uri = Uri.parse("file://" + fileName);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)         //gif
                .setOldController(draweeView.getController())
                .setUri(uri)
                .build();
        draweeView.setController(controller);
    }
    public  void dislayImg(SimpleDraweeView mSdv,String imgUrl){
        if(StringUtils.isStringNull(imgUrl)){
            return;
        }
        if(imgUrl.contains("http://")||imgUrl.contains("https://")){
            displayNetworkImage(mSdv,imgUrl);
        }else{
            displayLocFileImage(mSdv,imgUrl);
        }

    }

    /**
     * Passes WH as width and 0 as height, so the width-only branch derives height from the image's
     * aspect. imgUrl must be non-null because contains is called on it directly.
     */
    public  void dislayImg(SimpleDraweeView mSdv, String imgUrl,int WH){
        if(imgUrl.contains("http://")||imgUrl.contains("https://")){
            displayNetworkImage(mSdv,imgUrl,WH,0);
        }else{
            displayLocFileImage(mSdv,imgUrl,WH,0);
        }
    }
    /**
     * Only the network branch trims the URL; the local path is used as given.
     */
    public  void dislayImg(SimpleDraweeView mSdv, String imgUrl,int W,int H){
        if(imgUrl.contains("http://")||imgUrl.contains("https://")){
            displayNetworkImage(mSdv,imgUrl.trim(),W,H);
        }else{
            displayLocFileImage(mSdv,imgUrl,W,H);
        }
    }

    /**
     * Network URLs distinguish types 0, 2 and 3 plus a fallback. Local files distinguish only type
     * 0 from the fallback, so there types 2 and 3 fit inside the box height-first.
     */
    public  void dislayImg(SimpleDraweeView mSdv, String imgUrl,int W,int H,int type){
        if(imgUrl.contains("http://")||imgUrl.contains("https://")){
            displayNetworkImage(mSdv,imgUrl.trim(),W,H,type);
        }else{
            displayLocFileImage(mSdv,imgUrl,W,H,type);
        }
    }

    /**
     * 显示本地图片or缓存图片
     *
     * @param imageView
     * @param fileName
     * @param imageWidth
     * @param imageHeight
     */
    public void displayLocFileImage(final SimpleDraweeView imageView, String fileName, final int imageWidth, final int imageHeight) {
        // Uses the same sizing rule as the network overload with width and height; imageView must
        // be non-null because its params are read up front. The controller has no old controller,
        // retry or autoplay.
        final ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        ImageInfo imageInfo,
                                        Animatable anim) {
                if (imageInfo == null) {
                    return;
                }

                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                if (imageWidth != 0 && imageHeight != 0) {
                    layoutParams1.width = imageWidth;
                    layoutParams1.height = imageHeight;
                } else if (imageWidth > 0) {
                    layoutParams1.width = imageWidth;
                    layoutParams1.height = (int) ((float) (imageWidth * height) / width);
                } else if (imageHeight > 0) {
                    layoutParams1.height = imageHeight;
                    layoutParams1.width = (int) ((float) (imageHeight * width) / height);
                }
                imageView.setLayoutParams(layoutParams1);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse("file://" + fileName))
                .build();
        imageView.setController(controller);
    }
    public void displayLocFileImage(final SimpleDraweeView imageView, String fileName, final int imageWidth,
                                    final int imageHeight,final int type) {
        final ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        ImageInfo imageInfo,
                                        Animatable anim) {
                if (imageInfo == null) {
                    return;
                }

                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                if (imageWidth != 0 && imageHeight != 0) {
                    // Type 0 stretches to the exact box; every other type fits inside the box
                    // keeping aspect, trying full height first, like the network fallback branch.
                    if(type==0){
                        layoutParams1.width = imageWidth;
                        layoutParams1.height = imageHeight;
                    }else{
                        int wwr=0;
                        wwr=(int) ((float) (imageHeight*width)/height);
                        if(wwr>imageWidth){
                            layoutParams1.width = imageWidth;
                            layoutParams1.height = (int) ((float) (imageWidth*height)/width);
                        }else{
                            layoutParams1.width = wwr;
                            layoutParams1.height = imageHeight;
                        }
                    }


                } else if (imageWidth > 0) {
                    layoutParams1.width = imageWidth;
                    layoutParams1.height = (int) ((float) (imageWidth * height) / width);
                } else if (imageHeight > 0) {
                    layoutParams1.height = imageHeight;
                    layoutParams1.width = (int) ((float) (imageHeight * width) / height);
                }
                imageView.setLayoutParams(layoutParams1);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse("file://" + fileName))
                .build();
        imageView.setController(controller);
    }

    /**
     * Width-only variant for local files: a 400 px width with a 1000x500 image gives a 400x200
     * view. Unlike the matching network overload, it does not pass the size to FrescoUtil.
     */
    public void displayLocFileImage(final SimpleDraweeView imageView, String fileName, final int imageWidth) {
        final ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        ImageInfo imageInfo,
                                        Animatable anim) {
                if (imageInfo == null) {
                    return;
                }

                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                layoutParams1.width = imageWidth;
                layoutParams1.height = (int) ((float) (imageWidth * height) / width);
                imageView.setLayoutParams(layoutParams1);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse("file://" + fileName))
                .build();
        imageView.setController(controller);
    }

    /**
     * 加载资源图片
     *
     * @param draweeView
     * @param imageWidth
     */
    public void displayResImage(SimpleDraweeView draweeView, int activityWelcomeBg, int imageWidth) {
        // Uses the fixed authority com.catches instead of the context's package name, then sizes
        // by width through the three-argument displayNetworkImage.
        String url = "res://com.catches/" + activityWelcomeBg;
        displayNetworkImage(draweeView, url, imageWidth);
    }

    public void displayResImage(SimpleDraweeView draweeView, final int res) {
        String uri = "res://" + context.getPackageName() + "/" + res;
        displayNetworkImage(draweeView, uri);
    }

    /**
     * 加载asset资源图片
     *
     * @param draweeView
     * @param fileName
     */
    public void displayAssetImage(SimpleDraweeView draweeView, String fileName) {
        String uri1 = "asset:///" + fileName;
        displayNetworkImage(draweeView, uri1);
    }

    public void showAssetFileImage(SimpleDraweeView sd, String imgName, String path) {
        String uri = "asset:///" + path + "/" + imgName + ".png";
        displayNetworkImage(sd, uri);
    }


    public void setCircle(SimpleDraweeView imageView) {
        GenericDraweeHierarchy draweeHierarchy = getHierarchy(imageView);
        // Mutates the RoundingParams that getHierarchy guarantees, applies them, then sets the
        // hierarchy back on the view.
        draweeHierarchy.setRoundingParams(draweeHierarchy.getRoundingParams().setRoundAsCircle(true));
        imageView.setHierarchy(draweeHierarchy);
    }

    /**
     * Sets the same radius on all four corners through the RoundingParams that getHierarchy
     * guarantees.
     */
    public void setRound(SimpleDraweeView imageView, int radius) {
        GenericDraweeHierarchy draweeHierarchy = getHierarchy(imageView);
        draweeHierarchy.setRoundingParams(draweeHierarchy.getRoundingParams().setCornersRadius(radius));
        imageView.setHierarchy(draweeHierarchy);
    }

    public void setRound(SimpleDraweeView imageView) {
        // Uses a corner radius of 15 pixels.
        setRound(imageView, 15);
    }

    public void setRatio(SimpleDraweeView imageView, float ratio) {
        // The ratio is width divided by height, so 2f gives a view twice as wide as it is tall.
        imageView.setAspectRatio(ratio);
    }

    public void setFadeDuration(SimpleDraweeView imageView, int time) {
        GenericDraweeHierarchy draweeHierarchy = getHierarchy(imageView);
        // Set after getHierarchy, which resets fade to 0, so this duration holds only until the
        // next method here fetches the hierarchy again.
        draweeHierarchy.setFadeDuration(time);
        imageView.setHierarchy(draweeHierarchy);

    }

    /**
     * Returns the view's current hierarchy, or a new one when the view has none, and guarantees
     * non-null RoundingParams so setCircle and setRound can modify them without a null check.
     */
    private GenericDraweeHierarchy getHierarchy(SimpleDraweeView imageView) {
        GenericDraweeHierarchy draweeHierarchy = imageView.getHierarchy();
        if (draweeHierarchy == null) {
            draweeHierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setRoundingParams(new RoundingParams())
                    .build();
        }
        if (draweeHierarchy.getRoundingParams() == null) {
            draweeHierarchy.setRoundingParams(new RoundingParams());
        }
        // Fade is reset to 0 on every call, so a display method that goes through here discards
        // any earlier setFadeDuration value.
        draweeHierarchy.setFadeDuration(0);
        return draweeHierarchy;
    }

    /**
     * Loads a drawable with no theme applied, using the passed context rather than the static one.
     */
    public static Drawable getDrawable(Context context, int id) {
        return ResourcesCompat.getDrawable(context.getResources(), id,null);
    }

    /**
     * Reads an already cached image back as a Bitmap without loading it. The URL gets the same
     * https rewrite and resize query as displayNetworkImage(view, url, callBack), and the
     * resulting URI string keys a lookup in Fresco's main disk cache. loadUrl must be non-null
     * because the rewrite runs before the try block.
     */
    public Bitmap returnBitmap(String loadUrl) {
        if(loadUrl.indexOf("https")==-1){
            loadUrl=loadUrl.replace("http","https");
        }
        loadUrl=loadUrl+"?x-oss-process=image/resize,m_mfit,w_561,h_561";
        Bitmap bitmap = null;
        try {
            Uri uri = Uri.parse(loadUrl);
            // When the entry is absent, getResource returns null and resource.getFile() throws;
            // the catch below turns that, or a failed cast, into a null result.
            FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
                    .getResource(new SimpleCacheKey(uri.toString()));
            File file = resource.getFile();
            // decodeFile returns null when the cached bytes cannot be decoded, so a null result
            // can also come from here.
            bitmap = BitmapFactory.decodeFile(file.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * 显示国家国旗
     * @param sd
     * @param iso
     */
    public void  showCountryFlag(SimpleDraweeView sd,String iso) {
        String uri="asset:///countryFlag/" + iso + ".png";
        displayNetworkImage(sd,uri);
    }

    public void showMoonAge(SimpleDraweeView sd, String moonAge) {
        String uri="asset:///moonage/" + moonAge + ".png";
        displayNetworkImage(sd,uri);
    }

    public void showMoonAgeMini(SimpleDraweeView sd, String moonAge) {
        String uri="asset:///moonage_mini/" + moonAge + ".png";
        displayNetworkImage(sd,uri);
    }

    public void showWeatherNewsLeftTide(SimpleDraweeView sd,String imgName){
        String uri="asset:///weather_image_news_left/" + imgName + ".png";
        Loger.i(tag,"--url:"+uri);
        displayNetworkImage(sd,uri);
    }

    public void showWeatherCatches(SimpleDraweeView sd,String imgName){
        String uri="asset:///weather_image_catches/" + imgName + ".png";
        Loger.i(tag,"--url:"+uri);
        displayNetworkImage(sd,uri);
    }

    public void showWeatherWhite(SimpleDraweeView sd,String imgName){
        String uri="asset:///weather_image_white/" + imgName + ".png";
        Loger.i(tag,"--url:"+uri);
        displayNetworkImage(sd,uri);
    }

    /**
     * Tries to copy the cached image to external storage and return that copy's path. If no copy
     * was written, it returns the raw disk-cache file's path, or null when nothing is cached.
     */
    public String getCacheBitmapPath(String loadUrl) {
        String str=null;
        Bitmap bitmap=null;
        bitmap=returnBitmap(loadUrl);
        str=saveBitmap2(bitmap);
        Loger.i(tag,"_______________________str:"+str);
        if(!StringUtils.isStringNull(str)){
            return str;
        }else{
            // The fallback looks up the original loadUrl without the https rewrite or resize
            // query, so it checks a different cache key from the one returnBitmap used.
            Uri uri = Uri.parse(loadUrl);
            FileBinaryResource resource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache()
                    .getResource(new SimpleCacheKey(uri.toString()));
            if(null!=resource) {
                File file = resource.getFile();
                return file.getPath();
            }else{
                return null;
            }



        }

    }


    /**
     * Writes the bitmap into a namecard folder under external storage, named with a millisecond
     * timestamp, and returns the full path. Returns null for a null bitmap or any stream failure.
     */
    public String saveBitmap2(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String saveImageName = System.currentTimeMillis() + ".jpg";
        //外部存储下的namecard目录
        String path = Environment.getExternalStorageDirectory()
                + File.separator
                + "namecard";
        File file = BitmapUtils.creatFile(path, saveImageName);
        // Deletes any file already at that name before writing.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes PNG data, for which the quality argument of 100 has no effect, under the .jpg
            // name built above.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // Recycles the bitmap only after a successful write, so callers must not draw or reuse
            // it once a path is returned; on failure it is left intact.
            bitmap.recycle();//回收内存
            return path + File.separator + saveImageName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream again in case an exception skipped the close inside the try block.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }
}
