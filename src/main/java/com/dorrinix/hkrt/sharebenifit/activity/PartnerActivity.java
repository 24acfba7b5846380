/*
 * Screen that only shows the activity_partner layout and has no logic beyond setting that content
 * view.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrinix.hkrt.sharebenifit.R;

public class PartnerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner);
    }

}
