/*
 * Shows a feedback screen whose title is set in code and which closes when the back view is
 * tapped.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;

public class NewFeedBackAct extends AppCompatActivity {

    @BindView(R.id.tvTitle)
    TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        ButterKnife.bind(this);
        // The title is a fixed Chinese string in code, so it does not change with the app's
        // language resources.
        title.setText("意见反馈");

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        int id = view.getId();
        // Only the back id is handled; a click from any other view falls through and does nothing.
        if (id == R.id.back) {
            finish();
        }
    }

}
