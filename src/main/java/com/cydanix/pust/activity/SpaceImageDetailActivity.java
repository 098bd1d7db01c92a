/*
 * Builds its screen in code, with no layout file. Glide fetches the address from the intent extra
 * into one full-screen view.
 */
package com.cydanix.pust.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A photo ("images", its address) shown whole on a black screen; a tap closes it.
 */
public class SpaceImageDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        // FIT_CENTER keeps the whole photo visible at its own aspect ratio, and the black fills
        // the rest.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        // Loading runs asynchronously and is tied to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("images")).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
