/*
 * Shows a titled list of string options passed in by the caller and returns the tapped option to
 * it. onCreate reads the list, title and preselected position from the launching intent's extras
 * and hands them to FeedbackTypeAdapter. Tapping a row puts the chosen string and its index in a
 * result intent and closes the screen, while the back control closes it with no result.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.adapter.FeedbackTypeAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FeedbackTypeActivity extends BaseAct {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lvSetting)
    ListView lvSetting;
    FeedbackTypeAdapter adapter;
    private List<String> sourceList = new ArrayList<>();
    private String selected;
    private int selectedPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_select_content);
        ButterKnife.bind(this);
        Bundle bd = getIntent().getExtras();
        // Expects extras "data" (a serializable List<String>), "title", "selected" and "position";
        // the position goes to the adapter, and the list backs both the adapter and the click
        // handler.
        sourceList = (List<String>) bd.getSerializable("data");
        String title = bd.getString("title");
        selected = bd.getString("selected");
        selectedPos = bd.getInt("position");
        tvTitle.setText(title);
        adapter = new FeedbackTypeAdapter(FeedbackTypeActivity.this, sourceList, selectedPos);
        lvSetting.setAdapter(adapter);
        lvSetting.setOnItemClickListener(onItemClickListener);

    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            Bundle bd = new Bundle();
            // The caller reads the choice under the keys "string" and "position" in its result;
            // for example, tapping the third row returns that row's text with position 2.
            selected = sourceList.get(position);
            bd.putString("string", selected);
            bd.putInt("position", position);
            intent.putExtras(bd);
            setResult(RESULT_OK, intent);
            finish();
        }
    };


    @OnClick({R.id.backRel})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backRel) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            finish();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
