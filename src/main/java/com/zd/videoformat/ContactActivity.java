/*
 * Shows one of three text pages, chosen by the "type" string extra of the launching intent, with a
 * back icon that closes the activity. A rating entry opens this app's store page. The title and
 * the body text are always set as a pair from string resources.
 */
package com.zd.videoformat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 关于、反馈
 */

public class ContactActivity extends Activity implements View.OnClickListener {

    TextView titleTv, contentTv;
    ImageView leftTv;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_layout);
        this.initView();
    }

    /**
     * 初始化布局
     */
    public void initView() {
        contentTv = findViewById(R.id.content_tv);
        titleTv = findViewById(R.id.tool_title_tv);
        leftTv = findViewById(R.id.ivLeftIv);
        findViewById(R.id.love_tv).setOnClickListener(this);
        findViewById(R.id.score_tv).setOnClickListener(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        if ("about".equals(type)) {
            titleTv.setText(R.string.about);
            contentTv.setText(R.string.about_content);
        } else if ("feedback".equals(type)) {
            titleTv.setText(R.string.feedback);
            contentTv.setText(R.string.feedback_content);
        } else {
            titleTv.setText(R.string.copyright);
            contentTv.setText(R.string.contact_content);
        }
        leftTv.setBackgroundResource(R.mipmap.icon_back);

        leftTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 点击左上角返回按钮返回
                finish();
            }
        });
    }

    /**
     * Reached for love_tv and score_tv, which initView registers with this activity as listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on love_tv is received but does nothing here.
            case R.id.love_tv:
                // 给个赞吧
                break;
            case R.id.score_tv:
                gotoMarket();
                break;

        }

    }

    public void gotoMarket() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.startActivity(it);
        } catch (ActivityNotFoundException anfe) {

        }

    }
}
