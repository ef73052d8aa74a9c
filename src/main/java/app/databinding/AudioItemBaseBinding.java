/*
 * Holds the three views of an audio list item (a rounded picture, a GIF view and a name text) and
 * the AudioBean they show. Subclasses supply setAudio, and getAudio returns whatever mAudio
 * currently holds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.AudioBean;

import pl.droidsonroids.gif.GifImageView;

public abstract class AudioItemBaseBinding extends ViewDataBinding {
    public final RoundedImageView ivItemPic;
    public final GifImageView gifImage;
    public final TextView tvName;

    /**
     * Public and unset until assigned, so getAudio returns null before any bean is stored here.
     */
    public AudioBean mAudio;

    public AudioItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivItemPic, GifImageView gifImage, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemPic = ivItemPic;
        this.gifImage = gifImage;
        this.tvName = tvName;
    }

    public abstract void setAudio(AudioBean audio);

    public AudioBean getAudio() {
        return mAudio;
    }

}
