/*
 * Holds typed references to a photo preview layout: a CameraX PreviewView, a PhotoView, close and
 * back images, texts, a Group, a seek bar and the binding of an included toolbar.
 * PhotoPreviewBinding casts its mapped slots into the constructor, which assigns each field once.
 * Because the fields are final, they keep the same views for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixnenor.photoview.PhotoView;

import androidx.databinding.ViewDataBinding;

public abstract class BasePhotoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final Group controlGroup;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final AppCompatSeekBar progressBar;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * This is the binding of the included toolbar layout; PhotoPreviewBinding registers it as
     * contained and forwards each pass to it.
     */
    @NonNull
    public final LinearConstraintBinding toolbarBinding;

    /**
     * PhotoPreviewBinding must match this argument order: it passes slot 11 as countText and slot
     * 9 as rootLayout. So this rootLayout is a view inside the tree, not the root at slot 0.
     */
    public BasePhotoPreviewBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, TextView countText, ConstraintLayout rootLayout, ImageView backImage,
                                    ImageView closeImage, PhotoView photoView, PreviewView previewView,
                                    Group controlGroup, TextView timeText, TextView titleText,
                                      ShapeableImageView avatarImage, AppCompatSeekBar progressBar, LinearConstraintBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.photoView = photoView;
        this.previewView = previewView;
        this.controlGroup = controlGroup;
        this.timeText = timeText;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.toolbarBinding = toolbarBinding;
    }
}
