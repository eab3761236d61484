/*
 * Shows a sample of a document photo the user should take, in a zoomable PhotoView. A boolean
 * intent extra chooses between the selfie sample and the petition sample, each with a matching
 * caption, and the close button finishes the activity.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;

public class ExampleImageActivity extends BaseActivity  {

    PhotoView photoView;
    TextView exampleTextView;
    Button closeButton;

    @Override
    protected final int getLayoutId(){
        return R.layout.activity_example_image;
    }

    @Override
    protected final void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);

        // These lookups rely on the content view being set during super.onCreate; without it they
        // return null and the calls below fail.
        photoView = findViewById(R.id.exampleIv);
        exampleTextView = findViewById(R.id.exempleTv);
        closeButton = findViewById(R.id.close_example_activity);

        // The extra key is read exactly as spelled. A missing extra defaults to false and shows
        // the petition sample.
        boolean isSelfie = getIntent().getBooleanExtra("selfieCkick",false);

        if(isSelfie){
            photoView.setImageResource(R.drawable.image_selfie_sample);
            exampleTextView.setText("Örnek Özçekim");
        }
        else {
            photoView.setImageResource(R.drawable.image_petition_sample);
            exampleTextView.setText("Örnek Dilekçe");
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
    }
}
