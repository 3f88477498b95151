// Stand-in for the ir.apend slider library (not served by Maven Central): shows the slides'
// images in a horizontal row, one screen wide each, and reports the tapped slide's position.
package ir.apend.slider.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import ir.apend.slider.model.Slide;

import java.util.List;

public class Slider extends FrameLayout {

    private LinearLayout row;
    private AdapterView.OnItemClickListener listener;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addSlides(List<Slide> slides) {
        int width = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < slides.size(); i++) {
            final int position = i;
            Slide slide = slides.get(i);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(null, v, position, position);
                    }
                }
            });
            row.addView(image, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            RequestOptions options = new RequestOptions();
            if (slide.getImageCornerRadius() > 0) {
                options = RequestOptions.bitmapTransform(new RoundedCorners(slide.getImageCornerRadius()));
            }
            Glide.with(getContext()).load(slide.getImageUrl()).apply(options).into(image);
        }
    }
}
