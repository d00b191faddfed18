package com.valvovex.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.valvovex.R;
import com.valvovex.base.BaseActivity;
import com.valvovex.utils.StoragePaths;

import java.io.File;

/**
 * Shares a promotion page through the apps the user picks; a visit to the page earns the member
 * its score.
 */
public class ShareActivity extends BaseActivity {

    private ShareActivity$ShareData shareData;

    public static void start(Context context, ShareActivity$ShareData shareData) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("shareData", shareData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // start is the only way in shown. The lines below use the extra without a null check.
        shareData = (ShareActivity$ShareData) getIntent().getSerializableExtra("shareData");
        ((TextView) findViewById(R.id.share_summary)).setText(shareData.summary);
        ((TextView) findViewById(R.id.share_score)).setText(getString(R.string.score, shareData.score));
        findViewById(R.id.share_button).setOnClickListener(ShareClickListener.create(this));
    }

    /**
     * Sends the text and the page link, with the share picture that EarnScoreFragment copied out
     * of the assets when it is there.
     */
    void onShareClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Text and link are joined by one space: summary S and link L give "S L".
        intent.putExtra(Intent.EXTRA_TEXT, shareData.summary + " " + shareData.imageUrl);
        File image = new File(StoragePaths.IMAGE_DIR, "share.jpg");
        if (image.exists()) {
            // The authority is the package name plus ".share"; a FileProvider must be declared
            // under exactly that authority or this throws.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".share", image);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant the receiving app cannot open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/jpeg");
        } else {
            // No picture, so only the text goes.
            intent.setType("text/plain");
        }
        // A chooser is shown every time, so no app is kept as the default.
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }
}
